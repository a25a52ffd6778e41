/*
 * Only churchId and role lack defaults, so a setup can be built from those two alone. Every other
 * field defaults to empty, false or 0L.
 */
package app.model

data class OrganizationRoleSetup(
    val membershipId: String = "",
    val churchId: String,
    val role: String,
    val siteIds: List<Any> = emptyList(),
    val siteProfiles: List<OrganizationSiteProfile> = emptyList(),
    val groupName: String = "",
    val groupMembers: List<Any> = emptyList(),
    val ministryAreas: String = "",
    val availability: String = "",
    val expectations: String = "",
    val skipped: Boolean = false,
    val updatedAt: Long = 0L,
)
