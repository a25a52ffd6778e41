/*
 * Fills a LazyListScope with the rows of a work-card screen and receives the list scope as its
 * single argument. A role section is always added first. The "service" title adds a banner block
 * and a note list. The loading flag in session then chooses between an empty-entries hint and a
 * loading entry, and the card list comes last. Most constructor values are only passed through to
 * the row content objects.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.adapters.Foundation
import app.model.NativeUiState
import app.model.WorkCard
import app.player.control.HeaderItemContent
import app.ui.CallbackDispatcher
import androidx.compose.runtime.internal.composableLambdaInstance

class ScreenContentBuilder(
    val title: String,
    val showBanner: Boolean,
    val showEmptyHint: Boolean,
    val items: List<Any?>,
    val entries: List<WorkCard>,
    val session: NativeUiState,
    val onSelect: (Any?) -> Any?,
    val settingsStore: (Any?, Any?, Any?, Any?) -> Any?,
    val tags: List<Any?>,
    val onConfirm: () -> Any?,
    val onDismiss: () -> Any?,
    val onRetry: (Any?) -> Any?,
    val pendingState: MutableState<Any?>,
    val onBack: (Any?) -> Any?,
    val onOpen: (Any?) -> Any?,
    val onToggle: (Any?) -> Any?,
    val filter: WorkCard,
    val filterState: MutableState<Any?>,
    val sortOrder: WorkCard,
    val sortState: MutableState<Any?>,
    val onRefresh: () -> Unit,
    val onEdit: (Any?) -> Any?,
    val onDelete: (Any?) -> Any?,
    val labels: List<String>,
    val selectionState: MutableState<Any?>,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        // Any argument other than a LazyListScope throws ClassCastException.
        val message = value as LazyListScope
        Foundation.lazyItem(message, composableLambdaInstance(-1_293_906_327, true, RoleSection(title, onSelect, settingsStore, session, tags, showBanner, onConfirm, onDismiss, onRetry, pendingState, onBack)))
        // The banner block and the note list both require title to be exactly "service"; any other
        // title skips them.
        if (title == "service" && showBanner) {
            Foundation.lazyItem(message, composableLambdaInstance(-731_557_180, true, ComposeBlock(10, session, onOpen, settingsStore, false)))
        }
        // With showEmptyHint false and no items, neither the header nor the list is added. The
        // header appears whenever the hint is on, even for an empty list.
        if (title == "service" && (showEmptyHint || items.isNotEmpty())) {
            Foundation.lazyItem(message, composableLambdaInstance(707_849_787, true, HeaderItemContent(showEmptyHint, session)))
            Foundation.lazyItems(message, items.size, CallbackDispatcher(22, SelectorFunction(5), items), ListItemGetter2(18, items), composableLambdaInstance(802_480_018, true, NoteItemListContent(4, items, session, onToggle)))
        }
        // The hint needs no entries and no loading, so at most one of the hint and the loading
        // item below is added.
        if (entries.isEmpty() && !session.workCardsLoading) {
            Foundation.lazyItem(message, composableLambdaInstance(1_933_515_580, true, SectionItemContent(session, title, 2)))
        }
        if (session.workCardsLoading) {
            Foundation.lazyItem(message, app.ui5.ENTRY_34)
        }
        // This call runs every time and passes entries.size as the count, so an empty list asks
        // for zero rows.
        Foundation.lazyItems(message, entries.size, CallbackDispatcher(23, SelectorFunction(6), entries), ListItemGetter2(19, entries), composableLambdaInstance(802_480_018, true, SelectableItemContent(entries, session, filter, filterState, sortOrder, sortState, onRefresh, onEdit, onDelete, settingsStore, showBanner, labels, selectionState)))
        return Unit
    }
}
