package app.lectures

import androidx.compose.runtime.Composable
import app.model.NativeUiState
import app.model.PassageContent
import app.ui5.ReaderComposables

/**
 * The reader column's lecture pane ([app.ui5.ReaderListContent], any section but "scripture"
 * while the passage has lectures): the passage's lectures in one card, whose text actions go to
 * [onAnnotation] (reference, text, kind) and [onAskAi] (title, text). [changed] is the call
 * site's mask.
 */
class DialogMenu(
    private val state: NativeUiState,
    private val content: PassageContent,
    private val onAnnotation: (String, String, String) -> Unit,
    private val onAskAi: (String, String) -> Unit,
    @Suppress("unused") private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        ReaderComposables.LectureCard(state, content.reference, content.lectures, onAnnotation, onAskAi)
    }
}
