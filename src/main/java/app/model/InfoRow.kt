package app.model

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A row of an icon, a title and a subtitle, drawn by r1_2 (kind 3) with a trailing arrow. The
 * first commit holds no declaration of it (its callers import it as ui.InfoRow); its fields are
 * the ones that body reads.
 */
data class InfoRow(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
)
