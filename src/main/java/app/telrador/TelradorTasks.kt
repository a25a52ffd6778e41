package app.telrador

import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.WritingDocument
import kotlinx.coroutines.flow.update

/**
 * Telrador bodies that were merged into shared task classes: saveStudent and submitWriting
 * (BillingCoroutine), createAssignment and openAssignment (BackgroundTask kinds 4 and 5).
 */
internal object TelradorTasks {

    suspend fun replaceStudent(
        viewModel: TelradorViewModel,
        student: TelradorStudent,
    ) {
        val saved = viewModel.repository.saveStudent(student)
        viewModel.replaceStudent(saved)
    }

    suspend fun clearWritingAssignment(
        viewModel: TelradorViewModel,
        assignmentId: String,
        submission: WritingDocument,
    ) {
        viewModel.repository.submitWriting(assignmentId, submission)
        // The id is cleared in saved state and in uiState only after submitWriting returns; if it
        // throws, both keep the old id.
        viewModel.savedStateHandle["telrador_writing_assignment_id"] = ""
        viewModel._state.update { it.copy(writingAssignmentId = "") }
    }

    suspend fun createAssignment(viewModel: TelradorViewModel, argument: TelradorAssignment) {
        viewModel.repository.api.createAssignment(argument)
        // The dashboard is loaded after the create, so it lists the new assignment.
        val dashboard = viewModel.repository.loadDashboard(true)
        viewModel._state.update { it.copy(dashboard = dashboard) }
    }

    suspend fun openAssignment(viewModel: TelradorViewModel, assignmentId: String) {
        val detail = viewModel.repository.api.getTelradorAssignment(assignmentId)
        // The id is saved only after the fetch succeeds, so a failed getAssignment leaves
        // the stored id unchanged.
        viewModel.savedStateHandle["telrador_active_assignment_id"] = assignmentId
        viewModel._state.update { it.copy(activeAssignment = detail) }
    }
}
