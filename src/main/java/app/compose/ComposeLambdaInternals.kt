package app.compose

/**
 * The library kinds of ComposeLambda, split off from it: 0 hands a Throwable to a captured
 * callback, 1 is foundation's legacy text field selection update (LegacyTextFieldState and
 * TextFieldSelectionManager), 2 and 3 build foundation selection modifiers that keep a measured
 * size in a state, 4 measures a child to a minimum width, and 5 and 6 (with any other kind) are
 * the cancellation handlers of kotlinx.coroutines' MutexImpl and SemaphoreImpl. They copy Compose
 * foundation and kotlinx.coroutines internals (l0 selection lambdas, the mutex owner field,
 * HandleState on the selection manager) whose classes no file or served library holds (or holds
 * as internal), so this file stays out of the build. The app's kinds stay in ComposeLambda.
 */
class ComposeLambdaInternals : wc.f_2 {

    // Selects which of the merged lambda bodies this instance runs
    @JvmField
    val kind: Int
    @JvmField
    val captured: Any?

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
    }

    // The second argument is not kept
    constructor(captured: qd.c_2, ignored: qd.b_2) {
        this.kind = 5
        this.captured = captured
    }

    /**
     * Every branch casts its captured value and arguments without checks, so a kind paired with
     * the wrong types throws ClassCastException.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                (captured as a0.a_2).invoke(p1 as Throwable)
                ic.a0_2.a
            }
            1 -> {
                val f = captured as j0.g_2
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                // The offsets are mapped through f.K only when they are not already original, and
                // both are mapped before any comparison.
                if (!isOriginal) {
                    start = f.K.o(start)
                }
                if (!isOriginal) {
                    end = f.K.o(end)
                }
                var changed = true
                if (f.I) {
                    val selection = f.F.b
                    // The selection is packed into one Long with start in the high 32 bits and end
                    // in the low 32; 0x0000000300000007 gives start 3 and end 7.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Start may exceed end, so min and max check that both lie within 0 and
                        // the text length.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= f.F.a.b.length) {
                            if (!isOriginal && start != end) {
                                f.L.h(true)
                            } else {
                                val manager = f.L
                                manager.t(false)
                                manager.q(a0.a1_2.None)
                            }
                            f.G.v.invoke(y2.y_2(f.F.a, t2.e0_2.b(start, end), null))
                        } else {
                            val manager = f.L
                            manager.t(false)
                            manager.q(a0.a1_2.None)
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                // True only when f.I is set and an in-range selection differs from the current
                // one.
                changed
            }
            2 -> {
                val value = captured as l0.c1_2
                val modifier = p1 as i1.q_2
                val composer = p2 as s0.f0_2
                // This group must be closed by composer.p(false) before returning, or the
                // composer's group nesting is left unbalanced.
                composer.b0(-1914520728)
                val density = composer.j(j2.h1_2.h) as f3.c_2
                var remembered = composer.Q()
                // s0.j_2.a marks an empty slot, so the state is created and stored only on first
                // composition.
                if (remembered === s0.j_2.a) {
                    remembered = s0.p_2.x(f3.l_2(0L))
                    composer.l0(remembered)
                }
                val constraintsState = remembered as s0.v0_2
                val valueChanged = composer.h(value)
                var onPositioned = composer.Q()
                // Recreated when the captured value changes, otherwise the stored instance is
                // reused.
                if (valueChanged || onPositioned === s0.j_2.a) {
                    onPositioned = a0.n_2(13, value, constraintsState)
                    composer.l0(onPositioned)
                }
                val densityChanged = composer.f(density)
                var block = composer.Q()
                // Rebuilt only when density changes.
                if (densityChanged || block === s0.j_2.a) {
                    block = l0.g1_2(density, constraintsState, 0)
                    composer.l0(block)
                }
                val result = i1.a_2.a(modifier, l0.x0_2(onPositioned as wc.a_2, block as wc.c_2, 0))
                composer.p(false)
                result
            }
            3 -> {
                val value = captured as l0.x1_2
                val modifier = p1 as i1.q_2
                val composer = p2 as s0.f0_2
                // Same as kind 2 apart from the group key, the kind passed to a0.n_2 and the last
                // argument to l0.g1_2.
                composer.b0(1980580247)
                val density = composer.j(j2.h1_2.h) as f3.c_2
                var remembered = composer.Q()
                if (remembered === s0.j_2.a) {
                    remembered = s0.p_2.x(f3.l_2(0L))
                    composer.l0(remembered)
                }
                val constraintsState = remembered as s0.v0_2
                val valueChanged = composer.h(value)
                var onPositioned = composer.Q()
                if (valueChanged || onPositioned === s0.j_2.a) {
                    onPositioned = a0.n_2(15, value, constraintsState)
                    composer.l0(onPositioned)
                }
                val densityChanged = composer.f(density)
                var block = composer.Q()
                if (densityChanged || block === s0.j_2.a) {
                    block = l0.g1_2(density, constraintsState, 2)
                    composer.l0(block)
                }
                val result = i1.a_2.a(modifier, l0.x0_2(onPositioned as wc.a_2, block as wc.c_2, 0))
                composer.p(false)
                result
            }
            4 -> {
                val measurable = captured as wc.a_2
                val scope = p1 as g2.r0_2
                val measured = p2 as g2.o0_2
                val constraints = p3 as f3.a_2
                val minWidth = (measurable.invoke() as f3.f_2).a
                // A NaN width is replaced by 0 before being combined with constraints.a.
                val width = f3.b_2.f(if (!f3.f_2.b(minWidth, Float.NaN)) scope.I(minWidth) else 0, constraints.a)
                val placeable = measured.e(f3.a_2.a(constraints.a, 0, 0, width, 0, 11))
                val placeableWidth = placeable.a
                val height = placeable.b
                scope.a0(placeableWidth, height, jc.u_2.a, a0.d1_2(placeable, 6))
            }
            5 -> {
                val mutex = captured as qd.c_2
                // The field is cleared before k is called on the mutex.
                qd.c_2.v.set(mutex, null)
                mutex.k(null)
                ic.a0_2.a
            }
            else -> {
                // Kind 6, and any kind outside 0 to 5.
                (captured as qd.g_2).b()
                ic.a0_2.a
            }
        }
    }
}
