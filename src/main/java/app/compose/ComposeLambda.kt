/*
 * Renders list-item content by choosing one body from a kind fixed at construction. Each call
 * reads the Composer from the second argument and a changed bitmask from the third, and ignores
 * the first. Kinds 7 and 8 open a full-width, padded column node. Inside it they emit a semibold
 * title, then for kind 8 a date line, then one text per detail entry inside a replace group. Every
 * other kind emits a check icon, a 6dp spacer and the item body. Each branch calls skipToGroupEnd
 * instead of emitting when the runtime allows skipping.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Nodes

/**
 * One class serves several unrelated lambda bodies; each instance runs only the body its kind
 * selects, and the three arguments mean something different per kind. The library kinds 0 to 6
 * stand in ComposeLambdaInternals.kt, out of the build.
 */
class ComposeLambda : (Any?, Any?, Any?) -> Any? {

    // Selects which of the merged lambda bodies this instance runs
    @JvmField
    val kind: Int
    /**
     * The item to render. It is cast to a different model class for each kind, so pairing an item
     * with the wrong kind throws ClassCastException on the first invoke.
     */
    @JvmField
    val captured: Any?

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Each branch returns Unit, and p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            7 -> {
                val item = captured as app.model.DetailItem
                val composer = p2 as Composer
                // Bit 0 of changed is passed on directly. The second flag is false only when bit 4
                // is set and bit 0 is clear. So changed=16 gives false, while 17 or 0 give true.
                val changed = p3 as Int
                // When shouldExecute returns false the body is skipped via skipToGroupEnd
                // and nothing is emitted.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp)
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val key = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key into an Int by xoring the high half into the low half
                    // and then truncating. For example, 0x0000000100000002 becomes 3.
                    val compoundKey = (key xor (key ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val factory = Nodes.Constructor
                    // While inserting, a new node is built from the factory; otherwise the node
                    // already at this position is reused. Either way, a node must be current
                    // before the setters below can apply to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These setters target the node opened above. Everything emitted before
                    // endNode becomes a child of that node.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compoundKey, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val title = item.title
                    // A title that is empty or only whitespace counts as blank, so the fixed
                    // placeholder character is shown instead of an empty line.
                    Material3.text(if (title.isBlank()) "\u2014" else title, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572864, 0, 262078)
                    // Wrapping the loop in its own group lets a change in the number of entries
                    // replace just this region. An empty details map still opens and closes the
                    // group.
                    composer.startReplaceGroup(-1928520678)
                    for (entry in item.details.entries) {
                        // The key and value of each entry are cast to String and joined with a
                        // separator character. A non-String key or value throws
                        // ClassCastException.
                        Material3.text((entry.key as String) + "\uff1a" + (entry.value as String), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    }
                    composer.endReplaceGroup()
                    // Closes the column node. It must pair with startReusableNode, or the node
                    // tree stays unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val item = captured as app.model.DatedDetailItem
                val composer = p2 as Composer
                val changed = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp)
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val key = ComposeRuntime.compositeKeyHashCode(composer)
                    val compoundKey = (key xor (key ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compoundKey, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val title = item.title
                    Material3.text(if (title.isBlank()) "\u2014" else title, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572864, 0, 262078)
                    // The date is passed to text as it is, without the blank check that the title
                    // gets.
                    Material3.text(item.date, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                    // This group uses a different key from the one in kind 7, so the two layouts
                    // keep separate group identities.
                    composer.startReplaceGroup(-1685819656)
                    for (entry in item.details.entries) {
                        Material3.text((entry.key as String) + "\uff1a" + (entry.value as String), null, 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind other than 7 and 8, including negatives, lands here.
                val item = captured as app.model.ActionItem
                val composer = p2 as Composer
                val changed = p3 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // These three elements are emitted directly, with no node of their own. They
                    // are laid out by whatever container invokes this body.
                    Material3.icon(Icons.Filled.CheckCircle, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifier.width(6.dp), composer)
                    Material3.text(item.body, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    // Skipping leaves the previously emitted icon, spacer and text unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
