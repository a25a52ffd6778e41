/*
 * Exercises the assistant view model's chat gate, notebook notes, incoming shares, shared
 * documents and file import. The view models are signed up on FirebaseAuth instances of their own,
 * so two users can act side by side. Each action is followed by settle() before the state is read.
 * Some checks call apiHolder.api directly to see what the server holds rather than what the state
 * shows. The import test starts the import task by hand, in the order the file picker's callback
 * would.
 */
package app.account

import app.settle
import android.net.Uri
import app.model.ContentType
import app.model.NotebookNote
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistant view model's chat, notebook, document, share and import jobs, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AssistantWorkTest : AssistantFixture() {
    /**
     * Writes text to a file in the cache directory and gives its file Uri, the way a share or
     * picker hands one over.
     */
    private fun file(name: String, text: String): Uri = Uri.fromFile(File(context.cacheDir, name).apply { writeText(text) })

    @Test
    fun aGuestIsAskedToRegisterBeforeChatting() {
        // A guest's chat stops before any message is added: only the registration prompt flag is
        // set, with no settle needed.
        val guest = viewModel().apply { enterGuestMode() }
        guest.sendChat("Hello")
        assertTrue(guest.uiState.value.registrationPromptForAi)
        assertTrue(guest.uiState.value.chatMessages.isEmpty())
    }

    @Test
    fun notesAreSavedOpenedAndDeleted() {
        val owner = signedUp("nora")
        val friend = signedUp("felix")
        // A title of a single space counts as blank and is refused with notebook_title_required.
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = " "), emptyList(), "view")
        assertEquals("notebook_title_required", owner.settle().message)
        // The recipients are trimmed, matched without regard to case and stripped of blanks, so
        // these three entries become one recipient.
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = "Visit plan", content = "Tuesday", visibility = "shared"), listOf(" felix ", "FELIX", ""), "view")
        var state = owner.settle()
        assertEquals("notebook_saved", state.message)
        assertEquals(listOf("felix"), state.notebookNotes.single().recipients.map { it.displayName })

        // The recipient opens it, which marks it read.
        val shared = runBlocking { friend.apiHolder.api.getNotebooks() }.single()
        // The recipient's list comes straight from the backend; the note stays unread until it is
        // opened.
        assertTrue(shared.unread)
        friend.openNotebookNote(shared)
        // The opened note equals the listed one except that unread is now false, and the backend
        // reports it as read too.
        assertEquals(shared, friend.settle().activeNotebookNote?.copy(unread = true))
        assertEquals(false, runBlocking { friend.apiHolder.api.getNotebooks() }.single().unread)

        // Only the owner deletes it.
        friend.deleteNotebookNote(shared)
        // The recipient's delete leaves the note on the server; only the owner's delete removes it
        // for both users.
        assertEquals(1, runBlocking { friend.apiHolder.api.getNotebooks() }.size)
        owner.deleteNotebookNote(state.notebookNotes.single())
        state = owner.settle()
        assertEquals("notebook_deleted", state.message)
        assertTrue(state.notebookNotes.isEmpty() && runBlocking { friend.apiHolder.api.getNotebooks() }.isEmpty())
    }

    @Test
    fun incomingSharesBecomeNotesAndDocuments() {
        val vm = signedUp("dora")
        // A blank subject and text with no files is refused with invalid_document_file.
        vm.addSharedContent("", " ", emptyList())
        assertEquals("invalid_document_file", vm.settle().message)

        vm.addSharedContent("Prayer", "Pray for Anna", emptyList())
        // Shared text waits in pendingExternalShare until saveIncomingShare files it.
        assertEquals("Prayer", vm.settle().pendingExternalShare!!.subject)
        // The tags prayer and " Prayer " collapse into one tag, the shared text becomes the note's
        // content, and the pending share is cleared.
        vm.saveIncomingShare("Prayer", "care", listOf("prayer", " Prayer "), "", "private", emptyList(), "view")
        var state = vm.settle()
        assertEquals("notebook_saved", state.message)
        assertEquals("Pray for Anna" to listOf("prayer"), state.notebookNotes.single().let { it.content to it.tags })
        assertNull(state.pendingExternalShare)

        // A shared file is uploaded as a document, which can be opened and deleted.
        vm.addSharedContent("Minutes", "", listOf(file("minutes.txt", "Meeting minutes")))
        vm.settle()
        vm.saveIncomingShare("Minutes", "church", emptyList(), "", "private", emptyList(), "view")
        state = vm.settle()
        assertEquals("document_saved", state.message)
        val document = state.sharedDocuments.single()
        // A shared file is saved as a document rather than a note; its size of 15 is the byte
        // length of its text, Meeting minutes.
        assertEquals("Minutes" to 15L, document.title to document.fileSize)

        vm.openSharedDocument(document)
        // Opening gives a request whose local path holds the text that was shared.
        val request = vm.settle().documentOpenRequest
        assertNotNull(request)
        assertEquals("Meeting minutes", File(request!!.path).readText())
        vm.deleteSharedDocument(document)
        state = vm.settle()
        assertEquals("document_deleted", state.message)
        assertTrue(state.sharedDocuments.isEmpty())
    }

    @Test
    fun fileImportIsPreviewedAndConfirmed() {
        val vm = signedUp("ian")
        // Two paragraphs: the one with a date and time becomes a schedule event, selected by
        // default; the other becomes a notebook note, left unselected.
        val uri = file("plan.txt", "Choir rehearsal 2030-05-01 19:30\n\nPray for the families who joined this month")
        // As the file picker's callback starts it.
        vm.updateState { it.copy(importLoading = true) }
        runBlocking { ProfileImageUpload(0, vm, uri).run() }
        val preview = vm.uiState.value.importPreview!!
        assertEquals(listOf("schedule_event" to true, "notebook_note" to false), preview.items.map { it.destination to it.selected })

        // Toggling selects the note; after confirming, the backend holds it as the only notebook
        // note.
        vm.toggleImportItem(preview.items[1].id)
        vm.confirmFileImport()
        val state = vm.settle()
        assertEquals("import_confirmed", state.message)
        assertNull(state.importPreview)
        assertEquals(listOf("Pray for the families who joined this month"), runBlocking { vm.apiHolder.api.getNotebooks() }.map { it.content })
    }
}
