/*
 * A one-argument selector whose kind picks the behaviour, with one shared instance per kind in the
 * companion. Kind 0 returns true, kind 1 reports whether the semantics configuration has the
 * focused property, kind 2 returns the Resources of a Context read from composition locals, and
 * any other kind forwards to ValueConversions.convert.
 */
package app.interop

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import android.content.Context
import focus.FocusTarget
import node.LocalsNode
import runtime.Locals
import runtime.LocalsConsumer
import semantics.SemanticsEntry
import semantics.SemanticsProps

class ValueSelector(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
        // The value goes unread, but the cast still throws for an argument that is not a
        // FocusTarget.
        val rootInfo = p0 as FocusTarget
        return true
            }
            1 -> {
                val semanticsNode = p0 as SemanticsEntry
        val config = semanticsNode.configuration()
        return config.props.containsKey(SemanticsProps.focused)
            }
            2 -> {
                val node = (p0 as LocalsConsumer) as LocalsNode
        // The result of this first read is discarded; only the second read is used, and it must
        // hold a Context.
        Locals.read(node, AndroidCompositionLocals_androidKt.a)
        val obj = Locals.read(node, AndroidCompositionLocals_androidKt.b)
        return (obj as Context).resources
            }
            else -> {
                return ValueConversions.convert(p0)
            }
        }
    }

    companion object {
        @JvmField val alwaysTrue = ValueSelector(1, 0)
        @JvmField val focusedWindow = ValueSelector(1, 1)
        @JvmField val resourcesOf = ValueSelector(1, 2)
        @JvmField val converter = ValueSelector(1, 3)
    }
}
