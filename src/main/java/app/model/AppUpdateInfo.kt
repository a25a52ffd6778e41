/*
 * Holds one update's version codes, version name, download URL and release notes.
 */
package app.model

data class AppUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val minimumSupportedVersionCode: Int,
    val downloadUrl: String,
    val releaseNotes: String,
)
