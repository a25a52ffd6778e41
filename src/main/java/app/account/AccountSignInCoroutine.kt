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
    val secondaryAuth = createSecondaryAuth(appName)
    val creds = secondaryAuth.signInWithEmailAndPassword(email.trim(), password).await()
    // A null user aborts with IllegalStateException before anything is stored or switched.
    val firebaseUser = creds.user ?: error("invalid_credentials")
    // This runs before loadSavedAccounts so the reload can include this account.
    storeAccountApp(firebaseUser, appName)
    loadSavedAccounts()
    // This switches the shared auth to the user signed in on the secondary instance.
    auth.updateCurrentUser(firebaseUser).await()
    activateAccount(firebaseUser.uid, 1)
    onAccountSignedIn(auth.currentUser ?: firebaseUser)
}

suspend fun AssistantViewModel.createUserState(uid: String, firebaseUser: FirebaseUser, email: String?) {
    val body = RegistrationForm(
        id = uid,
        name = firebaseUser.displayName ?: "",
        email = requireNotNull(email),
        organizationId = "",
        consentDate = "2026-07-25",
        active = true,
    )
    api.client.registerFirebaseUser(firebaseUser, body, state.value.locale)
    // This runs only after registerAccount returns, so a failure leaves sign-up pending and keeps
    // the held password.
    state.update { it.copy(accountUid = body.id, accountEmail = body.email, accountSignUpPending = false, accountPassword = "") }
    completeSignUp(firebaseUser)
}

suspend fun AssistantViewModel.saveRoleSetup(uid: String, form: OrganizationRoleSetup) {
    // The uid overrides any id already in the form.
    val (savedSetup, assignments) = api.client.saveRoleSetup(form.copy(id = uid))
    val gate = api.client.getOrgContext()
    state.update {
        it.copy(
            statusMessage = "role_setup_saved",
            organizationId = gate.organizationId,
            organizationName = gate.organizationName,
            organizationRole = gate.role,
            organizationRoleLabel = gate.roleLabel,
            roleAssignments = assignments,
            roleSetup = savedSetup,
        )
    }
}

suspend fun AssistantViewModel.saveProfile(displayName: String, avatarUrl: String, bio: String, notificationPreference: String?) {
    val response = api.client.updateProfile(displayName, avatarUrl, bio, notificationPreference)
    state.update {
        it.copy(
            statusMessage = "profile_saved",
            accountDisplayName = response.optString("display_name").ifBlank { displayName.trim() },
            accountAvatarUrl = response.optString("avatar_url"),
            accountBio = response.optString("bio"),
            accountNotificationPreference = response.optString("notification_preference", "all").ifBlank { "all" },
        )
    }
}
