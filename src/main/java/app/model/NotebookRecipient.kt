/*
 * Immutable value for one entry of NotebookNote.recipients: user id, display name, email and
 * access level.
 */
package app.model

data class NotebookRecipient(
    val userId: String,
    val displayName: String,
    val email: String,
    val accessLevel: String
)
