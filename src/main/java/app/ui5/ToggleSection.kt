/*
 * Draws one row with two dropdown buttons for a ContentBook: a wide left button labelled with the
 * book title and a fixed-width right button whose label comes from onSelect. Each menu's open flag
 * lives in a caller-owned MutableState, enabledState for the left menu and visibleState for the
 * right. The button and dismiss handlers act on that state, and the menu reads it as its expanded
 * value. Both menus receive the same label, notes, status and extra states and the onAction
 * callback, so they work on shared state objects.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ContentBook
import app.model.NativeUiState
import app.ui.ToggleLambda

@Suppress("UNCHECKED_CAST")
class ToggleSection(
    private val enabledState: MutableState<Any?>,
    private val item: ContentBook,
    private val labelState: MutableState<Any?>,
    private val course: NativeUiState,
    private val notesState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val extraState: MutableState<Any?>,
    private val onAction: (Any?, Any?) -> Unit,
    private val visibleState: MutableState<Any?>,
    private val onSelect: (Any?) -> Any?,
    private val flags: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left dropdown: fills the remaining width
            Box(modifier = Modifier.weight(1f, fill = true)) {
                OutlinedButton(
                    onClick = remember { ToggleLambda(4, enabledState) } as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(item.title) },
                )
                DropdownMenu(
                    expanded = enabledState.value as Boolean,
                    onDismissRequest = remember { ToggleLambda(5, enabledState) } as () -> Unit,
                ) {
                    LabelMenuItems(course, labelState, notesState, statusState, extraState, onAction, enabledState)(this)
                }
            }
            // Right dropdown: fixed width
            Box(modifier = Modifier.width(126.dp)) {
                OutlinedButton(
                    onClick = remember { ToggleLambda(6, visibleState) } as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(onSelect("chapter").toString().replace("%s", notesState.value.toString())) },
                )
                DropdownMenu(
                    expanded = visibleState.value as Boolean,
                    onDismissRequest = remember { ToggleLambda(7, visibleState) } as () -> Unit,
                ) {
                    DropdownMenuContent(
                        flags,
                        notesState,
                        statusState,
                        extraState,
                        onAction,
                        item,
                        labelState,
                        onSelect,
                        visibleState,
                    )(this, currentComposer, 0)
                }
            }
        }
    }
}
