/*
 * Fills a LazyColumn with a dashboard in a fixed order: a hub item, action buttons, a notification
 * section, optional reminders, usage content, loading or empty states, one row per survey and a
 * closing item. All sections read from the same NativeUiState given at construction. Reminders,
 * surveys and the loading flag are read once per invocation, so the sections shown follow the
 * state at that moment.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.codec.ValueMapper
import app.model.NativeUiState
import app.ui.CallbackDispatcher

internal class LazyListContent(
    private val listState: NativeUiState,
    private val onAdd: () -> Any?,
    private val showHeader: Boolean,
    private val onRefresh: (Any?) -> Any?,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val theme: MutableState<Any?>,
    private val header: (Any?) -> Any?,
    private val footer: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val `$this$LazyColumn` = scope as LazyListScope
        val `$receiver`: NativeUiState = this.listState
        // Items appear in the order they are added, so these three always lead the list, each
        // under its own lambda key.
        Foundation.lazyItem(`$this$LazyColumn`, composableLambdaInstance(-1266590821, true, HubItemContent(this.onAdd, `$receiver`)))
        Foundation.lazyItem(`$this$LazyColumn`, composableLambdaInstance(-955576700, true, ActionButtonsContent(this.showHeader, this.onRefresh, this.enabled, this.loading, `$receiver`, 1)))
        Foundation.lazyItem(`$this$LazyColumn`, composableLambdaInstance(-542670493, true, NotificationSectionItem(this.theme, `$receiver`, this.header, 3)))
        val reminders = `$receiver`.formationReminders
        val surveys = `$receiver`.formationSurveys
        val formLoading: Boolean = `$receiver`.formationLoading
        if (!reminders.isEmpty()) {
            Foundation.lazyItem(`$this$LazyColumn`, composableLambdaInstance(-1131754528, true, DashboardItemRenderer(`$receiver`, 27)))
        }
        Foundation.lazyItem(`$this$LazyColumn`, composableLambdaInstance(-129764286, true, UsageScreenContent(`$receiver`, 1)))
        // While loading, the loading item is shown and the empty-state item below is suppressed.
        if (formLoading) {
            `$this$LazyColumn`.item(content = CardScreens.loadingItem)
        }
        // This empty-state item, usage content variant 3, appears only when there are no surveys
        // and loading has finished.
        if (surveys.isEmpty() && !formLoading) {
            Foundation.lazyItem(`$this$LazyColumn`, composableLambdaInstance(185988200, true, UsageScreenContent(`$receiver`, 3)))
        }
        // Row keys come from CallbackDispatcher over keyMapper and surveys, and content types come
        // from ListItemGetter2. Both are indexed in the same range as itemCount.
        val keyMapper = ValueMapper(15)
        val itemCount: Int = surveys.size
        val keyFactory = CallbackDispatcher(12, keyMapper, surveys)
        val contentTypes = ListItemGetter2(5, surveys)
        val itemContent = NoteItemListContent(surveys, `$receiver`, this.footer)
        // With no surveys, itemCount is 0 and no rows are emitted, but the end item below is still
        // added.
        Foundation.lazyItems(`$this$LazyColumn`, itemCount, keyFactory, contentTypes, composableLambdaInstance(802480018, true, itemContent))
        `$this$LazyColumn`.item(content = CardScreens.endItem)
        return Unit
    }

}
