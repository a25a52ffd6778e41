/*
 * Checks that each task class holding a view-model body reaches its view model. Each test sets the
 * loading flag the calling member would set. It then runs the task, either in the view model's
 * scope or in runBlocking, and reads the state. The state must show the same message and results
 * that the matching member produces, with the loading flag cleared again. The last test does the
 * same for the assignment view model, waiting on that model's own loading flag.
 */
package app.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.k0_2
import androidx.lifecycle.m0
import androidx.lifecycle.viewModelScope
import app.data.TelradorRepository
import app.forum.CoroutineTask
import app.model.NotebookNote
import app.model.SelfAssessmentQuestion
import app.model.TelradorAssignment
import app.settle
import app.telrador.TelradorViewModel
import app.ui.SuspendFetcher
import app.ui3.BackgroundTask
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The merged task classes that hold view-model bodies (CoroutineTask, SuspendFetcher, k0_2, m0,
 * BackgroundTask): a call through each reaches its view model and changes the state as the
 * member does, against the sign-in and backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class MergedTaskTest : AssistantFixture() {
    @Test
    fun coroutineTaskSavesASelfAssessment() {
        val vm = signedIn(account("hannah"))
        val questions = listOf(SelfAssessmentQuestion("q1", "prayer", "How much do you pray?"), SelfAssessmentQuestion("q2", "prayer", "How glad are you to pray?"))
        // Set first, as the member would, so the test can see the task clear the flag.
        vm.updateState { it.copy(selfAssessmentLoading = true) }
        // The task is the launch block itself, so settle waits for it as a child of
        // viewModelScope. Answers 3 and 5 under prayer give the 4.0 summary.
        vm.viewModelScope.launch(block = CoroutineTask(vm, questions, mapOf("q1" to "3", "q2" to "5"), 9))
        val state = vm.settle()
        assertEquals("self_assessment_saved", state.message)
        assertEquals("prayer: 4.0", state.selfAssessmentHistory.single().summary.take(11))
        assertFalse(state.selfAssessmentLoading)
    }

    @Test
    fun suspendFetcherAnswersASurvey() {
        val (pastor, memberAddress, surveyId) = publishedSurvey()
        val member = signedIn(memberAddress)
        // Both required questions are answered, so the response is saved and the pastor's results
        // count it.
        member.viewModelScope.launch(block = SuspendFetcher(member, surveyId, mapOf("faith_stage" to "初信", "reading" to "每週"), true))
        assertEquals("formation_response_saved", member.settle().message)
        pastor.loadFormationResults(surveyId)
        assertEquals(1, pastor.settle().formationResults!!.responseCount)
    }

    @Test
    fun m0AppliesASurveyToTheChurch() {
        val (pastor, _, surveyId) = publishedSurvey()
        // m0 is invoked with the launching coroutine's scope, and the survey's status becomes
        // applied.
        pastor.viewModelScope.launch { m0(pastor, surveyId, pastor.uiState.value, "East", "", listOf("Youth")).invoke(this) }
        val state = pastor.settle()
        assertEquals("formation_structure_created", state.message)
        assertEquals("applied", state.activeFormationSurvey!!.status)
    }

    @Test
    fun k0_2SavesANotebookNote() {
        val vm = signedIn(account("nora"))
        vm.updateState { it.copy(notebookSaving = true) }
        // Run in runBlocking, so the state is read at once without settle. The blank tag entries
        // do not stop the save, and the saved note becomes the active one.
        runBlocking { k0_2().updateNotebookTags(vm, NotebookNote(UUID.randomUUID().toString(), title = "Visit plan", content = "Tuesday"), listOf(" ", ""), "view") }
        val state = vm.uiState.value
        assertEquals("notebook_saved", state.message)
        assertEquals(listOf("Visit plan"), state.notebookNotes.map { it.title })
        assertEquals(state.notebookNotes.single(), state.activeNotebookNote)
        assertFalse(state.notebookSaving)
    }

    @Test
    fun backgroundTaskCreatesATelradorAssignment() {
        // The assignment view model works over a repository for a backend account signed up as
        // teacher.
        val teacher = runBlocking { TelradorViewModel(TelradorRepository(backend.signUp("teacher")), context, SavedStateHandle()) }
        teacher.bindIdentity("ktm-bible-school", "teacher", "T1001")
        // This model's loading flag, not viewModelScope's jobs, shows when binding, and later the
        // action, is done.
        settle { !teacher.state.value.loading }
        val assignment = TelradorAssignment("", "essay", "ktm-y1", "ot", "Psalm 23 reflection", "2030-01-01", "2030-01-10", "Psalms 23", listOf<String>(), "Write a page.", "shepherd comfort", listOf("writing"), "published")
        // The message key passed here is the one the state shows afterwards, and the new
        // assignment appears on the dashboard.
        teacher.launchAction("telrador_assignment_created", BackgroundTask(teacher, assignment, 4))
        settle { !teacher.state.value.loading }
        assertEquals("telrador_assignment_created", teacher.state.value.message)
        assertEquals(listOf("Psalm 23 reflection"), teacher.state.value.dashboard!!.assignments.map { it.title })
    }
}
