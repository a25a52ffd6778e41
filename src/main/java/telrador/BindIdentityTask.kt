package telrador

import app.telrador.TelradorViewModel
import app.telrador.loadAssignmentInternal

/** Links the user to a Telrador member record, then loads the overview that identity sees. */
class BindIdentityTask(
    private val viewModel: TelradorViewModel,
    private val institutionId: String,
    private val role: String,
    private val memberNumber: String,
) {
    suspend fun run() {
        viewModel.repository.api.bindTelrador(institutionId, role, memberNumber)
        viewModel.loadAssignmentInternal("", "", "")
    }
}
