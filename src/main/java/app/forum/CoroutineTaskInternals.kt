/*
 * Runs one of four suspend bodies, chosen by caseIndex in invokeSuspend, over the three
 * constructor arguments, which each body casts to the types it needs. The passed argument is
 * ignored by all four. Nothing is shared between calls apart from those three values. The
 * bring-into-view body checks the target bounds, then suspends while its request sits in the
 * controller's queue, and starts the controller's animation if it is idle.
 */
package app.forum

import app.collect.EventCollector
import app.frame.LoopTarget
import app.geometry.BoundsSource
import app.handlers.CancelRequestHandler
import app.input.EventRouter
import app.interaction.TouchEvent
import app.interaction.TouchEventSource
import app.layout.LayoutHandle
import app.scroll.BoundsProvider
import app.scroll.ScrollNode
import app.state.LoopRunner
import app.ui.ObservableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The library cases of CoroutineTask, split off from it: 1 and 2 collect and send interactions,
 * 10 runs a frame loop, and any other index brings bounds into view. They copy Compose foundation
 * internals (the interaction collector and router, the loop runner, the bring-into-view request
 * queue of ContentInViewNode) whose classes no file or served library holds, so this file stays
 * out of the build.
 */
class CoroutineTaskInternals(private val argFirst: Any?, private val argSecond: Any?, private val argThird: Any?, private val caseIndex: Int) {

    /**
     * Collects every event from the TouchEventSource into a fresh list through an EventCollector
     * tied to the scope and the observable state, and returns only when that collection ends.
     */
    private suspend fun collectInteractions(argument: Any?) {
                        val scope = this.argFirst as CoroutineScope
                        val interactions = ArrayList<Any>()
                        (this.argSecond as TouchEventSource).events().collect(EventCollector(interactions, scope, this.argThird as ObservableState, 5))
    }
    private suspend fun emitInteraction(argument: Any?) {
                        val router = this.argFirst as EventRouter
                        // The BooleanRef's element is read at send time: true sends to the
                        // router's primary sink, false to its secondary sink.
                        val sink = if ((this.argSecond as Ref.BooleanRef).element) router.primarySink else router.secondarySink
                        sink.send(this.argThird as TouchEvent)
    }
    /**
     * Suspends for as long as LoopRunner.run does with the given scope and target.
     */
    private suspend fun runLoop(argument: Any?) {
                        val scope = this.argFirst as CoroutineScope
                        (this.argSecond as LoopRunner).run(scope, this.argThird as LoopTarget)
    }
    /**
     * Suspends until the bounds that BoundsProvider computes from the node, layout handle and
     * bounds source have been handled by the node's controller.
     */
    private suspend fun bringIntoView(argument: Any?) {
                        val node = this.argFirst as ScrollNode
                        val controller = node.controller
                        val bounds = BoundsProvider(node, this.argSecond as LayoutHandle, this.argThird as BoundsSource)
                        val initialBounds = bounds.invoke()
                        // Returns at once, without queueing anything, when there are no bounds or
                        // the controller already reports them fully visible.
                        if (initialBounds != null && !controller.isFullyVisible(initialBounds)) {
                            suspendCancellableCoroutine<Unit> { continuation ->
                                val request = ViewRequest(bounds, continuation)
                                val queue = controller.requestQueue
                                val requests = queue.requests
                                // Bounds are read again inside the suspension; if they are gone by
                                // now, the caller resumes immediately and no request is queued.
                                val currentBounds = bounds.invoke()
                                if (currentBounds == null) {
                                    continuation.resume(Unit)
                                } else {
                                    // Registered before the request is placed, so a cancellation
                                    // at any later point hands both the queue and this request to
                                    // CancelRequestHandler.
                                    continuation.invokeOnCancellation(CancelRequestHandler(6, queue, request))
                                    // Newest requests sit at the end; insert after the first one this request lies within.
                                    var inserted = false
                                    // Walks the queue from its newest entry back to its oldest;
                                    // queued requests whose bounds are now null are passed over.
                                    for (index in requests.count - 1 downTo 0) {
                                        val otherBounds = (requests.items[index] as ViewRequest).bounds.invoke()
                                        if (otherBounds != null) {
                                            val overlap = currentBounds.intersect(otherBounds)
                                            // Equality here means the new bounds lie wholly inside
                                            // the other's: for example, new (10,10,20,20) against
                                            // other (0,0,100,100) intersect to (10,10,20,20), so
                                            // the request goes directly after that entry.
                                            if (overlap == currentBounds) {
                                                requests.insert(index + 1, request)
                                                inserted = true
                                                break
                                            }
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
                                    // When no queued request encloses the new bounds, the request
                                    // goes to the front at index 0.
                                    if (!inserted) {
                                        requests.insert(0, request)
                                    }
                                    // The animation is started only while the controller is idle,
                                    // so a request queued during a running animation does not
                                    // start a second one.
                                    if (!controller.animating) {
                                        controller.startAnimation(0L)
                                    }
                                }
                            }
                        }
    }
    suspend fun invokeSuspend(argument: Any?) {
        // Any index other than 1, 2 or 10, including 0 and negative values, goes to bringIntoView.
        when (caseIndex) {
            1 -> collectInteractions(argument)
            2 -> emitInteraction(argument)
            10 -> runLoop(argument)
            else -> bringIntoView(argument)
        }
    }
}
