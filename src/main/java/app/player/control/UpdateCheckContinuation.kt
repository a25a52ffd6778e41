/*
 * Copies the view model's selected text to the clipboard, optionally collapsing the selection to
 * its end first.
 */
package app.player.control

import app.clipboard.toClipEntry
import app.codec.rangeOf
import app.text.MaskedTransformation
import app.textfield.selectedText
import app.ui.HandleMode

// Copies the selected text unless nothing is selected or the text is masked.
internal suspend fun ControlViewModel.copySelection(collapseAfterCopy: Boolean) {
    val text = if (!currentChurch().churchId.collapsed && transformation !is MaskedTransformation) {
        currentChurch().selectedText().also {
            // The collapse runs before the clipboard write, so a selection from 2 to 7 becomes the
            // caret 7 to 7.
            if (collapseAfterCopy) {
                val end = currentChurch().churchId.end
                onSelect(ControlViewModel.valueWith(currentChurch().locale, rangeOf(end, end)))
                setHandleMode(HandleMode.None)
            }
        }
    } else {
        null
    }
    if (text != null) {
        // With a null clipboard nothing is copied, even though the collapse may already have run.
        clipboard?.setClipEntry(text.toClipEntry())
    }
}
