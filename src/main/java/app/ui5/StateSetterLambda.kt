/*
 * Wraps an optional one-argument callback so that handling a value also updates a Compose state.
 * Kind 0 clips text and either forwards or stores it. Every other kind forwards a typed value
 * through next and then clears or replaces the state.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.ChurchProfile
import app.model.DevotionPlan
import app.model.RoundtableTopic
import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.WritingDocument

// Several small callbacks share this class; kind selects the body that runs.
class StateSetterLambda(
    private val next: ((Any?) -> Any?)?,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Text over 10,000 characters is cut. When next is set it takes priority, so the
                // state changes here only when no callback was given.
                val safeText = (value as String).take(10_000)
                if (next != null) next(safeText)
                else state.value = safeText
            }

            1 -> {
                val text = value as String
                // Every kind except 0 needs a non-null next; !! throws otherwise.
                next!!(text)
                state.value = false
            }

            2 -> {
                val profile = value as ChurchProfile
                next!!(profile)
                state.value = false
            }

            3 -> {
                val text = value as String
                next!!(text)
                state.value = ""
            }

            4 -> {
                val topic = value as RoundtableTopic
                next!!(topic)
                state.value = false
            }

            5 -> {
                val student = value as TelradorStudent
                next!!(student)
                state.value = null
            }

            6 -> {
                val assignment = value as TelradorAssignment
                next!!(assignment)
                state.value = false
            }

            7 -> {
                val uid = value as String
                // Here the state is reset before next runs, so next already sees false.
                state.value = false
                next!!(uid)
            }

            8 -> {
                val title = value as String
                // The state must already hold a WritingDocument. Its copy gets the first 180
                // characters as title, is stored, and is then passed to next.
                val updated = (state.value as WritingDocument).copy(title = title.take(180))
                state.value = updated
                next!!(updated)
            }

            // Kind 9 and any unlisted kind do the same thing: forward the plan, then set the state
            // to null.
            9 -> {
                val plan = value as DevotionPlan
                next!!(plan)
                state.value = null
            }

            else -> {
                val plan = value as DevotionPlan
                next!!(plan)
                state.value = null
            }
        }
        return Unit
    }
}
