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
    fun registerWaitsForTheVerifiedEmail() {
        val vm = viewModel()
        account("anna")
        val address = email("anna")
        vm.register(RegistrationForm("anna", address, "+886912345678", "secret-1", false, "2026-07-25"))
        assertEquals("privacy_consent_required", vm.settle().message)

        // The backend refuses the username; the kept Firebase user is registered on the second try.
        vm.register(RegistrationForm("anna", address, "+886912345678", "secret-1", true, "2026-07-25"))
        assertEquals("username_taken", vm.settle().message)
        vm.register(RegistrationForm("anna2", address, "+886912345678", "secret-1", true, "2026-07-25"))
        assertEquals(AuthStage.VERIFY_EMAIL, vm.settle().stage)

        vm.resendVerificationEmail()
        assertEquals("verification_email_sent", vm.settle().message)
        vm.checkEmailVerification()
        assertEquals("email_not_verified", vm.settle().message)
        verify(address)
        vm.checkEmailVerification()
        val state = vm.settle()
        assertEquals(AuthStage.ONBOARDING, state.stage)
        assertEquals("anna2", state.username)
        assertEquals("+886912345678", state.phone)
    }

    @Test
    fun signInWithPasswordThenSignOut() {
        val vm = viewModel()
        val address = account("ben")
        vm.signIn(address, "")
        assertEquals("required", vm.settle().message)
        vm.signIn(address, "wrong-password")
        assertEquals("invalid_credentials", vm.settle().message)
        assertEquals(AuthStage.AUTH, vm.uiState.value.stage)

        vm.signIn(address, "secret-1")
        var state = vm.settle()
        assertEquals(AuthStage.ONBOARDING, state.stage)
        assertEquals("ben", state.username)
        assertEquals(listOf(address), state.deviceAccounts.map { it.email })
        // After a restart the backend session comes back when the activity resumes.
        val restarted = viewModel()
        restarted.refresh(false)
        assertEquals("ben", restarted.settle().username)

        vm.signOut()
        state = vm.settle()
        assertEquals(AuthStage.AUTH, state.stage)
        assertEquals("", state.username)
        assertTrue(state.deviceAccounts.isEmpty())
        assertNull(auth.currentUser)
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

    @Test
    fun googleSignInCompletesTheProfileOfANewAccount() = runBlocking {
        val vm = viewModel()
        val address = email("grace")
        // The device's Google account, handed out by the Credential Manager stand-in.
        val google = Account(address, "com.google")
        shadowOf(AccountManager.get(context)).addAccount(google)
        AccountManager.get(context).setUserData(google, "name", "Grace Hopper")
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val option = GetGoogleIdOption.Builder().setServerClientId("jachin-web").setFilterByAuthorizedAccounts(false).build()
        val credential = CredentialManager.create(context).getCredential(context, GetCredentialRequest(listOf(option))).credential
        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken

        // No backend account yet: the profile form opens, prefilled.
        vm.signInWithGoogle(idToken, false)
        var state = vm.uiState.value
        assertTrue(state.googleProfilePending)
        assertEquals("Grace Hopper", state.googleProfileDisplayName)
        assertEquals(address, state.email)

        vm.completeGoogleProfile("grace hopper", "+1 415 555 2671", true)
        assertEquals("invalid_username", vm.settle().message)
        vm.completeGoogleProfile("grace", "+1 415 555 2671", true)
        state = vm.settle()
        assertEquals(AuthStage.ONBOARDING, state.stage)
        assertEquals("grace", state.username)
        assertEquals("+14155552671", state.phone)
        assertFalse(state.googleProfilePending)
    }

    @Test
    fun addAndSwitchAccounts() {
        val vm = viewModel()
        val dan = account("dan")
        val eve = account("eve")
        vm.signIn(dan, "secret-1")
        vm.settle()
        val danUid = auth.currentUser!!.uid

        vm.addAccount(eve, "secret-1")
        var state = vm.settle()
        assertEquals("eve", state.username)
        assertEquals(eve, auth.currentUser!!.email)
        assertEquals(listOf(dan to false, eve to true), state.deviceAccounts.map { it.email to it.current })

        vm.switchAccount(danUid)
        state = vm.settle()
        assertEquals("dan", state.username)
        assertEquals(danUid, auth.currentUser!!.uid)
        assertEquals(danUid, state.activeAccountUid)

        // An account whose own sign-in has ended is forgotten.
        val eveAccount = state.deviceAccounts.single { it.email == eve }
        vm.authFor(eveAccount.slotName).signOut()
        vm.switchAccount(eveAccount.uid)
        state = vm.settle()
        assertEquals("account_reauthentication_required", state.message)
        assertEquals(listOf(dan), state.deviceAccounts.map { it.email })
        assertEquals(listOf(dan), viewModel().uiState.value.deviceAccounts.map { it.email })
    }

}
