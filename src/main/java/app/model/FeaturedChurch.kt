/*
 * Immutable featured-church record; country and verification status are plain strings.
 */
package app.model

data class FeaturedChurch(
    val key: String,
    val name: String,
    val alternateName: String,
    val countryCode: String,
    val country: String,
    val available: Boolean,
    val churchId: String,
    val verificationStatus: String,
)
