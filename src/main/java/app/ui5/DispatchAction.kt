/*
 * Carries out many small UI actions from one class, picked by an integer kind and applied to two
 * untyped slots. Kinds 0, 1, 3, 5, 6, 7 and 8 and the default call target as a one-argument
 * callback, with value or one of its fields. Kind 2 edits a survey held in target, and kinds 4 and
 * 9 to 13 write into a MutableState held in value.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.ChatMessage
import app.model.CountryDialingOption
import app.model.DevotionPlan
import app.model.FileImportItem
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.model.NotebookNote
import app.model.OrganizationApplication
import app.model.TelradorStudent
import app.model.TelradorSubmission
import app.model.NotebookRecipient
import app.model.WritingDocument

/**
 * One no-argument action shared by many rows. kind decides how target and value are cast. A
 * mismatched pair fails with a cast exception when invoked, not when built. Any kind outside 0 to
 * 13 takes the caregiver branch (the notebook recipient a note is shared with).
 */
class DispatchAction(
    val kind: Int,
    val target: Any?,
    val value: Any?,
) : () -> Unit {
    override fun invoke() {
        val target = this.target
        val value = this.value
        when (kind) {
            0 -> {
                (target as (Any?) -> Any?)((value as NotificationCenterItem).destination)
            }
            1 -> {
                (target as (Any?) -> Any?)((value as ChatMessage).id)
            }
            // Removes every question whose id matches, not just the first. If none match, an
            // unchanged copy is still built and assigned to the state.
            2 -> {
                val state = target as MutableState<FormationSurvey>
                val survey = state.value
                val question = value as FormationQuestion
                // Drop the question with the same id from the survey
                state.value = survey.copy(
                    questions = state.value.questions.filter { it.id != question.id },
                )
            }
            3 -> {
                (target as (Any?) -> Any?)((value as FormationSurvey).id)
            }
            // Here and in kinds 9 to 13 the roles are reversed: value is the state to write and
            // target is the data. A caller building these must pass them in that order.
            4 -> {
                (value as MutableState<String>).value = (target as Triple<*, *, *>).first as String
            }
            5 -> {
                (target as (Any?) -> Any?)((value as OrganizationApplication).membershipId)
            }
            6 -> {
                (target as (Any?) -> Any?)((value as FileImportItem).id)
            }
            // The whole note is passed to the callback, not its id.
            7 -> {
                (target as (Any?) -> Any?)(value as NotebookNote)
            }
            8 -> {
                (target as (Any?) -> Any?)((value as TelradorSubmission).id)
            }
            9 -> {
                (value as MutableState<TelradorStudent>).value = target as TelradorStudent
            }
            // Only the first element of the pair is stored, and it must be a String or the cast
            // fails.
            10 -> {
                (value as MutableState<String>).value = (target as Pair<*, *>).first as String
            }
            11 -> {
                (value as MutableState<CountryDialingOption>).value = target as CountryDialingOption
            }
            // The state receives the document's id, not the document itself.
            12 -> {
                (value as MutableState<Any?>).value = (target as WritingDocument).id
            }
            13 -> {
                (value as MutableState<DevotionPlan>).value = target as DevotionPlan
            }
            else -> {
                (target as (Any?) -> Any?)(value as NotebookRecipient)
            }
        }
    }
}
