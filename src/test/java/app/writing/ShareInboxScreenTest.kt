/*
 * Sets up two accounts, has one write a document and send it to the other, then composes
 * SharedInboxSection over the receiver's WritingViewModel and presses accept, dismiss and share.
 * The document moves from the author's view model to a backend share and then into the receiver's
 * inbox, which the section loads itself when first composed. The test therefore settles until both
 * loading flags are false. Each action is checked wherever it has an effect: the view model state,
 * the server inbox fetched through the receiver's ApiClient, the composed nodes or the started
 * chooser intent.
 */
package app.writing

import android.content.Intent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AssistantFixture
import app.api.ApiClient
import app.data.WritingRepository
import app.model.AppLocale
import app.model.AuthStage
import app.model.AppTheme
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.screenRules
import app.settle
import app.storage.SecureStore
import app.ui5.SharedInboxSection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The writing library's share inbox (SharedInboxSection) over the writing view model as the app's DI
 * builds it (BindingProvider), against the backend stand-in: another user's document arrives, and
 * the user accepts it, dismisses it or shares it out as text. The section loads the inbox when it
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
class ShareInboxScreenTest : AssistantFixture() {
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * Translates a key to English so buttons are found by the same strings table the section uses.
     */
    private fun t(key: String) = LocalizedStrings.translate(key, AppLocale.EN)

    /**
     * Each view model gets its own ApiClient, so author and receiver act as different users; both
     * SecureStores share one preferences file.
     */
    private fun writing(api: ApiClient) =
        WritingViewModel(WritingRepository(api), SecureStore(context.getSharedPreferences("sample_native", 0)), auth)

    /** "friend"'s writing view model, with a document "author" sent to them waiting in the inbox. */
    private fun inboxWithADocument(): Pair<WritingViewModel, ApiClient> = runBlocking {
        val authorApi = backend.signUp("author")
        val friendApi = backend.signUp("friend")
        val author = writing(authorApi)
        author.create("seeker")
        author.save(author.state.value.activeDocument!!.copy(title = "Why prayer", content = "Prayer is talking with God."))
        // The send waits for the save to be confirmed, so the document sent is the saved one.
        settle { author.state.value.message == "writing_saved" }
        author.sendToUser(author.state.value.activeDocument!!, "friend")
        settle { author.state.value.message == "share_sent" }
        // The receiver's view model is fresh and has not loaded its inbox; composing the section
        // in show() starts that load.
        writing(friendApi) to friendApi
    }

    private fun show(vm: WritingViewModel) {
        // English so labels match t(); theme and stage take each enum's first entry.
        val ui = NativeUiState(AppLocale.EN, AppTheme.entries.first(), AuthStage.entries.first())
        compose.setContent {
            val state by vm.state.collectAsState()
            MaterialTheme { SharedInboxSection(ui, state, vm::refresh, vm::acceptSharedItem, vm::dismissSharedItem) }
        }
        settled(vm)
        // The sent title on screen proves the inbox has loaded before any button is pressed.
        compose.onNodeWithText("Why prayer").assertExists()
    }

    private fun settled(vm: WritingViewModel) {
        compose.waitForIdle()
        // Both flags must be false, since either load can still be running when the first one
        // ends.
        settle { !vm.state.value.inboxLoading && !vm.state.value.loading }
        compose.waitForIdle()
    }

    @Test
    fun aReceivedDocumentIsAccepted() {
        val (vm, api) = inboxWithADocument()
        show(vm)
        compose.onNodeWithText(t("acceptAndClassify")).performClick()
        compose.waitForIdle()
        settle { vm.state.value.message == "share_accepted" }
        compose.waitForIdle()
        // Accepting adds the document to the receiver's own list.
        assertEquals(listOf("Why prayer"), vm.state.value.documents.map { it.title })
        // The server inbox is read directly to confirm the share was consumed there, not just
        // hidden.
        assertTrue(runBlocking { api.getShareInbox() }.isEmpty())
        compose.onNodeWithText(t("acceptAndClassify")).assertDoesNotExist()
    }

    @Test
    fun aReceivedDocumentIsDismissed() {
        val (vm, api) = inboxWithADocument()
        show(vm)
        compose.onNodeWithText(t("dismiss")).performClick()
        compose.waitForIdle()
        settle { vm.state.value.sharedInbox.isEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("Why prayer").assertDoesNotExist()
        assertTrue(runBlocking { api.getShareInbox() }.isEmpty())
        // Dismissing does not copy the document into the receiver's list.
        assertTrue(vm.state.value.documents.none { it.title == "Why prayer" })
    }

    @Test
    fun aReceivedDocumentIsSharedOutAsText() {
        val (vm, _) = inboxWithADocument()
        show(vm)
        compose.onNodeWithText(t("share")).performClick()
        compose.waitForIdle()
        // Sharing starts a chooser, which Robolectric records on the context instead of showing.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Why prayer", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the content alone; the editor's share in WritingSectionTest puts the title
        // before it.
        assertEquals("Prayer is talking with God.", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
