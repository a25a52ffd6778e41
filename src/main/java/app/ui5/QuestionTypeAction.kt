package app.ui5

import androidx.compose.runtime.MutableState
import app.model.FormationQuestion

/**
 * A question type's entry in the survey editor's type menu (SurveyScreenLambda kind 2): hands
 * [onChange] the question with [type] and closes the menu. The first commit builds it as
 * `l.h0_2(selection, question, type, menuState, 5)`, an R8-merged lambda class whose kind no file
 * holds; written from its caller, as SurveyUi.QuestionEditor's own type menu does it.
 */
class QuestionTypeAction(
    @JvmField val onChange: Function1<*, *>,
    @JvmField val question: FormationQuestion,
    @JvmField val type: String,
    @JvmField val menuOpen: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onChange as (Any?) -> Any?)(question.copy(type = type))
        menuOpen.value = false
    }
}
