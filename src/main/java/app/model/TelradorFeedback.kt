/*
 * Immutable record tying an assignment id and student id to state, summary, detail, score and
 * confidence, each kept as a String.
 */
package app.model

data class TelradorFeedback(
    val id: String,
    val assignmentId: String,
    val studentId: String,
    val state: String,
    val summary: String,
    val detail: String,
    val score: String,
    val confidence: String
)
