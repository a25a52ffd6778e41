/*
 * Holds an assignment record with class and course ids, date strings, scripture reference,
 * instructions, rubric and status.
 */
package app.model

/**
 * The materialIds and allowedSubmissionModes fields are untyped lists.
 */
data class TelradorAssignment(
    val id: String,
    val assignmentType: String,
    val classId: String,
    val courseId: String,
    val title: String,
    val publishedOn: String,
    val dueOn: String,
    val scriptureReference: String,
    val materialIds: List<*>,
    val instructions: String,
    val rubric: String,
    val allowedSubmissionModes: List<*>,
    val status: String,
)
