package app.ui5

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.model.NativeUiState

/*
 * The pieces of LazyRowContent's chip rows that no file of the first commit holds, written from its
 * calls: each row is a header chip ("All") and one chip per tag of its list, over a state that holds
 * the chosen tag (blank: all).
 */

/** A row's header item (kinds 2, 3, 9, 10): the "All" chip, chosen while no tag is. */
class RowHeader(private val state: MutableState<*>, private val uiState: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.RowChip(null, state, uiState, composer as Composer, 0)
        return Unit
    }
}

/** A row's tag chip (kinds 1, 2, 4): the tag at the index, chosen while the state holds it. */
class RowItemContent(private val items: List<*>, private val state: MutableState<*>, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.RowChip(items[index as Int] as String, state, null, composer as Composer, 0)
        return Unit
    }
}

/** The content type of a row's entries (kinds 13, 14, 25, 26): all of them are chips. */
class RowContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "chip"
}

/** The key of a row entry (kinds 11, 12): the tag itself. */
class RowItemKey(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = entry
}

/** A chip of a tag row: [tag] (null: the "All" chip), chosen while [state] holds it (blank for "All"); a tap chooses it. */
@Composable
fun RowChip(tag: String?, state: MutableState<*>, uiState: NativeUiState?) {
    @Suppress("UNCHECKED_CAST")
    val choice = state as MutableState<Any?>
    val current = choice.value as String?
    FilterChip(
        selected = if (tag == null) current.isNullOrBlank() else current == tag,
        onClick = { choice.value = tag ?: "" },
        label = {
            Text(tag ?: CardScreens.localize(uiState!!.locale, "全部", "全部", "All", "Semua", "すべて"))
        },
    )
}
