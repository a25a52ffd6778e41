/*
 * Zero-argument callbacks over one shared MutableState, picked by tag: read it as layout
 * coordinates or as a Boolean, set it to true, false or null, flip it, or append a blank custom
 * question to a survey. Any tag not listed sets the state to true. Each branch assumes the state
 * holds the type it casts to.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.model.FormationQuestion
import app.model.FormationSurvey
import java.util.UUID

class ToggleLambda(val tag: Int, val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        // Tags 1 to 3 require non-null coordinates and throw IllegalStateException otherwise.
        1, 2, 3 -> state.value as LayoutCoordinates? ?: throw IllegalStateException("Required value was null.")

        27, 28, 11, 18, 9, 26, 21, 20, 23, 5, 7 -> Unit.also { state.value = false }
        0 -> state.value as Boolean
        10, 19, 22, 6, 24, 4, 25 -> Unit.also { state.value = true }
        // Flipping needs a Boolean; a null state throws on the cast.
        16, 8, 12, 15 -> Unit.also { state.value = !(state.value as Boolean) }
        13, 14 -> Unit.also { state.value = null }
        17 -> run {
            val o = state.value as FormationSurvey
            // The id is "custom_" plus the 32 hex chars left after removing the four dashes from a
            // random UUID; the new question is short text, optional, not sensitive and has no
            // options.
            state.value = o.copy(questions = (state.value as FormationSurvey).questions + FormationQuestion(
                id = "custom_" + UUID.randomUUID().toString().replace("-", ""),
                prompt = "",
                type = "short_text",
                required = false,
                options = listOf(),
                sensitive = false,
                "",
                showIfOperator = "equals",
                ""
            )
            )
            Unit
        }
        else -> Unit.also { state.value = true }
    }
}
