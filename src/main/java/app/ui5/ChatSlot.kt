/*
 * Draws one of two composable slot bodies, chosen by variant. Variant 0 builds a full-width layout
 * node by hand through the composer, with a box measure policy aligned center-start. Inside that
 * node it places the hint only while text is blank, then calls the caller's inner text field. Any
 * other variant draws an add icon, a 4-wide spacer and a label whose string key depends on whether
 * text equals "external". Each branch runs only when ComposeRuntime.shouldExecute allows it;
 * otherwise it calls skipToGroupEnd so the previous output is kept.
 */
package app.ui5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes

/**
 * Composable slot content. Variant 0 decorates the chat input field and shows a hint while
 * [text] is blank; any other variant is the label of the "new card" button.
 */
class ChatSlot(@JvmField val text: String, @JvmField val stringProvider: Function1<Any?, Any?>, @JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                // The caller supplies the inner text field composable, and it is invoked last
                // inside the same node, after the optional hint.
                val innerTextField = o as Function2<Any?, Any?, Any?>
                val composer = o1 as Composer
                val changed = o2 as Int
                // When (changed and 6) is zero, dirty gets 4 or 2 depending on
                // composer.changedInstance(innerTextField); otherwise changed is used unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
                if (ComposeRuntime.shouldExecute(composer, dirty and 1, (dirty and 0x13) != 18)) {
                    val modifier = Modifier.fillMaxWidth(1.0F)
                    val measurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                    // The next line folds the 64-bit composite key into an Int by xoring its high
                    // and low halves; for example, key 0x100000002 gives 1 xor 0x100000002, which
                    // truncates to 3.
                    val key = ComposeRuntime.compositeKeyHashCode(composer)
                    val hash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val factory = Nodes.Constructor
                    // A node is created only while the composer is inserting; on later passes
                    // useNode reuses the existing one, and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory as Function0<Any>)
                    } else {
                        composer.useNode()
                    }
                    // These setters must run after the node is created or reused and before
                    // endNode, or the node would lack its measure policy, locals, key hash and
                    // modifier.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // Both branches call startReplaceGroup with different constants, and the single endReplaceGroup()
                    // below closes either one, so the branches must stay paired.
                    if (text.isBlank()) {
                        composer.startReplaceGroup(-1360096542)
                        Material3.text(
                            stringProvider.invoke("chatHint") as String, null,
                            Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall, composer, 0, 24960, 110586
                        )
                    } else {
                        composer.startReplaceGroup(-1474244773)
                    }
                    composer.endReplaceGroup()
                    // Passes dirty masked to 0xe, the bits that hold innerTextField's change
                    // state, as that composable's changed argument.
                    innerTextField.invoke(composer, dirty and 0xe)
                    // Closes the node opened by startReusableNode above; the two calls must stay
                    // paired.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(Modifier, 4), composer)
                    // Only the exact string "external" selects the "newCard" key; any other text,
                    // blank included, selects "newDataCard".
                    val isExternal = text == "external"
                    Material3.text(
                        stringProvider.invoke(if (!isExternal) "newDataCard" else "newCard") as String, null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
