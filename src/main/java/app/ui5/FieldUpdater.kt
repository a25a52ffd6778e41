/*
 * Writes one edited form value into a Compose MutableState, with the numeric id choosing which
 * value or field receives it. Plain ids replace the whole state value with the incoming String or
 * Boolean, sometimes after filtering or truncating it. Model ids read the current WorkCard,
 * ChurchProfile or TelradorStudent from the same state and store a copy with one field replaced.
 * The caller must pair each id with a state of the matching type, or a cast throws
 * ClassCastException.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.ChurchProfile
import app.model.TelradorStudent
import app.model.WorkCard

/**
 * The id picks the field to overwrite. Ids 8–12 and 16 need state to hold a WorkCard, 17–24 a
 * ChurchProfile, and 28 and above a TelradorStudent. Any id above 28 edits pastoralSummary.
 */
class FieldUpdater(val id: Int, val state: MutableState<Any?>) : (Any?) -> Any? {
    /**
     * Copy-based branches read the old value first, so the state must already hold the model; a
     * null value fails the cast. The method returns Unit so it fits the (Any?) -> Any? callback
     * shape.
     */
    override operator fun invoke(value: Any?): Any? {
        when (id) {
            0 -> state.value = value as String
            1 -> state.value = value as String
            2 -> state.value = value as String
            // Keeps only digit characters, so "(555) 123-4567" becomes "5551234567"; input with no
            // digits stores an empty string.
            3 -> state.value = (value as String).filter { ch -> ch.isDigit() }
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = value as String
            7 -> state.value = value as String
            // Compose observes the new WorkCard object assigned to the state, not a mutation of
            // the old one.
            8 -> state.value = (state.value as WorkCard).copy(roleLabel = value as String)
            9 -> state.value = (state.value as WorkCard).copy(sharingScope = value as String)
            10 -> state.value = (state.value as WorkCard).copy(id = value as String)
            11 -> state.value = (state.value as WorkCard).copy(module = value as String)
            12 -> state.value = (state.value as WorkCard).copy(cardType = value as String)
            13 -> state.value = (value as Boolean) as Any?
            14 -> state.value = (value as String).take(180)
            15 -> state.value = (value as String).take(10_000)
            16 -> state.value = (state.value as WorkCard).copy(situation = value as String)
            // Each profile field has its own cap, from 1,000 for donationScale to 12,000 for
            // theology; a 5,000-character composition keeps its first 4,000.
            17 -> state.value = (state.value as ChurchProfile).copy(composition = (value as String).take(4_000))
            18 -> state.value = (state.value as ChurchProfile).copy(targetPeople = (value as String).take(4_000))
            19 -> state.value = (state.value as ChurchProfile).copy(introduction = (value as String).take(8_000))
            20 -> state.value = (state.value as ChurchProfile).copy(theology = (value as String).take(12_000))
            21 -> state.value = (state.value as ChurchProfile).copy(goals = (value as String).take(8_000))
            22 -> state.value = (state.value as ChurchProfile).copy(initiatives = (value as String).take(8_000))
            23 -> state.value = (state.value as ChurchProfile).copy(donationScale = (value as String).take(1_000))
            24 -> state.value = (state.value as ChurchProfile).copy(donationSources = (value as String).take(4_000))
            25 -> state.value = value as String
            26 -> state.value = value as String
            // Ids 27 and 28 and the else branch all expect a TelradorStudent.
            27 -> state.value = (state.value as TelradorStudent).copy(notes = (value as String).take(20_000))
            28 -> state.value = (state.value as TelradorStudent).copy(learningStatus = (value as String).take(120))
            else -> state.value = (state.value as TelradorStudent).copy(pastoralSummary = (value as String).take(10_000))
        }
        return Unit
    }
}
