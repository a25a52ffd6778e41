/*
 * Every field has a default, so FormationResponse() builds an empty response with no arguments.
 */
package app.model

data class FormationResponse(
    val id: String = "",
    val answers: Map<String, Any> = emptyMap(),
    val shareAnswers: Boolean = false,
    val consentExpiresAt: Long = 0L,
    val submittedAt: Long = 0L
)
