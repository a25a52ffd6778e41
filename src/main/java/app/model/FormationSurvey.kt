/*
 * Holds a survey snapshot with its questions, status, deadline, share and QR links, and an own
 * response that may be null.
 */
package app.model

/**
 * Data class equality compares every field, including updatedAt and the untyped reminderSchedule
 * list.
 */
data class FormationSurvey(
    val id: String,
    val kind: String,
    val title: String,
    val description: String,
    val churchId: String,
    val siteId: String,
    val groupId: String,
    val locale: String,
    val questions: List<FormationQuestion>,
    val status: String,
    val deadline: String,
    val reminderSchedule: List<*>,
    val shareUrl: String,
    val qrUrl: String,
    val canManage: Boolean,
    val analysisNarrative: String,
    val ownResponse: FormationResponse?,
    val updatedAt: Long,
)
