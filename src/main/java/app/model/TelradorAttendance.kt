/*
 * Holds one student's attendance status and notes for a class on a date.
 */
package app.model

data class TelradorAttendance(
    val id: String,
    val classId: String,
    val date: String,
    val studentId: String,
    val status: String,
    val notes: String,
)
