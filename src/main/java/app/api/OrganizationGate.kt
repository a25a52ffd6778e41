package app.api

/** Where the user stands with a church, read from /api/org/context by [ApiClient.getOrgContext]. */
data class OrganizationGate(
    val hasActiveMembership: Boolean,
    val hasPendingMembership: Boolean,
    val onboardingSkipped: Boolean,
    val membershipRole: String,
    val membershipStatus: String,
    val temporaryAccessExpiresAt: Long,
    val membershipId: String,
    val churchId: String,
    val siteId: String,
    val siteName: String,
    val groupId: String,
    val groupName: String,
)
