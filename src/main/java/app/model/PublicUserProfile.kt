/*
 * Holds a user's id, display name, avatar URL and bio, all as strings.
 */
package app.model

data class PublicUserProfile(
    val userId: String,
    val displayName: String,
    val avatarUrl: String,
    val bio: String,
)
