/*
 * Helpers that run suspend work against Telrador and forum view models: each Telrador call writes
 * or reads through the view model's repository API and then copies the result into its state flow,
 * while selectForum moves a forum selection from pending to settled.
 */
package app.billing

import forum.ForumViewModel
import forum.runLatest
import kotlinx.coroutines.flow.update
import app.model.TelradorAssignmentDetail
import app.telrador.TelradorViewModel
import storage.AccessMode

class BillingCoroutine {

    suspend fun executeWith(
        holder: ClientHolder,
        mode: AccessMode,
        block: suspend (Any?) -> Any?,
    ): Any? {
        return holder.execute(mode, block)
    }

    suspend fun replaceUserAssignment(
        viewModel: TelradorViewModel,
        assignmentId: String,
        item: TelradorAssignmentDetail,
    ) {
        val repository = viewModel.repository
        // The assignment is read back after the put, so state holds what getTelradorAssignment
        // returns rather than the item passed in.
        repository.api.putAssignment(assignmentId, item)
        val assignment = repository.api.getTelradorAssignment(assignmentId)
        viewModel._state.update { it.copy(activeAssignment = assignment) }
    }

    suspend fun loadStudents(
        viewModel: TelradorViewModel,
        institutionId: String,
        classId: String,
    ) {
        val students = viewModel.repository.api.getClassStudents(classId)
        viewModel._state.update { it.copy(students = students) }
    }

    suspend fun selectForum(
        viewModel: ForumViewModel,
        forumId: Any?,
        block: suspend (ForumViewModel, Any?) -> Unit,
    ) {
        // pendingValue holds forumId while block runs against the latest anchors; currentValue,
        // the offset tracker and onSettled change only if confirmChange accepts forumId, and
        // otherwise stay as they were.
        viewModel.pendingValue.value = forumId
        runLatest({ viewModel.anchors() }) { latest ->
            block(viewModel, latest)
        }
        if (viewModel.confirmChange(forumId)) {
            val position = viewModel.anchors().positionOf(forumId)
            viewModel.offsetTracker.update(position, viewModel.velocity.current())
            viewModel.currentValue.value = forumId
            viewModel.onSettled(forumId)
        }
    }
}
