package jobs

import app.model.TelradorAttendance
import app.model.TelradorFeedback
import app.telrador.TelradorViewModel
import kotlinx.coroutines.flow.update

/**
 * Saves a Telrador record. Kind 5: the attendance [value] (a list of TelradorAttendance) of class
 * [first] on date [second]. Kind 6: the feedback [value] on assignment [first] for student
 * [second], then reloads that assignment so its feedback list shows the saved entry.
 */
class SeminaryRecordTask(
    private val viewModel: TelradorViewModel,
    private val first: String,
    private val second: String,
    private val value: Any,
    private val kind: Int,
) {
    suspend fun run() {
        val repository = viewModel.repository
        if (kind == 5) {
            @Suppress("UNCHECKED_CAST")
            val saved = repository.api.saveAttendance(first, second, value as List<TelradorAttendance>)
            viewModel._state.update { it.copy(attendance = saved) }
        } else {
            repository.api.saveStudentFeedback(first, second, value as TelradorFeedback)
            val detail = repository.loadAssignment(first)
            viewModel._state.update { it.copy(activeAssignment = detail) }
        }
    }
}
