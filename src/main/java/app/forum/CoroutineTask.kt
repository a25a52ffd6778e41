package app.forum

import app.account.AssistantViewModel
import app.collect.EventCollector
import app.frame.LoopTarget
import app.geometry.BoundsSource
import app.handlers.CancelRequestHandler
import app.input.EventRouter
import app.interaction.TouchEvent
import app.interaction.TouchEventSource
import app.layout.LayoutHandle
import app.model.AuthMode
import app.model.AuthStage
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.QuestionFormModal
import app.scroll.BoundsProvider
import app.scroll.ScrollNode
import app.state.LoopRunner
import app.state.StateCollectTask
import app.state.StateCollector
import app.state.StateHolder
import app.ui.ObservableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * caseIndex picks the body that invokeSuspend runs: 0 to 12 map to named bodies and any other
 * value brings bounds into view. The three args are untyped and cast per case, so an argument of
 * the wrong type fails with ClassCastException only when the task runs.
 */
class CoroutineTask(argFirst: Any?, argSecond: Any?, argThird: Any?, private val caseIndex: Int) {
    private var argFirst: Any? = argFirst
    private var argSecond: Any? = argSecond
    private var argThird: Any? = argThird

    /**
     * Case 0 keeps the Job to wait for in argSecond and the block to run after it in argThird.
     */
    constructor(job: Job, block: suspend CoroutineScope.() -> Unit) : this(null, job, block, 0)

    constructor(argSecond: Any?, argThird: Any?, caseIndex: Int) : this(null, argSecond, argThird, caseIndex)

    /**
     * Case 8 keeps the ViewModel in argThird.
     */
    constructor(viewModel: AssistantViewModel) : this(null, null, viewModel, 8)

    // Tasks that run with a receiver keep it in argFirst; the others copy their captured values.
    fun create(receiver: Any?): CoroutineTask = when (caseIndex) {
        0, 1, 4, 5, 10, 11 -> CoroutineTask(receiver, argSecond, argThird, caseIndex)
        // Case 6 reads only argSecond and argThird, so the receiver is dropped.
        6 -> CoroutineTask(null, argSecond, argThird, caseIndex)
        // Case 8 stores the receiver but clears argSecond; its body reads only argThird.
        8 -> CoroutineTask(receiver, null, argThird, caseIndex)
        else -> CoroutineTask(argFirst, argSecond, argThird, caseIndex)
    }

    /**
     * Every invocation runs on a fresh copy, so this instance's stored arguments are never
     * changed.
     */
    suspend fun invoke(receiver: Any?) = create(receiver).invokeSuspend(Unit)

    private suspend fun joinThenRun(argument: Any?) {
                        val scope = this.argFirst as CoroutineScope
                        (this.argSecond as Job).join()
                        (this.argThird as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
    private suspend fun collectInteractions(argument: Any?) {
                        val scope = this.argFirst as CoroutineScope
                        // A new list is made for each run and handed to the collector, so runs do
                        // not share collected events.
                        val interactions = ArrayList<Any>()
                        (this.argSecond as TouchEventSource).events().collect(EventCollector(interactions, scope, this.argThird as ObservableState, 5))
    }
    private suspend fun emitInteraction(argument: Any?) {
                        val router = this.argFirst as EventRouter
                        // The flag is read when the task runs, not when it is created, so a change
                        // made before then still picks the sink.
                        val sink = if ((this.argSecond as Ref.BooleanRef).element) router.primarySink else router.secondarySink
                        sink.send(this.argThird as TouchEvent)
    }
    private suspend fun loadNotebookEntries(argument: Any?) {
                        val vm = this.argSecond as AssistantViewModel
                        val state = vm.mutableState
                        // The old message is cleared and loading is marked before the request, so
                        // a stale error is not shown while loading.
                        state.update { it.copy(message = null, notebookLoading = true) }
                        val notebookId = this.argThird as String
                        val result = runCatching { vm.notebookRepository.api.getNotebooks(notebookId) }
                        result.onSuccess { entries ->
                            state.update { it.copy(notebookEntries = entries, notebookLoading = false) }
                        }
                        result.onFailure { error ->
                            state.update {
                                // errorMessage takes an Exception, so any other Throwable is
                                // wrapped.
                                val exception = error as? Exception ?: Exception(error)
                                it.copy(message = vm.errorMessage(exception), notebookLoading = false)
                            }
                        }
    }
    private suspend fun markNotebookRead(argument: Any?) {
                        val note = this.argThird as NotebookNote
                        val vm = this.argSecond as AssistantViewModel
                        // A failed read receipt does not block the local update.
                        runCatching { vm.notebookRepository.api.request("/api/notebooks/" + note.id + "/read", "POST") }
                        // The list entry and the selected notebook are both marked read, so they
                        // stay in agreement.
                        vm.mutableState.update { state ->
                            val notebooks = state.notebooks.map { if (it.id == note.id) it.copy(isRead = true) else it }
                            val selected = state.selectedNotebook?.let { if (it.id == note.id) it.copy(isRead = true) else it }
                            state.copy(notebooks = notebooks, selectedNotebook = selected)
                        }
    }
    private suspend fun loadRoundtable(argument: Any?) {
                        val roundtableId = this.argThird as String
                        val vm = this.argSecond as AssistantViewModel
                        val repository = vm.roundtableRepository
                        val state = vm.mutableState
                        try {
                            val detail = repository.api.getRoundtable(roundtableId, state.value.session)
                            // The messages call needs the thread id from the detail, so the two
                            // calls must run in this order. The session is read from the current
                            // state on each call.
                            val messages = repository.api.roundtableMessages(state.value.session, detail.room.threadId, roundtableId)
                            // Replies and the reply target are reset so nothing from a previously
                            // loaded roundtable carries over.
                            state.update { it.copy(roundtableDetail = detail, roundtableMessages = messages, roundtableReplies = emptyMap(), roundtableReplyTo = null, roundtableLoading = false) }
                        } catch (e: Exception) {
                            state.update { it.copy(message = vm.errorMessage(e), roundtableLoading = false) }
                        }
    }
    private suspend fun saveQuestionForm(argument: Any?) {
                        val formName = this.argSecond as String
                        val assistant = this.argFirst as AssistantViewModel
                        try {
                            val answers = assistant.repository.api.fetchQuestionTemplates(formName, (this.argThird as NativeUiState).session)
                            // Any form name other than the two setup names gets the third title.
                            val qname = when (formName) {
                                "site_setup" -> "建立堂點問卷"
                                "group_setup" -> "建立小組問卷"
                                else -> "小組同行問卷"
                            }
                            assistant.mutableState.update { state ->
                                val form = QuestionFormModal(
                                    "", formName, qname, "", state.siteId,
                                    if (formName == "site_setup") "" else state.groupId,
                                    if (formName == "member_formation") state.memberId else "",
                                    state.session.userId, answers, "draft", "", emptyList(), "", "", false, "", null, 0L
                                )
                                state.copy(activeQuestionForm = form, questionFormLoading = false)
                            }
                        } catch (e: Exception) {
                            assistant.mutableState.update { it.copy(message = assistant.errorMessage(e), questionFormLoading = false) }
                        }
    }
    private suspend fun clearAuthDraft(argument: Any?) {
                        val vm = this.argThird as AssistantViewModel
                        val auth2 = vm.auth
                        val uid = auth2.currentUser?.uid.orEmpty()
                        val accounts = vm.deviceAccounts()
                        // Signing out the account's own auth instance is best-effort; a failure
                        // there does not stop the account from being removed.
                        accounts.firstOrNull { acc -> acc.uid == uid }?.let { acc -> runCatching { vm.authFor(acc.appName).signOut() } }
                        val remaining = accounts.filterNot { it.uid == uid }
                        // The remaining accounts are saved and session data cleared before the
                        // main auth signs out.
                        vm.saveAccounts(remaining)
                        vm.clearSessionData()
                        auth2.signOut()
                        // Everything not carried over falls back to its default.
                        vm.mutableState.update {
                            NativeUiState(session = it.session, profile = it.profile, authStage = AuthStage.AUTH, authMode = AuthMode.LOGIN, deviceAccounts = remaining, serverUrl = it.serverUrl, appInfo = it.appInfo)
                        }
    }
    private suspend fun updateAssessmentList(argument: Any?) {
                        val vm = this.argFirst as AssistantViewModel
                        try {
                            val saved = vm.repository.api.generateSelfAssessmentQuiz(vm.mutableState.value.session, this.argSecond as List<Any>, this.argThird as Map<String, Any>)
                            // The saved entry goes to the front and any older entry with the same
                            // id is dropped. For example, history [B, A] plus a saved A' with A's
                            // id gives [A', B].
                            vm.mutableState.update { it.copy(message = "self_assessment_saved", selfAssessmentAnswers = emptyList(), selfAssessmentHistory = listOf(saved) + it.selfAssessmentHistory.filterNot { entry -> entry.id == saved.id }, selfAssessmentSaving = false) }
                        } catch (e: Exception) {
                            vm.mutableState.update { it.copy(message = vm.errorMessage(e), selfAssessmentSaving = false) }
                        }
    }
    private suspend fun runLoop(argument: Any?) {
                        val scope = this.argFirst as CoroutineScope
                        (this.argSecond as LoopRunner).run(scope, this.argThird as LoopTarget)
    }
    private suspend fun collectIntoState(argument: Any?) {
                        val flow = this.argThird as Flow<Any?>
                        val context = this.argSecond as CoroutineContext
                        val holder = this.argFirst as StateHolder
                        // With EmptyCoroutineContext the flow is collected in the caller's
                        // context; any other context is entered with withContext.
                        if (context == EmptyCoroutineContext) {
                            flow.collect(StateCollector(holder, 0))
                        } else {
                            withContext(context, StateCollectTask(flow, holder, null, 0))
                        }
    }
    /**
     * Same flow as case 11, but the context and flow sit in the opposite slots and different tags
     * go to StateCollector and StateCollectTask.
     */
    private suspend fun runWithDispatcher(argument: Any?) {
                        val holder = this.argThird as StateHolder
                        val flow = this.argSecond as Flow<Any?>
                        val context = this.argFirst as CoroutineContext
                        if (context == EmptyCoroutineContext) {
                            flow.collect(StateCollector(holder, 2))
                        } else {
                            withContext(context, StateCollectTask(flow, holder, null, 1))
                        }
    }
    private suspend fun bringIntoView(argument: Any?) {
                        val node = this.argFirst as ScrollNode
                        val controller = node.controller
                        val bounds = BoundsProvider(node, this.argSecond as LayoutHandle, this.argThird as BoundsSource)
                        val initialBounds = bounds.invoke()
                        // Nothing suspends when the bounds are null or already fully visible.
                        if (initialBounds != null && !controller.isFullyVisible(initialBounds)) {
                            suspendCancellableCoroutine<Unit> { continuation ->
                                val request = ViewRequest(bounds, continuation)
                                val queue = controller.requestQueue
                                val requests = queue.requests
                                // Bounds are read again inside the suspension. If they have become
                                // null, the caller resumes at once and nothing is queued.
                                val currentBounds = bounds.invoke()
                                if (currentBounds == null) {
                                    continuation.resume(Unit)
                                } else {
                                    // The cancellation handler is registered before the request is
                                    // inserted, so the queue and request are handed to
                                    // CancelRequestHandler even if cancellation comes during
                                    // insertion.
                                    continuation.invokeOnCancellation(CancelRequestHandler(6, queue, request))
                                    // Newest requests sit at the end; insert after the first one this request lies within.
                                    var inserted = false
                                    // Scans from newest to oldest. For example, the queue holds
                                    // A(0..100) and B(10..50), and a new request targets 20..30.
                                    // That lies inside B, so it is inserted at index 2, right
                                    // after B.
                                    for (index in requests.count - 1 downTo 0) {
                                        val otherBounds = (requests.items[index] as ViewRequest).bounds.invoke()
                                        if (otherBounds != null) {
                                            val overlap = currentBounds.intersect(otherBounds)
                                            // The intersection equals currentBounds only when the
                                            // new request lies wholly within the other one.
                                            if (overlap == currentBounds) {
                                                requests.insert(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            // Here neither set of bounds contains the other.
                                            if (overlap != otherBounds) {
                                                val interrupted = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var cancelIndex = requests.count - 1
                                                if (cancelIndex <= index) {
                                                    while (true) {
                                                        (requests.items[index] as ViewRequest).continuation.cancel(interrupted)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex++
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // If no queued request contains the new one, it goes to the
                                    // front as the oldest entry.
                                    if (!inserted) {
                                        requests.insert(0, request)
                                    }
                                    // An animation that is already running is not restarted.
                                    if (!controller.animating) {
                                        controller.startAnimation(0L)
                                    }
                                }
                            }
                        }
    }
    suspend fun invokeSuspend(argument: Any?) {
        when (caseIndex) {
            0 -> joinThenRun(argument)
            1 -> collectInteractions(argument)
            2 -> emitInteraction(argument)
            4 -> loadNotebookEntries(argument)
            5 -> markNotebookRead(argument)
            6 -> loadRoundtable(argument)
            7 -> saveQuestionForm(argument)
            8 -> clearAuthDraft(argument)
            9 -> updateAssessmentList(argument)
            10 -> runLoop(argument)
            11 -> collectIntoState(argument)
            12 -> runWithDispatcher(argument)
            else -> bringIntoView(argument)
        }
    }
}
