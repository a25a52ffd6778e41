package app.icons.before

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the AutoMirrored.Outlined.NavigateBefore chevron (material-icons-extended's icon,
 * which the served icon set lacks): ScreenItemContent builds the vector on first use and keeps it
 * here for later compositions.
 */
object NavigateBeforeIcon {
    @JvmField
    var cached: ImageVector? = null
}
