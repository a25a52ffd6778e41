/*
 * Calls requestFocus with the stored index on the FocusTarget argument and returns the result.
 */
package app.interop

import focus.FocusTarget

class IndexedInvoker(
    val index: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return (p0 as FocusTarget).requestFocus(index)
    }
}
