/*
 * Immutable value holding one church's descriptive profile text, two Boolean flags (canEdit,
 * financialVisible) and an updatedAt timestamp stored as a Long.
 */
package app.model

data class ChurchProfile(
    val churchId: String,
    val churchName: String,
    val composition: String,
    val targetPeople: String,
    val introduction: String,
    val theology: String,
    val goals: String,
    val initiatives: String,
    val donationScale: String,
    val donationSources: String,
    val canEdit: Boolean,
    val financialVisible: Boolean,
    val updatedAt: Long
)
