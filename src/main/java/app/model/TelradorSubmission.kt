/*
 * Records one student's submission to an assignment, with mode, content, status and submission
 * time.
 */
package app.model

data class TelradorSubmission(
    val id: String,
    val assignmentId: String,
    val studentId: String,
    val title: String,
    val mode: String,
    val content: String,
    val status: String,
    val submittedAt: Long
)
