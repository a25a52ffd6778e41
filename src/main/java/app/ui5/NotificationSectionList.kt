package app.ui5

import app.account2.MutableState
import app.model.AppLocale
import app.ui2.ComposableContent
import app.work.KeyedLookup
import callbacks.ValueCallback
import lists.LazyContent

/**
 * Fills a lazy list with one entry per element of items. caseId 0 gives stable keys; any other
 * value leaves items unkeyed.
 */
class NotificationSectionList(
    @JvmField val items: List<Any>,
    @JvmField val queryState: MutableState,
    @JvmField val locale: AppLocale,
    @JvmField val caseId: Int,
) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyContent
        when (caseId) {
            0 -> {
                // Keys come from the items themselves, so rows keep their identity when the list
                // is reordered.
                scope.items(items.size, KeyedLookup(27, ItemKeys(13), items), ListItemGetter2(24, items), ComposableContent(802480018, IndexedItemContent(items, queryState, locale, 0), true))
            }

            else -> {
                // No key function is given, so rows are identified by position.
                scope.items(items.size, null, ListItemGetter2(28, items), ComposableContent(802480018, IndexedItemContent(items, queryState, locale, 1), true))
            }
        }
        return Unit
    }
}
