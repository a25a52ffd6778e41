/*
 * Hands a scope to one of two wc.c_2 callbacks, c or d, after reading a destination from it, and
 * casts the callback's result by kind a. Kind 0 reads the destination through scope.b() and
 * returns q0_2; any other kind uses scope.c() and returns p0_2.
 */
package d5

import k.p0_2
import k.q0_2
import app.account2.v0_2

class t_2(
    state: i_2,
    onSelected: wc.c_2,
    onDefault: wc.c_2,
    hasTransition: v0_2,
    kind: Int,
) : wc.c_2 {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: i_2 = state

    @JvmField
    val c: wc.c_2 = onSelected

    @JvmField
    val d: wc.c_2 = onDefault

    @JvmField
    val e: v0_2 = hasTransition

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as k.r_2
        return when (a) {
            0 -> {
                val destination = (scope.b() as c5.d_2).b as h_2
                // d runs only when both the value in b.c and e.value are false. If either one is
                // true, the scope goes to c, and a non-Boolean value throws ClassCastException.
                if (!(b.c.value as Boolean) && !(e.value as Boolean)) {
                    // The hierarchy is walked without effect.
                    for (parent in f.a_2.u(destination)) {
                    }
                    d.invoke(scope) as q0_2
                } else {
                    for (parent in f.a_2.u(destination)) {
                    }
                    c.invoke(scope) as q0_2
                }
            }
            else -> {
                val destination = (scope.c() as c5.d_2).b as h_2
                if (!(b.c.value as Boolean) && !(e.value as Boolean)) {
                    for (parent in f.a_2.u(destination)) {
                    }
                    d.invoke(scope) as p0_2
                } else {
                    for (parent in f.a_2.u(destination)) {
                    }
                    c.invoke(scope) as p0_2
                }
            }
        }
    }
}
