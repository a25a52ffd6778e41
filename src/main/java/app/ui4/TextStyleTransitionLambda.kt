/*
 * Wraps the incoming modifier with a layer block built from colorState, emits one layout node
 * carrying it, and calls c0_2.b inside that node with the fixed color, style and content. The node
 * opened by composer.e0() is closed by composer.p(true), so any step added between them must keep
 * that pairing.
 */
package app.ui4

import l.q1_2
import app.ui.screen.v1_2
import app.account2.k2
import app.codec.n0

class TextStyleTransitionLambda(
    colorState: q1_2,
    val color: Long,
    val style: n0,
    val content: wc.e_2,
) : wc.f_2 {
    val colorState: k2 = colorState

    override fun a(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val modifierValue = arg1 as i1.q_2
        val composer = arg2 as s0.f0_2
        var changed = (arg3 as Number).toInt()
        // When the bits in 6 are clear, 4 is added if composer.f(modifierValue) is true, and 2
        // otherwise. The later test compares changed and 0x13 against 18.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(modifierValue)) 4 else 2
        }
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            val currentState = colorState
            val invalid = composer.f(currentState)
            var layerBlock = composer.Q()
            // The v1_2 block is rebuilt only when composer.f(colorState) is true or composer.Q()
            // returned s0.j_2.a. Otherwise the stored block is reused.
            if (invalid || layerBlock === s0.j_2.a) {
                layerBlock = v1_2(currentState, 2)
                composer.l0(layerBlock)
            }
            val layeredModifier = p1.a0_2.p(modifierValue, layerBlock as wc.c_2)
            val measurePolicy = t.k_2.d(i1.b_2.a, false)
            val compositeKeyHash = s0.p_2.s(composer)
            val localMap = composer.l()
            val materialized = i1.a_2.c(layeredModifier, composer)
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
            if (composer.S || composer.Q() != compositeKeyHash) {
                n.s_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            s0.p_2.E(materialized, composer, i2.f_2.d)
            c0_2.b(color, style, content, composer, 0)
            composer.p(true)
        } else {
            composer.W()
        }
        return ic.a0_2.a
    }
}
