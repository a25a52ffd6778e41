package app.notebook

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ContentType
import app.screenRules
import app.settle
import app.ui5.CardScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The editor of text shared from another app (CardScreens.draftEditor, as MainScreenContent draws
 * it while a share waits) over the assistant view model as the app's DI builds it, against the
 * backend stand-in. No size qualifier here: Robolectric freezes a text field inside a dialog when
 * one is set (robolectric/robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
class SharedTextScreenTest : AssistantFixture() {
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    private fun user(name: String): AssistantViewModel = signedUp(name).apply { setLocale(AppLocale.EN) }

    private fun settle(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    @Test
    fun textSharedFromAnotherAppIsSavedAsANote() {
        val vm = user("sara")
        // As MainActivity hands over a SEND intent's subject and text.
        vm.addSharedContent("Sermon seed", "Grace upon grace, John 1:16", emptyList())
        vm.settle()
        compose.setContent {
            val state by vm.uiState.collectAsState()
            MaterialTheme { state.pendingExternalShare?.let { CardScreens.draftEditor(state, it, vm::saveIncomingShare, vm::dismissIncomingShare) } }
        }
        compose.onNodeWithText("Grace upon grace, John 1:16").assertExists()
        // The first commit's editor is a lazy list: scroll its rows into view before using them.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Tags"))
        compose.onNodeWithText("Tags").performTextInput("grace")
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Save"))
        compose.onNodeWithText("Save").performClick()
        settle(vm)
        val note = runBlocking { vm.apiHolder.api.getNotebooks() }.single()
        assertEquals("Sermon seed", note.title)
        assertEquals("Grace upon grace, John 1:16", note.content)
        assertEquals(listOf("grace"), note.tags)
        assertNull(vm.uiState.value.pendingExternalShare)
        assertEquals(ContentType.NOTEBOOK, vm.uiState.value.homeSection)
        compose.onNodeWithText("Grace upon grace, John 1:16").assertDoesNotExist()
    }
}
