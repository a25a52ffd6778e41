package app.telrador

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.BackendFixture
import app.data.TelradorRepository
import app.model.TelradorAssignment
import app.model.WritingDocument
import app.settle
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelradorViewModelTest {
    private val backend = BackendFixture()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = backend.stop()

    /** A signed-up user's Telrador view model, as the app's view-model module builds it. */
    private fun telrador(name: String, saved: SavedStateHandle = SavedStateHandle()) = runBlocking {
        TelradorViewModel(TelradorRepository(backend.signUp(name)), context, saved)
    }

    private fun TelradorViewModel.settled() = settle { !state.value.loading }

    private fun TelradorViewModel.bound(role: String, memberNumber: String) = apply {
        bindIdentity("ktm-bible-school", role, memberNumber)
        settled()
        assertEquals("telrador_identity_bound", state.value.message)
    }

    @Test
    fun bindsATeacherAndLoadsTheDashboard() {
        val teacher = telrador("teacher").bound("teacher", "T1001")
        val state = teacher.state.value
        assertTrue(state.initialized && state.context.permissions.gradeAssignments)
        assertEquals(listOf("Old Testament survey", "Gospel of John"), state.dashboard!!.timetable.map { it.title })
        assertEquals(listOf("Sita Tamang", "Bikash Rai"), state.students.map { it.displayName })

        var reported: String? = "none"
        teacher.reset()
        teacher.loadAssignment("") { reported = it }
        teacher.settled()
        assertEquals(null, reported)
        assertEquals(2, teacher.state.value.students.size)
    }

    @Test
    fun takesAttendance() {
        val teacher = telrador("teacher").bound("teacher", "T1001")
        teacher.loadAttendance("ktm-y1", "2030-01-05")
        teacher.settled()
        val sheet = teacher.state.value.attendance
        assertEquals(listOf("unmarked", "unmarked"), sheet.map { it.status })

        teacher.saveAttendance("ktm-y1", "2030-01-05", sheet.map { it.copy(status = "present") })
        teacher.settled()
        assertEquals("telrador_attendance_saved", teacher.state.value.message)
        teacher.loadAttendance("ktm-y1", "2030-01-05")
        teacher.settled()
        assertEquals(listOf("present", "present"), teacher.state.value.attendance.map { it.status })
    }

    @Test
    fun aStudentSubmitsWrittenWorkThatTheTeacherReads() {
        val teacher = telrador("teacher").bound("teacher", "T1001")
        teacher.createAssignment(TelradorAssignment("", "essay", "ktm-y1", "ot", "Psalm 23 reflection", "2030-01-01", "2030-01-10", "Psalms 23", listOf<String>(), "Write a page.", "shepherd comfort", listOf("writing"), "published"))
        teacher.settled()
        val assignment = teacher.state.value.dashboard!!.assignments.single()

        // The student opened the assignment in the writing tool, which left its id in saved state.
        val saved = SavedStateHandle(mapOf("telrador_writing_assignment_id" to assignment.id))
        val student = telrador("student", saved).bound("student", "S2001")
        student.submitWriting(WritingDocument(UUID.randomUUID().toString(), "telrador_assignment", "My reflection", "The shepherd gives comfort."))
        student.settled()
        assertEquals("telrador_assignment_submitted", student.state.value.message)
        assertEquals("", student.state.value.writingAssignmentId)
        assertEquals("", saved.get<String>("telrador_writing_assignment_id"))

        teacher.openAssignment(assignment.id)
        teacher.settled()
        assertEquals(listOf("The shepherd gives comfort."), teacher.state.value.activeAssignment!!.submissions.map { it.content })
    }
}
