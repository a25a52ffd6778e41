/*
 * Runs one of two suspendable actions, chosen by phase, and each branch casts the untyped
 * constructor slots to the types it expects. Phase 0 finishes a navigation transition: once the
 * transition has settled, it reports every entry in the held back stack as complete and prunes the
 * float map down to the target entry's key. Any other phase commits a pending writing suggestion
 * into the editor text and the document state, passes the new document to a callback, then clears
 * the pending edit and runs a final callback.
 */
package app.dialog.nav

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.model.NativeUiState
import app.model.WritingDocument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.ui5.WritingPendingEdit
import kotlinx.coroutines.CoroutineScope

class BackStackCoroutine(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val holder: State<*>,
    val fifth: Any,
    val phase: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (this.phase) {
            0 -> {
                val ns = first as Transition<NavBackStackEntry>
                val navController = second as NavHostController
                val backStackEntry = third as NavBackStackEntry
                // This acts only when the transition has settled and either the controller's back
                // stack is empty or the settled target is this entry, so nothing is reported while
                // an animation is still running.
                if (ns.currentState == ns.targetState
                    && (navController.currentBackStack.value.lastOrNull() == null || ns.targetState == backStackEntry)
                ) {
                    val backStack = holder.value as List<NavBackStackEntry>
                    val navigator = fifth as ComposeNavigator
                    for (element in backStack) {
                        navigator.onTransitionComplete(element)
                    }
                    val compositeKeyHash = fourth as MutableObjectFloatMap<String>
                    // Keep only the value stored for the target entry
                    compositeKeyHash.removeIf { key: String, _: Float -> key != ns.targetState.id }
                }
            }
            else -> {
                val pendingCommit = this.first as NativeUiState
                val naturalCommit = pendingCommit.writingSuggestion
                // Without both a suggestion and a selected pending edit, the branch returns with
                // the editor, the document and the pending edit unchanged.
                if (naturalCommit == null) return
                val pendingForPending = this.fourth as MutableState<WritingPendingEdit?>
                val selected =
                    pendingForPending.value
                if (selected == null) return
                val editorState = this.holder as MutableState<TextFieldValue>
                val currentText =
                    editorState.value.text
                // Clamping keeps the range valid for replaceRange even if the text has changed
                // since the edit was recorded: with 11 characters, a start of 20 becomes 11, and
                // the end is never below the start.
                val incomingStart = selected.start.coerceIn(0, currentText.length)
                val incomingEnd = selected.endExclusive.coerceIn(incomingStart, currentText.length)
                val replacement = naturalCommit.trim()
                val updatedText = currentText.replaceRange(incomingStart, incomingEnd, replacement).toString()
                // For example, with text "hello world", range 6 to 11 and suggestion " there ",
                // the trim gives "there", the text becomes "hello there" and the caret collapses
                // at 11.
                val caret = (incomingStart + replacement.length).coerceAtMost(updatedText.length)

                editorState.value = TextFieldValue(
                    text = updatedText,
                    selection = TextRange(caret, caret),
                )
                val documentState = this.fifth as MutableState<WritingDocument>
                val updatedDoc = documentState.value.copy(content = updatedText)
                documentState.value = updatedDoc

                val dir = this.second as (WritingDocument) -> Unit
                dir.invoke(updatedDoc)

                // The pending edit is cleared only after the editor, the document and the callback
                // have been updated.
                pendingForPending.value = null
                val naturalState = this.third as () -> Unit
                naturalState.invoke()
            }

        }
    }
}
