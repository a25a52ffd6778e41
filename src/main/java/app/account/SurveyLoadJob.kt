package app.account

import app.model.FormationSurvey
import app.model.NativeUiState

/**
 * One call on a formation survey, started with formationLoading set: variant 0 analyzes it, 1
 * closes it, 2 loads its results, 5 opens it by id, 6 opens it by the token of its link and 7
 * publishes it. Every outcome clears formationLoading; a failure leaves the rest as it was and
 * shows the error.
 */
internal class SurveyLoadJob(
    private val viewModel: AssistantViewModel,
    private val surveyId: String,
    private val variant: Int,
) {
    suspend fun run() {
        val api = viewModel.apiHolder.api
        try {
            when (variant) {
                0 -> {
                    val plan = api.analyzeSurvey(surveyId, viewModel.uiState.value.locale)
                    // The plan is shown with the results of this survey, which are loaded with it.
                    val results = api.fetchFormationSurveyResults(surveyId)
                    viewModel.updateState {
                        it.copy(
                            formationResults = results.copy(plan = plan),
                            activeFormationSurvey = it.activeFormationSurvey?.takeIf { survey -> survey.id == surveyId }?.copy(analysisNarrative = plan.narrative) ?: it.activeFormationSurvey,
                            formationLoading = false,
                        )
                    }
                }
                1 -> show(api.closeSurvey(surveyId), "formation_survey_closed")
                2 -> {
                    val results = api.fetchFormationSurveyResults(surveyId)
                    viewModel.updateState { it.copy(formationResults = results, formationLoading = false) }
                }
                5 -> show(api.fetchFormationSurvey(surveyId), null)
                6 -> show(api.fetchFormationSurveyByToken(surveyId), null)
                else -> show(api.publishSurvey(surveyId), "formation_survey_published")
            }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), formationLoading = false) }
        }
    }

    /** Makes [survey] the open one and puts it in the hub's list in place of its older copy. */
    private fun show(survey: FormationSurvey, message: String?) = viewModel.updateState {
        it.copy(activeFormationSurvey = survey, formationSurveys = withSurvey(it, survey), formationLoading = false, message = message ?: it.message)
    }

    companion object {
        /** The hub's surveys with [survey] in place of the entry with its id, or first when new. */
        fun withSurvey(state: NativeUiState, survey: FormationSurvey): List<FormationSurvey> =
            if (state.formationSurveys.any { it.id == survey.id }) state.formationSurveys.map { if (it.id == survey.id) survey else it }
            else listOf(survey) + state.formationSurveys
    }
}
