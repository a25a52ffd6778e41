/*
 * Adds one lazy list entry per element of items, and each entry is drawn by IndexedItemContent
 * with the shared queryState and locale. caseId 0 supplies item keys through ItemKeys(13); every
 * other caseId passes null for keys.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.model.AppLocale
import app.ui.CallbackDispatcher

class NotificationSectionList(
    @JvmField val items: List<Any>,
    @JvmField val queryState: MutableState<Any?>,
    @JvmField val locale: AppLocale,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        when (caseId) {
            0 -> {
                Foundation.lazyItems(scope, items.size, CallbackDispatcher(27, ItemKeys(13), items), ListItemGetter2(24, items), composableLambdaInstance(802480018, true, IndexedItemContent(items, queryState, locale, 0)))
            }

            else -> {
                // Reuses the same composable lambda key as case 0; only the keys argument and the
                // content's last argument differ.
                Foundation.lazyItems(scope, items.size, null, ListItemGetter2(28, items), composableLambdaInstance(802480018, true, IndexedItemContent(items, queryState, locale, 1)))
            }
        }
        return Unit
    }
}
