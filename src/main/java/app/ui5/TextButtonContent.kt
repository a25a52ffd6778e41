package app.ui5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.AddIcons

/**
 * Text-button content. Kind 0 adds a trailing icon, and every other kind shows the label alone.
 */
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
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                    // Keeps 4dp between the label and the icon.
                    Spacer(Modifier.width(4.dp), composer)
                    Icon(AddIcons.vector(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 ends up here.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
