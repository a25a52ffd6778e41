package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.NativeUiState
import app.model.ScriptureVersion
import app.theme.AccentColor

/** The Bible versions a reader picks from ([VersionListContent]): the locale's list, then the catalog's others. */
object BibleVersions {
    /** The locale's versions in its order (each marked available when [catalog] holds it), then the catalog's others. */
    @JvmStatic
    fun optionsFor(locale: AppLocale, catalog: List<ScriptureVersion>): List<ScriptureVersionOption> =
        ReaderComposables.buildVersionOptions(locale, catalog)

    /** The version the locale reads first (e.g. "cut" for traditional Chinese, "esv" for English). */
    @JvmStatic
    fun defaultFor(locale: AppLocale): String = ReaderComposables.buildVersionOptions(locale, emptyList()).first().code
}

/**
 * A version row's content in [VersionListContent] (kind 1, the only kind a caller builds): its
 * label, bold with a check when [selected], and "not yet included" when the catalog lacks it.
 */
class FeedbackLambda(
    private val kind: Int,
    private val version: ScriptureVersionOption,
    private val state: NativeUiState,
    private val selected: Boolean,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                version.label,
                Modifier.weight(1f),
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                color = if (version.available) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (!version.available) {
                Text(
                    CardScreens.localize(state.locale, "暫缺", "暂缺", "Not yet included", "Belum tersedia", "未収録"),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = AccentColor)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is a (Composer, Int) function at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
