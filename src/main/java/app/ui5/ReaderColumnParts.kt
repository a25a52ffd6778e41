package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.NativeUiState
import app.model.PassageContent
import app.model.ScriptureVersion
import app.theme.ThemeColors

// The pieces of the first commit's reader column (ReaderListContent) that no file held, written
// from its calls.

/** The reader column's loading row, shown while the passage loads. */
@Composable
fun FormColumnScope() {
    CircularProgressIndicator(Modifier.padding(8.dp))
}

/**
 * The open chapter's header: its reference, then the toolbar: the chapter, the compare button
 * ([onBack] opens the versions; [resources] is the compared version, if one is chosen), the
 * audio button (flips [expandedState], which shows the sermon audio block below) and the reading
 * mode ([onItem] gets the mode). [sectionState] is the column's section ("scripture" or
 * "lectures"); the header draws the same in both.
 */
class ChapterHeader(
    private val state: NativeUiState,
    private val content: PassageContent,
    private val resources: ScriptureVersion?,
    private val onBack: () -> Unit,
    private val expandedState: MutableState<Any?>,
    private val onItem: (Any?) -> Unit,
    private val sectionState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // The passage's reference ends with its chapter ("John 3", "3", "John 3:16").
        val chapter = content.reference.trim().substringAfterLast(' ').substringBefore(':').toIntOrNull() ?: 1
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(content.reference, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            ReaderComposables.ReaderToolbar(
                state.locale,
                chapter,
                content.audio.isNotEmpty(),
                state.readingMode,
                true,
                resources?.label,
                onBack,
                { expandedState.value = expandedState.value != true },
                { mode -> onItem(mode) },
            )
        }
    }
}

/**
 * The heading of the column's chosen section ([sectionState]: "scripture" is the full chapter,
 * any other the chapter's lectures), over the pane below it. [changed] is the call site's mask.
 */
class SectionTabs(
    private val getString: (Any?) -> Any?,
    private val sectionState: MutableState<String>,
    @Suppress("unused") private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        val key = if (sectionState.value == "scripture") "scriptureText" else "companionLectures"
        Text(getString(key).toString(), color = ThemeColors.Accent, style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * The scripture section's pane: the chapter's verses, or the compared version's ([resources])
 * while one is chosen, with their actions: [onAnnotation] (reference, text, kind) and
 * [onAskAi] (title, text). [changed] is the call site's mask.
 */
class ScripturePane(
    private val state: NativeUiState,
    private val resources: ScriptureVersion?,
    private val content: PassageContent,
    private val onAnnotation: (String, String, String) -> Unit,
    private val onAskAi: (String, String) -> Unit,
    @Suppress("unused") private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        ReaderComposables.VerseCard(state, resources?.verses ?: content.verses, onAnnotation, onAskAi)
    }
}
