/*
 * Routes one event to a UI action chosen by an integer type fixed at construction. Most types read
 * the event as an index into target2 and pass that element to the function in target. The others
 * store a text answer, move a survey question or pass a file item's id.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.FileImportItem
import app.model.FormationQuestion
import app.model.FormationSurvey
import java.util.ArrayList

/**
 * Dispatch by type. What target and target2 hold differs per type and must match the casts in that
 * branch. The library types 0 to 4 (text-field key handling, snapshots, WorkManager, the runtime's
 * latch) stand in CallbackDispatcherInternals.kt, out of the build.
 */
class CallbackDispatcher(val type: Int, val target: Any?, val target2: Any?) :
    (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        when (type) {
            // The event's int value must be a valid index into target2. The callback receives the
            // element at that index, not the index itself, and its return value is passed back.
            5, 6, 7, 10, 15, 16, 17, 18 -> return (target as (Any?) -> Any?).invoke(
                (target2 as List<*>)[(event as Number).toInt()])
            8 -> {
                val it = event as String
                (target as SnapshotStateMap<String, String>).put((target2 as FormationQuestion).id, it)
                return Unit
            }
            9 -> {
                val offset = (event as Number).toInt()
                val mutableState = target as MutableState<FormationSurvey>
                val questions = mutableState.value.questions.toMutableList()
                val question = target2 as FormationQuestion
                var origin = questions.indexOfFirst { it.id == question.id }
                // The new position is clamped to the list. With five questions, moving the one at
                // index 1 by +10 gives 11, which is coerced to 4, so the question becomes last.
                val target = (offset + origin).coerceIn(0, questions.lastIndex)

                // A question that is not found (origin -1), or a move that nets to zero, leaves
                // the state unassigned. Otherwise a new list is written back through copy.
                if (origin >= 0 && origin != target) {
                    val item = questions.removeAt(origin)
                    questions.add(target, item)
                    mutableState.value = mutableState.value.copy(questions = questions)
                }
                return Unit
            }
            11 -> return (target as (Any?) -> Any?).invoke(
                (target2 as ArrayList<*>)[(event as Number).toInt()])
            12, 13 -> return (target as (Any?) -> Any?).invoke(
                (target2 as List<*>)[(event as Number).toInt()])
            14 -> {
                (target as (Any?) -> Any?).invoke(((target2 as FileImportItem).id))
                return Unit
            }
            else -> return (target as (Any?) -> Any?).invoke(
                (target2 as List<*>)[(event as Number).toInt()])
        }
    }
}
