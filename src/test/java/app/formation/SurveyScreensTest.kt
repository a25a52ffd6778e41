/*
 * Drives the formation survey hub under Robolectric, with every callback bound to the view model's
 * formation methods. It covers leaders who build, publish, analyse, remind and apply surveys, and
 * members who answer, consent and share self-assessments. Setup often runs through direct view
 * model calls (prepare, save, publish, submit), each settled before hub opens the screen. church,
 * publishedSurvey and signedIn supply the people involved. click scrolls the first scrollable
 * container to a node with the text, taps the first clickable match that is not a text field, and
 * settles. Assertions read uiState, another user's view model, or what the backend returns.
 */
package app.formation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onFirst
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.ui.test.hasScrollToNodeAction
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.FormationAssessmentShare
import app.model.SelfAssessmentQuestion
import app.screenRules
import app.settle
import app.ui5.SurveyUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The formation survey hub as a user drives it (SurveyUi.SurveyHub: list, editor, answer form,
 * results), over the view model as the app builds it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyScreensTest : AssistantFixture() {
    /**
     * Handed to screenRules instead of being registered by itself.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /** The hub of [vm] in English, settled after it opened (it loads the user's surveys). */
    private fun hub(vm: AssistantViewModel) {
        // Locale and settle come before setContent, so the first frame composes in English over
        // the state already loaded.
        vm.setLocale(AppLocale.EN)
        vm.settle()
        compose.setContent {
            val state by vm.uiState.collectAsState()
            // Parameters are positional, so each method reference must stay in the order SurveyHub
            // declares.
            SurveyUi.SurveyHub(
                state, {}, vm::loadFormationSurveys, vm::prepareFormationSurvey, vm::openFormationSurvey,
                vm::openFormationSurveyToken, vm::dismissFormationSurvey, vm::saveFormationSurvey,
                vm::publishFormationSurvey, vm::closeFormationSurvey, vm::submitFormationResponse,
                vm::updateFormationConsent,
                vm::shareFormationAssessment,
                vm::loadFormationResults, vm::analyzeFormationSurvey, vm::remindFormationSurvey,
                { id, site, siteId, groups -> vm.applyFormationSurvey(id, site, siteId, groups.lines().filter { it.isNotBlank() }) },
                vm::startSelfAssessment, vm::submitSelfAssessment,
            )
        }
        // The hub loads the user's surveys when it opens, so the test settles before acting.
        settled(vm)
    }

    /**
     * The second waitForIdle lets the UI recompose with the state that settle produced.
     */
    private fun settled(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    private fun click(vm: AssistantViewModel, text: String) {
        // Fails if no scrollable container has a node with the text, which confirms the target
        // exists before it is clicked.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        // !hasSetTextAction keeps a field whose text equals the label from being clicked instead
        // of the button.
        compose.onAllNodes(hasText(text) and hasClickAction() and !hasSetTextAction()).onFirst().performClick()
        settled(vm)
    }

    @Test
    fun theHubListsTheSurveysAMemberReceived() {
        // publishedSurvey gives the pastor, the member and the survey id, in that order.
        val (_, member, _) = publishedSurvey()
        hub(signedIn(member))
        // The list entry shows the status in brackets before the title.
        compose.onNodeWithText("[Open] Spring check-in").assertIsDisplayed()
    }

    @Test
    fun aLeaderStartsASurveyFromATemplateEditsItAndSavesTheDraft() {
        val (pastor, _) = church()
        hub(pastor)
        // Starting from the template must produce a draft with at least one question.
        click(pastor, "Member survey")
        val draft = pastor.uiState.value.activeFormationSurvey!!
        assertTrue(draft.questions.isNotEmpty())
        // The title field is found by its text, then its whole content is replaced.
        compose.onNode(hasSetTextAction() and hasText("Survey title")).performTextReplacement("Autumn check-in")
        click(pastor, "Save")
        val saved = pastor.uiState.value.activeFormationSurvey!!
        assertEquals("formation_survey_saved", pastor.uiState.value.message)
        // A non-blank id shows the backend saved the draft.
        assertTrue(saved.id.isNotBlank())
        assertEquals("Autumn check-in", saved.title)
        assertEquals("draft", saved.status)
    }

    @Test
    fun aPublishedSurveyShowsItsLinkAndQrCode() {
        val (pastor, _) = church()
        // The survey is prepared, titled and saved through the view model, then the hub opens on
        // it.
        pastor.prepareFormationSurvey("member_formation")
        pastor.saveFormationSurvey(pastor.settle().activeFormationSurvey!!.copy(title = "Spring check-in"))
        pastor.settle()
        hub(pastor)
        click(pastor, "Send survey")
        assertEquals("published", pastor.uiState.value.activeFormationSurvey!!.status)
        // PublishActions: share, the link itself (the second "Share link" button) and the QR code.
        val link = pastor.uiState.value.activeFormationSurvey!!.shareUrl
        assertTrue(link.isNotBlank())
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Share link"))
        // Index 1 is the second matching button, the one that shows the link.
        compose.onAllNodes(hasText("Share link") and hasClickAction())[1].performClick()
        settled(pastor)
        compose.onNodeWithText(link).assertIsDisplayed()
        compose.onNodeWithText("Copy link").assertExists()
        // The QR code opens first, then the survey is closed; the status must read "closed".
        click(pastor, "Survey QR code")
        click(pastor, "Close survey")
        assertEquals("closed", pastor.uiState.value.activeFormationSurvey!!.status)
    }

    @Test
    fun aMemberOpensASurveyByItsCodeAnswersItAndWithdrawsConsent() {
        val (pastor, member, surveyId) = publishedSurvey()
        // The code is everything after the last '/' of the share URL.
        val code = pastor.uiState.value.activeFormationSurvey!!.shareUrl.substringAfterLast('/')
        val vm = signedIn(member)
        hub(vm)
        compose.onNode(hasSetTextAction() and hasText("Survey code")).performTextInput(code)
        click(vm, "Open")
        val survey = vm.uiState.value.activeFormationSurvey!!
        assertEquals(surveyId, survey.id)
        // Every required question gets the first of its options (or a typed answer).
        val answers = survey.questions.filter { it.required }.associate { it.id to (it.options.firstOrNull() ?: "yes") }
        // false submits with answer sharing off, which the next assert checks.
        vm.submitFormationResponse(surveyId, answers, false)
        vm.settle()
        assertFalse(vm.uiState.value.activeFormationSurvey!!.ownResponse!!.shareAnswers)
        settled(vm)
        // The consent card (ConsentCard): let the leaders see the answers, and send them again.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Allow my leader to view my individual answers for 90 days"))
        // The last toggleable node on screen is the consent switch.
        compose.onAllNodes(isToggleable()).onLast().performClick()
        settled(vm)
        // Submitting again sends the answers with sharing on. Revoke sharing must turn it back
        // off.
        click(vm, "Submit")
        assertTrue(vm.uiState.value.activeFormationSurvey!!.ownResponse!!.shareAnswers)
        click(vm, "Revoke sharing")
        assertFalse(vm.uiState.value.activeFormationSurvey!!.ownResponse!!.shareAnswers)
    }

    @Test
    fun theLeaderSeesTheResultsAsksForTheAnalysisAndReminds() {
        val (pastor, _, surveyId) = publishedSurvey()
        hub(pastor)
        click(pastor, "View results")
        // No member has answered yet.
        assertEquals(0, pastor.uiState.value.formationResults!!.responseCount)
        // The label uses a full-width colon, so this exact match depends on that character.
        compose.onNodeWithText("Responses：0").assertExists()
        click(pastor, "Generate pastoral and organization guidance")
        click(pastor, "Send reminder")
        // The one member who was sent the survey and has not answered gets the reminder.
        compose.onNodeWithText("Reminder sent to 1 who have not answered.").assertExists()
        assertEquals(surveyId, pastor.uiState.value.activeFormationSurvey!!.id)
    }

    @Test
    fun aMemberSharesTheLatestSelfAssessmentWithTheLeaders() {
        val (pastor, member, surveyId) = publishedSurvey()
        val vm = signedIn(member)
        // Two assessments, answered "4" and then "2". history.first() must be the second one.
        vm.submitSelfAssessment(listOf(SelfAssessmentQuestion("q1", "prayer", "How much do you pray?")), mapOf("q1" to "4"))
        vm.settle()
        vm.submitSelfAssessment(listOf(SelfAssessmentQuestion("q1", "prayer", "How much do you pray?")), mapOf("q1" to "2"))
        // The latest of the two.
        val assessment = vm.settle().selfAssessmentHistory.first()
        // Opened before the hub is shown, so the hub starts on this survey with its share actions.
        vm.openFormationSurvey(surveyId)
        hub(vm)
        click(vm, "Share summary only")
        assertEquals("formation_assessment_shared", vm.uiState.value.message)
        pastor.loadFormationResults(surveyId)
        // single fails unless exactly one share exists. The cast fails if the element is not a
        // FormationAssessmentShare.
        val share = pastor.settle().formationResults!!.assessmentShares.single() as FormationAssessmentShare
        // The summary the leader sees is the one from the latest assessment.
        assertEquals(assessment.summary, share.summary)
    }

    @Test
    fun theLeaderAppliesASiteSurveysResultsThroughTheSetupCard() {
        // A pastor whose church has a site of its own already.
        val pastor = signedUp("pastor")
        val sites = JSONArray().put(JSONObject().put("name", "Main"))
        // The church and its "Main" site are created through the API. refresh(true) makes the view
        // model load the new church.
        runBlocking { pastor.apiHolder.api.request("/api/org/churches", "POST", JSONObject().put("church_name", "Grace Church").put("sites", sites)) }
        pastor.refresh(true)
        pastor.settle()
        // The site_setup template is titled "North campus", saved and published before the hub
        // opens.
        pastor.prepareFormationSurvey("site_setup")
        pastor.saveFormationSurvey(pastor.settle().activeFormationSurvey!!.copy(title = "North campus"))
        val surveyId = pastor.settle().activeFormationSurvey!!.id
        pastor.publishFormationSurvey(surveyId)
        pastor.settle()
        hub(pastor)
        // The setup card (SetupCard): the site's name, taken from the survey's title, then save.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Confirm and create organization"))
        // The setup card's site name field is prefilled with the survey title.
        compose.onNode(hasSetTextAction() and hasText("North campus")).assertExists()
        click(pastor, "Save")
        assertEquals(surveyId, pastor.uiState.value.activeFormationSurvey!!.id)
        assertEquals("applied", pastor.uiState.value.activeFormationSurvey!!.status)
        assertEquals("formation_structure_created", pastor.uiState.value.message)
        // The site it names is made.
        val made = runBlocking { pastor.apiHolder.api.request("/api/org/directory/${pastor.uiState.value.organizationChurchId}/sites") }.getJSONArray("sites")
        // The new site is listed after the existing one.
        assertEquals(listOf("Main", "North campus"), (0 until made.length()).map { made.getJSONObject(it).getString("name") })
    }

    @Test
    fun aLeaderEditsTheQuestionsTypesConditionsAndDeadlineAndSavesTheDraft() {
        val (pastor, _) = church()
        hub(pastor)
        click(pastor, "Member survey")
        // Destructuring takes the first two questions and throws IndexOutOfBoundsException if the
        // template has fewer.
        val (first, second) = pastor.uiState.value.activeFormationSurvey!!.questions
        val newType = "scale"
        compose.onNode(hasSetTextAction() and hasText("Deadline")).performTextInput("2031-06-30")
        // The first question's answer type, from its type menu.
        click(pastor, "Answer type: ${SurveyUi.questionTypeLabel(first.type, AppLocale.EN)}")
        compose.onAllNodes(hasText(SurveyUi.questionTypeLabel(newType, AppLocale.EN)) and hasClickAction()).onFirst().performClick()
        settled(pastor)
        // It shows only when the second question has the given answer.
        click(pastor, "Condition question ID (optional)")
        // Picking the second question's prompt sets it as the condition; the value "yes" is typed
        // next.
        compose.onAllNodes(hasText(second.prompt) and hasClickAction() and !hasSetTextAction()).onFirst().performClick()
        settled(pastor)
        compose.onAllNodes(hasSetTextAction() and hasText("Show when value is")).onFirst().performTextInput("yes")
        click(pastor, "Save")
        val savedId = pastor.uiState.value.activeFormationSurvey!!.id
        assertEquals("formation_survey_saved", pastor.uiState.value.message)
        // What the backend stored, read back.
        pastor.openFormationSurvey(savedId)
        val stored = pastor.settle().activeFormationSurvey!!
        val question = stored.questions.first { it.id == first.id }
        assertEquals(newType, question.type)
        assertEquals(second.id, question.showIfQuestionId)
        assertEquals("yes", question.showIfValue)
        assertEquals("2031-06-30", stored.deadline)
    }

    @Test
    fun aMemberSharesTheLatestSelfAssessmentAndStopsSharingIt() {
        val (pastor, member, surveyId) = publishedSurvey()
        val vm = signedIn(member)
        vm.submitSelfAssessment(listOf(SelfAssessmentQuestion("q1", "prayer", "How much do you pray?")), mapOf("q1" to "4"))
        vm.settle()
        vm.openFormationSurvey(surveyId)
        hub(vm)
        // Scrolls the self-assessment share section into view before its buttons are used.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Share latest spiritual self-assessment"))
        click(vm, "Share summary and answers")
        pastor.loadFormationResults(surveyId)
        // The leader sees exactly one share after "Share summary and answers".
        assertEquals(1, pastor.settle().formationResults!!.assessmentShares.size)
        click(vm, "Stop sharing assessment")
        assertEquals("formation_assessment_revoked", vm.uiState.value.message)
        pastor.loadFormationResults(surveyId)
        // After "Stop sharing assessment" the leader's results hold no shares.
        assertTrue(pastor.settle().formationResults!!.assessmentShares.isEmpty())
    }
}
