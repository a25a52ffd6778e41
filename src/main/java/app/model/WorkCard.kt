/*
 * Immutable work card for one person, holding role, scopes, free-text progress, a string review
 * date and tasks.
 */
package app.model

data class WorkCard(
    val id: String,
    val module: String,
    val cardType: String,
    val personName: String,
    val roleLabel: String,
    val organization: String,
    val relationshipScope: String,
    val sharingScope: String,
    val situation: String,
    val progress: String,
    val strategy: String,
    val reviewDate: String,
    val tasks: List<WorkTask>,
)
