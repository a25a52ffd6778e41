/*
 * Draws a labeled country field whose button shows the localized current selection and opens a
 * dropdown listing every item. CountryFieldLambda owns the button and the menu, and PickerLambda
 * fills the menu. The two classes share the menuOpen, selected and secondarySelection states,
 * which are also handed to the CountrySelectAction built for each item.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.AppLocale
import app.model.NativeUiState

internal class CountryFieldLambda(
    private val locale: AppLocale,
    private val menuOpen: MutableState<Boolean>,
    private val selected: MutableState<String>,
    private val items: List<String>,
    private val secondarySelection: MutableState<String>,
    private val pending: NativeUiState,
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            CardScreens.localize(locale, "\u570b\u5bb6", "\u56fd\u5bb6", "Country", "Negara", "\u56fd"),
            style = MaterialTheme.typography.labelLarge,
        )
        Box(Modifier.fillMaxWidth()) {
            // Clicking only sets menuOpen. The menu below reads it as its expanded flag, and
            // dismissing the menu clears the flag.
            OutlinedButton(
                onClick = { menuOpen.value = true },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(localizedLabel(selected.value, locale))
            }
            DropdownMenu(
                expanded = menuOpen.value,
                onDismissRequest = { menuOpen.value = false },
                content = PickerLambda(items, selected, secondarySelection, pending, locale, menuOpen).content,
            )
        }
    }
}

internal class PickerLambda(
    private val items: List<String>,
    private val selected: MutableState<String>,
    private val secondarySelection: MutableState<String>,
    private val pending: NativeUiState,
    private val locale: AppLocale,
    private val menuOpen: MutableState<Boolean>,
) {
    /**
     * One menu item is emitted for each entry in items, in list order, so an empty list gives an
     * empty menu.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        for (item in items) {
            DropdownMenuItem(
                text = { Text(localizedLabel(item, locale)) },
                onClick = remember(selected, item, secondarySelection, pending) {
                    CountrySelectAction(item, pending, selected, secondarySelection, menuOpen)
                },
            )
        }
    }
}
