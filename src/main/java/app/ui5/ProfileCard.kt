package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.AppLocale

/**
 * The missing ProfileCard object of the first commit: small pieces that lowered files of several
 * groups read (TELR: AttendanceStatusContent's status labels, PriorityMenuLambda's menu item). Like
 * CardScreens, each group adds the members its files call as a new block before the last `}`.
 */
object ProfileCard {
    /** One of five variants (zh-Hant, zh-Hans, en, id, ja) in [locale], as [CardScreens.localize]. */
    @JvmStatic
    fun localize(locale: AppLocale, traditionalChinese: String, simplifiedChinese: String, english: String, indonesian: String, japanese: String): String =
        CardScreens.localize(locale, traditionalChinese, simplifiedChinese, english, indonesian, japanese)

    private val menuItemTextBody: @Composable () -> Unit = { Text(stringResource(android.R.string.cancel)) }
    private val menuItemIconBody: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }

    /** The text of the menu item that closes its menu (PriorityMenuLambda kind 0): the platform's cancel. */
    @JvmField
    val menuItemText: ComposableLambda = composableLambdaInstance(-1_482_114_905, true) { composer: Composer, changed: Int ->
        @Suppress("UNCHECKED_CAST")
        (menuItemTextBody as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The leading icon of that menu item: the close icon. */
    @JvmField
    val menuItemIcon: ComposableLambda = composableLambdaInstance(-1_482_114_906, true) { composer: Composer, changed: Int ->
        @Suppress("UNCHECKED_CAST")
        (menuItemIconBody as (Composer, Int) -> Unit)(composer, changed)
    }

    // ---- PLANS: ComposeLambda's kinds 2 and 4 ----

    /**
     * ComposeLambda kind 2: [title] and [subtitle] over the [summary] line and one chip per entry of
     * [entries]; a tap on a chip hands the entry to [onClick] while [enabled].
     */
    @JvmStatic
    @Composable
    fun ProfileContent(title: String, subtitle: String, summary: String, entries: java.util.ArrayList<*>, enabled: Boolean, onClick: (Any?) -> Any?) {
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
            Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            if (summary.isNotBlank()) {
                Text(summary, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
            androidx.compose.foundation.layout.FlowRow(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
                entries.forEach { entry ->
                    androidx.compose.material3.AssistChip(onClick = { onClick(entry) }, label = { Text(entry.toString()) }, enabled = enabled)
                }
            }
        }
    }

    /**
     * ComposeLambda kind 4: the devotion plan form ([DevotionPlanEditor]) over [plan]; [onBack]
     * dismisses it, [onChange] saves the plan, and an existing plan ([existing]) offers delete
     * through [onDelete].
     */
    @JvmStatic
    @Composable
    fun PlanContent(state: app.model.NativeUiState, plan: app.model.DevotionPlan, existing: Boolean, onBack: () -> Any?, onChange: (Any?) -> Any?, onDelete: (Any?) -> Any?) {
        DevotionPlanEditor(state, plan, { onBack() }, { onChange(it) }, if (existing) { p -> onDelete(p) } else null)
    }
}
