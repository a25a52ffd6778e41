/*
 * Drives the chat conversation and the floating chat panel in Compose UI tests under Robolectric.
 * Each composable's callbacks are bound straight to view model methods, so taps and typing change
 * the view model's state. Each test makes a signed-up English user, sets the content with showChat
 * or showPanel, acts on the nodes, then asserts on uiState and on what is displayed. Persistence
 * is checked by building a second view model from the first one's auth with viewModel and
 * comparing the state it restores. The send helper waits for Compose and calls vm.settle, so
 * assertions see the reply after the full round trip.
 */
package app.chat

import android.content.ClipboardManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ChatMessage
import app.model.ContentType
import app.model.LocalizedStrings
import app.screenRules
import app.settle
import app.ui5.ReaderComposables
import app.ui5.UsageScreenContent
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The assistant chat as NavigationHost draws it (the conversation of the chat section) and as the
 * home screen floats it (the side panel), over the view model as the app's DI builds it, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : AssistantFixture() {
    /**
     * This is not a JUnit rule on its own: it is handed to screenRules, and only the rules field
     * below is registered with JUnit.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * Resolves a key in English, the locale every view model here is set to, so labels such as
     * "send" or "delete" match what the screen shows.
     */
    private fun t(key: String) = LocalizedStrings.translate(key, AppLocale.EN)

    /** A signed-up user's view model, in English. */
    private fun user(name: String): AssistantViewModel = signedUp(name).apply { setLocale(AppLocale.EN) }

    /**
     * The chat section (ReaderComposables.renderMessageActions), its callbacks on [vm]; with [meter],
     * the AI usage card of the account section above it.
     */
    private fun showChat(vm: AssistantViewModel, meter: Boolean = false) = compose.setContent {
        // collectAsState recomposes the content on every new state, so the screen follows changes
        // from callbacks and from direct vm calls made in the test.
        val state by vm.uiState.collectAsState()
        MaterialTheme {
            Column {
                // The value UsageScreenContent returns is invoked as a function with the Column
                // scope as receiver and the current composer, instead of with composable call
                // syntax.
                if (meter) Column { UsageScreenContent(state, 17).invoke(this, currentComposer, 0) }
                // weight(1f) gives the conversation all the height left under the optional meter.
                Box(Modifier.weight(1f)) {
                    // Deletion hands only the message id to the view model; the empty lambda makes
                    // that other callback do nothing in these tests.
                    ReaderComposables.ChatConversation(state, vm::sendChat, vm::updateChatDraft, { vm.deleteChatMessage(it.id) }, {}, ContentType.CHAT)
                }
            }
        }
    }

    /** The floating assistant (ReaderComposables.renderSidePanel), its callbacks on [vm]. */
    private fun showPanel(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        MaterialTheme {
            // The mode, height fraction and icon position setters go straight to the view model,
            // so the panel's buttons and drags are stored in uiState.
            ReaderComposables.ChatPanel(
                state, state.assistantMode, vm::setAssistantMode, vm::setAssistantHeightFraction, vm::setAssistantIconPosition,
                vm::updateChatDraft, vm::sendChat, { vm.deleteChatMessage(it.id) }, {}, vm::promptSignIn, Modifier,
            )
        }
    }

    /**
     * onNode with hasSetTextAction expects exactly one editable field on screen. The second
     * waitForIdle is needed because settle lets the view model finish the reply, and the UI only
     * recomposes with it after that.
     */
    private fun send(vm: AssistantViewModel, text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription(t("send")).performClick()
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    /**
     * Matches substrings and takes the first match, so the check passes when at least one node
     * contains the text, even if several do.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).onFirst().assertExists()

    @Test
    fun aMessageIsAnswered() {
        val vm = user("chloe")
        showChat(vm)
        send(vm, "What does the Bible say about love?")
        val messages = vm.uiState.value.chatMessages
        // Exactly one user turn and then one assistant reply.
        assertEquals(listOf("user", "assistant"), messages.map { it.role })
        shown("What does the Bible say about love?")
        // The reply is compared through toPlainText, which removes markdown the way the screen
        // does, and only as the first 40 characters of its first line.
        shown(ReaderComposables.toPlainText(messages[1].content, "assistant").lines().first().take(40))
    }

    @Test
    fun aRequestGoesWhereTheRouterSendsIt() {
        val vm = user("ruth")
        showChat(vm)
        // A scheduling request: the asserts below show the view model moved the home section to
        // SERVICE and prefilled a work card with the date.
        send(vm, "Schedule a choir rehearsal on 2030-05-01")
        val state = vm.uiState.value
        assertEquals(ContentType.SERVICE, state.homeSection)
        // The !! makes the test fail if no work card draft was made.
        assertEquals("2030-05-01", state.workCardDraft!!.reviewDate)
        shown(ReaderComposables.toPlainText(state.chatMessages.last().content, "assistant").lines().first().take(40))
    }

    @Test
    fun aMessageIsDeleted() {
        val vm = user("dan")
        showChat(vm)
        send(vm, "Pray for the choir")
        // Index 0 is the delete button of the first message, the user's. The next line confirms
        // the deletion with the button carrying the same label.
        compose.onAllNodesWithContentDescription(t("delete"))[0].performClick()
        compose.onNodeWithText(t("delete")).performClick()
        compose.waitForIdle()
        assertEquals(listOf("assistant"), vm.uiState.value.chatMessages.map { it.role })
        compose.onNodeWithText("Pray for the choir").assertDoesNotExist()
        // Gone from the kept conversation too.
        assertEquals(vm.uiState.value.chatMessages, viewModel(vm.auth).uiState.value.chatMessages)
    }

    @Test
    fun aMessageIsCopiedWithoutItsMarkdown() {
        val vm = user("mary")
        // The markdown message is saved and then loaded by a new view model, so it comes from the
        // kept conversation and not from a send.
        vm.saveConversation(listOf(ChatMessage("assistant", "## Love\n\n**Love** is *patient*, love is kind.")))
        val restarted = viewModel(vm.auth).apply { setLocale(AppLocale.EN) }
        showChat(restarted)
        compose.onNodeWithContentDescription(ReaderComposables.getCopyEntireMessageLabel(AppLocale.EN)).performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        // Worked example: "## Love" becomes "Love", "**Love**" becomes "Love" and "*patient*"
        // becomes "patient", while the blank line between the paragraphs stays.
        assertEquals("Love\n\nLove is patient, love is kind.", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun historyAndDraftOutliveTheViewModel() {
        val vm = user("anna")
        showChat(vm)
        send(vm, "Remind me of Psalm 23")
        // Typed but not sent, so the draft alone must survive the restart.
        compose.onNode(hasSetTextAction()).performTextInput("And Psalm 91")
        compose.waitForIdle()
        val restarted = viewModel(vm.auth)
        assertEquals(vm.uiState.value.chatMessages, restarted.uiState.value.chatMessages)
        assertEquals("And Psalm 91", restarted.uiState.value.chatDraft)
    }

    @Test
    fun theAssistantIsAskedAboutAReading() {
        val vm = user("lydia")
        showChat(vm)
        // As the reader's "ask" button opens the assistant on a passage.
        vm.openAssistantForReference("John 3:16", "For God so loved the world")
        compose.waitForIdle()
        // The reference and the passage text must both be on screen before anything is sent.
        shown("John 3:16")
        shown("For God so loved the world")
        send(vm, "What does this verse mean?")
        assertEquals(listOf("user", "assistant"), vm.uiState.value.chatMessages.map { it.role })
    }

    @Test
    fun theChatModeIsChosen() {
        val vm = user("eve")
        // Starts compact. Expand leads to "expanded", close leads to "closed", and a tap on the
        // "J" node brings back "compact".
        vm.setAssistantMode("compact")
        showPanel(vm)
        compose.onNodeWithContentDescription(t("expand")).performClick()
        compose.waitForIdle()
        assertEquals("expanded", vm.uiState.value.assistantMode)
        compose.onNodeWithContentDescription(t("close")).performClick()
        compose.waitForIdle()
        assertEquals("closed", vm.uiState.value.assistantMode)
        compose.onNodeWithText("J").performClick()
        compose.waitForIdle()
        assertEquals("compact", vm.uiState.value.assistantMode)
    }

    @Test
    fun theUsageMeterShowsTheQuotaUsed() {
        val vm = user("noah")
        showChat(vm, meter = true)
        send(vm, "Hello")
        // Loaded after the send, so the meter counts that request.
        vm.loadAiUsage()
        vm.settle()
        compose.waitForIdle()
        // The expected count is read from the backend, not written into the test.
        val used = runBlocking { vm.apiHolder.api.getUsage() }.used
        assertTrue(used > 0)
        shown("$used of 100 requests used this week")
        // The stand-in counts the week the meter names: it starts afresh next Monday.
        shown("Next reset: " + LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.MONDAY)))
    }

    @Test
    fun theAssistantButtonIsDraggedAndKeepsItsPlace() {
        val vm = user("abel")
        showPanel(vm)
        // Drags the node from its centre 150 px left and 200 px up over 300 ms.
        compose.onNodeWithText("J").performTouchInput { swipe(center, center - Offset(150f, 200f), 300) }
        compose.waitForIdle()
        vm.settle()
        val state = vm.uiState.value
        // Neither fraction may be 1f after the drag.
        assertNotEquals(1f, state.assistantIconXFraction)
        assertNotEquals(1f, state.assistantIconYFraction)
        // A fresh view model on the same auth must restore both fractions unchanged.
        val restarted = viewModel(vm.auth).uiState.value
        assertEquals(state.assistantIconXFraction, restarted.assistantIconXFraction)
        assertEquals(state.assistantIconYFraction, restarted.assistantIconYFraction)
    }
}
