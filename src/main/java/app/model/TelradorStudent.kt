/*
 * Holds one student's identity, class ids, learning status and pastoral notes, plus an assessment
 * with evidence, confidence, questions and review status. Generation and review times are Long
 * values, with the reviewer kept as a string.
 */
package app.model

data class TelradorStudent(
    val id: String,
    val externalPersonId: String,
    val displayName: String,
    val email: String,
    val classIds: List<String>,
    val learningStatus: String,
    val pastoralSummary: String,
    val nextStep: String,
    val notes: String,
    val dailyResult: String,
    val spiritualAssessment: String,
    val assessmentEvidence: String,
    val assessmentConfidence: String,
    val assessmentReviewStatus: String,
    val assessmentQuestions: String,
    val assessmentGeneratedAt: Long,
    val assessmentReviewedAt: Long,
    val assessmentReviewedBy: String
)
