package app.icons.fullscreen

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the Outlined.OpenInFull icon (material-icons-extended's icon, which the served icon
 * set lacks): DetailTextLambda builds the vector on first use and keeps it here for later
 * compositions.
 */
object OpenInFullIcon {
    @JvmField
    var cached: ImageVector? = null
}
