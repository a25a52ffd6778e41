/*
 * Describes one recipient, with the access level kept as an unchecked string.
 */
package app.model

data class SharedDocumentRecipient(
    val userId: String,
    val displayName: String,
    val email: String,
    val accessLevel: String
)
