/*
 * Runs Google sign-in and the church application for the view model, writing results into its
 * shared state. Sign-in can target a new account with its own auth instance or the existing one.
 * It then completes sign-in, and an "account_not_found" API error switches the UI to a pending
 * Google profile step. Joining posts an application, reads back the membership, optionally loads
 * its role setup, updates state, and ends with finishJoin.
 */
package app.account

import app.api.ApiClient
import app.api.ApiIoException
import app.model.AuthStage
import app.model.ContentType
import app.model.OrganizationRoleSetup
import com.google.firebase.auth.GoogleAuthProvider
import java.util.UUID
import kotlinx.coroutines.tasks.await

internal class JoinChurchFlow(private val viewModel: AssistantViewModel) {
    private val auth get() = viewModel.auth

    suspend fun signInWithGoogle(idToken: String, createAccount: Boolean) {
        // A new account's uid is the prefix plus a UUID with its dashes removed. The empty uid is
        // never used because it only matters when createAccount is true.
        val uid = if (createAccount) "jachin_account_${UUID.randomUUID().toString().replace("-", "")}" else ""
        val signedInAuth = if (createAccount) viewModel.authFor(uid) else auth
        val result = signedInAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
        // A result without a user aborts with an exception that reaches the caller.
        val firebaseUser = result.user ?: throw IllegalStateException("google_sign_in_failed")
        if (createAccount) {
            viewModel.storeAccountApp(firebaseUser, uid)
            viewModel.loadSavedAccounts()
            // Make the newly signed-in user the current user again before activating the account.
            viewModel.auth.updateCurrentUser(firebaseUser).await()
            viewModel.markAccountUsed(firebaseUser.uid)
        }
        // This falls back to the credential's user if the main auth instance has no current user.
        val authenticatedUser = viewModel.auth.currentUser ?: firebaseUser
        try {
            viewModel.completeSignIn(authenticatedUser)
        } catch (error: ApiIoException) {
            // Only "account_not_found" is handled here, and every other error propagates.
            if (error.message != "account_not_found") throw error
            // busy is cleared, and the profile step is prefilled with Google's name and email,
            // which become empty strings when absent.
            viewModel.updateState { it.copy(busy = false, message = null, googleProfilePending = true, stage = AuthStage.AUTH, googleProfileDisplayName = authenticatedUser.displayName.orEmpty(), email = authenticatedUser.email.orEmpty()) }
        }
    }

    suspend fun joinChurch(churchKey: String, role: String, membership: OrganizationRoleSetup) {
        val api = viewModel.apiHolder.api
        // The membership is sent without its id, plus the chosen church_key and role.
        val response = api.request("/api/org/featured/apply", "POST", ApiClient.membershipToJson(membership, includeMembershipId = false).put("church_key", churchKey).put("role", role))
        val applied = response.optJSONObject("membership")
        // Only an "active" status counts as linked. A missing membership means not linked, and
        // every organization field below becomes empty or 0.
        val churchLinked = applied?.optString("status") == "active"
        // The role setup is fetched only for a nonblank membership id. first is the role setup and
        // second is the site list.
        val setup = applied?.optString("id")?.takeIf(String::isNotBlank)?.let { api.getMembershipRoleSetup(it) }
        viewModel.updateState {
            it.copy(
                stage = AuthStage.HOME,
                organizationStatus = if (churchLinked) "church_linked" else "application_pending",
                organizationRole = applied?.optString("role").orEmpty(), organizationReviewStatus = applied?.optString("review_status").orEmpty(), organizationTemporaryAccessExpiresAt = applied?.optLong("temporary_access_expires_at") ?: 0L, organizationMembershipId = applied?.optString("id").orEmpty(), organizationChurchId = applied?.optString("church_id").orEmpty(), organizationSiteId = applied?.optString("site_id").orEmpty(), organizationSiteName = applied?.optString("site_name").orEmpty(), organizationGroupId = applied?.optString("group_id").orEmpty(), organizationGroupName = applied?.optString("group_name").orEmpty(),
                organizationSites = setup?.second ?: emptyList(),
                organizationRoleSetup = setup?.first,
                message = if (churchLinked) "temporary_church_access_granted" else "application_sent",
                homeSection = if (churchLinked) ContentType.SERVICE else it.homeSection,
            )
        }
        // The session reloads only for a linked church, but finishJoin runs either way unless an
        // earlier call throws.
        if (churchLinked) viewModel.reloadSession()
        viewModel.finishJoin()
    }
}
