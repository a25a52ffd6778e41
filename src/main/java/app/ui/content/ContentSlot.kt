package app.ui.content

import androidx.compose.runtime.Composable

/**
 * The overlay UiLambda kind 0 draws over its content, in the same box (a menu or a popup that
 * [show] draws and that calls onDismiss to close). Written from its one caller.
 */
fun interface ContentSlot {
    @Composable
    fun show(onDismiss: () -> Any?)
}
