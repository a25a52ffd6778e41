/*
 * Immutable institution record with id, country code, country, network name and name.
 */
package app.model

data class TelradorInstitution(
    val id: String,
    val countryCode: String,
    val country: String,
    val networkName: String,
    val name: String,
)
