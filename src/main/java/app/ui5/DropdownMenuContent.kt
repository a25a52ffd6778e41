/*
 * Renders a number picker for a ContentBook in one of two forms. Kind 0 emits one dropdown item
 * for each number from 1 to count, and kind 1 emits a full-width row of two step buttons. Both
 * forms pass the same shared states (selected, index, expanded, query) and the onSelect callback
 * to their click handlers, so a choice made either way updates the same state. The constructor
 * overload that is used picks the kind.
 */
package app.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.ContentBook
import app.model.NativeUiState
import app.forum.ScreenItemContent

class DropdownMenuContent private constructor(
    private val kind: Int,
    private val count: Int,
    private val selected: MutableState<Any?>,
    private val index: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val onSelect: (Any?, Any?) -> Any?,
    private val items: ContentBook,
    private val query: MutableState<Any?>,
    private val itemContent: (Any?) -> Any?,
    private val menu: Any?,
) {

    constructor(count: Int, selected: MutableState<Any?>, index: MutableState<Any?>, expanded: MutableState<Any?>, onSelect: (Any?, Any?) -> Any?, items: ContentBook, query: MutableState<Any?>, itemContent: (Any?) -> Any?, menu: MutableState<Any?>) : this(0, count, selected, index, expanded, onSelect, items, query, itemContent, menu)

    constructor(menu: NativeUiState, selected: MutableState<Any?>, index: MutableState<Any?>, expanded: MutableState<Any?>, onSelect: (Any?, Any?) -> Any?, items: ContentBook, query: MutableState<Any?>, count: Int, itemContent: (Any?) -> Any?) : this(1, count, selected, index, expanded, onSelect, items, query, itemContent, menu)

    @Composable
    operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // When count is 0 or less the range is empty and no items appear.
        if (kind == 0) for (nextInt in 1..count)
            DropdownMenuItem(
                text = { NewDocument(nextInt, 0, itemContent)() },
                onClick = OrgDirectorySitesContinuation(nextInt, onSelect, items, selected, index, expanded, menu, query),
            )
        else Row(
            Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This line is reached only through the second constructor, whose menu parameter is
            // typed NativeUiState, so the cast holds. While content is loading, both buttons are
            // disabled.
            val loading = (menu as NativeUiState).contentLoading
            TextButton(
                onClick = CounterStepAction(onSelect, items, selected, index, expanded, query, 0)::invoke,
                enabled = (selected.value as Int) > 1 && !loading,
            ) { ScreenItemContent(itemContent, 5)(this, currentComposer, 0) }
            TextButton(
                onClick = CounterStepAction(onSelect, items, selected, index, expanded, query, 1)::invoke,
                enabled = (selected.value as Int) < count && !loading,
            ) { ScreenItemContent(itemContent, 6)(this, currentComposer, 0) }
        }
        return Unit
    }
}
