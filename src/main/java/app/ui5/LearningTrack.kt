/*
 * Holds the title, description and icon that describe one learning track.
 */
package app.ui5

import androidx.compose.ui.graphics.vector.ImageVector

data class LearningTrack(
    val title: String,
    val description: String,
    val icon: ImageVector
)
