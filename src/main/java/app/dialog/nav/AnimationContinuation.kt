/*
 * Runs the navigation animation steps as a resumable body. invoke() builds a fresh copy through
 * create() and starts it with invokeSuspend(), which branches on variant first and on label
 * second. Whenever a called function reports COROUTINE_SUSPENDED, invokeSuspend() returns and is
 * later entered again with label already set. For that reason the fields value, state and target
 * carry both the inputs and any locals that must outlive a suspension. Each variant reads only the
 * fields its own constructor filled.
 */
package app.dialog.nav

import app.compose.c0_2
import l.a1_2
import l.p0_2
import l.r1_2
import l.t1_2
import l.u0_2
import qa.a2_2

// Coroutine body shared by the navigation animations: variant 0 seeks or animates the
// transition to an entry, variant 1 runs the frame loop, variant 2 animates to a value.
class AnimationContinuation : oc.i_2, wc.e_2 {
    /**
     * Resume point. It is 0 before the first run and is then set just before each suspending call;
     * a label a branch does not expect throws IllegalStateException.
     */
    var label = 0
    val variant: Int
    var value = 0f
    var state: Any? = null
    val target: Any?

    constructor(fraction: Float, transitionState: a1_2, entry: c5.d_2, continuation: mc.c_2) : super(2, continuation) {
        variant = 0
        value = fraction
        state = transitionState
        target = entry
    }

    constructor(holder: c2.z_2, targetValue: Float, animationSpec: l.j_2, continuation: mc.c_2) : super(2, continuation) {
        variant = 2
        state = holder
        value = targetValue
        target = animationSpec
    }

    /**
     * This constructor leaves value and state unset; create() stores the scope in state so that
     * the frame loop can read it.
     */
    constructor(frameTarget: t1_2, continuation: mc.c_2) : super(2, continuation) {
        variant = 1
        target = frameTarget
    }

    /**
     * Copies the captured arguments into a new instance tied to completion, so each start begins
     * at label 0 and shares no progress with this one.
     */
    override fun create(scope: Any?, completion: mc.c_2): mc.c_2 {
        return when (variant) {
            0 -> AnimationContinuation(value, state as a1_2, target as c5.d_2, completion)
            1 -> {
                val continuation = AnimationContinuation(target as t1_2, completion)
                continuation.state = scope
                continuation
            }
            else -> AnimationContinuation(state as c2.z_2, value, target as l.j_2, completion)
        }
    }

    /**
     * All three branches do the same thing: cast the arguments, create a fresh instance and run it
     * with ic.a0_2.a as the first result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as c0_2
        val completion = continuation as mc.c_2
        return when (variant) {
            0 -> (create(coroutineScope, completion) as AnimationContinuation).invokeSuspend(ic.a0_2.a)
            1 -> (create(coroutineScope, completion) as AnimationContinuation).invokeSuspend(ic.a0_2.a)
            else -> (create(coroutineScope, completion) as AnimationContinuation).invokeSuspend(ic.a0_2.a)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val transitionState = state as a1_2
                val fraction = value
                val suspended = nc.a_2.COROUTINE_SUSPENDED
                val unit = ic.a0_2.a
                when (label) {
                    0 -> {
                        a2_2.f0(result)
                        // Only a positive fraction calls E, and after that call the fraction == 0f
                        // test below is false. So 0.5 runs only E, 0 runs only the entry
                        // animation, and -0.1 runs neither and returns unit.
                        if (fraction > 0f) {
                            label = 1
                            if (transitionState.E(fraction, transitionState.b.value, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                    // Resuming after E reaches the fraction test, which is false for a positive
                    // fraction, so the body returns unit.
                    1 -> a2_2.f0(result)
                    2 -> {
                        a2_2.f0(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (fraction == 0f) {
                    val entry = target as c5.d_2
                    // Set before the possible suspension so that a resume returns unit straight
                    // from label 2.
                    label = 2
                    val frameTarget = transitionState.e
                    // Nothing to animate when there is no target or the entry is already shown
                    val outcome: Any? = if (frameTarget == null ||
                        (transitionState.c.value == entry && transitionState.b.value == entry)
                    ) {
                        unit
                    } else {
                        val animationResult = p0_2.a(transitionState.z, u0_2(transitionState, entry, frameTarget, null), this)
                        // Any result of p0_2.a other than the suspension marker is reported as
                        // unit.
                        if (animationResult != suspended) unit else animationResult
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val suspended = nc.a_2.COROUTINE_SUSPENDED
                val frameDuration: Float
                val scope: c0_2
                when (label) {
                    0 -> {
                        a2_2.f0(result)
                        scope = state as c0_2
                        // Computed only on the first run; resumes restore it from value instead.
                        frameDuration = l.d_2.o(scope.g())
                    }
                    1 -> {
                        frameDuration = value
                        scope = state as c0_2
                        a2_2.f0(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The condition is checked again after every resume, so the loop ends only when
                // hd.f0_2.u(scope) returns false.
                while (hd.f0_2.u(scope)) {
                    val frameCallback = r1_2(target as t1_2, frameDuration)
                    // The locals are lost when the method returns suspended, so scope and the
                    // duration are written back to the fields first; the label 1 branch reads them
                    // back.
                    state = scope
                    value = frameDuration
                    label = 1
                    if (s0.p_2.u(context).a(frameCallback, this) == suspended) {
                        return suspended
                    }
                }
                return ic.a0_2.a
            }
            else -> {
                val suspended = nc.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        a2_2.f0(result)
                        // The holder's c field must be an l.c_2, or this cast throws.
                        val animatable = (state as c2.z_2).c as l.c_2
                        label = 1
                        if (l.c_2.c(animatable, value, target as l.j_2, null, this, 12) == suspended) {
                            return suspended
                        }
                    }
                    1 -> a2_2.f0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ic.a0_2.a
            }
        }
    }
}
