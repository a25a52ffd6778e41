package app.ui5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.ContentBook

/**
 * The text of a chapter menu item ([DropdownMenuContent] kind 0): the chapter [number]; [strings]
 * is the menu's text lookup, which a number needs no key of.
 */
class NewDocument(private val number: Int, private val kind: Int, private val strings: (Any?) -> Any?) {
    @Composable
    operator fun invoke() {
        Text(number.toString())
    }
}

/**
 * Picks chapter [number] from the chapter menu, as [CounterStepAction] steps to one: the chapter
 * state takes it, the error clears, both menus close, and [onSelect] gets the book's id (the
 * [query]'s when no book is open) and the chapter as text.
 */
class OrgDirectorySitesContinuation(
    private val number: Int,
    private val onSelect: (Any?, Any?) -> Any?,
    private val book: ContentBook?,
    private val selected: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val menu: Any?,
    private val query: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        selected.value = number
        error.value = null
        expanded.value = false
        @Suppress("UNCHECKED_CAST")
        (menu as? MutableState<Any?>)?.value = false
        onSelect(book?.id ?: query.value, number.toString())
    }
}
