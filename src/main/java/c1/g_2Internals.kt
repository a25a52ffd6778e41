package c1

import app.player.control.e1_2
import app.account2.f0_2
import app.account2.l1_2
import w.n0

/**
 * The library kinds of g_2, split off from it: the restart and content lambdas of library
 * composables (0 a ComposableLambda's own restart, 1 to 7 foundation, text-selection, lazy-layout
 * and layout composables such as the Box of kind 7, 10 a lazy-layout item, the last branch
 * LazySaveableStateHolder's SaveableStateProvider). Their constructors take library types, and
 * they copy internals no served library exposes; only library copies that stay out build them, so
 * this file stays out of the build. The app's kinds (8 and 9) stay in g_2.
 */
class g_2Internals : wc.e_2 {
    @JvmField val a_3: Int
    @JvmField val e: Any?
    @JvmField val d: Any?
    @JvmField val c: Any?
    @JvmField val b: Int

    constructor(third: f1.d_2, first: Any?, content: j_2, flags: Int, kind: Int) {
        a_3 = kind
        e = third
        d = first
        c = content
        b = flags
    }

    /**
     * This constructor always selects branch 5. Its fourth argument is not stored.
     */
    constructor(modifier: i1.q_2, state: o.d_2, onChange: wc.c_2, unused: Int, flags: Int) {
        a_3 = 5
        c = modifier
        d = state
        e = onChange
        b = flags
    }

    constructor(first: Any?, third: Any?, content: j_2, flags: Int, kind: Int) {
        a_3 = kind
        d = first
        e = third
        c = content
        b = flags
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (a_3) {
            0 -> {
                val content = c as j_2
                val composer = composerArg as f0_2
                // Unlike the other branches, 1 is OR-ed in after s0.p_2.G is applied to b.
                val changed = s0.p_2.G(b) or 1
                content.j(d, e, composer, changed)
            }

            1 -> {
                val state = c as d0.g_2
                val handle = d as h0.e_2
                val onDismiss = e as wc.a_2
                val composer = composerArg as f0_2
                f0.n_2.c(state, handle, onDismiss, composer, s0.p_2.G(b or 1))
            }

            2 -> {
                val target = e as f1.e_2
                val content = c as j_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(b or 1)
                target.c(d, content, composer, changed)
            }

            3 -> {
                val modifier = d as i1.q_2
                val state = e as l1_2
                val content = c as j_2
                val composer = composerArg as f0_2
                l5.t_2.b(modifier, state, content, composer, s0.p_2.G(b or 1))
            }

            4 -> {
                val style = d as l0.r_2
                val alignment = e as i1.d_2
                val content = c as j_2
                val composer = composerArg as f0_2
                e1_2.a(style, alignment, content, composer, s0.p_2.G(b or 1))
            }

            5 -> {
                val modifier = c as i1.q_2
                val state = d as o.d_2
                val onChange = e as wc.c_2
                val composer = composerArg as f0_2
                // Here b is passed as a separate argument, and only the constant 1 goes through
                // s0.p_2.G.
                o.i_2.b(modifier, state, onChange, composer, s0.p_2.G(1), b)
            }

            6 -> {
                val state = d as o.d_2
                val modifier = e as i1.q_2
                val content = c as j_2
                val composer = composerArg as f0_2
                o.i_2.a(state, modifier, content, composer, s0.p_2.G(b or 1))
            }

            7 -> {
                val modifier = d as i1.q_2
                val alignment = e as i1.d_2
                val content = c as j_2
                val composer = composerArg as f0_2
                t.b_2.a(modifier, alignment, content, composer, s0.p_2.G(b or 1))
            }


            10 -> {
                val item = c as v.g_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(1)
                // b is passed through unchanged, and only the constant 1 goes through s0.p_2.G.
                w.l_2.d(item, d, b, e, composer, changed)
            }

            else -> {
                val target = e as n0
                val content = c as j_2
                val composer = composerArg as f0_2
                val changed = s0.p_2.G(b or 1)
                target.c(d, content, composer, changed)
            }
        }
        return Unit
    }
}
