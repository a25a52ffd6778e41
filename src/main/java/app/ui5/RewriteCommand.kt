package app.ui5

import androidx.compose.runtime.MutableState
import app.model.NativeUiState

/**
 * FormationSurveyAction's kind 2 (the first commit calls `applyRewriteCommand`, which no file holds,
 * and no caller builds kind 2; written from that call, a guess). [command] is the captured action
 * (the first commit's InlineCommand, the class AccountChooserContent builds as
 * `InlineCommand(10, onSelect, account)`, which is [SwitchAction]); it runs unless [session] is busy,
 * then the chooser's states reset the way kind 0 resets them (count 1, no error) and [save] takes
 * the title. [saveError] is the text slot the chooser shows for a failed save; the chooser draws it.
 */
internal fun applyRewriteCommand(
    session: NativeUiState,
    title: MutableState<String>,
    count: MutableState<Int>,
    error: MutableState<String?>,
    command: SwitchAction,
    save: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") saveError: ContentLambda,
) {
    if (session.busy) return
    command()
    count.value = 1
    error.value = null
    save(title.value)
}
