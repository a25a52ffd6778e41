package app.icons.next

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the AutoMirrored.Outlined.NavigateNext chevron (material-icons-extended's icon,
 * which the served icon set lacks): ScreenItemContent builds the vector on first use and keeps it
 * here for later compositions.
 */
object NavigateNextIcon {
    @JvmField
    var cached: ImageVector? = null
}
