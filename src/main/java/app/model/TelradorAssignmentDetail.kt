/*
 * Pairs one assignment with its lists of submissions and feedback.
 */
package app.model

data class TelradorAssignmentDetail(
    val assignment: TelradorAssignment,
    val submissions: List<TelradorSubmission>,
    val feedback: List<TelradorFeedback>,
)
