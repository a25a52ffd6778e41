/*
 * Drives the notebook list and the shared documents list directly through their CardScreens
 * composables, passing the view model's load, open, close, save and delete functions as callbacks.
 * Each test signs up an owner and often a second user, then seeds notes through the view model or
 * documents through the API client. It draws one user's screen and checks both the UI and what the
 * API returns afterwards. uiState is collected as state, so the screen follows view model changes
 * after each settle.
 */
package app.notebook

import android.content.Intent
import android.util.Base64
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.NotebookNote
import app.screenRules
import app.settle
import app.ui5.CardScreens
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notebook (home section 7, CardScreens.SearchResults; an open note in the first commit's note
 * form, NotebookListContent) and the shared documents (home section 8,
 * CardScreens.showFileList), with the callbacks NavigationHost passes, over the assistant view model as the
 * app's DI builds it, against the backend stand-in. The sections load their lists when they open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class NotebookScreenTest : AssistantFixture() {
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    private fun user(name: String): AssistantViewModel = signedUp(name).apply { setLocale(AppLocale.EN) }

    private fun showNotebook(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        MaterialTheme {
            // The callbacks are positional and must stay in SearchResults' parameter order: load,
            // open, close, save, delete.
            CardScreens.SearchResults(state, vm::loadNotebookNotes, vm::openNotebookNote, vm::closeNotebookNote, vm::saveNotebookNote, vm::deleteNotebookNote)
        }
    }

    private fun showDocuments(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        MaterialTheme { CardScreens.showFileList(state, vm::loadSharedDocuments, vm::openSharedDocument, vm::deleteSharedDocument) }
    }

    /**
     * Inside this helper vm.settle() resolves to the imported extension, because this member takes
     * the view model as an argument and cannot be called on it.
     */
    private fun settle(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    /** A text document [owner] uploads, shared with the user named [with]. */
    private fun upload(owner: AssistantViewModel, title: String, text: String, with: String) = runBlocking {
        owner.apiHolder.api.uploadDocument(
            "$title.txt", "text/plain", Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP), title, "", "bulletin",
            listOf("sunday"), "people", listOf(with), "view",
        )
    }

    @Test
    fun theNotebookListsTheNotesAndOpeningOneMarksItRead() {
        val owner = user("nora")
        val friend = user("felix")
        // The owner shares the note with the friend's username for viewing before the friend's
        // screen is drawn.
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = "Visit plan", content = "Tuesday", visibility = "shared"), listOf("felix"), "view")
        owner.settle()
        showNotebook(friend)
        settle(friend)
        compose.onNodeWithText("Visit plan", substring = true).assertExists()
        // Clicking the note's content line opens it; the server must then report that note as read
        // for the friend.
        compose.onNodeWithText("Tuesday").performClick()
        settle(friend)
        assertEquals("Visit plan", friend.uiState.value.activeNotebookNote?.title)
        assertFalse(runBlocking { friend.apiHolder.api.getNotebooks() }.single().unread)
    }

    @Test
    fun aNoteIsWrittenWithTagsRecipientsAndVisibility() {
        val owner = user("olga")
        val friend = user("fritz")
        showNotebook(owner)
        settle(owner)
        compose.onNodeWithText("New note").performClick()
        compose.onNodeWithText("Title").performTextInput("Youth retreat")
        compose.onNodeWithText("Content").performTextInput("Plan the autumn retreat")
        // The comma-separated tag text must be split and trimmed into exactly two tags.
        compose.onNodeWithText("Tags").performTextInput("youth, retreat")
        compose.onNodeWithText("Share with people").performClick()
        compose.onNodeWithText("Recipients").performTextInput("fritz")
        // Can edit sets the note's share access to edit, which the recipient sees as canEdit.
        compose.onNodeWithText("Can edit").performClick()
        compose.onNodeWithText("Save").performClick()
        settle(owner)
        // single fails unless the owner has exactly one note after the save.
        val saved = runBlocking { owner.apiHolder.api.getNotebooks() }.single()
        assertEquals("Youth retreat", saved.title)
        assertEquals(listOf("youth", "retreat"), saved.tags)
        assertEquals("shared", saved.visibility)
        assertEquals("edit", saved.shareAccess)
        val received = runBlocking { friend.apiHolder.api.getNotebooks() }.single()
        assertEquals("Plan the autumn retreat", received.content)
        assertTrue(received.canEdit)
        compose.onNodeWithText("Saved").assertExists()
    }

    @Test
    fun aNotesDateIsPickedInTheDatePicker() {
        val owner = user("petra")
        showNotebook(owner)
        settle(owner)
        compose.onNodeWithText("New note").performClick()
        compose.onNodeWithText("Title").performTextInput("Harvest service")
        compose.onNodeWithText("Timeline").performClick()
        compose.waitForIdle()
        // The month name is formatted in US English to match the picker's English labels; day 15
        // exists in every month, so the lookup works on any date.
        val month = java.text.SimpleDateFormat("MMMM", java.util.Locale.US).format(java.util.Date())
        compose.onNode(hasText("$month 15, ", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        // The expected value is this year and month with day 15 in ISO form, the same string the
        // note must store as timelineDate.
        val day = java.text.SimpleDateFormat("yyyy-MM-", java.util.Locale.US).format(java.util.Date()) + "15"
        compose.onNodeWithText("Timeline: $day").assertExists()
        compose.onNodeWithText("Save").performClick()
        settle(owner)
        assertEquals(day, runBlocking { owner.apiHolder.api.getNotebooks() }.single().timelineDate)
    }

    @Test
    fun aNoteSharedForViewingOpensReadOnlyWithItsAuthor() {
        val owner = user("nadia")
        val friend = user("fred")
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = "Elders meeting", content = "Agenda", visibility = "shared"), listOf("fred"), "view")
        owner.settle()
        showNotebook(friend)
        settle(friend)
        compose.onNodeWithText("Agenda").performClick()
        settle(friend)
        // A note shared for viewing still opens under the Edit note title, but it shows its author
        // marked read only and has no Save button.
        compose.onNodeWithText("Edit note").assertExists()
        compose.onNodeWithText("From nadia · read only").assertExists()
        compose.onNodeWithText("Save").assertDoesNotExist()
    }

    @Test
    fun myNoteIsDeleted() {
        val owner = user("dora")
        // The note is shared with nobody, so only its owner holds it.
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = "Old idea", content = "Draft thoughts"), emptyList(), "view")
        owner.settle()
        showNotebook(owner)
        settle(owner)
        compose.onNodeWithText("Draft thoughts").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Delete").performClick()
        settle(owner)
        assertTrue(runBlocking { owner.apiHolder.api.getNotebooks() }.isEmpty())
        // After the delete no note is open and the list falls back to its empty message.
        assertNull(owner.uiState.value.activeNotebookNote)
        compose.onNodeWithText("No notes yet.").assertExists()
    }

    @Test
    fun theSharedDocumentsAreListed() {
        val owner = user("otto")
        val friend = user("fanny")
        upload(owner, "Service order", "Call to worship, hymn, reading", "fanny")
        showDocuments(friend)
        settle(friend)
        compose.onNodeWithText("Service order", substring = true).assertExists()
        // The row names the uploader after "From:" and shows the document's text as a preview.
        compose.onNodeWithText("From: otto", substring = true).assertExists()
        compose.onNodeWithText("Call to worship, hymn, reading").assertExists()
    }

    @Test
    fun aSharedDocumentOpensInAViewer() {
        val owner = user("oscar")
        val friend = user("fiona")
        upload(owner, "Prayer list", "Pray for the sick", "fiona")
        showDocuments(friend)
        settle(friend)
        compose.onNodeWithText("Prayer list", substring = true).performClick()
        settle(friend)
        // The non-null assertion fails the test if the click produced no open request; the
        // request's path holds the downloaded text.
        val request = friend.uiState.value.documentOpenRequest!!
        assertEquals("Pray for the sick", File(request.path).readText())
        // Robolectric records the started activity. The app starts a chooser whose EXTRA_INTENT
        // carries the view intent, read here with the typed getParcelableExtra.
        val chooser = shadowOf(context).nextStartedActivity
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        // The file reaches the viewer as a content URI, not a file path.
        assertEquals("content", view.data!!.scheme)
    }

    @Test
    fun aManagerDeletesADocument() {
        val owner = user("omar")
        // The owner shares the document with their own username, so it is listed on the owner's
        // documents screen with its Delete action.
        upload(owner, "Old bulletin", "Last week", "omar")
        showDocuments(owner)
        settle(owner)
        compose.onNodeWithText("Delete").performClick()
        settle(owner)
        // getResources returns the account's documents, which must be empty once the delete
        // finishes.
        assertTrue(runBlocking { owner.apiHolder.api.getResources() }.isEmpty())
        compose.onNodeWithText("No shared files yet.").assertExists()
    }
}
