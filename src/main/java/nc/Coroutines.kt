package nc

import mc.h_2
import oc.g_2
import qa.a2_2

/**
 * Runs [b] once with [c] as its first argument and this continuation as its second.
 * A second resume only rethrows a failed result.
 */
class b_2(
    completion: mc.c_2,
    @JvmField val c: mc.c_2,
    @JvmField val b: wc.e_2
) : g_2(completion) {
    @JvmField
    var a: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val label = a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            // Label 2 marks completion, so any later resume throws above.
            a = 2
            a2_2.f0(result)
            return result
        }
        // The label is advanced before the block runs, so a resume after the block suspends takes
        // the label-1 path and never runs the block a second time.
        a = 1
        a2_2.f0(result)
        val block = b
        return block.invoke(c, this)
    }
}

/**
 * Same as [b_2], but carries an explicit coroutine context.
 */
class c_2(
    completion: mc.c_2,
    context: h_2,
    @JvmField val b: wc.e_2,
    @JvmField val c: mc.c_2
) : oc.c_2(completion, context) {
    @JvmField
    var a: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val label = a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            a = 2
            a2_2.f0(result)
            return result
        }
        a = 1
        a2_2.f0(result)
        val block = this.b
        return block.invoke(c, this)
    }
}
