/*
 * Immutable value record for a plan with seventeen fields, compared by value. Dates, frequency,
 * reminder time and status stay plain strings, so nothing here checks their format.
 */
package app.model

data class DevotionPlan(
    val id: String,
    val title: String?,
    val bookId: String?,
    val materialId: String,
    val materialTitle: String,
    val readingReference: String,
    val startDate: String,
    val targetDate: String,
    val frequency: String,
    val customSchedule: String?,
    val reminderTime: String,
    val progress: Int,
    val status: String,
    val reflection: String?,
    val completionDates: List<String>,
    val createdAt: Long,
    val updatedAt: Long
)
