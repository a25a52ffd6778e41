/*
 * Drives the sign-in screen through the Compose test rule with the same callbacks the app passes
 * it. These cover locale, theme, mode switch, sign-in, password reset, guest mode and
 * registration. `open` sets English first so that the English labels used as lookups are present.
 * Each test then types into and clicks fields by their visible text. Most tests wait through
 * `settled` before checking the view model's stage or message. Accounts come from
 * AssistantFixture, so a sign-in runs against the same test backend the registration used.
 */
package app.auth

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthMode
import app.model.AuthStage
import app.screenRules
import app.settle
import app.ui.compose.ActivityLauncher
import app.ui.screen.NavigateCallback
import app.ui5.authScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in screen as a user drives it, with the callbacks AuthRouteContent builds from the view
 * model as the app builds it, against the backend and sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest : AssistantFixture() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = screenRules(compose)

    private fun open(vm: AssistantViewModel) {
        // The locale is set before content is shown, so every label lookup below matches English
        // text.
        vm.setLocale(AppLocale.EN)
        compose.setContent {
            val state by vm.uiState.collectAsState()
            // A new holder is built on each recomposition from the current state.
            val holder = mutableStateOf(state)
            authScreen(
                state, vm::setLocale, vm::setTheme, vm::setAuthMode, vm::clearMessage, vm::signIn,
                NavigateCallback({ }, 13), vm::requestPasswordReset, vm::enterGuestMode, vm::register,
                ActivityLauncher(vm, compose.activity, holder, 10),
            )
        }
        compose.waitForIdle()
    }

    private fun settled(vm: AssistantViewModel) = vm.settle().also { compose.waitForIdle() }

    @Test
    fun pickLanguageAndTheme() {
        val vm = viewModel()
        open(vm)
        // Tapping "ja" switches the screen to Japanese right away, with its welcome title.
        compose.onNodeWithText("ja").performClick()
        compose.onNodeWithText("おかえりなさい").assertIsDisplayed()
        compose.onNodeWithText("Dark").performClick()
        compose.waitForIdle()
        // A fresh view model reads the chosen locale and theme, so both choices are kept beyond
        // the view model that made them.
        val next = viewModel().uiState.value
        assertEquals(AppLocale.JA, next.locale)
        assertEquals(AppTheme.Dark, next.theme)
    }

    @Test
    fun switchBetweenLoginAndRegister() {
        val vm = viewModel()
        open(vm)
        // Switching modes changes both the heading and `authMode`, and "Sign in" switches back.
        compose.onNodeWithText("Register").performClick()
        compose.onNodeWithText("Create a personal account").assertIsDisplayed()
        assertEquals(AuthMode.REGISTER, vm.uiState.value.authMode)
        compose.onNodeWithText("Sign in").performClick()
        compose.onNodeWithText("Welcome back").assertIsDisplayed()
        assertEquals(AuthMode.LOGIN, vm.uiState.value.authMode)
    }

    @Test
    fun signInWithAWrongPasswordThenTheRightOne() {
        val address = account("eve")
        val vm = viewModel()
        open(vm)
        compose.onNodeWithText("Email").performTextInput(address)
        compose.onNodeWithText("Password").performTextInput("wrong-password")
        // A wrong password leaves the stage at AUTH and shows the error text.
        compose.onNodeWithText("Sign in to Jachin").performScrollTo().performClick()
        settled(vm)
        compose.onNodeWithText("The e-mail or password is incorrect.").performScrollTo().assertIsDisplayed()
        assertEquals(AuthStage.AUTH, vm.uiState.value.stage)

        // The right password is sent through the view model directly. This account is not yet
        // onboarded, so it lands on ONBOARDING.
        vm.signIn(address, "secret-1")
        assertEquals(AuthStage.ONBOARDING, settled(vm).stage)
    }

    @Test
    fun passwordResetAndARefusedUsername() {
        val address = account("fay")
        val vm = viewModel()
        open(vm)
        compose.onNodeWithText("Email").performTextInput(address)
        compose.onNodeWithText("Forgot password?").performScrollTo().performClick()
        // A two-letter account name is too short and is refused before any reset e-mail is sent.
        compose.onNodeWithText("Account name").performTextInput("fa")
        compose.onNodeWithText("Send password-reset email").performClick()
        settled(vm)
        compose.onNodeWithText("Use 3–32 characters without spaces.").performScrollTo().assertIsDisplayed()

        // The dialog is opened again with a valid name, and then the reset goes through with the
        // message "password_reset_sent".
        compose.onNodeWithText("Forgot password?").performScrollTo().performClick()
        compose.onNodeWithText("Account name").performTextInput("fay")
        compose.onNodeWithText("Send password-reset email").performClick()
        assertEquals("password_reset_sent", settled(vm).message)
        compose.onNodeWithText(
            "If the account and email match, a reset email has been sent. Open its verification link to set a new password.",
        ).performScrollTo().assertIsDisplayed()
    }

    @Test
    fun continueAsAGuest() {
        val vm = viewModel()
        open(vm)
        // Guest mode skips sign-in and goes straight to HOME with `isGuest` set.
        compose.onNodeWithText("Skip — try Jachin").performScrollTo().performClick()
        val state = settled(vm)
        assertEquals(AuthStage.HOME, state.stage)
        assertTrue(state.isGuest)
    }

    @Test
    fun register() {
        val vm = viewModel()
        open(vm)
        compose.onNodeWithText("Register").performClick()
        compose.onNodeWithText("Username").performTextInput("gil")
        compose.onNodeWithText("Email").performTextInput("gil-${java.util.UUID.randomUUID()}@example.org")
        // The number is typed with its calling code already included.
        compose.onNodeWithText("Mobile number").performScrollTo().performTextInput("+886912345678")
        compose.onNodeWithText("Password").performScrollTo().performTextInput("secret-pass-1")
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Create account and verify").performScrollTo().performClick()
        // A filled form with the toggle set registers the account and moves it to VERIFY_EMAIL.
        assertEquals(AuthStage.VERIFY_EMAIL, settled(vm).stage)
    }
}
