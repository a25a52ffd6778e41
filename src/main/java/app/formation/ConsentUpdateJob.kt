package app.formation

import app.account.AssistantViewModel

/**
 * Changes whether the user's answers to a survey are shared with its leaders (for 90 days from
 * now) or withdraws that consent, started with formationLoading set.
 */
internal class ConsentUpdateJob(
    private val surveyId: String,
    private val viewModel: AssistantViewModel,
    private val shareAnswers: Boolean,
) {
    suspend fun run() {
        try {
            val response = viewModel.apiHolder.api.updateResponseConsent(surveyId, shareAnswers, 90)
            viewModel.updateState {
                it.copy(
                    activeFormationSurvey = it.activeFormationSurvey?.let { survey -> if (survey.id == surveyId) survey.copy(ownResponse = response) else survey },
                    message = if (shareAnswers) "formation_consent_given" else "formation_consent_withdrawn",
                    formationLoading = false,
                )
            }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), formationLoading = false) }
        }
    }
}
