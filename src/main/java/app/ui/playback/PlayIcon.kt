package app.ui.playback

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the Outlined.PlayArrow icon (material-icons-extended's icon, which the served icon
 * set lacks): UiLambda kind 4 builds the vector on first use and keeps it here.
 */
object PlayIcon {
    @JvmField
    var cached: ImageVector? = null
}
