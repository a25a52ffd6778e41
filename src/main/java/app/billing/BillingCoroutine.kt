package app.billing

import app.account.AssistantViewModel
import forum.ForumViewModel
import forum.runLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import app.model.TelradorAssignmentDetail
import org.json.JSONArray
import org.json.JSONObject
import app.telrador.TelradorViewModel
import storage.AccessMode

class BillingCoroutine {

    suspend fun executeWith(
        holder: ClientHolder,
        mode: AccessMode,
        block: suspend (Any?) -> Any?,
    ): Any? {
        return holder.execute(mode, block)
    }

    suspend fun replaceUserAssignment(
        viewModel: TelradorViewModel,
        assignmentId: String,
        item: TelradorAssignmentDetail,
    ) {
        val repository = viewModel.repository
        repository.api.putAssignment(assignmentId, item)
        // Reads the assignment back after the put, so uiState holds what the api returns rather
        // than the local item.
        val assignment = repository.api.getTelradorAssignment(assignmentId)
        viewModel._state.update { it.copy(activeAssignment = assignment) }
    }

    suspend fun loadStudents(
        viewModel: TelradorViewModel,
        institutionId: String,
        classId: String,
    ) {
        val students = viewModel.repository.api.getClassStudents(classId)
        viewModel._state.update { it.copy(students = students) }
    }

    suspend fun selectForum(
        viewModel: ForumViewModel,
        forumId: Any?,
        block: suspend (ForumViewModel, Any?) -> Unit,
    ) {
        viewModel.pendingValue.value = forumId
        runLatest({ viewModel.anchors() }) { latest ->
            block(viewModel, latest)
        }
        // currentValue, the offset and onSettled change only when confirmChange accepts forumId;
        // pendingValue keeps the requested id either way.
        if (viewModel.confirmChange(forumId)) {
            val position = viewModel.anchors().positionOf(forumId)
            viewModel.offsetTracker.update(position, viewModel.velocity.current())
            viewModel.currentValue.value = forumId
            viewModel.onSettled(forumId)
        }
    }

    suspend fun verifyPurchase(
        assistant: AssistantViewModel,
        purchaseToken: String,
        products: ArrayList<*>,
    ) {
        val response = assistant.billingApi.client.request(
            path = "/api/billing/google-play/verify",
            method = "POST",
            body = JSONObject()
                .put("purchase_token", purchaseToken)
                .put("products", JSONArray(products))
                .put("package_name", "com.example.app"),
        )
        assistant.state.update { state ->
            state.copy(
                billingState = response.optString("status", "pending_verification"),
                packageEntitlement = response.optString("expires_at").ifBlank { null },
                status = response.optString("message", "purchase_received"),
            )
        }
    }

    suspend fun reauthenticate(
        assistant: AssistantViewModel,
        id: String,
    ) {
        // An unknown id fails with the same error as a session mismatch, but saved accounts are
        // left unchanged.
        val account = assistant.storedAccounts().firstOrNull { it.id == id }
            ?: throw IllegalStateException("account_reauthentication_required")
        val matching = assistant.authFor(account.appName).currentUser
        if (matching == null || matching.uid != id) {
            // The stored session no longer matches: forget the account before failing
            val accounts = assistant.storedAccounts().filterNot { it.id == id }
            assistant.saveAccounts(accounts)
            assistant.state.update { state ->
                state.copy(accounts = accounts.map { it.withCurrent(it.id == assistant.auth.currentUser?.uid) })
            }
            throw IllegalStateException("account_reauthentication_required")
        }
        // Switching starts only after the session check passes, so a failure above leaves the
        // current user as it was.
        assistant.prepareAccountSwitch()
        assistant.auth.updateCurrentUser(matching).await()
        assistant.markAccountUsed(id, 1)
        // Falls back to matching if auth still reports no current user after the update.
        assistant.activateUser(assistant.auth.currentUser ?: matching)
    }
}
