package app.model

/**
 * Holds display lists as plain strings beside the full context.
 */
data class TelradorDashboard(
    val context: TelradorContext,
    val reminders: List<String>,
    val timetable: List<String>,
    val missionDirectives: List<String>,
    val assignments: List<String>
)
