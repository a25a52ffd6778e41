package app.icons.fullscreen

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the Outlined.CloseFullscreen icon (material-icons-extended's icon, which the served
 * icon set lacks): DetailTextLambda builds the vector on first use and keeps it here for later
 * compositions.
 */
object CloseFullscreenIcon {
    @JvmField
    var cached: ImageVector? = null
}
