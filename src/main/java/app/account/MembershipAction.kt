/*
 * Sends one organization or billing request through the view model's API and then shows the
 * outcome in its UI state. Each branch waits for its request to return before it updates state, so
 * a request that throws leaves the state untouched.
 */
package app.account

import kotlinx.coroutines.flow.update
import app.model.AuthStage
import org.json.JSONObject

// kind selects the action: 0 accepts an invite, 1 approves a membership, otherwise redeems a code
class MembershipAction(
    private val kind: Int,
    private val viewModel: AssistantViewModel,
    private val argument: String,
) {
    suspend fun execute() {
        val state = viewModel.uiState
        when (kind) {
            0 -> {
                // The invite code is trimmed before it is sent.
                viewModel.apiHolder.api.request("/api/org/invites/accept", "POST", JSONObject().put("code", argument.trim()))
                state.update {
                    it.copy(
                        stage = AuthStage.HOME,
                        message = "church_linked",
                        organizationStatus = "church_linked",
                    )
                }
                // The session reload runs only after the state has switched to HOME with the
                // linked status.
                viewModel.reloadSession()
            }
            1 -> {
                // Unlike the code branches, the argument goes into the path untrimmed.
                viewModel.apiHolder.api.request("/api/org/memberships/$argument/approve", "POST")
                // The dashboard is fetched again after approval so that the pending applications
                // list matches the server.
                val dashboard = viewModel.apiHolder.api.getOrgDashboard()
                state.update {
                    it.copy(
                        organizationApplications = dashboard.pendingApplications,
                        message = "membership_approved",
                    )
                }
            }
            else -> {
                val response = viewModel.apiHolder.api.request(
                    "/api/billing/redeem",
                    "POST",
                    JSONObject().put("code", argument.trim())
                ) as JSONObject
                state.update {
                    it.copy(
                        membershipStatus = response.optString("status", "active"),
                        membershipExpiresAt = response.optString("expires_at").takeIf(String::isNotBlank),
                        message = "membership_redeemed",
                    )
                }
            }
        }
    }
}
