/*
 * Draws one chat message of a lazy list as a bubble. The item lambda looks up the message by index
 * and aligns and tints the row by the message role. It then puts a ClipboardPanel inside a
 * bordered, rounded Surface, building the panel from the same clipboard, context, state, callbacks
 * and selection.
 */
package app.ui5

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ChatMessage
import app.model.NativeUiState

internal class ClipboardItemLambda(
    private val clipboard: ClipboardManager?,
    private val context: Context,
    private val items: List<ChatMessage>,
    private val state: NativeUiState,
    private val selection: MutableState<ChatMessage?>,
    private val onOpen: (String) -> Unit,
    private val onCopy: (String) -> String,
) {
    /**
     * i must be within the bounds of items, otherwise the lookup throws.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { i ->
        val message = items[i]
        // The user's own messages are aligned to the end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (message.role == "user") Arrangement.End else Arrangement.Start,
        ) {
            // Only the exact role "user" gets the primary color at 16% alpha. Every other role,
            // including differently cased spellings, gets the plain surface color.
            val color = if (message.role == "user") {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.16f)
            } else {
                MaterialTheme.colorScheme.surface
            }
            // The width is capped at 640dp so that long messages wrap instead of spanning wide
            // screens.
            Surface(
                modifier = Modifier.widthIn(max = 640.dp),
                shape = RoundedCornerShape(18.dp),
                color = color,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                content = { ClipboardPanel(message, clipboard, context, state, onOpen, onCopy, selection).invoke(currentComposer, 0) },
            )
        }
    }
}
