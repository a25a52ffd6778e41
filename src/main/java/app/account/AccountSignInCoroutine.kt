package app.account

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import app.model.OrganizationRoleSetup
import app.model.RegistrationForm
import java.util.UUID

/**
 * Account sign-in, registration, role setup and profile saving for [AssistantViewModel].
 */

suspend fun AssistantViewModel.signInWithEmail(email: String, password: String) {
    // Every account signs in on its own FirebaseAuth instance, named after a fresh id.
    val appName = "helix_account_${UUID.randomUUID().toString().replace("-", "")}"
    val secondaryAuth = authFor(appName)
    val creds = secondaryAuth.signInWithEmailAndPassword(email.trim(), password).await()
    // A null user aborts with IllegalStateException before anything is stored or switched.
    val firebaseUser = creds.user ?: error("invalid_credentials")
    // This runs before loadSavedAccounts so the reload can include this account.
    storeAccountApp(firebaseUser, appName)
    loadSavedAccounts()
    // This switches the shared auth to the user signed in on the secondary instance.
    auth.updateCurrentUser(firebaseUser).await()
    markAccountUsed(firebaseUser.uid)
    completeSignIn(auth.currentUser ?: firebaseUser)
}

suspend fun AssistantViewModel.createUserState(username: String, firebaseUser: FirebaseUser, email: String?, phone: String) {
    // The password is not sent; the privacy policy has been accepted by then.
    val body = RegistrationForm(
        username = username,
        email = requireNotNull(email),
        phone = phone,
        password = "",
        privacyPolicyAccepted = true,
        privacyPolicyVersion = "2026-07-25",
    )
    apiHolder.api.registerFirebaseUser(firebaseUser, body, uiState.value.locale)
    // This runs only after registerFirebaseUser returns, so a failure leaves sign-up pending.
    uiState.update { it.copy(username = body.username, email = body.email, accountSignUpPending = false) }
    completeSignUp(firebaseUser)
}

suspend fun AssistantViewModel.saveRoleSetup(uid: String, form: OrganizationRoleSetup) {
    // The membership id overrides any id already in the form.
    val (savedSetup, assignments) = apiHolder.api.saveRoleSetup(form.copy(membershipId = uid))
    val gate = apiHolder.api.getOrgContext()
    uiState.update {
        it.copy(
            message = "role_setup_saved",
            organizationChurchId = gate.churchId,
            organizationRole = gate.membershipRole,
            organizationSiteId = gate.siteId,
            organizationSiteName = gate.siteName,
            organizationGroupId = gate.groupId,
            organizationGroupName = gate.groupName,
            organizationSites = assignments,
            organizationRoleSetup = savedSetup,
        )
    }
}

suspend fun AssistantViewModel.saveProfile(displayName: String, avatarUrl: String, bio: String, notificationPreference: String) {
    val response = apiHolder.api.updateProfile(displayName, avatarUrl, bio, notificationPreference)
    uiState.update {
        it.copy(
            message = "profile_saved",
            displayName = response.optString("display_name").ifBlank { displayName.trim() },
            avatarUrl = response.optString("avatar_url"),
            bio = response.optString("bio"),
            notificationPreference = response.optString("notification_preference", "all").ifBlank { "all" },
        )
    }
}
