/*
 * A coroutine context element under FrameClockKey that suspends a caller until a frame callback is
 * handled, with kind choosing the mechanism. Kind 0 uses an Android Choreographer and shares a
 * UiDispatcher's lock-guarded callback list when both use the same choreographer. Kind 1 enqueues
 * a FrameRequest carrying the continuation on a FrameRequestQueue for a FrameScheduler. Kind 2 may
 * first suspend on the g0_2 held in state and then delegates to another FrameDispatchContext,
 * whose own kind decides the mechanism. Each suspension is cancellable and registers an action to
 * run on cancellation.
 */
package app.interop

import android.view.Choreographer
import callbacks.CancelAction
import context.ElementDefaults
import frames.FrameRequestQueue
import kotlinx.coroutines.suspendCancellableCoroutine
import runtime.FrameClockKey
import runtime.FrameRequest
import runtime.FrameScheduler
import tasks.AwaiterRemoval
import tasks.CancelHandle
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

class FrameDispatchContext private constructor(
    val kind: Int,
    val choreographer: Any?,
    val state: Any?,
) : CoroutineContext.Element {

        constructor(choreographer: Choreographer, state: UiDispatcher) : this(0, choreographer, state)

        /**
         * Kind 2 keeps the wrapped element in the choreographer field and a new g0_2 in state.
         */
        constructor(owner: FrameDispatchContext) : this(2, owner, com.google.android.gms.common.api.internal.g0_2())

        /**
         * Kind 1 keeps the scheduler in the choreographer field and a fresh, unshared queue in
         * state.
         */
        constructor(owner: FrameScheduler) : this(1, owner, FrameRequestQueue())

        private suspend fun awaitFrame(callback: Function1<*, *>): Any? {
        val dispatcher = state as UiDispatcher
        return suspendCancellableCoroutine<Any?> { cancellable ->
          val frameCallback = FrameCallbackAdapter(cancellable, this, callback)
           // When the dispatcher drives this same choreographer, the callback joins the
           // dispatcher's shared list instead of being posted on its own.
           if (dispatcher.choreographer == choreographer as Choreographer) {
           // same choreographer: queue on the dispatcher and schedule one frame dispatch
           synchronized(dispatcher.lock) {
               dispatcher.frameCallbacks.add(frameCallback)
             // The flag limits posting to one dispatch callback: while it is set, further awaits
             // only add to the list, so three awaits in a row post once.
             if (!dispatcher.frameScheduled) {
                    dispatcher.frameScheduled = true
                    dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
               }
            }
            // Queued callbacks get a cancellation action built from the dispatcher, while directly
            // posted ones get one built from this element.
            cancellable.invokeOnCancellation(CancelAction(4, dispatcher, frameCallback))
           } else { (choreographer as Choreographer).postFrameCallback(frameCallback)
               cancellable.invokeOnCancellation(CancelAction(5, this, frameCallback)) }
        }
    }

        override val key: CoroutineContext.Key<*> get() = FrameClockKey.instance

        override fun plus(context: CoroutineContext): CoroutineContext = ElementDefaults.plus(this, context)

        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = ElementDefaults.minusKey(this, key)

        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

        override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = ElementDefaults.get(this, key)

        suspend fun runSuspended(callback: Function1<*, *>): Any? {
            when (kind) {
                0 -> { return awaitFrame(callback) }
                // The request holds both the continuation and the callback, and the value returned
                // by enqueue becomes the cancellation handle.
                1 -> {
                return suspendCancellableCoroutine<Any?> { cancellable ->
            (state as FrameRequestQueue).enqueue(
                FrameRequest()
                    .apply { this.continuation = cancellable; this.onFrame = callback },
                choreographer as FrameScheduler
            ).also { cancellable.invokeOnCancellation(CancelHandle(it, 3)) }
                }
                }
                else -> {
                    // wait until the latch is open, then delegate to the wrapped clock
                    val latch = state as com.google.android.gms.common.api.internal.g0_2
                    // Only when a() returns false does the caller suspend: the continuation is
                    // added to c while holding b's monitor, and an AwaiterRemoval is registered
                    // for cancellation.
                    if (!latch.a()) {
                        suspendCancellableCoroutine<Unit> { cancellable ->
                            synchronized(latch.b) {
                                (latch.c as ArrayList<Any?>).add(cancellable)
                            }
                            cancellable.invokeOnCancellation(AwaiterRemoval(4, latch, cancellable))
                        }
                    }
                    // Reached once any wait above resumes; a cancelled wait throws here, so the
                    // delegate is never called.
                    return (choreographer as FrameDispatchContext).runSuspended(callback)
                }
            }
        }
}
