/*
 * Draws two home lists straight from their composables with English strings. One is the chat
 * conversation, wired to the view model's send, draft and delete calls; the other is the home
 * dashboard after a church application. Both collect uiState as state, so the screen recomposes as
 * the view model changes, and the assertions can follow a sent message or a pending status onto
 * the screen.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ContentType
import app.model.LocalizedStrings
import app.model.OrganizationRoleSetup
import app.screenRules
import app.settle
import app.ui5.ReaderComposables
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's first-commit lists (d5/u_2) where the app draws them: the chat section's list with
 * its intro (kind 1) and Today's list with the greeting and a pending application (kind 2), over
 * the view model as the app's DI builds it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeListsTest : AssistantFixture() {
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * Looks up the English text for key, so the assertions follow the string table instead of
     * fixed English wording.
     */
    private fun t(key: String) = LocalizedStrings.translate(key, AppLocale.EN)

    private fun user(name: String): AssistantViewModel = signedUp(name).apply { setLocale(AppLocale.EN) }

    @Test
    fun theChatOpensOnItsIntroAndASentMessageReplacesTheEmptyLine() {
        val vm = user("martha")
        compose.setContent {
            val state by vm.uiState.collectAsState()
            MaterialTheme {
                // Only the delete callback is adapted: it receives a message and passes on its id.
                Box { ReaderComposables.ChatConversation(state, vm::sendChat, vm::updateChatDraft, { vm.deleteChatMessage(it.id) }, {}, ContentType.CHAT) }
            }
        }
        compose.onNodeWithText("Start with the one thing you most want to complete now", substring = true).assertExists()
        compose.onNodeWithText(t("guideChat")).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("Help me plan Sunday")
        compose.onNodeWithContentDescription(t("send")).performClick()
        // The view model settle sits between two Compose idle waits, so the send's view model work
        // and the recomposition it causes both get a turn before the roles are read.
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
        // After one send the list holds exactly two messages, the user's first and the reply
        // second. The empty-list line disappearing then shows the list is no longer treated as
        // empty.
        assertEquals(listOf("user", "assistant"), vm.uiState.value.chatMessages.map { it.role })
        compose.onNodeWithText("Help me plan Sunday").assertExists()
        compose.onNodeWithText(t("guideChat")).assertDoesNotExist()
    }

    @Test
    fun todayGreetsTheUserAndShowsTheirPendingChurchApplication() {
        val vm = user("priscilla")
        // The application is made before any content is set.
        vm.applyToFeaturedChurch("harbor-light", "pastor", OrganizationRoleSetup(churchId = "church-harbor", role = "pastor", siteIds = listOf("site-harbor-main")))
        vm.settle()
        // The status check comes before the screen is drawn, so a failed application stops the
        // test before any UI assertion.
        assertEquals("application_pending", vm.uiState.value.organizationStatus)
        val opened = mutableListOf<ContentType>()
        compose.setContent {
            val state by vm.uiState.collectAsState()
            MaterialTheme { ReaderComposables.HomeDashboard(state) { opened.add(it) } }
        }
        compose.onNodeWithText("Peace, ", substring = true).assertExists()
        compose.onNodeWithText(t("applicationPending")).assertExists()
        compose.onNodeWithText("This week").assertExists()
    }
}
