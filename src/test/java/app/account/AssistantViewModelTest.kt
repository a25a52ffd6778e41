package app.account

import app.settle
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthMode
import app.model.AuthStage
import app.model.RegistrationForm
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.Accounts
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** The assistant view model's sign-in and account jobs, against the sign-in and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AssistantViewModelTest : AssistantFixture() {
    private fun email(name: String) = "$name-${UUID.randomUUID()}@example.org"

    /** The user opens the link of the verification e-mail. */
    private fun verify(email: String) {
        Accounts.byEmail(email)!!.emailVerified = true
    }

    @Test
    fun guestModeAndItsRegistrationPrompt() {
        val vm = viewModel()
        vm.enterGuestMode()
        assertEquals(AuthStage.HOME, vm.uiState.value.stage)
        assertTrue(vm.uiState.value.isGuest)
        vm.promptSignIn()
        assertTrue(vm.uiState.value.registrationPromptVisible)
        vm.dismissRegistrationPrompt()
        assertFalse(vm.uiState.value.registrationPromptVisible)

        vm.promptSignIn()
        vm.requestRegistrationFromGuest()
        val state = vm.uiState.value
        assertEquals(AuthStage.AUTH, state.stage)
        assertEquals(AuthMode.REGISTER, state.authMode)
        assertFalse(state.isGuest || state.registrationPromptVisible)
    }

}
