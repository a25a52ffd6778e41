package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.model.NativeUiState

/**
 * A question's editor reports an edited copy: it takes the place of the question with the same id
 * in the survey draft [state]. The first commit's SiteItemContent builds it as
 * `StateCallback(state, 4)`, a merged callback class no file holds; written from its caller.
 */
class QuestionChangeAction(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(edited: Any?): Any? {
        val draft = state as MutableState<FormationSurvey>
        val question = edited as FormationQuestion
        draft.value = draft.value.copy(questions = draft.value.questions.map { if (it.id == question.id) question else it })
        return Unit
    }
}

/**
 * The label of a tag chip in SiteItemContent (kinds 0 and 1, first commit `TagLabel(state, tag, n)`,
 * which no file holds): the tag as its caller hands it.
 */
class SurveyTagLabel(@JvmField val state: NativeUiState, @JvmField val tag: String, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
            Material3.text(tag, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
