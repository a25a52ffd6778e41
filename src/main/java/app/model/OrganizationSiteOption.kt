/*
 * Describes one site tied to a church id, with its name, location, attendance, group count,
 * meeting time and goal.
 */
package app.model

data class OrganizationSiteOption(
    val id: String,
    val churchId: String,
    val name: String,
    val location: String,
    val attendance: Int,
    val groupCount: Int,
    val meetingTime: String,
    val goal: String
)
