package app.forum

import androidx.compose.runtime.ProduceStateScope
import app.account.AssistantViewModel
import app.account.FormationTasks
import app.account.RoundtableTasks
import app.model.AuthMode
import app.model.AuthStage
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.SelfAssessmentQuestion
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * caseIndex picks the body that invokeSuspend runs: 0 and 4 to 12 map to named bodies. The library
 * cases 1, 2 and 10 and the bring-into-view request (any other index) stand in
 * CoroutineTaskInternals.kt, out of the build. The three args are untyped and cast per case, so an
 * argument of the wrong type fails with ClassCastException only when the task runs.
 */
class CoroutineTask(argFirst: Any?, argSecond: Any?, argThird: Any?, private val caseIndex: Int) : suspend (Any?) -> Unit {
    /**
     * Each argument slot is typed per case, so the same slot holds a scope, view model, context or
     * state holder depending on caseIndex.
     */
    private var argFirst: Any? = argFirst
    private var argSecond: Any? = argSecond
    private var argThird: Any? = argThird

    /**
     * Case 0 keeps the job in argSecond and the block in argThird; the scope arrives later as the
     * receiver through create.
     */
    constructor(job: Job, block: suspend CoroutineScope.() -> Unit) : this(null, job, block, 0)

    /**
     * argFirst starts null; for cases 4, 5, 10 and 11 create fills it with the receiver.
     */
    constructor(argSecond: Any?, argThird: Any?, caseIndex: Int) : this(null, argSecond, argThird, caseIndex)

    /**
     * Case 8 needs only the view model, which it reads from argThird, so both other slots start
     * null.
     */
    constructor(viewModel: AssistantViewModel) : this(null, null, viewModel, 8)

    // Tasks that run with a receiver keep it in argFirst; the others copy their captured values.
    fun create(receiver: Any?): CoroutineTask = when (caseIndex) {
        // For case 11 the receiver becomes argFirst, which collectIntoState reads as the state
        // holder.
        0, 1, 4, 5, 10, 11 -> CoroutineTask(receiver, argSecond, argThird, caseIndex)
        // Case 6 reads only argSecond and argThird, so the receiver and argFirst are dropped.
        6 -> CoroutineTask(null, argSecond, argThird, caseIndex)
        // Case 7, 9 and 12 fall to the else branch and keep their constructed argFirst, since
        // their bodies read it as a view model or context rather than as the receiver.
        8 -> CoroutineTask(receiver, null, argThird, caseIndex)
        else -> CoroutineTask(argFirst, argSecond, argThird, caseIndex)
    }

    /**
     * Every call runs on a fresh copy from create, so the receiver is never stored on this
     * instance; no body reads the Unit argument.
     */
    override suspend fun invoke(receiver: Any?) = create(receiver).invokeSuspend(Unit)

    /**
     * Waits for the job to finish before running the block on the receiver scope, so the block
     * never starts while the job is still active.
     */
    private suspend fun joinThenRun(argument: Any?) {
                        val scope = this.argFirst as CoroutineScope
                        (this.argSecond as Job).join()
                        (this.argThird as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
    private suspend fun loadOrganizationSites(argument: Any?) {
                        val vm = this.argSecond as AssistantViewModel
                        val state = vm.uiState
                        // The old message is cleared and the loading flag set before the request,
                        // so the UI shows loading rather than a stale error while it runs.
                        state.update { it.copy(message = null, organizationSetupLoading = true) }
                        val directoryId = this.argThird as String
                        val result = runCatching { vm.apiHolder.api.getOrgDirectorySites(directoryId) }
                        result.onSuccess { sites ->
                            state.update { it.copy(organizationSites = sites, organizationSetupLoading = false) }
                        }
                        result.onFailure { error ->
                            state.update {
                                // A Throwable that is not an Exception is wrapped, so errorMessage
                                // can take it and the loading flag is still reset on failure.
                                val exception = error as? Exception ?: Exception(error)
                                it.copy(message = vm.errorMessage(exception), organizationSetupLoading = false)
                            }
                        }
    }
    /**
     * The server call's result is ignored; the local state is updated whether the call succeeds or
     * throws.
     */
    private suspend fun markNotebookRead(argument: Any?) {
                        val note = this.argThird as NotebookNote
                        val vm = this.argSecond as AssistantViewModel
                        // A failed read receipt does not block the local update.
                        runCatching { vm.apiHolder.api.request("/api/notebooks/" + note.id + "/read", "POST") }
                        vm.uiState.update { state ->
                            val notebooks = state.notebookNotes.map { if (it.id == note.id) it.copy(unread = false) else it }
                            // The open note is updated too, so it stays in step with the list;
                            // e.g. notes a and b with b open, marking b clears unread in both
                            // places.
                            val selected = state.activeNotebookNote?.let { if (it.id == note.id) it.copy(unread = false) else it }
                            state.copy(notebookNotes = notebooks, activeNotebookNote = selected)
                        }
    }
    private suspend fun loadRoundtable(argument: Any?) {
                        RoundtableTasks.openTopic(this.argSecond as AssistantViewModel, this.argThird as String)
    }
    private suspend fun saveQuestionForm(argument: Any?) {
                        FormationTasks.prepareSurvey(this.argFirst as AssistantViewModel, this.argSecond as String, this.argThird as NativeUiState)
    }
    private suspend fun clearAuthDraft(argument: Any?) {
                        val vm = this.argThird as AssistantViewModel
                        val auth2 = vm.auth
                        // With no signed-in user the uid is empty, and only stored accounts with
                        // that uid match.
                        val uid = auth2.currentUser?.uid.orEmpty()
                        val accounts = vm.storedAccounts()
                        // Only the slot of the matching account is signed out; a failure there is
                        // swallowed so the removal still goes on.
                        accounts.firstOrNull { acc -> acc.uid == uid }?.let { acc -> runCatching { vm.authFor(acc.slotName).signOut() } }
                        val remaining = accounts.filterNot { it.uid == uid }
                        // The saved list is written before the state reset, so deviceAccounts
                        // below matches what was stored.
                        vm.saveAccounts(remaining)
                        vm.clearSessionData()
                        auth2.signOut()
                        // Everything not carried over falls back to its default.
                        vm.uiState.update {
                            // Only locale and theme survive; the screen returns to the login form
                            // listing the remaining accounts.
                            NativeUiState(locale = it.locale, theme = it.theme, stage = AuthStage.AUTH, authMode = AuthMode.LOGIN, deviceAccounts = remaining)
                        }
    }
    private suspend fun updateAssessmentList(argument: Any?) {
                        FormationTasks.submitSelfAssessment(this.argFirst as AssistantViewModel, this.argSecond as List<SelfAssessmentQuestion>, this.argThird as Map<String, String>)
    }
    private suspend fun collectIntoState(argument: Any?) {
                        val flow = this.argThird as Flow<Any?>
                        val context = this.argSecond as CoroutineContext
                        val holder = this.argFirst as ProduceStateScope<Any?>
                        // With no context given, collection runs in the caller's context;
                        // otherwise withContext switches to it. Either way this suspends until the
                        // flow completes, and each value overwrites the holder.
                        if (context == EmptyCoroutineContext) {
                            flow.collect { holder.value = it }
                        } else {
                            withContext(context) { flow.collect { holder.value = it } }
                        }
    }
    /**
     * Same flow as case 11, but the context and flow sit in the opposite slots.
     */
    private suspend fun runWithDispatcher(argument: Any?) {
                        val holder = this.argThird as ProduceStateScope<Any?>
                        val flow = this.argSecond as Flow<Any?>
                        val context = this.argFirst as CoroutineContext
                        if (context == EmptyCoroutineContext) {
                            flow.collect { holder.value = it }
                        } else {
                            withContext(context) { flow.collect { holder.value = it } }
                        }
    }
    /**
     * Dispatches on caseIndex to the body that reads the three slots in that case's layout.
     */
    suspend fun invokeSuspend(argument: Any?) {
        when (caseIndex) {
            0 -> joinThenRun(argument)
            4 -> loadOrganizationSites(argument)
            5 -> markNotebookRead(argument)
            6 -> loadRoundtable(argument)
            7 -> saveQuestionForm(argument)
            8 -> clearAuthDraft(argument)
            9 -> updateAssessmentList(argument)
            11 -> collectIntoState(argument)
            12 -> runWithDispatcher(argument)
        }
    }
}
