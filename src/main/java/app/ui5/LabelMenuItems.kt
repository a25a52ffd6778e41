package app.ui5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.NativeUiState

/**
 * The book menu's items in [ToggleSection]: one item a book of [state]'s books. Picking one opens
 * its first chapter as the chapter menu ([DropdownMenuContent] kind 0) opens a chapter: the book
 * id and chapter states take it, the error clears, the chapter menu's flag and this [menu] close,
 * and [onSelect] gets the book's id and the chapter as text.
 */
class LabelMenuItems(
    private val state: NativeUiState,
    private val bookId: MutableState<Any?>,
    private val chapter: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val onSelect: (Any?, Any?) -> Unit,
    private val menu: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        state.contentBooks.forEach { book ->
            DropdownMenuItem(
                text = { Text(book.title) },
                onClick = {
                    bookId.value = book.id
                    chapter.value = 1
                    error.value = null
                    expanded.value = false
                    menu.value = false
                    onSelect(book.id, "1")
                },
            )
        }
    }
}
