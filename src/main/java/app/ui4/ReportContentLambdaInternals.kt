package app.ui4

import app.ui.g0_2
import app.ui.screen.f7_2
import t.f1_2

/**
 * The library kind of ReportContentLambda, split off from it: kind 0 is material3's outlined text
 * field container (the Box with layout id "Container" whose drawing cuts the outline out behind
 * the floating label, over the label-size state, the content padding and the label position). It
 * copies OutlinedTextField's private container and outlineCutout, which no served library
 * exposes, over an R8-merged draw lambda (g0_2) and a shape helper (c0_2, f7_2) that no file
 * holds, so this file stays out of the build. The app's import-row kind stands in
 * ReportContentLambda.kt.
 */
class ReportContentLambdaInternals(
    val state: Any?,
    val theme: Any?,
    val typography: Any?,
    val content: Any?,
    val caseIndex: Int,
) : wc.e_2 {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = arg1 as s0.f0_2
                val changed = (arg2 as Number).toInt()
                // (changed and 3) != 2 is false only when the low two bits are exactly 2. For
                // example, changed = 2 goes to W(), while changed = 0, 1 or 3 builds the content.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val containerModifier = g2.x_2.l(i1.n_2.a, "Container")
                    val valueReference = (state as s0.v0_2)::value
                    val shapeResult = c0_2.d(theme as f7_2)
                    val padding = typography as f1_2
                    val layoutModifier = m1.f_2.e(containerModifier, g0_2(valueReference, padding, shapeResult, 14))
                    val body = content as c1.j_2
                    val measurePolicy = t.k_2.d(i1.b_2.a, true)
                    val compositeKeyHash = s0.p_2.s(composer)
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(layoutModifier, composer)
                    val constructor = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    val setCompositeKeyHash = i2.f_2.g
                    // The key hash is written on the S path or when the stored value differs, so
                    // an unchanged hash is not rewritten.
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        n.s_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    // The body is invoked after all four setters are applied and before p(true)
                    // closes the node opened by e0().
                    body.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.W()
                }
                // Both branches return ic.a0_2.a, so callers see the same result whether content
                // was built or skipped.
                return ic.a0_2.a
            }
        }
        return ic.a0_2.a
    }
}
