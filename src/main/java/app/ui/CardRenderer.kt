package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.TelradorContext
import app.ui5.CardScreens
import app.ui5.telradorRoleName

/**
 * The two cards that lead every tab of the lowered Telrador section (TabContentBuilder; the first
 * commit builds them as an R8-merged lazy-item lambda that no file held, written from its caller):
 * 15 the seminary's header ([a] the locale, [b] the user's Telrador context: the institution, the
 * user's name and roles), 16 the tab chips ([a] the tab names, [b] the state holding the chosen
 * tab; a name given as a Pair is (tab, label)). A (scope, Composer, Int) lambda, as lazy items are.
 */
class CardRenderer(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        when (kind) {
            15 -> Header(a as AppLocale, b as TelradorContext)
            else -> @Suppress("UNCHECKED_CAST") Tabs(a as List<Any?>, b as MutableState<Any?>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun Header(locale: AppLocale, context: TelradorContext) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(context.institution?.name?.let { CardScreens.institutionName(it, locale) } ?: CardScreens.localize("telrador", locale),
            style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(listOf(context.displayName, context.roles.joinToString(" / ") { telradorRoleName(it, locale) }).filter { it.isNotBlank() }.joinToString(" · "),
            style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
private fun Tabs(tabs: List<Any?>, state: MutableState<Any?>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (tab in tabs) {
            val name = if (tab is Pair<*, *>) tab.first else tab
            val label = if (tab is Pair<*, *>) tab.second else tab
            FilterChip(selected = state.value == name, onClick = { state.value = name }, label = { Text(label.toString()) })
        }
    }
}
