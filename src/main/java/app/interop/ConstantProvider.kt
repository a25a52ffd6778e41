/*
 * A zero-argument function object whose kind picks the result: kind 0 returns false, any other
 * kind returns null.
 */
package app.interop

class ConstantProvider(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> false
            else -> null
        }
    }

    companion object {
        @JvmField val falseProvider = ConstantProvider(0, 0)
        @JvmField val nullProvider = ConstantProvider(0, 1)
    }
}
