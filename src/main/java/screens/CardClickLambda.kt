package screens

import app.model.NativeUiState

/**
 * The click of the "Ask Jachin" button under a formation survey (ApiClient kind 20 builds it with
 * kind 11): hands the open survey to [onSelect] as the assistant's reference, as
 * (type, id, title, summary), the summary being the survey's analysis, else its description. No
 * other kind is built, so [kind] only keeps the callers' constructor shape.
 */
class CardClickLambda(
    private val kind: Int,
    private val onSelect: Function4<*, *, *, *, *>,
    private val state: NativeUiState,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val open = onSelect as (String, String, String, String) -> Any?
        val survey = state.activeFormationSurvey
        open(
            "formation_survey",
            survey?.id.orEmpty(),
            survey?.title.orEmpty(),
            survey?.analysisNarrative.orEmpty().ifBlank { survey?.description.orEmpty() },
        )
    }
}
