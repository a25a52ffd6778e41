package app.dialog.nav

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.account.AssistantViewModel
import app.model.ChatMessage
import app.model.LocalizedStrings
import app.ui5.ClipboardPanel

/**
 * A chat message bubble's content (ItemListRenderer kind 1; written from its call, no file of the
 * first commit holds it): the app's bubble panel, ClipboardPanel (the text, then copy, edit and
 * delete), over the view model's state: edit puts the message back into the chat input, delete asks
 * first through [pendingDelete], texts in the state's locale.
 */
class MessageBubbleContent(
    private val message: ChatMessage,
    private val clipboard: ClipboardManager,
    private val context: Context,
    private val viewModel: AssistantViewModel,
    private val pendingDelete: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val state = viewModel.uiState.value
        return ClipboardPanel(
            message, clipboard, context, state,
            { _: Any? -> viewModel.updateChatDraft(message.content) },
            { key: Any? -> LocalizedStrings.translate(key as String, state.locale) },
            pendingDelete,
        ).invoke(composer as Composer, changed)
    }
}
