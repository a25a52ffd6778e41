/*
 * Carries a site's attendance, group count, meeting time and goal under its siteId, without name
 * or location.
 */
package app.model

data class OrganizationSiteProfile(
    val siteId: String,
    val attendance: Int,
    val groupCount: Int,
    val meetingTime: String,
    val goal: String
)
