/*
 * Drives the e-mail verification and onboarding screens, and the register form's phone country
 * picker, through the Compose test rule. Each test uses a view model from AssistantFixture and
 * checks its `stage` after each user action. `openRoute` hosts one NavScreenContent destination as
 * the only route of a NavHost, so the screen runs inside real navigation. `settled` waits for the
 * view model and then for the UI before any assertion. E-mail verification is completed by setting
 * the flag on the account record directly, standing for the user opening the link.
 */
package app.auth

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.AuthStage
import app.screenRules
import app.settle
import app.ui.compose.ActivityLauncher
import app.ui.screen.NavigateCallback
import app.ui5.NavScreenContent
import app.ui5.authScreen
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.auth.Accounts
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

/**
 * The sign-in group's other screens as a user drives them: the
 * e-mail verification and onboarding routes (NavScreenContent in a NavHost) and the register
 * form's phone country list; the view model as the app builds it, against the backend and sign-in
 * stand-ins. (The account chooser is driven through the home, in MainActivityTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AssistantFixture() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * A random part keeps every test's e-mail address unique, so registrations never clash.
     */
    private fun address(name: String) = "$name-${UUID.randomUUID()}@example.org"

    /**
     * The view model's work finishes first, then the UI is brought idle, so the text checks see
     * the new state.
     */
    private fun settled(vm: AssistantViewModel) = vm.settle().also { compose.waitForIdle() }

    /** NavHostBuilder's VERIFY_EMAIL (0) or ONBOARDING (1) destination. */
    private fun openRoute(vm: AssistantViewModel, screen: Int) {
        compose.setContent {
            val state = vm.uiState.collectAsState()
            // The cast is unchecked. `composable` needs the content lambda in exactly this type.
            @Suppress("UNCHECKED_CAST")
            val content = NavScreenContent(vm, state, screen) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            NavHost(rememberNavController(), "route") { composable("route", content = content) }
        }
        compose.waitForIdle()
    }

    @Test
    fun verifyTheEmail() {
        val vm = viewModel().apply { setLocale(AppLocale.EN) }
        val address = address("ivy")
        vm.register(app.model.RegistrationForm("ivy", address, "+886912345678", "secret-pass-1", true, "2026-07-25"))
        // Registering moves the account to VERIFY_EMAIL, and this route shows the registered
        // address.
        assertEquals(AuthStage.VERIFY_EMAIL, vm.settle().stage)
        openRoute(vm, 0)
        compose.onNodeWithText(address).assertExists()

        compose.onNodeWithText("Send again").performClick()
        settled(vm)
        compose.onNodeWithText("A verification e-mail has been sent.").assertExists()
        compose.onNodeWithText("I verified my email").performClick()
        // Checking before the flag is set leaves the user on the screen with the message
        // "email_not_verified".
        assertEquals("email_not_verified", settled(vm).message)
        compose.onNodeWithText("Your e-mail is not verified yet: open the link in the message.").assertExists()

        // The user opens the link of the message, then checks again.
        Accounts.byEmail(address)!!.emailVerified = true
        compose.onNodeWithText("I verified my email").performClick()
        val state = settled(vm)
        // Once verified, the user moves on to onboarding, and the state holds the username and
        // phone from the form.
        assertEquals(AuthStage.ONBOARDING, state.stage)
        assertEquals("ivy", state.username)
        assertEquals("+886912345678", state.phone)
    }

    @Test
    fun cancelTheVerification() {
        val vm = viewModel().apply { setLocale(AppLocale.EN) }
        vm.register(app.model.RegistrationForm("jon", address("jon"), "+886912345678", "secret-pass-1", true, "2026-07-25"))
        assertEquals(AuthStage.VERIFY_EMAIL, vm.settle().stage)
        openRoute(vm, 0)
        compose.onNodeWithText("Not now").performClick()
        // "Not now" returns to AUTH and signs the user out.
        assertEquals(AuthStage.AUTH, settled(vm).stage)
        assertNull(auth.currentUser)
    }

    @Test
    fun signOut() {
        val address = account("kim")
        val vm = signedIn(address).apply { setLocale(AppLocale.EN) }
        assertEquals(AuthStage.ONBOARDING, vm.uiState.value.stage)
        val uid = auth.currentUser!!.uid
        openRoute(vm, 1)
        // The button may be below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithText("Sign out").performScrollTo().performClick()
        val state = settled(vm)
        assertEquals(AuthStage.AUTH, state.stage)
        // Signing out clears the username and the signed-in user.
        assertEquals("", state.username)
        assertNull(auth.currentUser)
        // The account is forgotten on this device.
        assertTrue(vm.storedAccounts().none { it.uid == uid })
    }

    @Test
    fun chooseThePhoneCountry() {
        val vm = viewModel().apply { setLocale(AppLocale.EN) }
        compose.setContent {
            val state by vm.uiState.collectAsState()
            authScreen(
                state, vm::setLocale, vm::setTheme, vm::setAuthMode, vm::clearMessage, vm::signIn,
                NavigateCallback({ }, 13), vm::requestPasswordReset, vm::enterGuestMode, vm::register,
                ActivityLauncher(vm, compose.activity, mutableStateOf(state), 10),
            )
        }
        compose.onNodeWithText("Register").performClick()
        val address = address("lin")
        compose.onNodeWithText("Username").performTextInput("lin")
        compose.onNodeWithText("Email").performTextInput(address)
        // The region button shows a flag and a calling code; it opens the country list.
        compose.onNode(hasText("+", substring = true) and hasClickAction()).performScrollTo().performClick()
        compose.onNodeWithText("Choose country or region").assertExists()
        // The list can be searched by calling code. "886" narrows it so that "Taiwan" can be
        // picked.
        compose.onNodeWithText("Search country, region, or code").performTextInput("886")
        compose.onNodeWithText("Taiwan").performClick()
        // After the pick, the region button shows "+886".
        compose.onNodeWithText("+886", substring = true).assertExists()
        // The number is typed in local form with spaces.
        compose.onNodeWithText("Mobile number").performScrollTo().performTextInput("0912 345 678")
        compose.onNodeWithText("Password").performScrollTo().performTextInput("secret-pass-1")
        // `onNode` requires one match, so this clicks the form's only toggleable control.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Create account and verify").performScrollTo().performClick()
        assertEquals(AuthStage.VERIFY_EMAIL, settled(vm).stage)

        // The local number went to the backend in international form with the chosen country.
        Accounts.byEmail(address)!!.emailVerified = true
        // Verification is checked from the view model directly, since the verification route is
        // not shown here.
        vm.checkEmailVerification()
        // The stored phone is the international form of the local number, with the chosen code and
        // no leading zero.
        assertEquals("+886912345678", settled(vm).phone)
    }
}
