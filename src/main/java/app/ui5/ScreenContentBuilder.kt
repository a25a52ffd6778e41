package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.collections.ItemList
import app.model.NativeUiState
import app.model.WorkCard
import app.player.control.HeaderItemContent
import app.ui.CallbackDispatcher
import app.ui2.ComposableLambda

/**
 * Emits the rows of one screen into a LazyListScope. Rows appear in call order, so reordering the
 * calls reorders the screen.
 */
class ScreenContentBuilder(
    val title: String,
    val showBanner: Boolean,
    val showEmptyHint: Boolean,
    val items: List<Any?>,
    val entries: ItemList<Any?>,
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
    val onRefresh: () -> Any?,
    val onEdit: (Any?) -> Any?,
    val onDelete: (Any?) -> Any?,
    val labels: List<Any?>,
    val selectionState: MutableState<Any?>,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        val message = value as LazyListScope
        // The role section is always the first row.
        message.item(content = ComposableLambda(-1_293_906_327, RoleSection(title, onSelect, settingsStore, session, tags, showBanner, onConfirm, onDismiss, onRetry, pendingState, onBack), true))
        // The banner row appears only on the "service" screen.
        if (title == "service" && showBanner) {
            message.item(content = ComposableLambda(-731_557_180, ComposeBlock(10, session, onOpen, settingsStore, false), true))
        }
        // The header and note rows show on "service" if a hint is requested or there are items.
        // With no items, only the header is shown.
        if (title == "service" && (showEmptyHint || items.isNotEmpty())) {
            message.item(content = ComposableLambda(707_849_787, HeaderItemContent(showEmptyHint, session), true))
            message.items(items.size, CallbackDispatcher(22, SelectorFunction(5), items), ListItemGetter2(18, items), ComposableLambda(802_480_018, NoteItemListContent(4, items, session, onToggle), true))
        }
        // The empty placeholder is suppressed while loading, so it never shows beside the loading
        // row.
        if (entries.isEmpty() && !session.workCardsLoading) {
            message.item(content = ComposableLambda(1_933_515_580, SectionItemContent(session, title, 2), true))
        }
        if (session.workCardsLoading) {
            message.item(content = app.ui5.ENTRY_34)
        }
        // Entry rows are always emitted; with zero entries this adds nothing.
        message.items(entries.size, CallbackDispatcher(23, SelectorFunction(6), entries), ListItemGetter2(19, entries), ComposableLambda(802_480_018, SelectableItemContent(entries, session, filter, filterState, sortOrder, sortState, onRefresh, onEdit, onDelete, settingsStore, showBanner, labels, selectionState), true))
        return Unit
    }
}
