package app.model

/**
 * Data-class equality on questions and answers relies on equals in List and Map.
 */
data class SelfAssessment(
    val id: String,
    val questions: List<SelfAssessmentQuestion>,
    val answers: Map<String, String>,
    val summary: String,
    val createdAt: Long
)
