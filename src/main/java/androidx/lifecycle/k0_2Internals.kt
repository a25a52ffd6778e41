/*
 * Collects suspend helpers that each drive one coroutine job: predictive-back progress, seeking
 * and animating transitions, swapping sessions, running input and composition scopes, starting
 * state-flow sharing, a frame loop, smart text selection through a text classifier, table-change
 * observation, foreground notification updates, drag and handle gestures, scroll-capture bounds,
 * constraint stop reasons and a JSON fetch over HTTPS. The class keeps no state of its own, so
 * every shared piece (the session slot, the classifier host's mutex, the tracker's table counts)
 * belongs to the objects passed in. launchSharing hands each command to onSharingCommand, and
 * classifySelection runs withTextClassifier on the host's context. The methods typed Nothing end
 * only by throwing or by being cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import anchors.AnchorCallback
import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.FrameAnimator
import animation.MotionSpec
import animation.Mutations
import animation.ScaleCheck
import animation.SeekStep
import animation.SeekTransition
import animation.SeekableState
import animation.Specs
import animation.TargetAnimator
import animation.UpdateTask
import app.account.AssistantViewModel
import awaiting.Awaits
import backhandler.BackCallback
import backhandler.BackEvents
import backhandler.ProgressCompletion
import blocks.AnimationStep
import blocks.FrameCallback
import blocks.ScopeBlock
import blocks.ScopeReader
import blocks.ScopeTask
import blocks.TableObserver
import blocks.TrackerSync
import callbacks.JsonCallback
import capture.ScrollCaptureTarget
import collection.LongMap
import com.google.android.gms.internal.firebase_auth_api.d9_2
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureTasks
import constraints.ConstraintWaits
import database.ChangeTracker
import database.Store
import database.TransactionMarker
import foreground.ForegroundTags
import foreground.NotificationUpdater
import geometry.PixelRect
import gestures.DragController
import gestures.DragGestureBlock
import gestures.GestureLoops
import gestures.PointerTracker
import gestures.ScopedAction
import graphics.RectConversions
import handles.HandleGestureBlock
import handles.HandleState
import input.EditProcessor
import input.ImeOptionsHolder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import lambdas.MessageHandler
import layout.TextLayoutInfo
import layout.TextSpan
import app.model.NotebookNote
import network.JsonFetcher
import ordering.NoteComparator
import org.json.JSONObject
import platform.ClockKey
import platform.InputScope
import platform.LifecycleWatcher
import platform.RecomposeHandle
import pointer.PointerScope
import app.reminders.ReminderScheduler
import runtime.CompositionBlock
import runtime.CompositionRunner
import runtime.ObservableState
import runtime.RuntimeFlows
import seeking.SeekTarget
import sessions.Session
import signals.SignalTracker
import support.ForegroundAwait
import text.ClassifierLoader
import text.SelectableText
import text.SelectionAnchor
import text.SelectionController
import text.SmartSelectBlock
import text.TextClassifierHost
import text.TextLayouts
import text.TextSelection
import work.ExecutorTask
import work.WorkLog
import work.WorkerTask
import workspec.WorkEntry

// The library methods of k0_2, split off from it: copies of the internals of activity-compose's
// predictive back handler, Compose animation, text input, recomposer, text selection and gestures,
// kotlinx.coroutines' sharing (NO_VALUE), Room's transactions and invalidation tracker,
// WorkManager's foreground updater and constraint tracking, and Firebase sessions' settings fetch,
// whose classes and members no file or served library holds (or holds as internal), so this file
// stays out of the build. k0_2.kt keeps the methods that the public API or the app's code serves.
class k0_2Internals internal constructor() {

    /**
     * Returns at once when the callback is disabled. Otherwise it hands onBack a flow over the
     * event channel, and once onBack returns it requires that this flow was completed.
     */
    suspend fun collectBackProgress(callback: BackCallback, onBack: suspend (Flow<Any?>) -> Any?, events: BackEvents) {
        if (!callback.isEnabled) {
            return
        }
        // Only the completion action attached on the next line holds this flag, so it can turn
        // true only after the flow handed to onBack completes; if onBack never drains it, the
        // check below throws.
        val completed = Ref.BooleanRef()
        onBack(events.channel.consumeAsFlow().onCompletion(ProgressCompletion(completed, null)))
        if (!completed.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }

    // Seeks towards a new target, or animates the fraction back to zero when the target is already current.
    suspend fun seekToTarget(scope: CoroutineScope, state: SeekableState, target: SeekTarget, transition: SeekTransition) {
        val currentState = state.currentState
        val fraction = state.fraction
        // When the target differs and no transition is active, nothing happens. When one is
        // active, the seek step runs under the state's mutex, so it cannot overlap other mutations
        // of the same state.
        if (currentState.value != target) {
            val activeTransition = state.transition
            if (activeTransition != null) {
                Mutations.run(state.mutex, SeekStep(activeTransition, state, target, null))
            }
        } else {
            // Converts nanoseconds to milliseconds. For example, 500,000,000 ns gives 500 ms; with
            // a fraction of 0.4, the tween below lasts 200 ms, so the return to zero takes time in
            // proportion to how far the seek had got.
            val durationMillis = (transition.totalDurationNanos.value as Number).toLong() / 1000000
            val start = fraction.floatValue()
            val spec = Specs.tween((fraction.floatValue() * durationMillis).toInt())
            Specs.animate(start, 0.0f, 0.0f, spec, AnimationStep(scope, state, target, 2))
        }
    }

    // Replaces the previous session, cancelling it first, and runs the block with the new one.
    suspend fun runSession(
        scope: CoroutineScope,
        factory: (CoroutineScope) -> Any?,
        current: AtomicReference<Session?>,
        block: suspend (Any?) -> Any?
    ): Any? {
        // The session pairs the caller's own job with the factory's value. Cancelling a session
        // therefore cancels the whole coroutine that registered it, not only the block.
        val session = Session(scope.coroutineContext.job, factory(scope))
        // The new session is published before the previous one is cancelled, and cancelAndJoin
        // waits until the previous coroutine has finished. The new block therefore starts only
        // after the old one has stopped.
        val previous = current.getAndSet(session)
        if (previous != null) {
            previous.job.cancelAndJoin()
        }
        try {
            return block(session.value)
        } finally {
            // Clears the slot only while it still holds this session.
            while (!current.compareAndSet(session, null) && current.get() === session) {
            }
        }
    }

    suspend fun runInputScope(
        scope: InputScope,
        onEvent: (Any?) -> Any?,
        processor: EditProcessor,
        options: ImeOptionsHolder
    ): Nothing {
        // coroutineScope returns only after the task and every coroutine it launches have
        // finished. Since the method is typed Nothing, the next line throws instead of returning.
        coroutineScope(ScopeTask(scope, onEvent, processor, options, null, 3))
        throw d9_2(5)
    }

    suspend fun runComposition(
        handleRef: Ref.ObjectRef<RecomposeHandle?>,
        runner: CompositionRunner,
        owner: u_2,
        watcher: LifecycleWatcher
    ) {
        // When a handle is present, it gets a fresh Job that is a child of the runner's parent
        // job, so cancelling that parent also cancels the handle's job.
        val handle = handleRef.element
        if (handle != null) {
            handle.job = Job(runner.parentJob)
        }
        try {
            val block = CompositionBlock(runner, null)
            // The frame clock is read from the caller's context before the switch to the runner's
            // context, so the task uses the caller's clock.
            val frameClock = RuntimeFlows.frameClock(coroutineContext)
            withContext(runner.context, ScopeTask(runner, block, frameClock, null, 8))
        } finally {
            // Runs whether the block finishes, throws or is cancelled, so the watcher is always
            // passed to f on the owner's D().
            owner.D().f(watcher)
        }
    }

    suspend fun onSharingCommand(
        command: SharingCommand,
        upstream: Flow<Float?>,
        shared: MutableStateFlow<Float?>,
        initialValue: Float?
    ) {
        when (command) {
            // START collects upstream into the state flow until cancelled; collectLatest in
            // launchSharing cancels this collection when the next distinct command arrives. STOP
            // only lets that cancellation happen and keeps the last value.
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // A state flow cannot clear its value, so resetting needs a real initial value;
                // when the initial value is the NO_VALUE marker, the reset is refused.
                if ((initialValue as Any?) === NO_VALUE) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                shared.value = initialValue
            }
        }
    }

    suspend fun launchSharing(
        started: SharingStarted,
        upstream: Flow<Float?>,
        shared: MutableStateFlow<Float?>,
        initialValue: Float?
    ) {
        // Eagerly starts collecting at once and never stops. Lazily first suspends until at least
        // one subscriber exists, then behaves the same way.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started === SharingStarted.Lazily) {
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
            return
        }
        // Other strategies turn the subscriber count into commands. distinctUntilChanged drops
        // repeats, so a second START does not restart collection. collectLatest cancels the
        // handling of one command when the next arrives: START followed by STOP cancels the
        // running collection.
        started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { command -> onSharingCommand(command, upstream, shared, initialValue) }
    }

    suspend fun animateToTarget(
        target: Any?,
        animator: TargetAnimator,
        specState: ObservableState,
        listenerState: ObservableState
    ) {
        // Returns without animating or notifying the listener when the value is already the
        // target.
        if (target == animator.targetState.value) {
            return
        }
        // The spec is read from its state at call time. The listener is read only after animateTo
        // returns, so whichever listener is current at the end receives the final value; a null
        // listener is skipped.
        animator.animateTo(target, specState.value as MotionSpec)
        val listener = listenerState.value as ((Any?) -> Any?)?
        listener?.invoke(animator.currentValue())
    }

    suspend fun runFrameLoop(scope: CoroutineScope, state: ObservableState, animator: FrameAnimator): Nothing {
        // The scale is shared with FrameCallback through this reference and starts at 1, so the
        // first frame is awaited before any check of zero.
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            if (coroutineContext[ClockKey.key] != null) {
                throw ClassCastException()
            }
            // Suspends for one frame per loop turn and passes the scale reference, so the callback
            // can change the value checked just below.
            RuntimeFlows.frameClock(coroutineContext).awaitFrame(FrameCallback(state, animator, scale, scope, 4))
            if (scale.element == 0.0f) {
                // Suspends until the scale check passes again.
                RuntimeFlows.snapshotFlow(ScopeReader(scope, 24)).first(ScaleCheck(2, null))
            }
        }
    }

    // Reuses the host's classifier or loads a new one, then runs the block with it under a timeout.
    suspend fun withTextClassifier(host: TextClassifierHost, block: SmartSelectBlock): Any? {
        // The mutex serializes callers, so at most one of them loads a classifier at a time. The
        // lock stays held while loading, which can take up to 300 ms.
        val classifier = host.mutex.withLock {
            val current = host.classifier
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // If loading takes longer than 300 ms, the result is null and a null classifier is
                // passed on to the block.
                withTimeoutOrNull(300L, ClassifierLoader(host, null, 0)) as TextClassifier?
            }
        }
        // The block gets a separate 200 ms budget and yields null on timeout. With the load, one
        // call can take about 500 ms plus any wait for the mutex.
        return withTimeoutOrNull(200L, ScopeBlock(classifier, block, null))
    }

    suspend fun classifySelection(
        controller: SelectionController,
        textRef: Ref.ObjectRef<Any?>,
        selectionRef: Ref.ObjectRef<Any?>,
        selectableId: Ref.LongRef
    ) {
        val registry = controller.registry
        val host = controller.classifierHost
        val range: TextSpan?
        if (host == null) {
            range = null
        } else {
            val text = textRef.element as CharSequence
            val selection = (selectionRef.element as TextSpan).packedValue
            // Empty text or a collapsed selection skips the classifier, since there is nothing to
            // extend.
            range = if (text.length == 0 || TextSpan.isCollapsed(selection)) {
                null
            } else {
                val request = SmartSelectBlock(selection, text, host, null)
                // Runs on the host's context; a timeout inside withTextClassifier arrives here as
                // null, which leaves the selection unchanged.
                withContext(host.context) { withTextClassifier(host, request) } as TextSpan?
            }
        }
        if (range != null) {
            val packed = range.packedValue
            // When the classifier returns the range already selected, nothing is updated and no
            // callback fires.
            if (!TextSpan.sameAs(selectionRef.element, packed)) {
                val selectable = registry.selectables.get(selectableId.element) as SelectableText?
                if (selectable != null && selectable.text() === textRef.element) {
                    val layout = selectable.layoutProvider.invoke() as TextLayoutInfo?
                    if (layout != null) {
                        // The packed range keeps the start in the high and the end in the low 32 bits.
                        val start = (packed shr 32).toInt()
                        // For example, a packed value of (5 shl 32) or 9 gives start 5 and end 9.
                        val end = (packed and 0xffffffffL).toInt()
                        val selection = TextSelection(
                            SelectionAnchor(TextLayouts.directionAt(layout, start), start, selectableId.element),
                            SelectionAnchor(TextLayouts.directionAt(layout, end), end, selectableId.element),
                            false
                        )
                        // The map holds a single entry pairing the new selection with this
                        // selectable's id, replacing every earlier subselection.
                        val selections = LongMap()
                        selections.put(selection, selectableId.element)
                        registry.subselections.value = selections
                        controller.onSelectionChange.invoke(selection)
                        // Cleared only after the change callback has run, so the callback still
                        // sees the pending value.
                        controller.pendingSelection = null
                    }
                }
            }
        }
    }

    // Runs the block on the current interceptor with the transaction marked, then resumes the waiting continuation.
    suspend fun runInTransaction(
        scope: CoroutineScope,
        store: Store,
        continuation: Continuation<Any?>,
        block: ScopeBlock
    ) {
        // The !! throws when the scope's context has no interceptor; the block then runs on that
        // same interceptor rather than on a new dispatcher.
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val context = interceptor + TransactionMarker(interceptor)
        // asContextElement sets the store's thread local to the transaction context whenever this
        // coroutine runs on a thread and restores the old value when it leaves.
        val transactionContext = context + store.transactionThreadLocal.asContextElement(context)
        val result = withContext(transactionContext, block)
        // The result goes to the passed continuation rather than being returned. If the block
        // throws, that continuation is never resumed and the exception propagates from this
        // method.
        continuation.resume(result)
    }

    suspend fun observeTables(
        collector: FlowCollector<Any?>,
        tracker: ChangeTracker,
        tableIds: IntArray,
        tableNames: Array<String>
    ): Nothing {
        val states = tracker.tableStates
        val lock = states.lock
        lock.lock()
        val shouldSync: Boolean
        try {
            var added = false
            for (tableId in tableIds) {
                // Post-increment: only a count that goes from 0 to 1 marks the table as newly
                // observed. A duplicate id in tableIds is counted twice, but only its first
                // occurrence can change 0 to 1.
                if (states.counts[tableId]++ == 0L) {
                    states.needsSync = true
                    added = true
                }
            }
            // A sync is needed for a newly observed table or when one is already pending or
            // forced. The sync runs after the lock is released, so the lock covers only the
            // counting.
            shouldSync = added || states.needsSync || states.forceSync
        } finally {
            lock.unlock()
        }
        if (shouldSync) {
            // TrackerSync runs in the store's transaction context before any change is collected.
            withContext(Awaits.transactionContext(tracker.store, false), TrackerSync(tracker, null, 8))
        }
        try {
            // Collecting the changes flow suspends until cancellation; if the flow ever completes,
            // the next line throws, because the method is typed Nothing.
            tracker.changes.collect(TableObserver(Ref.ObjectRef<Any?>(), collector, tableNames, tableIds, 1))
            throw d9_2(5)
        } finally {
            // Runs on cancellation too, so the counts are always released. A count that drops from
            // 1 to 0 marks the table as no longer observed and sets needsSync.
            val releasedStates = tracker.tableStates
            val releaseLock = releasedStates.lock
            releaseLock.lock()
            try {
                var removed = false
                for (tableId in tableIds) {
                    if (releasedStates.counts[tableId]-- == 1L) {
                        releasedStates.needsSync = true
                        removed = true
                    }
                }
                if (!removed && !releasedStates.needsSync) {
                    releasedStates.forceSync
                }
            } finally {
                releaseLock.unlock()
            }
        }
    }

    suspend fun updateForeground(worker: WorkerTask, entry: WorkEntry, updater: NotificationUpdater, context: Context): Any? {
        val workerClassName = entry.workerClassName
        // A worker that returns no foreground info fails here, and the message names its class.
        val info = ForegroundAwait.awaitInfo(worker.foregroundInfoAsync(), worker)
            ?: throw IllegalStateException(
                "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
            )
        WorkLog.get().debug(ForegroundTags.TAG, "Updating notification for $workerClassName")
        val id = worker.parameters.id
        val executor = updater.taskExecutor.serialTasks
        // The notification update is submitted on the updater's executor named serialTasks. The
        // method suspends until that future completes and returns its value.
        val future = FutureTasks.submit(ExecutorTask(0, executor, UpdateTask(updater, id, info, context, 1)))
        return Awaits.await(future)
    }

    suspend fun detectDrag(
        scope: CoroutineScope,
        pointer: PointerScope,
        onDrag: (Any?, Any?, Any?) -> Any?,
        onEnd: (Any?) -> Any?
    ) {
        // Each call gets a fresh tracker, so no pointer history carries over between detections.
        val tracker = PointerTracker(pointer)
        GestureLoops.awaitGestures(pointer, DragGestureBlock(scope, tracker, onDrag, onEnd, null))
    }

    // Handles queued drag events while the scope is active.
    suspend fun processDragEvents(scope: CoroutineScope, controller: DragController) {
        try {
            // Activity is checked before each wait. receive suspends until an event arrives, and
            // cancellation during that wait ends the loop.
            while (scope.coroutineContext.isActive) {
                // The drag scope is read before waiting, so each event is handled with the scope
                // that was current when the wait began.
                val dragScope = controller.dragScope
                val event = controller.events.receive()
                DragController.handleEvent(controller, dragScope, event)
            }
        } finally {
            // Runs whether the loop ends by cancellation or by failure, so processingJob never
            // points at a loop that has stopped.
            controller.processingJob = null
        }
    }

    suspend fun detectHandleGestures(scope: CoroutineScope, pointer: PointerScope, state: HandleState, callback: AnchorCallback) {
        GestureLoops.awaitGestures(pointer, HandleGestureBlock(state, callback, scope, null))
    }

    suspend fun collectBounds(target: ScrollCaptureTarget, session: ScrollCaptureSession, rect: Rect, consumer: Consumer<Rect>) {
        // The Android Rect's edges are copied in left, top, right, bottom order, and the captured
        // bounds are converted back before being passed to the consumer.
        val bounds = ScrollCaptureTarget.captureImage(
            target,
            session,
            PixelRect(rect.left, rect.top, rect.right, rect.bottom)
        )
        consumer.accept(RectConversions.toAndroidRect(bounds))
    }

    suspend fun awaitStopReason(tracker: SignalTracker, entry: WorkEntry, stopReason: AtomicInteger, future: ListenableFuture<*>) {
        val reason = (ConstraintWaits.awaitStopReason(tracker, entry) as Number).toInt()
        // The reason is stored before the future is cancelled, so code that reacts to the
        // cancelled future can already read it.
        stopReason.set(reason)
        future.cancel(true)
    }

    suspend fun runConstraintWork(worker: ConstraintTrackingWorker, delegate: WorkerTask, tracker: SignalTracker, entry: WorkEntry): Any? {
        return ConstraintTrackingWorker.d(worker, delegate, tracker, entry)
    }

    // Fetches JSON with the given headers and reports the result or the failure message.
    suspend fun fetchJson(fetcher: JsonFetcher, headers: Map<String, String>, onSuccess: JsonCallback, onError: MessageHandler) {
        try {
            // Any exception from here on (a bad URL, I/O, or JSON parsing), including one thrown
            // by onSuccess, ends in the catch below and is passed to onError.
            val connection = JsonFetcher.urlOf(fetcher).openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success. Any other code, for example 404, is reported as "Bad
            // response code: 404" without reading the body.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                try {
                    while (true) {
                        // readLine drops line terminators, so the lines are joined with no
                        // separator between them.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } finally {
                    reader.close()
                    inputStream.close()
                }
                // A body that is not a JSON object makes the JSONObject constructor throw, which
                // is reported through onError.
                onSuccess.invoke(JSONObject(builder.toString()))
                return
            }
            onError.invoke("Bad response code: $responseCode")
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message, so onError always receives
            // text.
            onError.invoke(e.message ?: e.toString())
        }
    }
}
