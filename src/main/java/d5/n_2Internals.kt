package d5

import n.t0_2
import app.ui.screen.h7_2
import app.ui.screen.l5_2
import app.ui.screen.p7
import app.ui.screen.r5_2
import p1.o0_2
import app.account2.f0_2
import t.f1_2
import t.l1_2
import t.o1_2
import t.q1_2

/**
 * The library kinds of n_2, split off from it: 0 draws a dialog destination's content
 * (navigation-compose's DialogHost), 1 is navigation-compose's private SaveableStateProvider, 2
 * draws a composable destination inside NavHost's AnimatedContent, 3 is material3 Button's
 * content row, 4 provides the bodyLarge text style around content, 5 is material3
 * NavigationBarItem's indicator ripple box, 6 a Box that hands BoxScope to content and 7 hands a
 * text field's label scope to the label. They copy library internals that no served library
 * exposes (DialogNavigator's and ComposeNavigator's destination content, SaveableStateProvider,
 * MappedInteractionSource, RowScopeInstance, BoxScopeInstance, the label scope q0.z_2), and only
 * library copies that stay out build them, so this file stays out of the build. The app's kinds
 * stay in n_2.
 */
class n_2Internals(
    kind: Int,
    first: Any?,
    second: Any?,
) : wc.e_2 {
    /**
     * Picks the branch in invoke. Values 0 to 7 each have their own branch here; the others are
     * n_2's. The meaning of b and c depends on it.
     */
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    /**
     * Kind 2 expects b to hold the k.l_2 scope and c the back stack entry, so the arguments are
     * stored swapped relative to their parameter order.
     */
    constructor(navigation: c5.d_2, parentScope: k.l_2) : this(
        kind = 2,
        first = parentScope,
        second = navigation,
    )

    /**
     * Every branch returns ic.a0_2.a. Every branch takes the composer as p1 and an Int of changed
     * flags as p2, and a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            0 -> {
                val composer = p1 as f0_2
                // The body is skipped, with composer.W() called instead, only when the low two
                // bits of p2 equal 2 and composer.F() is true.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.F()) {
                    (b as q_2).u.a(c as c5.d_2, composer, 0)
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            1 -> {
                val composer = p1 as f0_2
                if (((p2 as Number).toInt() and 3) != 2 || !composer.F()) {
                    v7.a0_2.c(b as f1.d_2, c as c1.j_2, composer, 0)
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            2 -> {
                val composer = p1 as f0_2
                val changed = (p2 as Number).toInt()
                val backstackEntry = c as c5.d_2
                // The entry's b must be an h_2, and its f draws the destination with the scope
                // from b.
                if (changed and 3 != 2 || !composer.F()) {
                    (backstackEntry.b as h_2)
                        .f
                        .h(b as k.l_2, backstackEntry, composer, 0)
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            3 -> {
                val composer = p1 as f0_2
                val changed = (p2 as Number).toInt()
                // Same skip rule as above, decided here by composer.T from bit 0 and the low two
                // bits of the flags.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val minWidth = p0.w_2.c
                    val minHeight = p0.w_2.d
                    val modifier = t.b_2.t(q1_2.a(i1.n_2.a, minWidth, minHeight), b as f1_2)
                    val arrangement = t.g_2.e
                    val alignment = i1.b_2.y
                    val content = c as c1.j_2
                    val measurePolicy = l1_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = s0.p_2.s(composer)
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(modifier, composer)
                    val factory = i2.f_2.b
                    // Emits the layout node, then its content.
                    composer.e0()
                    // When composer.S is true a new node is created through the factory; otherwise
                    // the existing node is reused.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    val setCompositeKeyHash = i2.f_2.g
                    // The key hash is written only for a new node or when it differs from the hash
                    // read before emitting. A reused node with an equal hash is left untouched.
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        n.s_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    content.a(o1_2.a, composer, 6)
                    // Follows the content call, so the content is emitted inside the node started
                    // above.
                    composer.p(true)
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            4 -> {
                val composer = p1 as f0_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    h7_2.a((b as p7).j, c as c1.j_2, composer, 0)
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            5 -> {
                val composer = p1 as f0_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    t.k_2.a(
                        t0_2.a(
                            m1.f_2.a(
                                g2.x_2.l(i1.n_2.a, "indicatorRipple"),
                                b as o0_2,
                            ),
                            c as q0.o_2,
                            l5_2.a(false, 0.0f, 7),
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            6 -> {
                val composer = p1 as f0_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    val content = b as c1.j_2
                    val value = c as r5_2
                    val measurePolicy = t.k_2.d(i1.b_2.a, false)
                    val compositeKeyHash = s0.p_2.s(composer)
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(i1.n_2.a, composer)
                    val factory = i2.f_2.b
                    // Emits the layout node, then its content.
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    val setCompositeKeyHash = i2.f_2.g
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        n.s_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    // The content receives the r5_2 value from c, where kind 3 passes o1_2.a
                    // instead.
                    content.a(value, composer, 6)
                    composer.p(true)
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            7 -> {
                val composer = p1 as f0_2
                val changed = (p2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    (b as wc.f_2).a(
                        c as q0.z_2,
                        composer,
                        6,
                    )
                } else {
                    composer.W()
                }
                ic.a0_2.a
            }
            // Kinds 8, 9 and every other value are the app's: they stay in n_2.
            else -> ic.a0_2.a
        }
}
