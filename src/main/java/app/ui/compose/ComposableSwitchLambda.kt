package app.ui.compose

import g2.d1_2
import g2.o0_2
import g2.p0_2
import g2.r0_2
import g2.t1_2
import i1.n_2
import i1.q_2
import app.player.control.w0_2
import n.m_2
import app.ui.screen.g5_2
import app.ui.screen.h7_2
import app.ui.screen.t6_2
import app.ui.screen.z2_2
import p1.a0_2
import app.account2.f0_2
import app.account2.i1_2
import app.account2.p_2
import t.k_2
import t.l1_2
import t.m1_2
import t.n1_2
import t.q1_2
import app.theme.ThemeColors
import wc.f_2
import x2.o_2

/**
 * Holds several composable and layout lambda bodies; [indexOrdinal] picks the one to run.
 */
class ComposableSwitchLambda(@JvmField val indexOrdinal: Int) : f_2 {
    /**
     * Each branch casts p1, p2 and p3 to its own types, so callers must pass arguments that match
     * the index this instance was built with. A mismatch fails with ClassCastException at the
     * first cast. Any index outside 0 to 22, negatives included, runs the else branch.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (indexOrdinal) {
            0 -> {
                    val vh = p1 as ViewHost
                    val composer = p2 as f0_2
                    var mask = p3 as Int
                    // Bits 1 and 2 of the mask hold p1's change state. When both are clear the
                    // state is unknown, so it is asked of the composer and folded in as 4
                    // (changed) or 2 (unchanged).
                    if ((mask and 6) == 0) {
                        mask = mask or if (composer.f(vh)) 4 else 2
                    }
                    // This is false only when the masked value is exactly 18, that is 0x10 plus 2
                    // (p1 known unchanged) with bit 0 clear. The body is then skipped and W runs
                    // instead. p1 takes part because vh.color is read below.
                    if (composer.T(mask and 1, (mask and 0x13) != 18)) {
                        k_2.a(
                            m_2.g(
                                q1_2.g(
                                    q1_2.e(
                                        t.b_2.w(n_2.a, 0.0f, Dimens.verticalPadding, 1),
                                        1.0f
                                    ),
                                    Dimens.height
                                ),
                                vh.color,
                                a0_2.b
                            ),
                            composer,
                            0
                        )
                    } else {
                        // On skip nothing is emitted for this body.
                        composer.W()
                    }
                    return Unit
            }
            1 -> {
                    val scope = p1 as r0_2
                    // The child gets the incoming constraints unchanged, and its own size becomes
                    // this layout's size, with no alignment lines.
                    val placeable: d1_2 = (p2 as o0_2).e((p3 as f3.a_2).a)
                    val width = placeable.a
                    val height = placeable.b
                    val rulers = w0_2(29)
                    val placement = a0.d1_2(placeable, 4)
                    return scope.f0(width, height, emptyMap(), rulers, placement)
            }
            2 -> {
                    val scope = p1 as r0_2
                    val placeable: d1_2 = (p2 as o0_2).e((p3 as f3.a_2).a)
                    val height = placeable.b
                    // Integer division truncates: a placeable 41 high puts the line t6_2.f at 20.
                    val half = height / 2
                    val width = placeable.a
                    val line: t1_2 = t6_2.f
                    return scope.a0(width, height, mapOf(Pair(line, half)), a0.d1_2(placeable, 5))
            }
            3 -> {
                    // Measures wider by twice the inset and reports the narrower width.
                    val scope = p1 as r0_2
                    val measurable = p2 as o0_2
                    val constraints = p3 as f3.a_2
                    // Example: an inset of 8 and a child measured 100 wide report a width of 84.
                    // The child is placed with the inset and flag 1, where case 4 passes 0.
                    val inset = scope.I(q0.b_2.a)
                    val constraintsValue = constraints.a
                    val doubled = inset * 2
                    // The doubled inset goes in the first slot here and in the second in case 4.
                    // Keep the slot in step with the dimension reduced below.
                    val placeable: d1_2 = measurable.e(f3.b_2.i(doubled, 0, constraintsValue))
                    val height = placeable.b
                    val width = placeable.a - doubled
                    val placement = q0.a_2(inset, 1, placeable)
                    return scope.a0(width, height, emptyMap(), placement)
            }
            4 -> {
                    // Measures taller by twice the inset and reports the shorter height.
                    val scope = p1 as r0_2
                    val measurable = p2 as o0_2
                    val constraints = p3 as f3.a_2
                    // Example: an inset of 6 and a child measured 60 high report a height of 48.
                    val inset = scope.I(q0.b_2.b)
                    val constraintsValue = constraints.a
                    val doubled = inset * 2
                    val placeable: d1_2 = measurable.e(f3.b_2.i(0, doubled, constraintsValue))
                    val height = placeable.b - doubled
                    val width = placeable.a
                    val placement = q0.a_2(inset, 0, placeable)
                    return scope.a0(width, height, emptyMap(), placement)
            }
            5 -> {
                    // Same body as case 6, so a change meant for both must be made in both.
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    // p1 is never read here, so only bit 0 and 0x10 decide. The body is skipped
                    // only when the masked value is exactly 16.
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        g5_2.a(
                            q1_2.m(n_2.a, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            6 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        g5_2.a(
                            q1_2.m(n_2.a, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            7 -> {
                    // Cases 7, 8 and 13 differ only in the glyph passed to h7_2.b.
                    val cs = p1 as n1_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        h7_2.b(
                            "✓",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            8 -> {
                    val cs = p1 as n1_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        h7_2.b(
                            "×",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else { composer.W()
                    }
                    return Unit
            }
            9 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val base = n_2.a
                        // Case 9 differs from cases 15 and 17 and the else branch only in this
                        // padding of 20 and the child size of 28.
                        val modifier: q_2 = t.b_2.u(q1_2.e(base, 1.0f), 20f)
                        val measurePolicy: p0_2 = k_2.d(i1.b_2.e, false)
                        val keyHash = composer.T
                        // Folds the 64-bit composer.T into an Int. For 0x0000_0001_0000_0002 the
                        // xor with the upper half gives 0x0000_0001_0000_0003, and toInt keeps 3.
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(modifier, composer)
                        val factory = i2.f_2.b
                        // e0 opens the node that composer.p(true) closes after the child, so the
                        // two must stay paired.
                        composer.e0()
                        // Exactly one of k with the factory or o0 runs, chosen by S. Both come
                        // before the property writes below.
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        // Each p_2.E pairs a value with a key from i2.f_2. Every branch that emits
                        // a node keeps these five writes in this same order.
                        p_2.E(measurePolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        // Emitted inside the node opened above, so it is that node's child.
                        g5_2.a(
                            q1_2.m(base, 28f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            10 -> {
                    // Same body as case 11.
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        t.b_2.g(
                            q1_2.g(n_2.a, 100f),
                            composer
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            11 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        t.b_2.g(
                            q1_2.g(n_2.a, 100f),
                            composer
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            12 -> {
                    val cs = p1 as n1_2
                    val composer = p2 as f0_2
                    var mask = p3 as Int
                    // p1 is read below through cs.a(1.0f), so its change state is resolved and
                    // checked as in case 0.
                    if ((mask and 6) == 0) {
                        mask = mask or if (composer.f(cs)) 4 else 2
                    }
                    // Skipped only when the masked value is exactly 18. A changed p1 therefore
                    // always re-runs the texts.
                    if (composer.T(mask and 1, (mask and 0x13) != 18)) {
                        h7_2.b(
                            "Hora Indonesia",
                            cs.a(1.0f),
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            e3.k_2(5),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            261116
                        )
                        z2_2.b(
                            f.a_2.s(),
                            null,
                            null,
                            0L,
                            composer,
                            48,
                            12
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            13 -> {
                    val cs = p1 as n1_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        h7_2.b(
                            "✕",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            14 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val pad: q_2 = t.b_2.u(q1_2.e(n_2.a, 1.0f), 24f)
                        // Cases 14 and 19 differ only in the padding, 24 here and 28 there, and
                        // both give the child g5_2.a default arguments.
                        val rowPolicy: m1_2 = l1_2.a(t.g_2.e, i1.b_2.x, composer, 6)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(pad, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(rowPolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            null,
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            63
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            15 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val base = n_2.a
                        // Cases 15 and 17 and the else branch share this exact body, so edits must
                        // be repeated in each.
                        val modifier: q_2 = t.b_2.u(q1_2.e(base, 1.0f), 18f)
                        val measurePolicy: p0_2 = k_2.d(i1.b_2.e, false)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(modifier, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(measurePolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            q1_2.m(base, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            16 -> {
                    val cs = p1 as n1_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        // The glyph passes non-default color and text style arguments, so its flag
                        // arguments differ from those of the plain text that follows.
                        h7_2.b(
                            "J",
                            null,
                            ThemeColors.accent,
                            0L,
                            x2.k_2.f,
                            o_2.c,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            1572870,
                            0,
                            261946
                        )
                        // Gap of 5 between the two texts.
                        t.b_2.g(
                            q1_2.q(n_2.a, 5f),
                            composer
                        )
                        h7_2.b(
                            "AI",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            17 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val base = n_2.a
                        val modifier: q_2 = t.b_2.u(q1_2.e(base, 1.0f), 18f)
                        val measurePolicy: p0_2 = k_2.d(i1.b_2.e, false)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(modifier, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(measurePolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            q1_2.m(base, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            18 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        // Spans the full width with default arguments apart from the modifier.
                        g5_2.c(
                            q1_2.e(n_2.a, 1.0f),
                            0L,
                            0L,
                            0,
                            0.0f,
                            composer,
                            6
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            19 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val pad: q_2 = t.b_2.u(q1_2.e(n_2.a, 1.0f), 28f)
                        val rowPolicy: m1_2 = l1_2.a(t.g_2.e, i1.b_2.x, composer, 6)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(pad, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(rowPolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            null,
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            63
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            20 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val base = n_2.a
                        // Cases 20 and 22 share this body, which drops the padding that cases 15
                        // and 17 apply.
                        val modifier: q_2 = q1_2.e(base, 1.0f)
                        val measurePolicy: p0_2 = k_2.d(i1.b_2.e, false)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(modifier, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(measurePolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            q1_2.m(base, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            21 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        // Fixed size of 20, where cases 10 and 11 use 100.
                        t.b_2.g(
                            q1_2.g(n_2.a, 20f),
                            composer
                        )
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            22 -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val base = n_2.a
                        val modifier: q_2 = q1_2.e(base, 1.0f)
                        val measurePolicy: p0_2 = k_2.d(i1.b_2.e, false)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(modifier, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(measurePolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            q1_2.m(base, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
            else -> {
                    val lo = p1 as v.b_2
                    val composer = p2 as f0_2
                    val mask = p3 as Int
                    if (composer.T(mask and 1, (mask and 0x11) != 16)) {
                        val base = n_2.a
                        val modifier: q_2 = t.b_2.u(q1_2.e(base, 1.0f), 18f)
                        val measurePolicy: p0_2 = k_2.d(i1.b_2.e, false)
                        val keyHash = composer.T
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap: i1_2 = composer.l()
                        val materialized: q_2 = i1.a_2.c(modifier, composer)
                        val factory = i2.f_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        p_2.E(measurePolicy, composer, i2.f_2.f)
                        p_2.E(localMap, composer, i2.f_2.e)
                        p_2.E(hash, composer, i2.f_2.g)
                        p_2.A(composer, i2.f_2.h)
                        p_2.E(materialized, composer, i2.f_2.d)
                        g5_2.a(
                            q1_2.m(base, 24f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            58
                        )
                        composer.p(true)
                    } else {
                        composer.W()
                    }
                    return Unit
            }
        }
    }
}
