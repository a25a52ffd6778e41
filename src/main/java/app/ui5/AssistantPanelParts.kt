package app.ui5

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.ChatMessage
import app.model.NativeUiState
import kotlinx.coroutines.CoroutineScope

// The pieces the first commit's assistant panel (AccountScreenContent) builds that no file holds.

/** The panel's size button (kind 1): an expanded panel shrinks to compact, any other grows to expanded. */
class SelectTitleAction(
    @JvmField val onMode: (String) -> Unit,
    @JvmField val mode: String,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() = onMode(if (mode == "expanded") "compact" else "expanded")
}

/** The panel's close button (kind 7): the assistant goes back to its floating button. */
class ModeAction(@JvmField val onMode: (String) -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = onMode("closed")
}

/** The size button's icon (kind 1): down ("shrink") on an expanded panel, else up ("expand"). */
class TitleButtonContent(
    @JvmField val mode: String,
    @JvmField val t: (String) -> String,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            val expanded = mode == "expanded"
            Material3.icon(
                if (expanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                if (expanded) t("shrink") else t("expand"),
                Modifiers.size(Modifier, 20), 0L, composer, 384, 8,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The panel's scroll effect (kind 0): when a message arrives or a reply starts or ends, the list
 * shows its last row (the "thinking" row while a reply is pending).
 */
class ScriptParser(
    @JvmField val state: NativeUiState,
    @JvmField val messages: List<ChatMessage>,
    @JvmField val listState: LazyListState,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(if (state.busy) messages.size else messages.lastIndex)
        }
    }
}

/**
 * The panel's conversation rows: the app's message bubbles (copy, edit back into the input, delete
 * through the confirm dialog that [pendingDelete] opens), as the chat section draws them.
 */
class MessageListItems(
    @JvmField val messages: List<ChatMessage>,
    @JvmField val state: NativeUiState,
    @JvmField val clipboard: ClipboardManager?,
    @JvmField val context: Context,
    @JvmField val pendingDelete: MutableState<ChatMessage?>,
    @JvmField val t: (String) -> String,
    @JvmField val onDraftChange: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) =
        scope.chatMessageItems(clipboard, context, messages, state, pendingDelete, t, onDraftChange)
}

/**
 * The panel handle's drag: dragging up grows the panel by the dragged share of the screen height,
 * within 30% and 100%.
 */
class PanelHeightDrag(@JvmField val fraction: MutableState<Any?>) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels.coerceAtLeast(1)
        fraction.value = ((fraction.value as Number).toFloat() - dragAmount / screenHeight).coerceIn(0.3f, 1f)
    }
}
