/*
 * Immutable bundle of one TelradorContext, three TelradorNotice lists and a list of
 * TelradorAssignment entries.
 */
package app.model

data class TelradorDashboard(
    val context: TelradorContext,
    val reminders: List<TelradorNotice>,
    val timetable: List<TelradorNotice>,
    val missionDirectives: List<TelradorNotice>,
    val assignments: List<TelradorAssignment>
)
