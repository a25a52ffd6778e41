/*
 * Value holding one site's name, location and integer attendance count.
 */
package app.model

data class OrganizationChurchSiteDraft(
    val name: String,
    val location: String,
    val attendance: Int,
)
