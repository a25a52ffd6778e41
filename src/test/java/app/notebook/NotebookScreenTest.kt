package app.notebook

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.NotebookNote
import app.screenRules
import app.settle
import app.ui5.CardScreens
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notebook's notes (CardScreens.NotebookEntry) over the assistant view model as the app's DI
 * builds it, against the backend stand-in; the list loads through the view model when it opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class NotebookScreenTest : AssistantFixture() {
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    private fun show(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        LaunchedEffect(Unit) { vm.loadNotebookNotes() }
        Column {
            state.notebookNotes.forEach { note -> CardScreens.NotebookEntry(state.locale, note) { vm.openNotebookNote(note) } }
        }
    }

    private fun settle(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    @Test
    fun theNotebookListsTheNotesAndOpeningOneMarksItRead() {
        val owner = signedUp("nora")
        val friend = signedUp("felix").apply { setLocale(AppLocale.EN) }
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = "Visit plan", content = "Tuesday", visibility = "shared"), listOf("felix"), "view")
        owner.settle()
        show(friend)
        settle(friend)
        compose.onNodeWithText("Visit plan", substring = true).assertExists()
        compose.onNodeWithText("Tuesday").performClick()
        settle(friend)
        assertEquals("Visit plan", friend.uiState.value.activeNotebookNote?.title)
        assertFalse(runBlocking { friend.apiHolder.api.getNotebooks() }.single().unread)
    }
}
