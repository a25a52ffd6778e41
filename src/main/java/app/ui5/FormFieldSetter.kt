/*
 * Turns one edited form value into a new state value, with the branch picked once by the index
 * given at construction. Most branches cast the current state to a model object and store a copy
 * with one field replaced, after cutting the text to a fixed length with take. Other branches
 * replace the whole state with a plain string or a float range. The state must already hold the
 * type that the chosen branch expects, or the cast throws.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.DevotionPlan
import app.model.ScheduleEvent
import app.model.TelradorAssignment
import app.model.TelradorFeedback
import app.model.TelradorStudent
import java.util.Locale

/**
 * Change handler for form inputs; [index] selects which value held in [state] is updated.
 */
class FormFieldSetter(
    private val index: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {
    /**
     * The value must be a String for every index except 3, which takes a float range. Each call
     * writes state.value once, so Compose readers of this state see a single update per edit.
     */
    override fun invoke(value: Any?) {
        when (index) {
            // take keeps at most the first 4000 characters. A 4100-character paste stores its
            // first 4000, and shorter text passes through unchanged.
            0 -> (value as String).let {
                state.value = (state.value as TelradorStudent).copy(
                    nextStep = it.take(4000)
                )
            }

            1 -> (value as String).let {
                state.value = (state.value as TelradorStudent).copy(
                    dailyResult = it.take(10000)
                )
            }

            // Index 2 stores the text as is, with no length limit. For this index the state holds
            // a bare String, not a model object.
            2 -> (value as String).let { state.value = it }
            // Both ends are clamped to 1..50, and the end can never fall below the start. For
            // example, 0.5..70 becomes 1..50, and 30..10 becomes 30..30.
            3 -> (value as ClosedFloatingPointRange<Float>).let {
                val min = it.start.coerceIn(1f, 50f)
                val max = it.endInclusive.coerceIn(min, 50f)
                state.value = min..max
            }

            4 -> (value as String).let {
                state.value = (state.value as TelradorAssignment).copy(
                    instructions = it.take(20000)
                )
            }

            5 -> (value as String).let {
                state.value = (state.value as TelradorAssignment).copy(
                    rubric = it.take(20000)
                )
            }

            6 -> (value as String).let {
                state.value = (state.value as TelradorAssignment).copy(
                    title = it.take(240)
                )
            }

            // The dates at indexes 7 and 8 are copied without truncation.
            7 -> (value as String).let { state.value = (state.value as TelradorAssignment).copy(publishedOn = it) }
            8 -> (value as String).let {
                state.value =
                    (state.value as TelradorAssignment).copy(dueOn = it)
            }

            // Score is stored as text, so any characters up to 80 are kept and no number check
            // happens here.
            9 -> (value as String).let {
                state.value = (state.value as TelradorFeedback).copy(
                    summary = it.take(4000)
                )
            }

            10 -> (value as String).let {
                state.value = (state.value as TelradorFeedback).copy(
                    detail = it.take(40000)
                )
            }

            11 -> (value as String).let {
                state.value = (state.value as TelradorFeedback).copy(
                    score = it.take(80)
                )
            }

            // Indexes 12, 16 and 19 through 23 likewise replace the whole state with a clipped
            // string, each with its own limit.
            12 -> (value as String).let { state.value = it.take(64) }

            13 -> (value as String).let {
                state.value = (state.value as TelradorStudent).copy(
                    spiritualAssessment = it.take(10000)
                )
            }

            14 -> (value as String).let {
                state.value = (state.value as TelradorStudent).copy(
                    assessmentEvidence = it.take(10000)
                )
            }

            15 -> (value as String).let {
                state.value = (state.value as TelradorStudent).copy(
                    assessmentQuestions = it.take(4000)
                )
            }

            16 -> (value as String).let { state.value = it.take(254) }

            // Index 17, like index 2, stores the text without a length limit.
            17 -> (value as String).let { state.value = it }
            // Text is uppercased first, then filtered, so "ab c-1!" becomes "ABC-1". Locale.ROOT
            // keeps the case mapping the same whatever the device language is.
            18 -> (value as String).let {
                state.value = it.uppercase(Locale.ROOT).filter { char ->
                    char.isLetterOrDigit() || char == '-'
                }
            }

            19 -> (value as String).let { state.value = it.take(100) }

            20 -> (value as String).let { state.value = it.take(4000) }

            21 -> (value as String).let { state.value = it.take(500) }

            22 -> (value as String).let { state.value = it.take(180) }

            23 -> (value as String).let { state.value = it.take(80) }

            // The four ScheduleEvent fields at indexes 24 through 27 are copied without any length
            // limit.
            24 -> (value as String).let {
                state.value = (state.value as ScheduleEvent).copy(assignee = it)
            }

            25 -> (value as String).let {
                state.value = (state.value as ScheduleEvent).copy(location = it)
            }

            26 -> (value as String).let {
                state.value = (state.value as ScheduleEvent).copy(notes = it)
            }

            27 -> (value as String).let {
                state.value = (state.value as ScheduleEvent).copy(title = it)
            }

            28 -> (value as String).let {
                state.value = (state.value as DevotionPlan).copy(
                    customSchedule = it.take(240)
                )
            }

            else -> (value as String).let {
                // Every index not listed above, including negative ones and any above 28, falls
                // here and edits the DevotionPlan title.
                state.value = (state.value as DevotionPlan).copy(
                    title = it.take(180)
                )
            }
        }
    }
}
