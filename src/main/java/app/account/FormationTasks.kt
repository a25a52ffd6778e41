package app.account

import app.model.FormationSurvey
import app.model.NativeUiState
import app.model.SelfAssessmentQuestion

/**
 * The formation bodies the view model starts with formationLoading (or, for the self-assessment,
 * selfAssessmentLoading) set; each clears it again, and a failure shows the error and leaves the
 * rest as it was. The merged task classes run them too: prepareSurvey as CoroutineTask case 7,
 * submitSelfAssessment as CoroutineTask case 9, shareAssessment as k0_2.updateAssessmentState and
 * applySurvey as m0 branch 5.
 */
internal object FormationTasks {

    /** The surveys the user leads or may answer, and the reminders to answer them. */
    suspend fun loadInbox(viewModel: AssistantViewModel) = run(viewModel) {
        val inbox = viewModel.apiHolder.api.fetchFormationInbox()
        viewModel.updateState { it.copy(formationSurveys = inbox.surveys, formationReminders = inbox.reminders, formationLoading = false) }
    }

    /**
     * A new, unsaved survey of [kind] from the template's questions, addressed to the user's
     * church, site or group. [state] is the state from before the call.
     */
    suspend fun prepareSurvey(viewModel: AssistantViewModel, kind: String, state: NativeUiState) = run(viewModel) {
        val questions = viewModel.apiHolder.api.fetchQuestionTemplates(kind, state.locale)
        // Any kind other than the two setup kinds gets the third title.
        val title = when (kind) {
            "site_setup" -> "建立堂點問卷"
            "group_setup" -> "建立小組問卷"
            else -> "小組同行問卷"
        }
        viewModel.updateState {
            val survey = FormationSurvey(
                "", kind, title, "", it.organizationChurchId,
                if (kind == "site_setup") "" else it.organizationSiteId,
                if (kind == "member_formation") it.organizationGroupId else "",
                state.locale.languageTag, questions, "draft", "", emptyList<String>(), "", "", false, "", null, 0L,
            )
            it.copy(activeFormationSurvey = survey, formationLoading = false)
        }
    }

    /** Creates the survey when it has no id yet, else saves its changes. */
    suspend fun saveSurvey(viewModel: AssistantViewModel, survey: FormationSurvey) = run(viewModel) {
        val api = viewModel.apiHolder.api
        val saved = if (survey.id.isBlank()) api.createSurvey(survey) else api.updateSurvey(survey)
        viewModel.updateState {
            it.copy(activeFormationSurvey = saved, formationSurveys = SurveyLoadJob.withSurvey(it, saved), message = "formation_survey_saved", formationLoading = false)
        }
    }

    suspend fun remindSurvey(viewModel: AssistantViewModel, surveyId: String, message: String) = run(viewModel) {
        viewModel.apiHolder.api.remindSurvey(surveyId, message.trim())
        viewModel.updateState { it.copy(message = "formation_reminder_sent", formationLoading = false) }
    }

    suspend fun shareAssessment(viewModel: AssistantViewModel, surveyId: String, assessmentId: String, level: String) = run(viewModel) {
        viewModel.apiHolder.api.shareAssessment(surveyId, assessmentId, level)
        viewModel.updateState {
            it.copy(message = if (level == "none") "formation_assessment_revoked" else "formation_assessment_shared", formationLoading = false)
        }
    }

    /** Builds the church's structure from the survey: the site (found or made) and its groups. */
    suspend fun applySurvey(viewModel: AssistantViewModel, surveyId: String, state: NativeUiState, siteName: String, siteId: String, groupNames: List<String>) = run(viewModel) {
        val applied = viewModel.apiHolder.api.applySurvey(surveyId, state.organizationMembershipId, siteName, siteId, groupNames)
        viewModel.updateState {
            it.copy(message = "formation_structure_created", activeFormationSurvey = applied, formationSurveys = SurveyLoadJob.withSurvey(it, applied), formationLoading = false)
        }
    }

    suspend fun submitSelfAssessment(viewModel: AssistantViewModel, questions: List<SelfAssessmentQuestion>, answers: Map<String, String>) {
        try {
            val saved = viewModel.apiHolder.api.generateSelfAssessmentQuiz(viewModel.uiState.value.locale, questions, answers)
            // The saved entry goes to the front and any older entry with the same id is dropped.
            // For example, history [B, A] plus a saved A' with A's id gives [A', B].
            viewModel.updateState {
                it.copy(message = "self_assessment_saved", selfAssessmentHistory = listOf(saved) + it.selfAssessmentHistory.filterNot { entry -> entry.id == saved.id }, selfAssessmentLoading = false)
            }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), selfAssessmentLoading = false) }
        }
    }

    private suspend fun run(viewModel: AssistantViewModel, body: suspend () -> Unit) {
        try {
            body()
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), formationLoading = false) }
        }
    }
}
