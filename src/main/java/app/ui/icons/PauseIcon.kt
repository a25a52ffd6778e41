package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the Outlined.Pause icon (material-icons-extended's icon, which the served icon set
 * lacks): UiLambda kind 4 builds the vector on first use and keeps it here.
 */
object PauseIcon {
    @JvmField
    var cached: ImageVector? = null
}
