/*
 * Turns a highlight request (title, reference, excerpt, color, note) into a reader entry selection
 * tied to the open content. Guests are sent to sign-in instead. Signed-in users get
 * `readerViewModel.selectEntry` with the UI locale and a key built from the current passage (kind
 * 0) or the active curriculum (any other kind). The reader's UI state must be a
 * `ContentFeatureState` at that point, or the cast throws. With no passage or curriculum open,
 * nothing happens.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.account.AssistantViewModel
import app.chat.ContentFeatureState
import app.chat.ReaderViewModel
import app.model.NativeUiState

class CitationInserter(
    private val accountViewModel: AssistantViewModel,
    private val readerViewModel: ReaderViewModel,
    private val uiState: MutableState<NativeUiState>,
    private val kind: Int
) : (String?, String, String, String, String) -> Unit {

    override fun invoke(title: String?, reference: String, excerpt: String, color: String, note: String) {
        when (kind) {
            0 -> {
                if (uiState.value.isGuest) {
                    accountViewModel.promptSignIn()
                } else {
                    val locale = uiState.value.locale
                    val passage = (readerViewModel.uiState.value as ContentFeatureState).passage
                    if (passage != null) {
                        val id = passage.bookId
                        // Example key: book "gen", chapter 3 gives "reading:gen:3".
                        readerViewModel.selectEntry(locale, title.orEmpty(), "reading:$id:${passage.reference}", id, reference, excerpt, color, note)
                    }
                }
            }
            else -> {
                if (uiState.value.isGuest) {
                    accountViewModel.promptSignIn()
                } else {
                    val locale = uiState.value.locale
                    val curriculum = (readerViewModel.uiState.value as ContentFeatureState).activeCurriculum
                    if (curriculum != null) {
                        val id = curriculum.id
                        // A null title becomes an empty string in both branches; here the key is
                        // the id after "curriculum:", so id "c1" gives "curriculum:c1".
                        readerViewModel.selectEntry(locale, title.orEmpty(), "curriculum:" + id, id, reference, excerpt, color, note)
                    }
                }
            }
        }
    }
}
