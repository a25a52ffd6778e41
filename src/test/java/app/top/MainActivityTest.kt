package app.top

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.api.appClient
import app.model.AppLocale
import app.model.AuthStage
import app.reminders.TestWorkManager
import app.settle
import church.jachin.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * MainActivity as Android starts it (from the launcher, a jachin://survey/<token> link, a share),
 * with the view models from the app's own DI, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class MainActivityTest : AssistantFixture() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app initialises WorkManager (the schedule's reminders); here a test WorkManager. */
    @get:Rule
    val workManager = TestWorkManager()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun finish() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts MainActivity from [intent] (the launcher's by default), in English. */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): AssistantViewModel {
        viewModel().setLocale(AppLocale.EN)
        intent.setClass(context, MainActivity::class.java)
        val started = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller = started
        return settled(started.get().assistantViewModel)
    }

    private fun settled(vm: AssistantViewModel): AssistantViewModel {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
        return vm
    }

    /** Signs in on the sign-in screen with [address] (password "secret-1"). */
    private fun signIn(vm: AssistantViewModel, address: String) {
        compose.onNodeWithText("Email").performTextInput(address)
        compose.onNodeWithText("Password").performTextInput("secret-1")
        compose.onNodeWithText("Sign in to Jachin").performScrollTo().performClick()
        settled(vm)
    }

    @Test
    fun signedOutOpensOnSignInThenHomeOnceSignedIn() {
        val address = pastor()
        val vm = start()
        compose.onNodeWithText("Welcome back").assertExists()
        signIn(vm, address)
        assertEquals(AuthStage.HOME, vm.uiState.value.stage)
        compose.onAllNodes(hasContentDescription("Functions")).fetchSemanticsNodes().isNotEmpty().let { assertEquals(true, it) }
    }

    /** A pastor's account with a church (so that signing in lands on the home screen); its address. */
    private fun pastor(): String {
        val client = appClient()
        val address = account("pastor", client)
        runBlocking { client.request("/api/org/churches", "POST", JSONObject().put("church_name", "Grace Church")) }
        return address
    }
}
