package app.ui5

import androidx.compose.runtime.MutableState
import app.model.ChurchProfile
import app.model.DevotionPlan
import app.model.FormationSurvey
import app.model.TelradorAssignment
import app.model.TelradorFeedback
import app.model.TelradorStudent
import app.model.WorkCard
import app.model.WritingDocument

/** Passes the current value of [state] to [callback]; [kind] selects how the value is read or adjusted. */
internal class StateForwarder(
    private val kind: Int,
    private val callback: (Any) -> Unit,
    private val state: MutableState<Any?>,
) : () -> Unit {
    /** The order the callers pass the captures in: the callback, the state, then the kind. */
    constructor(callback: (Any) -> Unit, state: MutableState<Any?>, kind: Int) : this(kind, callback, state)

    /**
     * Each kind casts state.value to the type its callback expects, so a value of another type
     * throws ClassCastException. Any kind above 19 is read as a WritingDocument.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback(state.value as String)
            1 -> {
                // The value may be any Number. It is converted to Float, and 0.3f and 1.0f are
                // passed to coerceIn as the bounds.
                callback(
                    (state.value as Number).toFloat().coerceIn(0.3f, 1.0f))
            }
            2 -> callback(state.value as String)
            3 -> callback(state.value as FormationSurvey)
            4 -> callback(state.value as String)
            5 -> callback(state.value as WorkCard)
            6 -> callback(state.value as ChurchProfile)
            7 -> callback(state.value as TelradorStudent)
            8 -> callback(state.value as TelradorAssignment)
            // Only the copy carries the new state; the value held in the state object keeps its
            // old one.
            9 -> callback((state.value as TelradorFeedback).copy(
                state = "published"))
            10 -> callback((state.value as TelradorFeedback).copy(
                state = "teacher_draft"))
            11 -> callback(state.value as String)
            12 -> callback(state.value as WritingDocument)
            13 -> callback(state.value as WritingDocument)
            14 -> callback(state.value as WritingDocument)
            15 -> callback(state.value as DevotionPlan)
            16 -> callback(state.value as DevotionPlan)
            17 -> callback(state.value as Map<String, Int>)
            18 -> {
                val value = state.value as String
                // "all" is forwarded as "custom", and every other string passes through unchanged.
                callback(if (value == "all") "custom" else value)
            }
            19 -> callback(state.value as WritingDocument)
            else -> callback(state.value as WritingDocument)
        }
    }
}
