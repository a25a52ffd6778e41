/*
 * Read-only membership record. temporaryAccessActive is stored as given and is not computed from
 * temporaryAccessExpiresAt.
 */
package app.model

data class OrganizationApplication(
    val membershipId: String,
    val displayName: String,
    val role: String,
    val churchName: String,
    val siteName: String,
    val groupName: String,
    val createdAt: Long,
    val temporaryAccessExpiresAt: Long,
    val temporaryAccessActive: Boolean,
)
