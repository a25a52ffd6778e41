/*
 * Draws two parts of the writing page: a hint banner and the card for the page's @Jachin
 * instruction. Each class is a (Composer, Int) -> Unit. Its invoke passes the instance, the
 * composer and the changed flags to an AppComposables function, and content() holds the composable
 * body. When run, the command card hands the shared editor, pending-edit and document states to a
 * SubmitTextHandler, along with the command.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.chat.SubmitTextHandler
import app.model.NativeUiState
import app.model.WritingDocument
import app.theme.AccentColor

/**
 * The writing page's banner (ServiceHost kind 1, inside the accent card shown above the page):
 * kind 1 says how the page's @Jachin instructions work.
 */
class BannerContent(private val state: NativeUiState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = AppComposables.writingBanner(this, composer, changed)

    @Composable
    fun content() {
        // Any kind other than 1 shows the guideWriting text instead of the @Jachin hint.
        Text(
            if (kind == 1) state.translate("atJachinHint") else state.translate("guideWriting"),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
            color = AccentColor,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * The card of the @Jachin instruction found on the writing page (ServiceHost kind 1): the
 * instruction and a run button (the first commit's run label, [LocalizedTextContent] kind 4), which
 * does what the page's Send key does ([SubmitTextHandler]).
 */
class AttachedItemContent(
    private val state: NativeUiState,
    private val editorValue: MutableState<TextFieldValue>,
    private val pendingEdit: MutableState<WritingPendingEdit?>,
    private val document: MutableState<WritingDocument>,
    private val command: WritingInlineCommand,
    private val onDocumentChange: (WritingDocument) -> Unit,
    private val onGenerate: (WritingDocument, String, String) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = AppComposables.writingCommandCard(this, composer, changed)

    @Composable
    fun content() {
        // Built on each recomposition from this card's fields, so it gets the same editor,
        // pending-edit and document states the page holds.
        val submit = SubmitTextHandler(state, editorValue, pendingEdit, document, command, onDocumentChange, onGenerate)
        Row(
            Modifier.fillMaxWidth().padding(start = 12.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Weight 1f gives the instruction column the width left over after the run button, so
            // a long instruction wraps beside the button.
            Column(Modifier.weight(1f)) {
                Text("@Jachin", color = AccentColor, style = MaterialTheme.typography.labelMedium)
                Text(command.instruction, style = MaterialTheme.typography.bodyMedium)
            }
            // The button is turned off while writingGenerating is true, so it cannot start another
            // run while one is in progress.
            TextButton(onClick = { submit.run() }, enabled = !state.writingGenerating) {
                // The label piece is called directly with the current composer and 0 as its
                // changed flags.
                LocalizedTextContent(state, 4).invoke(currentComposer, 0)
            }
        }
    }
}
