package app.ui.compose

import g2.d1_2
import g2.o0_2
import g2.r0_2
import g2.t1_2
import app.player.control.w0_2
import app.ui.screen.t6_2
import i1.n_2
import n.m_2
import p1.a0_2
import app.account2.f0_2
import t.k_2
import t.q1_2
import wc.f_2

/**
 * The bodies 0 to 4 of [ComposableSwitchLambda], moved here unchanged. Body 0 draws a library
 * divider (a Box of its holder's colour) from a holder and dimensions (ViewHost, Dimens) that no
 * file holds. The layout bodies 1 to 4 copy library internals that no served library exposes: a measure block that hands the layout rulers
 * through an R8-merged lambda (w0_2(29)) and places through another (a0.d1_2), one that sets a
 * library-private alignment line (t6_2.f) at half the height, and two that measure the child
 * wider or taller by twice a private Dp inset (q0.b_2) and place it through a private placement
 * lambda (q0.a_2). None of these classes is in the tree or in a served library, so this file
 * stays out of the build; ComposableSwitchLambda keeps the app's bodies.
 */
class ComposableSwitchLambdaInternals(@JvmField val indexOrdinal: Int) : f_2 {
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
            else -> throw IllegalArgumentException("not a layout body: $indexOrdinal")
        }
    }
}
