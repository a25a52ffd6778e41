/*
 * Clears the repository's context cache, then fetches context, dashboard and, when permitted,
 * students. All three go into state in one update that marks the state initialized.
 */
package app.telrador

import app.util.loadStudents
import kotlinx.coroutines.flow.update

internal suspend fun TelradorViewModel.loadAssignmentInternal(telradorId: String, assignmentId: String, writingAssignmentId: String) {
    repository.clearContextCache()
    val context = repository.api.getTelradorContext()
    val dashboard = repository.loadDashboard(allowFallback = true)
    // Students are only fetched when the context grants access to them.
    val students = if (context.permissions.viewAssignedStudents) {
        repository.loadStudents(true)
    } else {
        emptyList()
    }
    // One update sets all fields together, so collectors never see initialized true alongside
    // older data.
    _state.update {
        it.copy(
            context = context,
            dashboard = dashboard,
            students = students,
            initialized = true,
        )
    }
}
