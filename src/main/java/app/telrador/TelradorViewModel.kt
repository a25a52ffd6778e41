/*
 * Holds the feature's state in a MutableStateFlow and exposes it read-only as state. User actions
 * go to the repository and task classes, and those tasks receive this view model itself. Most
 * actions pass through launchAction, which refuses to start while loading is true, sets loading,
 * runs the task in viewModelScope and records a success key or the error's message. The writing
 * assignment id is seeded from SavedStateHandle, and reset clears both saved keys as well as the
 * state.
 */
package app.telrador

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attendance.AttendanceJob
import app.chat.SubmitCoroutine
import app.data.TelradorRepository
import app.model.AppLocale
import app.model.TelradorAssignment
import app.model.TelradorAttendance
import app.model.TelradorFeedback
import app.model.TelradorStudent
import app.model.WritingDocument
import jobs.SeminaryRecordTask
import telrador.BindIdentityTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The constructor values are internal so extension functions and task classes in this module can
 * reach them.
 */
class TelradorViewModel(
    internal val repository: TelradorRepository,
    internal val applicationContext: Context,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Internal so extensions such as loadAssignmentInternal can update it; only the writing
     * assignment id is restored from the saved handle.
     */
    internal val _state = MutableStateFlow(
        TelradorFeatureState(
            writingAssignmentId = savedStateHandle["telrador_writing_assignment_id"] ?: "",
        ),
    )
    val state: StateFlow<TelradorFeatureState> = _state.asStateFlow()

    /**
     * Swaps in student wherever externalPersonId matches and keeps list order. With no match the
     * list is unchanged, and every entry sharing that id is replaced.
     */
    fun replaceStudent(student: TelradorStudent) {
        _state.update { current ->
            current.copy(
                students = current.students.map { existing ->
                    if (existing.externalPersonId == student.externalPersonId) {
                        student
                    } else {
                        existing
                    }
                },
            )
        }
    }

    /**
     * Unlike launchAction, this also reports to callback after loading clears: null on success or
     * the error's message. While a load runs, it returns without ever calling callback.
     */
    fun loadAssignment(assignmentId: String, callback: (String?) -> Unit) {
        if (_state.value.loading) {
            return
        }
        _state.update { it.copy(loading = true, message = null) }
        viewModelScope.launch {
            val message = try {
                loadAssignmentInternal("", assignmentId, "")
                null
            } catch (e: Exception) {
                e.message
            }
            _state.update { it.copy(loading = false, message = message) }
            callback(message)
        }
    }

    /**
     * loading ends up false, so an action still running can finish and write its message into the
     * fresh state.
     */
    fun reset() {
        repository.clearContextCache()
        savedStateHandle["telrador_active_assignment_id"] = ""
        savedStateHandle["telrador_writing_assignment_id"] = ""
        _state.value = TelradorFeatureState()
    }

    /**
     * Sets loading here but, unlike launchAction, does not clear it in this method.
     */
    fun uploadFile(uri: Uri?, assignmentId: String) {
        if (uri == null || assignmentId.isBlank()) {
            return
        }
        if (_state.value.loading) {
            return
        }
        _state.update { it.copy(loading = true, message = null) }
        // Runs on Dispatchers.IO, whereas the other launches use viewModelScope's default main
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            SubmitCoroutine(1, this@TelradorViewModel, uri, assignmentId).run()
        }
    }

    /**
     * Runs [task] unless another action is loading. Its message is [messageKey] when the task
     * succeeds and the error's message when it fails; loading clears either way.
     */
    fun launchAction(messageKey: String?, task: suspend () -> Unit) {
        if (_state.value.loading) {
            return
        }
        _state.update { it.copy(loading = true, message = null) }
        viewModelScope.launch {
            val message = try {
                task()
                messageKey
            } catch (e: Exception) {
                e.message
            }
            _state.update { it.copy(loading = false, message = message) }
        }
    }

    fun saveStudent(student: TelradorStudent) {
        launchAction("telrador_student_saved") { TelradorTasks.replaceStudent(this, student) }
    }

    fun createAssignment(assignment: TelradorAssignment) {
        launchAction("telrador_assignment_created") { TelradorTasks.createAssignment(this, assignment) }
    }

    /**
     * A blank id is ignored without touching state, and success sets no message.
     */
    fun openAssignment(assignmentId: String) {
        if (!assignmentId.isBlank()) {
            launchAction(null) { TelradorTasks.openAssignment(this, assignmentId) }
        }
    }

    /**
     * Uses the writing assignment id from state rather than an argument; a blank id or blank
     * content does nothing.
     */
    fun submitWriting(document: WritingDocument) {
        val assignmentId = _state.value.writingAssignmentId
        if (!assignmentId.isBlank() && !document.content.isBlank()) {
            launchAction("telrador_assignment_submitted") { TelradorTasks.clearWritingAssignment(this, assignmentId, document) }
        }
    }

    /**
     * If any field is blank, the request is skipped and message becomes required, with loading
     * left alone.
     */
    fun bindIdentity(institutionId: String, role: String, memberNumber: String) {
        if (!institutionId.isBlank() && !role.isBlank() && !memberNumber.isBlank()) {
            // The task object is built now, and its bound run is invoked later inside
            // launchAction.
            launchAction("telrador_identity_bound", BindIdentityTask(this, institutionId, role, memberNumber)::run)
        } else {
            _state.update { it.copy(message = "required") }
        }
    }

    fun loadAttendance(classId: String, attendanceDate: String) {
        if (!classId.isBlank() && !attendanceDate.isBlank()) {
            launchAction(null, AttendanceJob(this, classId, attendanceDate)::run)
        }
    }

    fun saveAttendance(classId: String, attendanceDate: String, entries: List<TelradorAttendance>) {
        // Unlike loadAttendance, this has no blank checks.
        launchAction("telrador_attendance_saved", SeminaryRecordTask(this, classId, attendanceDate, entries, 5)::run)
    }

    fun saveFeedback(assignmentId: String, studentId: String, feedback: TelradorFeedback) {
        launchAction("telrador_feedback_saved", SeminaryRecordTask(this, assignmentId, studentId, feedback, 6)::run)
    }

    /**
     * Maps the lowercased text after the last dot to a MIME type, and a name without a dot yields
     * an empty extension. Example: report.PDF gives pdf and application/pdf, while archive.tar.gz
     * gives gz and falls to application/octet-stream.
     */
    internal fun mimeTypeOf(fileName: String): String {
        val extension = fileName.substringAfterLast(".", "").lowercase(Locale.ROOT)
        return when (extension) {
            "pdf" -> "application/pdf"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "txt" -> "text/plain"
            "md" -> "text/markdown"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
    }

    /** The seminaries a user can link an identity to, for the identity form; a failure leaves the list as it was. */
    fun loadInstitutions() {
        viewModelScope.launch {
            // The list comes from getCountries. No loading flag is set, so this can run alongside
            // other actions.
            val institutions = runCatching { repository.api.getCountries() }.getOrNull() ?: return@launch
            _state.update { it.copy(institutions = institutions) }
        }
    }

    /** An AI draft of [student]'s learning status and pastoral assessment, in [locale], which replaces the listed student. */
    fun inferStudentProfile(student: TelradorStudent, locale: AppLocale) {
        // replaceStudent runs inside the task, so a failed call leaves the list untouched and
        // records the error.
        launchAction("telrador_profile_inferred") { replaceStudent(repository.api.inferStudentProfile(student, locale.languageTag)) }
    }

    /** AI draft grades of the open assignment's submissions, in [locale]; the assignment is reloaded with them. */
    fun gradeWithAi(assignmentId: String, locale: AppLocale) {
        if (assignmentId.isBlank()) return
        launchAction("telrador_ai_graded") {
            // This call's result is discarded. Only the reloaded detail reaches state, and it
            // replaces activeAssignment whichever assignment is open.
            repository.api.getAiFeedback(assignmentId, locale)
            val detail = repository.loadAssignment(assignmentId)
            _state.update { it.copy(activeAssignment = detail) }
        }
    }
}
