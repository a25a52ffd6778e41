package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.NativeUiState

/**
 * Row with a close button and a submit button for the collection form.
 *
 * The submit button is enabled only while the state is not busy, the name is not blank
 * and, for the "people" type, at least one item is present.
 */
class HomeSectionContent(
    @JvmField val state: NativeUiState,
    @JvmField val onClose: () -> Any?,
    @JvmField val items: ArrayList<String>,
    @JvmField val onOpen: (String, String, List<String>, String, String, List<String>, String) -> Unit,
    @JvmField val nameState: MutableState<String>,
    @JvmField val descState: MutableState<String>,
    @JvmField val sections: List<String>,
    @JvmField val labelState: MutableState<String>,
    @JvmField val typeState: MutableState<String>,
    @JvmField val extraState: MutableState<String>,
    @JvmField val language: AppLocale,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Emits one row with the close button and then the submit button. When shouldExecute returns
     * false, nothing is emitted and composer.skipToGroupEnd() runs instead.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = o2 as Int
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 16 gives false, while 17 or 0 gives true.
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val arrangement = Layouts.spacedBy(9)
            val modifierCompanion = Modifier.Companion
            val weight = 1.0f
            val fillModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
            val rowPolicy = Layouts.rowMeasurePolicy(arrangement, Alignment.Companion.Top, composer, 6)
            val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = Nodes.materializeModifier(fillModifier, composer)
            val nodeFactory = Nodes.Constructor
            // Both buttons are emitted between this setup and the closing composer.endNode().
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(rowPolicy, composer, Nodes.SetMeasurePolicy)
            Nodes.set(rowLocals, composer, Nodes.SetResolvedCompositionLocals)
            Nodes.set(rowKey, composer, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(rowModifier, composer, Nodes.SetModifier)
            val state = this.state
            val closeEnabled = !state.busy
            // The weight is the literal 1.0, so this check never fails and the clamp below keeps
            // it at 1.0.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val closeWeight = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val language = this.language
            val closeLabel = ComposeRuntime.rememberLambda(-1715649913, RowLabel(LocalizedLabel(language, 11)), composer)
            // Close depends only on busy, so it stays enabled while the form is incomplete.
            Material3.outlinedButton(onClose, closeWeight, closeEnabled, null, null, null, null, closeLabel, composer, 805306368, 504)
            val busy = state.busy
            val items = this.items
            val nameState = this.nameState
            val typeState = this.typeState
            // The name is cast to a non-null String, so a null name throws here. The type is cast
            // to String?, so a null type counts as not "people" and needs no items.
            val submitEnabled = !busy && !(nameState.value as String).isBlank() &&
                ((typeState.value as String?) != "people" || !items.isEmpty())
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val submitWeight = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val onOpen = this.onOpen
            val descState = this.descState
            val sections = this.sections
            val labelState = this.labelState
            val extraState = this.extraState
            // Recreate the submit callback only when one of its inputs changed.
            val invalid = composer.changed(onOpen) or composer.changed(nameState) or composer.changed(descState) or
                composer.changedInstance(sections) or composer.changed(labelState) or composer.changed(typeState) or
                composer.changedInstance(items) or composer.changed(extraState)
            var onSubmit = composer.rememberedValue()
            // A new SubmitRequestAction is stored with updateRememberedValue, and later passes reuse it until an
            // input changes.
            if (invalid || onSubmit === Composer.Empty) {
                onSubmit = SubmitRequestAction(onOpen, sections, items, nameState, descState, labelState, typeState, extraState)
                composer.updateRememberedValue(onSubmit)
            }
            Material3.button(
                onSubmit as () -> Unit, submitWeight, submitEnabled, null, null, null, null, null,
                ComposeRuntime.rememberLambda(1773720453, StateLocaleContent(state, language, 2), composer),
                composer, 805306368, 504
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/**
 * [label] (a composable without parameters, a ComposableLambda) as a button's content, which the
 * button calls with its row scope: a plain class, since a ComposableLambda handed to
 * rememberLambda as the block of a three-argument call fails its cast at run time.
 */
private class RowLabel(private val label: @androidx.compose.runtime.Composable () -> Unit) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (label as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
