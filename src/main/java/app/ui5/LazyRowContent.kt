package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
     * Each cast to a function type is checked at runtime, so an object that does not implement
     * that function arity throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Every kind adds its header before the items, so the header stays first in the row.
        when (kind) {
            0 -> {
                v.l_2.a(scope, c1.j_2(-794965044, RowHeader(state, uiState, 2), true))
                val keySelector = KeySelector(25)
                val size = items.size
                // items.size is read once per invocation. If the list grows later, the row keeps
                // that count until this content runs again.
                scope.items(
                    size,
                    BoundCallback(18, keySelector, items) as (Int) -> Any,
                    RowContentType(14, items) as (Int) -> Any?,
                    c1.j_2(802480018, RowItemContent(items, state, 2), true) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            1 -> {
                v.l_2.a(scope, c1.j_2(-2116498219, RowHeader(state, uiState, 3), true))
                val keySelector = KeySelector(26)
                val size = items.size
                scope.items(
                    size,
                    BoundCallback(17, keySelector, items) as (Int) -> Any,
                    RowContentType(13, items) as (Int) -> Any?,
                    c1.j_2(802480018, RowItemContent(items, state, 1), true) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            // Kinds 2 and up take keys from RowItemKey instead of KeySelector. The last kind
            // renders SiteItemContent kind 1, the tag chips.
            2 -> {
                v.l_2.a(scope, c1.j_2(-2014985698, RowHeader(state, uiState, 9), true))
                val itemKey = RowItemKey(11)
                val size = items.size
                scope.items(
                    size,
                    BoundCallback(28, itemKey, items) as (Int) -> Any,
                    RowContentType(25, items) as (Int) -> Any?,
                    c1.j_2(802480018, RowItemContent(items, state, 4), true) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            else -> {
                v.l_2.a(scope, c1.j_2(305595989, RowHeader(state, uiState, 10), true))
                val itemKey = RowItemKey(12)
                val size = items.size
                scope.items(
                    size,
                    BoundCallback(29, itemKey, items) as (Int) -> Any,
                    RowContentType(26, items) as (Int) -> Any?,
                    c1.j_2(802480018, SiteItemContent(1, items, uiState, state), true) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
