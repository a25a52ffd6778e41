/*
 * Immutable snapshot of the feature's screen state, replaced by copy on each change. The defaults
 * describe the empty state before any load.
 */
package app.telrador

import app.model.TelradorAssignmentDetail
import app.model.TelradorAttendance
import app.model.TelradorContext
import app.model.TelradorDashboard
import app.model.TelradorInstitution
import app.model.TelradorStudent

/**
 * loading blocks overlapping view model actions; message holds a success key or an error's
 * message.
 */
data class TelradorFeatureState(
    val institutions: List<TelradorInstitution> = emptyList(),
    val context: TelradorContext = TelradorContext(),
    val dashboard: TelradorDashboard? = null,
    val students: List<TelradorStudent> = emptyList(),
    val attendance: List<TelradorAttendance> = emptyList(),
    val activeAssignment: TelradorAssignmentDetail? = null,
    val writingAssignmentId: String = "",
    val loading: Boolean = false,
    val initialized: Boolean = false,
    val message: String? = null,
)
