package screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/**
 * Content of a horizontal row of choices (ApiClient kind 16 builds it with kind 2): one filter chip
 * per item, labelled with the item's text, selected while [selection] holds that item; a click
 * selects it. No other kind is built, so [kind] only keeps the callers' constructor shape.
 */
class RowItemsLambda(
    private val kind: Int,
    private val items: List<*>,
    private val selection: MutableState<*>,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val selected = selection as MutableState<Any?>
        scope.items(items.size) { index ->
            val item = items[index]
            FilterChip(
                selected = selected.value == item,
                onClick = { selected.value = item },
                label = { Text(item.toString()) },
            )
        }
    }
}
