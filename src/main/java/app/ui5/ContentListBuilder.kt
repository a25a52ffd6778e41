/*
 * Fills a LazyListScope with a screen's rows, and kind picks one of two layouts. The constructor
 * that takes an ArrayList of entries sets kind 1, and the other sets kind 0; the two also take
 * extraAction and itemBuilder in opposite order. Both layouts add a header and state-section rows
 * first, then optional pinned and item sections. They end with exactly one of a loading row, an
 * empty-list row or one row per entry. Each row body is wrapped with composableLambdaInstance and
 * handed to Foundation through the private item and items helpers.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.model.NativeUiState

class ContentListBuilder private constructor(
    private val kind: Int,
    private val pinnedItems: List<Any?>,
    private val items: List<Any?>,
    private val state: NativeUiState,
    private val entries: List<Any?>,
    private val callback: () -> Any?,
    private val topBar: MutableState<Any?>,
    private val bottomBar: MutableState<Any?>,
    private val footer: MutableState<Any?>,
    private val itemBuilder: (Any?) -> Any?,
    private val extraAction: MutableState<Any?>,
) : (Any?) -> Any? {

    /**
     * Sets kind 1. Requiring an ArrayList here is what lets the kind-1 branch cast entries back to
     * ArrayList.
     */
    constructor(
        pinnedItems: List<Any?>,
        items: List<Any?>,
        state: NativeUiState,
        entries: ArrayList<Any?>,
        callback: () -> Any?,
        topBar: MutableState<Any?>,
        bottomBar: MutableState<Any?>,
        footer: MutableState<Any?>,
        itemBuilder: (Any?) -> Any?,
        extraAction: MutableState<Any?>,
    ) : this(1, pinnedItems, items, state, entries, callback, topBar, bottomBar, footer, itemBuilder, extraAction)

    /**
     * Sets kind 0. Here extraAction comes before itemBuilder, the reverse of the other
     * constructor.
     */
    constructor(
        pinnedItems: List<Any?>,
        items: List<Any?>,
        state: NativeUiState,
        entries: List<Any?>,
        callback: () -> Any?,
        topBar: MutableState<Any?>,
        bottomBar: MutableState<Any?>,
        footer: MutableState<Any?>,
        extraAction: MutableState<Any?>,
        itemBuilder: (Any?) -> Any?,
    ) : this(0, pinnedItems, items, state, entries, callback, topBar, bottomBar, footer, itemBuilder, extraAction)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                // Kind 0 always adds three rows: a header bound to callback, a state section for
                // topBar and a state section for bottomBar.
                scope.item(content = composableLambdaInstance(416786941, true, HeaderItem(state, callback, 1)))
                scope.item(content = composableLambdaInstance(-1554383116, true, StateSectionItem(topBar, state, 0)))
                scope.item(content = composableLambdaInstance(-299601099, true, StateSectionItem(bottomBar, state, 1)))
                // A section row is added only for a non-empty list. The pinned section carries
                // footer, and the items section carries extraAction.
                if (pinnedItems.isNotEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            -530709992, true, ListSectionItem(0, pinnedItems, state, footer)
                        )
                    )
                }
                if (items.isNotEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1565868977, true, ListSectionItem(1, items, state, extraAction)
                        )
                    )
                }
                // Loading placeholder only while nothing has arrived yet
                if (state.notebookLoading && state.notebookNotes.isEmpty()) {
                    // The loading row stands in for the list only while notebookNotes is empty. If
                    // notebookLoading is true and notes are present, control falls through to the
                    // entries checks.
                    scope.item(content = UiKit.primaryLoadingItem)
                } else if (entries.isEmpty()) {
                    scope.item(content = composableLambdaInstance(-105558471, true, EmptyListItem(state, 5)))
                } else {
                    // Adds entries.size rows. EntryListLambdas built over entries supply the key
                    // and content-type arguments, and itemBuilder is handed to EntryItem.
                    scope.items(
                        entries.size,
                        EntryListLambdas(entries),
                        EntryListLambdas(12, entries),
                        composableLambdaInstance(802480018, true, EntryItem(1, entries, state, itemBuilder)),
                    )
                }
                return Unit
            }
            else -> {
                // The cast holds because only the ArrayList constructor creates kind 1.
                val list = entries as ArrayList<Any?>
                val scope = value as LazyListScope
                scope.item(content = composableLambdaInstance(-1979998906, true, HeaderItem(state, callback, 2)))
                // Kind 1 adds a single state section, for topBar. Here bottomBar goes to the
                // pinned section instead.
                scope.item(content = composableLambdaInstance(-431835267, true, StateSectionItem(topBar, state, 8)))
                if (pinnedItems.isNotEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            717284769, true, ListSectionItem(2, pinnedItems, state, bottomBar)
                        )
                    )
                }
                // Unlike kind 0, this section needs at least two items, so a one-item list adds no
                // row.
                if (items.size > 1) {
                    scope.item(
                        content = composableLambdaInstance(
                            1792496920, true, ListSectionItem(3, items, state, footer)
                        )
                    )
                }
                // The loading row appears only when sharedDocumentsLoading is set and
                // sharedDocuments is empty. Otherwise an empty list gets EmptyListItem and a
                // non-empty one gets one CardItem row per element.
                if (state.sharedDocumentsLoading && state.sharedDocuments.isEmpty()) {
                    scope.item(content = UiKit.secondaryLoadingItem)
                } else if (list.isEmpty()) {
                    scope.item(content = composableLambdaInstance(973610626, true, EmptyListItem(state, 25)))
                } else {
                    // CardItem receives extraAction as well as the list and itemBuilder.
                    scope.items(
                        list.size,
                        CardListLambdas(list),
                        CardListLambdas(2, list),
                        composableLambdaInstance(802480018, true, CardItem(list, itemBuilder, extraAction, state, 3)),
                    )
                }
                return Unit
            }
        }
    }
}

/** LazyListScope.item for a ComposableLambda body, which Kotlin cannot pass as a composable function type. */
private fun LazyListScope.item(content: ComposableLambda) = Foundation.lazyItem(this, content)

/** LazyListScope.items for a ComposableLambda row body (see [item]). */
private fun LazyListScope.items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    Foundation.lazyItems(this, count, key, contentType, itemContent)
