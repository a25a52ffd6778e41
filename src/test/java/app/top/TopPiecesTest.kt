/*
 * Composes small pieces of the UI under Robolectric and drives them through the Compose test rule:
 * a list-choice dialog, the state editor wired to a signed-in AssistantViewModel, and several
 * UiLambda and SurveyScreenLambda bodies built from a fixed NativeUiState. Results come back in
 * one of two ways. The dialog and body tests record callback arguments in local vars and assert
 * them after waitForIdle. The editor test collects vm.uiState into the composition, then reads
 * both the view model state and the backend users table. Before any check, the view model is
 * settled and only then is Compose waited on, so the screen has redrawn from the newest state.
 */
package app.top

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthStage
import app.model.ContentVerse
import app.model.FormationQuestion
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.screenRules
import app.settle
import app.ui3.UiLambda
import app.ui5.AssistantActionFunction
import app.ui5.CardScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import survey.SurveyScreenLambda

/**
 * The pieces that the first commit's SurveyScreenLambda and UiLambda restart, written for them:
 * a list-choice dialog and the reading and account editor, driven as a user would, with
 * the view model as the app builds it against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TopPiecesTest : AssistantFixture() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * The view model settles first so pending work reaches uiState, then Compose idles so the
     * screen redraws from it; returns whatever settle returns.
     */
    private fun settled(vm: AssistantViewModel) = vm.settle().also { compose.waitForIdle() }

    @Test
    fun aListSelectionDialogHandsOverTheChosenOption() {
        // Plain locals captured by the callbacks; they are only read after waitForIdle has let the
        // click run.
        var chosen: Any? = null
        var dismissed = false
        compose.setContent {
            // setContent shows the dialog unconditionally, so it stays on screen after a pick; the
            // third argument is the dismiss callback and the fourth the pick callback, as the
            // asserts below tell apart.
            CardScreens.ListSelectionDialog(AppLocale.EN, listOf("Psalms", "Proverbs"), { dismissed = true }, { chosen = it })
        }
        compose.onNodeWithText("Choose one").assertExists()
        compose.onNodeWithText("Proverbs").performClick()
        compose.waitForIdle()
        // The pick hands over the option itself, the string, not its index in the list.
        assertEquals("Proverbs", chosen)
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertEquals(true, dismissed)
    }

    @Test
    fun theStateEditorSavesTheAccountAndTheReadingLayout() {
        // English locale so the label lookups below match their English strings.
        val vm = signedIn(account("naomi")).apply { setLocale(AppLocale.EN) }
        compose.setContent {
            val state by vm.uiState.collectAsState()
            CardScreens.StateEditor(
                state,
                { vm.setReadingMode(it as String) },
                { vm.setAssistantMode(it as String) },
                { name, email, password, confirm -> AssistantActionFunction(vm, 0)(name!!, email!!, password!!, confirm!!) },
            )
        }
        settled(vm)
        compose.onNodeWithText("Verse cards").performClick()
        compose.onNodeWithText("Display name").performTextReplacement("Naomi of Bethlehem")
        // Scrolled first because Save can lie below the visible part of the editor.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settled(vm)
        // Tapping "Verse cards" earlier is what moves readingMode to "cards".
        assertEquals("cards", vm.uiState.value.readingMode)
        // Reads the server's users row matched on the state's username, proving the save reached
        // the backend and not only local state; first throws if no row matches.
        val user = backend.server.backend.table("users").values.first { it.optString("username") == vm.uiState.value.username }
        assertEquals("Naomi of Bethlehem", user.optString("display_name"))
    }

    // Render checks of the lowered bodies (no job of their own: the adapters' masks and handles).

    @Test
    fun theLoweredBodiesRenderAndCallBack() {
        // One highlight annotation, so the verse body has a reading annotation to draw beside the
        // verse.
        val state = NativeUiState(AppLocale.EN, AppTheme.Light, AuthStage.HOME).copy(
            readingAnnotations = listOf(ReadingAnnotation("a1", "highlight", "s", "john", "John 3:16", "en", "For God so loved", "", "")),
        )
        val strings: (Any?) -> Any? = { LocalizedStrings.translate(it as String, AppLocale.EN) }
        var reset: Pair<Any?, Any?>? = null
        var typed: Any? = null
        compose.setContent {
            // remember keeps each MutableState across recompositions; the bodies write typed text
            // into them and read it back.
            val expanded = remember { mutableStateOf<Any?>(null) }
            val account = remember { mutableStateOf<Any?>("") }
            val email = remember { mutableStateOf<Any?>("") }
            val menu = remember { mutableStateOf<Any?>(true) }
            UiLambda(state, expanded, listOf(ContentVerse("John 3:16", "For God so loved")), { _: Any?, _: Any?, _: Any? -> Unit }, { _: Any?, _: Any? -> Unit }, 0, 1)
                .invoke(currentComposer, 0)
            UiLambda(strings, account, { Unit }, email, state).invoke(currentComposer, 0)
            // The callback records both arguments it receives as a pair, checked after the reset
            // button is pressed.
            UiLambda(state, account, { a: Any?, b: Any? -> reset = a to b }, email, strings, 0, 6)
                .invoke(currentComposer, 0)
            UiLambda(strings, AppLocale.EN, { _: Any? -> Unit } as Function<*>, AppTheme.Light, { _: Any? -> Unit } as Function<*>, 8)
                .invoke(currentComposer, 0)
            SurveyScreenLambda({ q: Any? -> typed = (q as FormationQuestion).type }, FormationQuestion("q1", "Why?", "short_text", false, emptyList(), false, "", "", ""), menu, AppLocale.EN)
                .invoke(currentComposer, 0)
        }
        compose.onNodeWithText("For God so loved").assertExists()
        compose.onNodeWithText("Color theme").assertExists()
        compose.onNodeWithText("Account name").performTextInput("ruth")
        // The bodies stand side by side at the root, so the buttons are pressed through their
        // semantics rather than by a touch at their place.
        compose.onNodeWithText("Send password-reset email").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The pair is the typed account name and the still-empty email state.
        assertEquals("ruth" to "", reset)
        // The label can match more than one node, so the first match is the one pressed.
        compose.onAllNodesWithText("Number / scale").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The original question's type is short_text, so receiving "scale" shows the body hands
        // over a copy with the chosen type.
        assertEquals("scale", typed)
    }
}
