/*
 * Draws a text button's content as a three-argument composable lambda. Kind 0 shows the label, a 4
 * dp spacer and the filled Add icon, and any other kind shows only the label. The Composer and
 * change bits arrive as the second and third arguments, and the first is unused.
 */
package app.ui5

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3

class TextButtonContent(
    private val kind: Int,
    private val label: String,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (kind) {
            0 -> {
                // Label followed by a trailing icon
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                    Layouts.spacer(Modifier.width(4.dp), composer)
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind except 0 takes this branch. The same shouldExecute check chooses
                // between drawing the label and calling skipToGroupEnd.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
