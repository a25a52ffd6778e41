/*
 * Fills a lazy list scope by kind: a header variant first, then one item per entry, with a key
 * function, a content type and an item renderer. Kinds 0 and 1 key entries with a `KeySelector`,
 * and kinds 2 and 3 with a `RowItemKey`. Kinds 0 to 2 render entries through `RowItemContent`, and
 * the last kind through `SiteItemContent`. The header and item lambdas all receive the same state,
 * so they share it.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adapters.Foundation
import app.keys.KeySelector
import app.lists.BoundCallback
import app.model.NativeUiState

// Content of a horizontal lazy row: a header item followed by one item per list entry.
class LazyRowContent(
    private val kind: Int,
    private val items: List<*>,
    private val uiState: NativeUiState,
    private val state: MutableState<*>
) : (LazyListScope) -> Unit {

    /**
     * The key, content-type and item functions reach the list through Foundation's adapters, which
     * cast them to the list's function types (an object of another arity throws there).
     */
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // The first argument of `composableLambdaInstance` is the Compose group key for
                // that lambda; each header variant uses its own key.
                Foundation.lazyItem(scope, composableLambdaInstance(-794965044, true, RowHeader(state, uiState, 2)))
                val keySelector = KeySelector(25)
                val size = items.size
                // The item count is taken from `items.size`, and the same items list is handed to
                // the key, content-type and item functions.
                Foundation.lazyItems(
                    scope,
                    size,
                    BoundCallback(18, keySelector, items),
                    RowContentType(14, items),
                    composableLambdaInstance(802480018, true, RowItemContent(items, state, 2))
                )
            }
            1 -> {
                Foundation.lazyItem(scope, composableLambdaInstance(-2116498219, true, RowHeader(state, uiState, 3)))
                val keySelector = KeySelector(26)
                val size = items.size
                Foundation.lazyItems(
                    scope,
                    size,
                    BoundCallback(17, keySelector, items),
                    RowContentType(13, items),
                    composableLambdaInstance(802480018, true, RowItemContent(items, state, 1))
                )
            }
            2 -> {
                Foundation.lazyItem(scope, composableLambdaInstance(-2014985698, true, RowHeader(state, uiState, 9)))
                val itemKey = RowItemKey(11)
                val size = items.size
                Foundation.lazyItems(
                    scope,
                    size,
                    BoundCallback(28, itemKey, items),
                    RowContentType(25, items),
                    composableLambdaInstance(802480018, true, RowItemContent(items, state, 4))
                )
            }
            else -> {
                // Only this branch uses `SiteItemContent` with kind 1, which casts each entry to
                // `String` and the state value to `String?`; other types throw there.
                Foundation.lazyItem(scope, composableLambdaInstance(305595989, true, RowHeader(state, uiState, 10)))
                val itemKey = RowItemKey(12)
                val size = items.size
                Foundation.lazyItems(
                    scope,
                    size,
                    BoundCallback(29, itemKey, items),
                    RowContentType(26, items),
                    composableLambdaInstance(802480018, true, SiteItemContent(1, items, uiState, state))
                )
            }
        }
    }
}
