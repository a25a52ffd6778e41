package app.chat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.model.NativeUiState
import app.model.WritingDocument
import app.ui5.WritingInlineCommand
import app.ui5.WritingPendingEdit

/**
 * The writing page's Send action (ServiceHost kind 1, remembered per attached [command]): runs the
 * page's @Jachin instruction. The instruction's line leaves the page, the answer's place is kept
 * as the pending edit (where the instruction stood), and [onGenerate] asks the assistant with
 * (document, instruction, scope). Without a command, or while a request runs, nothing happens.
 */
class SubmitTextHandler(
    private val state: NativeUiState,
    private val editorValue: MutableState<TextFieldValue>,
    private val pendingEdit: MutableState<WritingPendingEdit?>,
    private val document: MutableState<WritingDocument>,
    private val command: WritingInlineCommand?,
    private val onDocumentChange: (WritingDocument) -> Unit,
    private val onGenerate: (WritingDocument, String, String) -> Unit,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) = run()

    /** What Send and the instruction card's run button do. */
    fun run() {
        val command = command ?: return
        if (state.writingGenerating) return
        val text = editorValue.value.text
        val start = command.start.coerceIn(0, text.length)
        val end = command.endExclusive.coerceIn(start, text.length)
        val remaining = text.removeRange(start, end).toString()
        // A page holding only the instruction asks for the whole document, otherwise for the
        // paragraph at the instruction's place.
        val scope = if (remaining.isBlank()) "document" else "paragraph"
        pendingEdit.value = WritingPendingEdit(start, start, scope, "")
        editorValue.value = TextFieldValue(remaining, TextRange(start))
        val updated = document.value.copy(content = remaining)
        document.value = updated
        onDocumentChange(updated)
        onGenerate(updated, command.instruction, scope)
    }
}
