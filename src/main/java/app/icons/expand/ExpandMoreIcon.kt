package app.icons.expand

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The cache of the Outlined.ExpandMore icon (material-icons-extended's icon, which the served icon
 * set lacks): ExpandableSectionContent builds the vector on first use and keeps it here for later
 * compositions.
 */
object ExpandMoreIcon {
    @JvmField
    var cached: ImageVector? = null
}
