package app.attendance

import app.model.TelradorAttendance
import app.telrador.TelradorViewModel
import kotlinx.coroutines.flow.update

/** Loads the attendance of one class on one date, every student of the class with a status. */
class AttendanceJob(
    private val viewModel: TelradorViewModel,
    private val classId: String,
    private val attendanceDate: String,
) {
    suspend fun run() {
        val entries = viewModel.repository.api.getAttendance(classId, attendanceDate).filterIsInstance<TelradorAttendance>()
        viewModel._state.update { it.copy(attendance = entries) }
    }
}
