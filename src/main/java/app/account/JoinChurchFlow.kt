package app.account

import app.api.ApiIoException
import app.model.AuthStage
import app.model.OrganizationRoleSetup
import java.util.UUID
import kotlinx.coroutines.tasks.await

internal class JoinChurchFlow(private val viewModel: AssistantViewModel) {
    private val auth get() = viewModel.auth

    suspend fun signInWithGoogle(idToken: String, createAccount: Boolean) {
        // New accounts get a fresh id made of "jachin_account_" plus a dash-free UUID; plain
        // sign-in leaves it empty because the existing auth is reused.
        val uid = if (createAccount) "jachin_account_${UUID.randomUUID().toString().replace("-", "")}" else ""
        val signedInAuth = if (createAccount) viewModel.prepareAccount(uid) else auth
        val result = signedInAuth.signInWithCredential(authCredential(idToken, null)).await()
        val firebaseUser = result.user ?: throw IllegalStateException("google_sign_in_failed")
        if (createAccount) {
            viewModel.linkAccount(firebaseUser, uid)
            viewModel.awaitAccountSetup()
            // Make the newly signed-in user the current user again before activating the account.
            viewModel.auth.updateCurrentUser(firebaseUser).await()
            viewModel.setActiveAccount(firebaseUser.info.uid, 1)
        }
        // Falls back to the user returned by sign-in if no current user is set.
        val authenticatedUser = viewModel.auth.currentUser ?: firebaseUser
        try {
            viewModel.syncAccount(authenticatedUser)
        } catch (error: ApiIoException) {
            // Only "account_not_found" is absorbed: the UI returns to the AUTH stage, prefilled
            // with the user's name and email. Any other API error propagates.
            if (error.message != "account_not_found") throw error
            viewModel.setUiState { copy(loading = false, actionMessage = null, phoneSessionVerified = true, authStage = AuthStage.AUTH, accountInput = authenticatedUser.info.displayName.orEmpty(), emailInput = authenticatedUser.info.email.orEmpty()) }
        }
    }

    suspend fun joinChurch(churchKey: String, role: String, membership: OrganizationRoleSetup) {
        val api = viewModel.apiHolder.api
        val response = api.request("/api/org/featured/apply", "POST", api.membershipToJson(membership, admin = false).put("church_key", churchKey).put("role", role))
        val applied = response.optJSONObject("membership")
        // True only for the exact status "active"; a missing membership counts as pending.
        val churchLinked = applied?.optString("status") == "active"
        // The role setup is fetched only when the membership id is non-blank. Its first item is
        // the setup and its second the scan equipment.
        val setup = applied?.optString("id")?.takeIf(String::isNotBlank)?.let { api.getMembershipRoleSetup(it) }
        viewModel.setUiState {
            copy(
                authStage = AuthStage.HOME,
                orgAuthStatus = if (churchLinked) "church_linked" else "${churchKey}_pending",
                joinedOrganizationRole = applied?.optString("role").orEmpty(), myReviewStatus = applied?.optString("review_status").orEmpty(), temporaryChurchAccessExpiresAt = applied?.optLong("temporary_access_expires_at") ?: 0L, myMembershipId = applied?.optString("id").orEmpty(), myParentChurchId = applied?.optString("church_id").orEmpty(), myParentChurchSiteId = applied?.optString("site_id").orEmpty(), myParentChurchSiteName = applied?.optString("site_name").orEmpty(), myParentChurchGroupId = applied?.optString("group_id").orEmpty(), myParentChurchGroupName = applied?.optString("group_name").orEmpty(),
                scanEquipment = setup?.second ?: emptyList(),
                membershipROLESetup = setup?.first,
                actionMessage = if (churchLinked) "temporary_church_access_granted" else "application_sent",
            )
        }
        if (churchLinked) { viewModel.setHomeSection("service"); viewModel.refreshProfile() }
        // Runs whether the membership is active or pending.
        viewModel.finishJoin()
    }
}
