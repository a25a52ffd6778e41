/*
 * Applies an input to a single MutableState according to kind, so one class can serve many text
 * fields and callbacks. Most kinds cast input to String and store it, either whole or shortened.
 * Kinds 13 to 15 replace the FormationSurvey held in state with a copy that changes one field.
 * Kinds 0 and 5 leave state untouched and call the function it holds. Any kind without its own
 * branch falls to the last one, which stores the string unchanged.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEvent
import app.model.FormationSurvey

/**
 * Writes to state according to kind. Kinds that call take(n) store at most the first n characters,
 * so a 70-character entry for kind 6 keeps its first 60. Shorter input is stored unchanged. The
 * library kinds 1 to 4 and 9 stand in StateSetterInternals.kt, out of the build.
 */
class StateSetter(val kind: Int, val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                // Delegates to the callback held in state, which must be a one-argument function.
                input as PointerEvent
                (state.value as (Any?) -> Any?).invoke(input)
                Unit
            }

            5 -> {
                // Kind 5 returns the callback's result as a Float, and that result must be a
                // Number. The other branches return Unit.
                input as Float
                ((state.value as (Any?) -> Any?).invoke(input) as Number).toFloat()
            }

            6 -> {
                input as String
                state.value = input.take(60)
            }

            7 -> {
                input as String
                state.value = input.take(500)
            }

            8 -> {
                input as String
                // Kinds 8, 20, 27, 28 and the fallback store the string as is, with no length
                // limit.
                state.value = input
            }

            10 -> {
                input as String
                state.value = input.take(5000)
            }

            11 -> {
                input as String
                state.value = input.take(120)
            }

            12 -> {
                input as String
                state.value = input.take(500)
            }

            13 -> {
                input as String
                // Only the title changes. A 200-character input keeps its first 180 characters,
                // and every other survey field is carried over by copy.
                state.value = (state.value as FormationSurvey).copy(title = input.take(180))
            }

            14 -> {
                input as String
                state.value =
                    (state.value as FormationSurvey).copy(description = input.take(1200))
            }

            15 -> {
                input as String
                state.value =
                    (state.value as FormationSurvey).copy(
                        deadline = input.take(40)
                    )
            }

            16 -> {
                // Unlike the other setters, kind 16 stores a Boolean, so a String input here
                // throws ClassCastException.
                input as Boolean
                state.value = input
            }

            17 -> {
                input as String
                state.value = input.take(120)
            }

            18 -> {
                input as String
                state.value = input.take(120)
            }

            19 -> {
                input as String
                state.value = input.take(3000)
            }

            20 -> {
                input as String
                state.value = input
            }

            21 -> {
                input as String
                state.value = input.take(80)
            }

            22 -> {
                input as String
                state.value = input.take(180)
            }

            23 -> {
                input as String
                state.value = input.take(80)
            }

            24 -> {
                input as String
                // This is the largest cap, so input of up to 100000 characters is stored whole.
                state.value = input.take(100000)
            }

            25 -> {
                input as String
                state.value = input.take(500)
            }

            26 -> {
                input as String
                state.value = input.take(4000)
            }

            27, 28 -> {
                input as String
                state.value = input
            }

            else -> {
                input as String
                state.value = input
            }
        }
}
