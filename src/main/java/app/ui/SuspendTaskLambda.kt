/*
 * Coroutine body that runs one of three pointer gesture detectors on scope for source, chosen by
 * kind: 0 calls detectGestures, 1 repeats a PressGestureBlock through forEachGesture, and any
 * other value runs TapDetector.detect with a start callback, two gesture callbacks and a source
 * callback. invoke builds a fresh instance with the same scope, source and kind and starts it at
 * once. label drives a two-step state machine, where 0 means not yet started and 1 means resumed
 * after the detector suspended.
 */
package app.ui

import app.codec.ResultKt
import app.compose.CoroutineScope
import app.continuations.Continuation
import app.coroutines.CoroutineIntrinsics
import app.functions.TwoArgFunction
import app.gestures.GestureScopes
import app.gestures.TapDetector
import app.lambda.SuspendLambdaBase
import app.pointer.PointerScope

class SuspendTaskLambda(
    scope: PointerScope,
    source: GestureTarget,
    completion: Continuation,
    val kind: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    val scope: PointerScope = scope
    val source: GestureTarget = source
    var label: Int = 0

    /**
     * The value argument is not kept, and any kind other than 0 or 1 becomes 2, which selects the
     * same tap branch.
     */
    override fun create(value: Any, completion: Continuation): Continuation =
        when (kind) {
            0 -> SuspendTaskLambda(scope, source, completion, 0)
            1 -> SuspendTaskLambda(scope, source, completion, 1)
            else -> SuspendTaskLambda(scope, source, completion, 2)
        }

    override fun invoke(p1: Any, p2: Any): Any =
        (create(p1 as CoroutineScope, p2 as Continuation) as SuspendTaskLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (kind) {
            0 -> when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    // label is set before the call so that, if the detector suspends, the resume
                    // lands in the branch that only rethrows a failure and then returns Unit; the
                    // other two kinds follow the same pattern.
                    label = 1
                    if (TelradorAssignmentContinuation.detectGestures(scope, source, this) === suspended) return suspended
                }

                1 -> ResultKt.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            1 -> when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    label = 1
                    if (GestureScopes.forEachGesture(scope, PressGestureBlock(source, null, 0), this) === suspended) return suspended
                }

                1 -> ResultKt.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            else -> when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    label = 1
                    val outcome = TapDetector.detect(
                        scope,
                        GestureStartCallback(source, 0),
                        GestureCallback(source, 0),
                        GestureCallback(source, 1),
                        SourceCallback(source, 2),
                        this,
                    )
                    if (outcome === suspended) return suspended
                }

                1 -> ResultKt.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Reached when the detector finishes without suspending, or after a successful resume.
        return Unit
    }
}
