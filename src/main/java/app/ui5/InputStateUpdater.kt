package app.ui5

import app.model.FormationSurvey

/**
 * Text callback that writes the new value into [valueState] and updates [relatedState]
 * according to [variant].
 */
class InputStateUpdater(
    @JvmField val valueState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val relatedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val s = o as String
        when (variant) {
            0 -> {
                valueState.value = s.take(500)
                val survey = relatedState.value as FormationSurvey
                // Split the text into trimmed, non-blank entries and keep at most ten of them.
                val entries = (valueState.value as String).lines()
                    .map { it.trim().toString() }
                    .filter { !it.isBlank() }
                // Tags are rebuilt from valueState after the write above, not from s, and are
                // replaced on every edit rather than merged.
                relatedState.value = survey.copy(reminderSchedule = entries.take(10))
            }

            // relatedState holds a different type per variant (survey, Boolean, or String), so
            // callers must pass a state of the matching type.
            1 -> {
                valueState.value = s
                relatedState.value = true
            }

            2 -> {
                valueState.value = s
                relatedState.value = false
            }

            else -> {
                valueState.value = s
                relatedState.value = ""
            }
        }
        return Unit
    }
}
