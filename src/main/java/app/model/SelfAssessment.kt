package app.model

/**
 * Data-class equality on questions and answers relies on equals in kc.b_2 and kc.f_2.
 */
data class SelfAssessment(
    val id: String,
    val questions: kc.b_2,
    val answers: kc.f_2,
    val summary: String,
    val createdAt: Long
)
