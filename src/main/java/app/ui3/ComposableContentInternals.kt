package app.ui3

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.item.IconItem

/**
 * The library kinds of ComposableContent, split off from it: 0 draws a context-menu item's leading
 * icon in the tint the menu hands over, 1 and 2 draw the icon of a text-classification action (a
 * Drawable, or a RemoteAction's platform Icon). They copy foundation's internal text context menu
 * (its item and icon helpers, here IconItem, MenuItemIcon and RemoteActionIcons), which no served
 * library exposes, so this file stays out of the build. The app's kinds stay in ComposableContent.
 */
class ComposableContentInternals(
    private val captured: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                MenuItemIcon((captured as IconItem).icon, receiver as Color)
            }

            1 -> {
                RemoteActionIcons.DrawableIcon(captured as Drawable)
            }

            2 -> {
                RemoteActionIcons.PlatformIcon((captured as RemoteAction).icon)
            }
        }
    }
}
