/*
 * Notice linked to a classId, with its date and times kept as unparsed strings.
 */
package app.model

data class TelradorNotice(
    val id: String,
    val title: String,
    val notes: String,
    val classId: String,
    val date: String,
    val startTime: String,
    val endTime: String,
)
