package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ChatMessage
import app.model.NativeUiState

/**
 * The assistant panel as its restart lambda (AccountScreenWrapper) re-enters it: the floating
 * panel ([ReaderComposables.ChatPanel]) over [session] with [items] as its messages and [title] as its mode;
 * [onTop] sets the mode, [onBottom] the height, [onClick] the button's place, [onExtra] the
 * draft, [onLeading] sends, [onTrailing] deletes a message, [leadingContent] imports a file and
 * [trailingContent] asks a guest to register. What the panel's other slots ([onBack], [modifier],
 * [tags], [enabled]) held is not known from its callers; they are kept and not drawn.
 */
@Composable
fun AccountScreen(
    session: NativeUiState,
    title: String,
    items: List<*>,
    onClick: (Any?, Any?) -> Any?,
    onBack: () -> Any?,
    onTop: (Any?) -> Any?,
    onBottom: (Any?) -> Any?,
    onExtra: (Any?) -> Any?,
    modifier: (Any?, Any?, Any?, Any?) -> Any?,
    tags: List<*>,
    enabled: Boolean = true,
    onLeading: (Any?) -> Any?,
    onTrailing: (Any?) -> Any?,
    leadingContent: () -> Any?,
    trailingContent: () -> Any?,
) = ReaderComposables.ChatPanel(
    session.copy(chatMessages = items.filterIsInstance<ChatMessage>()), title, { onTop(it) }, { onBottom(it) },
    { x, y -> onClick(x, y) }, { onExtra(it) }, { onLeading(it) }, { onTrailing(it) }, { leadingContent() }, { trailingContent() },
    Modifier,
)
