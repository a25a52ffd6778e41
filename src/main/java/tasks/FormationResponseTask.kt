package tasks

import app.account.AssistantViewModel

/**
 * Sends the user's answers to a survey, shared with its leaders for 90 days when [shareAnswers]
 * is set, started with formationLoading set. The open survey keeps the stored response.
 */
internal class FormationResponseTask(
    private val viewModel: AssistantViewModel,
    private val surveyId: String,
    private val answers: Map<String, String>,
    private val shareAnswers: Boolean,
) {
    suspend fun run() {
        try {
            val response = viewModel.apiHolder.api.answerSurvey(surveyId, answers, shareAnswers, 90)
            // The response is stored only inside an open survey. With none open, only the message is set.
            viewModel.updateState {
                it.copy(message = "formation_response_saved", activeFormationSurvey = it.activeFormationSurvey?.copy(ownResponse = response), formationLoading = false)
            }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), formationLoading = false) }
        }
    }
}
