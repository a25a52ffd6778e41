/*
 * A no-argument callback that writes into a shared MutableState. Kind 0 sets it to false only when
 * state.busy is false. Any other kind stores a new active daily DevotionPlan with a random UUID,
 * today's date formatted with Locale.US, and the first content book's id, or "john" if there are
 * none.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.DevotionPlan
import app.model.NativeUiState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

internal class NewRecordAction(
    private val state: NativeUiState,
    private val target: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            if (!state.busy) target.value = false
        } else {
            val id = UUID.randomUUID().toString()
            val bookId = state.contentBooks.firstOrNull()?.id ?: "john"
                target.value = DevotionPlan(
                    id, "", bookId, "", "", "1",
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
                    "", "daily", "", "", 0, "active", "", emptyList(), 0L, 0L
                )
        }
    }
}
