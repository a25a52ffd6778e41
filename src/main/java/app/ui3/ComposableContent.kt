package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui5.NotificationCenterItem

/**
 * Holds one composable body chosen by kind. Captured is cast to the type that kind expects; the
 * library kinds 0 to 2 (the only ones that read receiver, kind 0 as the tint) stand in
 * ComposableContentInternals.kt, out of the build.
 */
class ComposableContent(
    private val captured: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            3 -> {
                (captured as @Composable () -> Unit)()
            }

            else -> {
                // Card body: leading icon, title and text, trailing icon.
                val item = captured as NotificationCenterItem
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null contentDescription, accessibility services skip the icons and
                    // the title text carries the meaning.
                    Icon(Icons.Filled.Notifications, contentDescription = null, tint = AppColors.Accent)
                    Spacer(Modifier.width(12.dp))
                    // The weight lets the text column take the remaining width, which pushes the
                    // trailing icon to the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(item.title, style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(3.dp))
                        Text(
                            item.body,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }
}
