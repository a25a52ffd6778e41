/*
 * Drives the assistant view model's formation-survey and app-update calls against the test backend
 * and sign-in. Each call is followed by settle(), so its launched jobs finish before the state is
 * read. Pastor and member each hold their own view model. The pastor's survey goes from draft to
 * saved, published and closed. The member's answers, consent and shared self-assessments show up
 * only in the pastor's results after loadFormationResults. Order matters: a survey gets its id
 * only when saved, and publishing, reminding and loading results all take that id.
 */
package app.account

import app.settle
import app.model.AuthStage
import app.model.FormationAssessmentShare
import app.model.SelfAssessmentQuestion
import app.reminders.TestWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The assistant view model's formation and update jobs (its roundtable, work-card, billing, schedule
 * and devotion jobs are tested through their screens: app.roundtable.RoundtableScreensTest,
 * app.work.WorkCardScreensTest, app.settings.AccountSettingsScreensTest, app.plans.PlanScreensTest),
 * against the sign-in and backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantViewModelWorkTest : AssistantFixture() {
    @get:Rule
    val workManager = TestWorkManager()

    @Test
    fun aSurveyIsPreparedPublishedAnsweredFromItsLinkAndClosed() {
        // church() leaves the pastor signed in and the member only registered, so the member's
        // view model is built later and signs in by itself.
        val (pastor, memberAddress) = church()
        assertEquals("church_linked", pastor.uiState.value.organizationStatus)
        pastor.prepareFormationSurvey("member_formation")
        val draft = pastor.settle().activeFormationSurvey!!
        // A prepared draft has an empty id until it is saved; the saved copy carries the server's
        // id, which publishing needs.
        assertEquals("", draft.id)
        // The member_formation template yields these three question ids, in this order.
        assertEquals(listOf("faith_stage", "reading", "struggle"), draft.questions.map { it.id })
        pastor.saveFormationSurvey(draft.copy(title = "Spring check-in"))
        val saved = pastor.settle().activeFormationSurvey!!
        assertEquals("formation_survey_saved", pastor.uiState.value.message)
        pastor.publishFormationSurvey(saved.id)
        val published = pastor.settle().activeFormationSurvey!!
        assertEquals("published", published.status)
        // After publishing, the survey list holds exactly this one survey, equal field for field
        // to the active one.
        assertEquals(listOf(published), pastor.uiState.value.formationSurveys)

        // The member opens the link before signing in: the survey opens once signed in.
        val member = viewModel()
        // Only the last path segment of the share link is stored. processPendingToken opens
        // nothing while no one is signed in; the survey opens once signIn settles.
        member.tokenStore["pending_formation_token"] = published.shareUrl.substringAfterLast('/')
        member.processPendingToken()
        assertNull(member.settle().activeFormationSurvey)
        member.signIn(memberAddress, "secret-1")
        var state = member.settle()
        assertEquals(AuthStage.HOME, state.stage)
        assertEquals(published.id, state.activeFormationSurvey!!.id)

        // A required answer left out is refused.
        member.submitFormationResponse(published.id, mapOf("faith_stage" to "初信"), true)
        // With only faith_stage answered, the server refuses because reading is required. The
        // second try adds reading and is saved, and the true passed last shows up as shareAnswers.
        assertEquals("required_answer_missing", member.settle().message)
        member.submitFormationResponse(published.id, mapOf("faith_stage" to "初信", "reading" to "每週"), true)
        state = member.settle()
        assertEquals("formation_response_saved", state.message)
        assertTrue(state.activeFormationSurvey!!.ownResponse!!.shareAnswers)

        pastor.loadFormationResults(published.id)
        var results = pastor.settle().formationResults!!
        // One response and one individual, because the member agreed to share their answers.
        assertEquals(1, results.responseCount)
        assertEquals(1, results.individuals.size)
        pastor.closeFormationSurvey(published.id)
        assertEquals("closed", pastor.settle().activeFormationSurvey!!.status)
        member.submitFormationResponse(published.id, mapOf("faith_stage" to "成長中", "reading" to "每天"), true)
        // Answers sent after closing are refused with survey_not_open.
        assertEquals("survey_not_open", member.settle().message)

        // Withdrawn consent hides the member's answers from the results.
        member.updateFormationConsent(published.id, false)
        // Consent can still be withdrawn after the survey is closed.
        assertFalse(member.settle().activeFormationSurvey!!.ownResponse!!.shareAnswers)
        pastor.loadFormationResults(published.id)
        results = pastor.settle().formationResults!!
        // The response is still counted; only the per-person list drops it.
        assertEquals(1, results.responseCount)
        assertTrue(results.individuals.isEmpty())
    }

    @Test
    fun onlyAChurchLinkedUserPreparesASurvey() {
        val vm = signedIn(account("solo"))
        vm.prepareFormationSurvey("member_formation")
        // Read before settle: right after the call, formationLoading is already false for a user
        // without a church, and after settling no survey has been prepared.
        assertFalse(vm.uiState.value.formationLoading)
        assertNull(vm.settle().activeFormationSurvey)
    }

    @Test
    fun remindersAndSharedSelfAssessmentsReachTheLeaders() {
        // Gives the signed-in pastor, the member's address (not yet signed in) and the published
        // survey's id.
        val (pastor, memberAddress, surveyId) = publishedSurvey()
        // The reminder text is stored trimmed, as the member's reminder list below shows.
        pastor.remindFormationSurvey(surveyId, " Please answer by Sunday ")
        assertEquals("formation_reminder_sent", pastor.settle().message)

        val member = signedIn(memberAddress)
        member.loadFormationSurveys()
        val state = member.settle()
        // loadFormationSurveys brings the member both the published survey and its reminders.
        assertEquals(listOf(surveyId), state.formationSurveys.map { it.id })
        assertEquals(listOf("Please answer by Sunday"), state.formationReminders.map { it.message })

        // Self-assessment: the server's summary of the answers comes first in the history.
        val questions = listOf(SelfAssessmentQuestion("q1", "prayer", "How much do you pray?"), SelfAssessmentQuestion("q2", "prayer", "How glad are you to pray?"))
        // Both questions are in the prayer category; answers 3 and 5 average to 4.0, which opens
        // the summary, and the newest assessment comes first in the history.
        member.submitSelfAssessment(questions, mapOf("q1" to "3", "q2" to "5"))
        val assessment = member.settle().selfAssessmentHistory.first()
        assertEquals("self_assessment_saved", member.uiState.value.message)
        assertTrue(assessment.summary, assessment.summary.startsWith("prayer: 4.0"))

        // With scope summary, the pastor sees the summary and no answers; scope none revokes the
        // share and empties the list.
        member.shareFormationAssessment(surveyId, assessment.id, "summary")
        assertEquals("formation_assessment_shared", member.settle().message)
        pastor.loadFormationResults(surveyId)
        val share = pastor.settle().formationResults!!.assessmentShares.single() as FormationAssessmentShare
        assertEquals(assessment.summary, share.summary)
        assertTrue(share.answers.isEmpty())
        member.shareFormationAssessment(surveyId, assessment.id, "none")
        assertEquals("formation_assessment_revoked", member.settle().message)
        pastor.loadFormationResults(surveyId)
        assertTrue(pastor.settle().formationResults!!.assessmentShares.isEmpty())
    }

    @Test
    fun anUpdateIsOfferedWhenTheServerReportsANewerVersion() {
        val vm = viewModel()
        // Before the version record is changed, the server reports nothing newer, so the check
        // ends with the app_up_to_date message.
        vm.checkForUpdates(true)
        assertEquals("app_up_to_date", vm.settle().message)
        // The backend's version record now reports version_code 42, so the next check offers that
        // version.
        backend.server.backend.data.appVersion.put("version_code", 42).put("version_name", "2.7.0").put("download_url", "https://example.org/jachin.apk")
        vm.checkForUpdates(false)
        val state = vm.settle()
        assertEquals("2.7.0", state.availableUpdate!!.versionName)
        assertFalse(state.checkingForUpdate)
        // A dismissed version is not offered again while this one is still supported.
        vm.dismissUpdate()
        // After dismissUpdate, the same version is not offered again.
        vm.checkForUpdates(false)
        assertNull(vm.settle().availableUpdate)
    }
}
