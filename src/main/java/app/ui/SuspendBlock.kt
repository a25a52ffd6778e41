package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.Animations
import animation.Slider
import animation.ViewHolder
import async.ComposeUnit
import app.compose.DraftSaveLambda
import app.compose.ExecutorDispatchers
import app.billing.SuspendTaskContinuation
import codec.CodecKt
import collectors.Tables
import factories.Factory
import flow.Flows
import flow.StateHolder
import frames.FrameAction
import handlers.ScreenHolderLambda
import interaction.AccountHolder
import interaction.BillingHolder
import interaction.ListHolder
import interaction.TrackerImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import layout.ComposeHolder
import lazylist.Holder
import lookup.Lookup
import results.Outcome
import runtime.FrameClocks
import screens.ScreenHolder
import scrolling.ForumHolder
import session.SessionHolder
import store.FlowHolder
import text.PlayerControl
import text.ScreenWorker
import textmodel.Tag
import textmodel.TextContent
import timing.TimerHolder
import timing.TimerOwner
import wrappers.Wrapper

/**
 * Several suspend blocks sharing one class; [kind] selects the body that runs,
 * [captured] is the value that body works on and [index] is only used by kind 17.
 */
public class SuspendBlock(
    public val kind: Int,
    public var captured: Any?,
    public val index: Int = 0,
) : suspend (Any?) -> Any? {

    /**
     * Dispatches on kind. Every case except 14 casts captured to the type its body needs, so a
     * kind paired with the wrong captured value throws ClassCastException at that cast. Only case
     * 14 reads scope.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The session holder is wrapped in DraftSaveLambda and run through
                // ExecutorDispatchers.coroutineScope. Whatever that call returns is dropped, and
                // the case returns Unit.
                ExecutorDispatchers.coroutineScope(DraftSaveLambda(captured as SessionHolder, null, 2))
                return Unit
            }
            1 -> {
                val node = captured as ComposeHolder
                val handler: PointerInputEventHandler = node.handler
                // with(handler) makes the handler the receiver, so node.invoke() is resolved in
                // the handler's scope.
                with(handler) { node.invoke() }
                return Unit
            }
            2 -> {
                // This case returns the value of collect() instead of Unit.
                return ((captured as FlowHolder).flow).collect()
            }
            3 -> {
                (captured as StateHolder).run(Tables)
                return Unit
            }
            4 -> {
                ViewHolder.settle(captured as ViewHolder)
                return Unit
            }
            5 -> {
                val playerControl = captured as PlayerControl
                // Nothing is processed when session() returns null or the codec is null. The
                // pair's first element is the text, and the value of its second element, a Tag, is
                // the range handed to the codec.
                val playbackSession = playerControl.session()
                if (playbackSession != null) {
                    val text = playbackSession.first as TextContent
                    val range = (playbackSession.second as Tag).value
                    val codec = playerControl.codec
                    if (codec != null) {
                        codec.process(text, range)
                    }
                }
                return Unit
            }
            6 -> {
                (captured as suspend () -> Any?)()
                return Unit
            }
            7 -> {
                (captured as TimerOwner).timer.tick()
                return Unit
            }
            8 -> {
                (captured as TimerHolder).tick()
                return Unit
            }
            9 -> {
                val listHolder = captured as ListHolder
                // Three new holders are created on each invocation and passed to the collector
                // with mode 3. Their state therefore lasts only for this one collection of events.
                val stateHash = kotlin.jvm.internal.v_2()
                val oldKeysRef = kotlin.jvm.internal.v_2()
                val oldMap = kotlin.jvm.internal.v_2()
                listHolder.events.stream()
                    .collect(ListHolderLambda(stateHash, oldKeysRef, oldMap, listHolder, 3))
                return Unit
            }
            10 -> {
                // The billing holder is processed with null as the second argument.
                CodecKt.process(captured as BillingHolder, null)
                return Unit
            }
            11 -> {
                val account = captured as AccountHolder
                // The case waits for a first signal before it starts looping. When signals is
                // null, this wait is skipped.
                account.signals?.receive()
                // Runs until cancelled: updates the tracker once per frame while one is set.
                while (true) {
                    if (account.tracker != null) {
                        FrameClocks.clockOf(coroutineContext).awaitFrame(FrameAction(ScreenWorker(8), 1))
                        // The tracker is read again after awaitFrame because the field can change
                        // while the frame is awaited. The null check before the wait does not
                        // cover this read.
                        val tracker = account.tracker
                        if (tracker != null) {
                            (tracker as TrackerImpl).update()
                        }
                    }
                    account.signals?.receive()
                }
            }
            12 -> {
                // Returns the value that the ComposeUnit resolves to.
                return (captured as ComposeUnit).await()
            }
            13 -> {
                // Returns the result of running SuspendTaskContinuation on the forum holder's
                // signals.
                return ExecutorDispatchers.coroutineScope(SuspendTaskContinuation((captured as ForumHolder).signals, null, 7))
            }
            14 -> {
                val coroutineScope = scope as CoroutineScope
                // Activity is checked on the scope that was passed in, but the frame clock comes
                // from this coroutine's own context. The loop ends, returning Unit, once that
                // scope's context is no longer active.
                while (ExecutorDispatchers.isActive(coroutineScope.coroutineContext)) {
                    FrameClocks.clockOf(coroutineContext).awaitFrame(ScreenWorker(8))
                }
                return Unit
            }
            15 -> {
                val screenHolder = captured as ScreenHolder
                val stateHash = kotlin.jvm.internal.v_2()
                screenHolder.events.stream()
                    .collect(ScreenHolderLambda(7, stateHash, screenHolder))
                return Unit
            }
            16 -> {
                // Returns whatever e yields for the worker.
                return ConstraintTrackingWorker.e(captured as ConstraintTrackingWorker)
            }
            17 -> {
                val it = captured as Holder
                val cookie = index
                val process = it.position
                // The animator is reset only when the list is not already at item cookie with
                // offset 0. For example, with indexState 3, offset 0 and cookie 3 nothing is
                // reset, while cookie 5 resets it. The position request, the clearing of lastKey
                // and the remeasure run in both cases.
                if (process.indexState.intValue() != cookie || process.offsetState.intValue() != 0) {
                    val animator = it.animator
                    animator.reset()
                    animator.pending = null
                }
                process.requestPosition(cookie, 0)
                process.lastKey = null
                it.remeasurer?.forceRemeasure()
                return Unit
            }
            18 -> {
                val slider = (captured as Wrapper).state as Slider
                val target = 0f
                // Builds a spring with stiffness 400 and visibility threshold 0.5, then animates
                // the slider to 0f with clamping to its bounds. Factory(9) is passed as the end
                // callback.
                val spec = Animations.spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                val clampWithinBounds = true
                val onEnd = Factory(9)
                Animations.animateTo(slider, target, spec, clampWithinBounds, onEnd)
                return Unit
            }
            else -> {
                // Handles every other kind, including negative values. It takes the first emission
                // of the repository source. If that emission is present, its value is returned;
                // otherwise jc.u_2.a is returned.
                val path = (captured as Lookup).repository
                val bitmap = path.source.observe()
                val outcome = Flows.firstOrNull(bitmap) as Outcome?
                return if (outcome != null) outcome.value() else jc.u_2.a
            }
        }
    }
}
