/*
 * Computes a value from b.value on each call, by kind: 0 keeps entries whose b.a_3 is
 * "composable", 1 and 2 build a new o1.b_2 from the current a, 3 and 4 give a Float, and others
 * test for a positive one.
 */
package d5

import app.player.control.y0_2
import app.account2.k2

class w_2(
    state: k2,
    kind: Int,
) : wc.a_2 {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: k2 = state

    override fun invoke(): Any? =
        when (a) {
            0 -> (b.value as List<c5.d_2>).filter { it.b.a_3 == "composable" }
            1 -> o1.b_2((b.value as o1.b_2).a)
            2 -> {
                // Reads the shared spec; the value is not used.
                y0_2.a
                o1.b_2((b.value as o1.b_2).a)
            }
            3 -> (b.value as Number).toFloat()
            4 -> (b.value as Number).toFloat()
            5 -> (b.value as Number).toFloat() > 0.0f
            else -> (b.value as Number).toFloat() > 0.0f
        }
}
