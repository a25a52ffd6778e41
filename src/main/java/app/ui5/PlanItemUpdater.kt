/*
 * Replaces the task at index in the card held in Compose state with a copy of item, whose title
 * (kind 0) or status (any other kind) becomes the given text. The captured item is copied, so
 * other edits to that task made after construction are overwritten.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.WorkCard
import app.model.WorkTask

class PlanItemUpdater(
    private val state: MutableState<WorkCard>,
    private val index: Int,
    private val item: WorkTask,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val nextText = p1 as String
        when (kind) {
            0 -> {
                state.value = state.value.copy(
                    tasks = state.value.tasks.toMutableList().apply { this[index] = item.copy(title = nextText) }
                )
            }
            else -> {
                state.value = state.value.copy(
                    tasks = state.value.tasks.toMutableList().apply { this[index] = item.copy(status = nextText) }
                )
            }
        }
        return Unit
    }
}
