/*
 * Holds a reminder message linked to a survey through surveyId, with its creation time.
 */
package app.model

data class FormationReminder(
    val id: String,
    val surveyId: String,
    val message: String,
    val createdAt: Long
)
