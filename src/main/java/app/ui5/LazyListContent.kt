package app.ui5

import app.codec.ValueMapper
import app.functions.NoArgCallback
import app.functions.ValueCallback
import app.lazy.LazyListScope
import app.lazy.item
import app.model.NativeUiState
import app.account2.MutableState
import app.ui.CallbackDispatcher
import app.ui2.ComposableLambda

/**
 * Builds the LazyColumn rows from one NativeUiState. Rows appear in the order they are added, so
 * reordering these calls reorders the screen.
 */
internal class LazyListContent(
    private val listState: NativeUiState,
    private val onAdd: NoArgCallback,
    private val showHeader: Boolean,
    private val onRefresh: ValueCallback,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val theme: MutableState,
    private val header: ValueCallback,
    private val footer: ValueCallback,
) : ValueCallback {
    override fun invoke(scope: Any?): Any? {
        val `$this$LazyColumn` = scope as LazyListScope
        val `$receiver`: NativeUiState = this.listState
        `$this$LazyColumn`.item(ComposableLambda(-1266590821, HubItemContent(this.onAdd, `$receiver`), true))
        `$this$LazyColumn`.item(ComposableLambda(-955576700, ActionButtonsContent(this.showHeader, this.onRefresh, this.enabled, this.loading, `$receiver`, 1), true))
        `$this$LazyColumn`.item(ComposableLambda(-542670493, NotificationSectionItem(this.theme, `$receiver`, this.header, 3), true))
        // These are read once, so every condition below sees the same reminders, surveys and
        // loading flag.
        val reminders = `$receiver`.formationReminders
        val surveys = `$receiver`.formationSurveys
        val formLoading: Boolean = `$receiver`.formationLoading
        if (!reminders.isEmpty()) {
            `$this$LazyColumn`.item(ComposableLambda(-1131754528, DashboardItemRenderer(`$receiver`, 27), true))
        }
        `$this$LazyColumn`.item(ComposableLambda(-129764286, UsageScreenContent(`$receiver`, 1), true))
        if (formLoading) {
            `$this$LazyColumn`.item(CardScreens.loadingItem)
        }
        // This row appears only when not loading, so the empty placeholder and the loading item
        // never show together.
        if (surveys.isEmpty() && !formLoading) {
            `$this$LazyColumn`.item(ComposableLambda(185988200, UsageScreenContent(`$receiver`, 3), true))
        }
        val keyMapper = ValueMapper(15)
        val itemCount: Int = surveys.size
        // The keys, the content types and the count all come from the same surveys list, so index
        // i always refers to surveys[i].
        val keyFactory = CallbackDispatcher(12, keyMapper, surveys)
        val contentTypes = ListItemGetter2(5, surveys)
        val itemContent = NoteItemListContent(surveys, `$receiver`, this.footer)
        `$this$LazyColumn`.items(itemCount, keyFactory, contentTypes, ComposableLambda(802480018, itemContent, true))
        `$this$LazyColumn`.item(CardScreens.endItem)
        return Unit
    }

}
