package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.WritingDocument

/**
 * One composable item body per variant, with fields shared between them. Any variant other than 0
 * or 1 runs the else branch.
 */
class ItemContentLambda2 : (LazyItemScope, Composer, Int) -> Unit {
    // Selects which of the merged item bodies runs.
    @JvmField val variant: Int
    @JvmField val entry: MutableState<*>
    @JvmField val onEntryChange: Function1<*, *>
    @JvmField val labelFor: Function1<*, *>

    /**
     * Always builds variant 1, the text-field body.
     */
    constructor(entry: MutableState<*>, onEntryChange: Function1<*, *>, labelFor: Function1<*, *>) {
        variant = 1
        this.entry = entry
        this.onEntryChange = onEntryChange
        this.labelFor = labelFor
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The second argument to shouldExecute is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, 16 gives false and 17 gives true.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val callbacksChanged = composer.changed(onEntryChange) or composer.changed(entry)
                    var onClick = composer.rememberedValue()
                    // The cached callback is rebuilt only when onEntryChange or entry changed, or
                    // when the slot still holds Composer.Empty. Otherwise the earlier instance is
                    // reused.
                    if (callbacksChanged || onClick === Composer.Empty) {
                        // The first argument picks the StateForwarder body. It is 18 here and 19 in the
                        // else branch, so the two buttons do different things.
                        onClick = StateForwarder(18, onEntryChange as (Any) -> Unit, entry as MutableState<Any?>)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.button(onClick as () -> Unit, modifier, false, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(603360645, WritingScreenLambda(labelFor as (String) -> Any?, 11), composer), composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // entry must hold a WritingDocument. Any other value, null included, fails this
                    // cast.
                    val title = (entry.value as WritingDocument).title
                    val callbacksChanged = composer.changed(entry) or composer.changed(onEntryChange)
                    var onValueChange = composer.rememberedValue()
                    if (callbacksChanged || onValueChange === Composer.Empty) {
                        // Tag 8 selects the StateSetterLambda body that receives the edited title.
                        onValueChange = StateSetterLambda(onEntryChange as (Any?) -> Any?, entry as MutableState<Any?>, 8)
                        composer.updateRememberedValue(onValueChange)
                    }
                    Material3.outlinedTextField(title, onValueChange as (String) -> Unit, Modifiers.fillMaxWidth(Modifier, 1.0f), false, false, null, null,
                        ComposeRuntime.rememberLambda(-1835329998, ScreenItemComposable(labelFor, 21), composer), null, null, false, null, null, null, true,
                        0, 0, null, null, composer, 12583296, 12582912, 8257400)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val measurePolicy = Layouts.rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Top, composer, 6)
                    val keyHashCode = ComposeRuntime.compositeKeyHashCode(composer)
                    // Mixes the upper 32 bits into the lower 32 before narrowing. For example,
                    // 0x1_00000002 becomes 3.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val factory = Nodes.Constructor
                    // Inlined layout node holding the button and the text.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These five calls and reconcile run before any child is emitted, so the children
                    // follow them.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(localMap, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val callbacksChanged = composer.changed(onEntryChange) or composer.changed(entry)
                    var onClick = composer.rememberedValue()
                    if (callbacksChanged || onClick === Composer.Empty) {
                        onClick = StateForwarder(19, onEntryChange as (Any) -> Unit, entry as MutableState<Any?>)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.textButton(onClick as () -> Unit, null, false, null, null, null,
                        ComposeRuntime.rememberLambda(920998492, WritingScreenLambda(labelFor as (String) -> Any?, 12), composer), composer, 805306368, 510)
                    Material3.text("v" + (entry.value as WritingDocument).version, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelSmall, composer, 0, 0,
                        131066)
                    // Must come after both the button and the version text, pairing with the startReusableNode
                    // call above them.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The caller chooses the variant, and any value other than 0 or 1 runs the else body.
     */
    constructor(onEntryChange: Function1<*, *>, entry: MutableState<*>, labelFor: Function1<*, *>, variant: Int) {
        this.variant = variant
        this.onEntryChange = onEntryChange
        this.entry = entry
        this.labelFor = labelFor
    }
}
