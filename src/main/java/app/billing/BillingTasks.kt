/*
 * Posts a store purchase token to the backend and folds the reply into the assistant's membership
 * state, and switches the signed-in user to a stored device account. The switch throws
 * account_reauthentication_required when the account is unknown or when its slot's session belongs
 * to another uid.
 */
package app.billing

import app.account.AssistantViewModel
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

/**
 * The assistant view model's bodies of the merged BillingCoroutine: verifyPurchase (its case 6)
 * and reauthenticate (switchAccount). The rest of BillingCoroutine is library and Telrador code.
 */
internal object BillingTasks {

    suspend fun verifyPurchase(
        assistant: AssistantViewModel,
        purchaseToken: String,
        products: ArrayList<*>,
    ) {
        // The products go out as a JSON array beside the token and package name; if request
        // throws, updateState is never reached.
        val response = assistant.apiHolder.api.request(
            path = "/api/billing/google-play/verify",
            method = "POST",
            body = JSONObject()
                .put("purchase_token", purchaseToken)
                .put("products", JSONArray(products))
                .put("package_name", "com.example.app"),
        )
        // Missing fields fall back: no status gives pending_verification, and an absent or blank
        // expires_at becomes null through ifBlank.
        assistant.updateState { state ->
            state.copy(
                membershipStatus = response.optString("status", "pending_verification"),
                membershipExpiresAt = response.optString("expires_at").ifBlank { null },
                message = response.optString("message", "purchase_received"),
            )
        }
    }

    suspend fun reauthenticate(
        assistant: AssistantViewModel,
        id: String,
    ) {
        val account = assistant.storedAccounts().firstOrNull { it.uid == id }
            ?: throw IllegalStateException("account_reauthentication_required")
        val matching = assistant.authFor(account.slotName).currentUser
        if (matching == null || matching.uid != id) {
            // The stored session no longer matches: forget the account before failing
            val accounts = assistant.storedAccounts().filterNot { it.uid == id }
            assistant.saveAccounts(accounts)
            // The current flag now marks whichever remaining account matches auth's current user.
            assistant.updateState { state ->
                state.copy(deviceAccounts = accounts.map { it.copy(current = it.uid == assistant.auth.currentUser?.uid) })
            }
            throw IllegalStateException("account_reauthentication_required")
        }
        // The switch runs in this order: prepare, make matching current and wait for it, stamp the
        // account as used, then complete sign-in with the refreshed current user, or with matching
        // if none is set.
        assistant.prepareAccountSwitch()
        assistant.auth.updateCurrentUser(matching).await()
        assistant.markAccountUsed(id)
        assistant.completeSignIn(assistant.auth.currentUser ?: matching)
    }
}
