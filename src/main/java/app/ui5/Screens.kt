package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.model.AppLocale

/**
 * Top-level screen pieces that lowered callers reach as `Screens.x(...)`; the groups that own
 * them add their members here.
 */
object Screens {

    /**
     * The language picker (the settings' language card, UiLambda's sign-in settings): one chip per
     * app language in its own name, the [locale] chosen; a tap hands the language to [onLocaleChange].
     */
    @Composable
    @JvmStatic
    fun languageSelector(locale: AppLocale, onLocaleChange: (AppLocale) -> Any?) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalArrangement = Arrangement.spacedBy(7.dp)) {
            for (option in AppLocale.entries) {
                FilterChip(
                    selected = option == locale,
                    onClick = { onLocaleChange(option) },
                    label = { Text(CardScreens.localeDisplayName(option)) },
                )
            }
        }
    }
}
