package app.ui

import app.formation.FormationEntry
import app.input.FieldValue
import app.input.OffsetMapper
import app.ui2.ComposableLambdas
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.account2.Composables
import app.account2.Composer
import app.screens.FormationScreens
import app.text.SelectionController
import app.units.ScreenDensity
import app.widgets.CardLayout
import app.widgets.Corners

/**
 * Three composable bodies share this class, and kind selects which one runs. invoke casts the
 * generic slots back to the types its constructor stored there. Reordering constructor arguments
 * without updating invoke fails with ClassCastException during composition.
 */
class ComposeLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val otherFlag: Boolean,
    val callback: (Any?) -> Unit,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val number: Int,
) : Function2<Composer, Int, Unit> {

    constructor(
        selection: SelectionController,
        state: TextFieldUiState,
        enabled: Boolean,
        readOnly: Boolean,
        onLayout: (Any?) -> Unit,
        value: FieldValue,
        mapper: OffsetMapper,
        density: ScreenDensity,
        number: Int,
    ) : this(0, selection, state, enabled, readOnly, onLayout, value, mapper, density, number)

    /**
     * The changed argument is dropped, and the kind-2 body recomputes its flags with
     * updateChangedFlags(1). Kind 2 runs in invoke's else branch, as does any kind other than 0
     * and 1.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        entry: FormationEntry,
        number: Int,
        flag: Boolean,
        label: String,
        otherFlag: Boolean,
        detail: String,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        callback: (Any?) -> Unit,
        changed: Int,
    ) : this(2, entry, label, flag, otherFlag, callback, detail, onClick, onDismiss, number)

    constructor(
        flag: Boolean,
        firstAction: () -> Unit,
        otherFlag: Boolean,
        secondAction: () -> Unit,
        label: String,
        callback: (Any?) -> Unit,
        detail: String,
        otherCallback: (Any?) -> Unit,
        number: Int,
    ) : this(1, firstAction, secondAction, flag, otherFlag, callback, label, detail, otherCallback, number)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val selection = first as SelectionController
                val state = second as TextFieldUiState
                val value = third as FieldValue
                val mapper = fourth as OffsetMapper
                val density = fifth as ScreenDensity
                // Only the low two bits of changed matter here. When they equal 2, the composer
                // may skip the body and jump to the group end.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val measurePolicy = TextMeasurePolicy(state, callback, value, mapper, density, number)
                    val keyHash = composer.compoundKeyHash
                    // This folds the high 32 bits into the low 32 before truncating, so both
                    // halves affect the stored key. A 64-bit hash of 0x1_00000002 becomes 1 xor 2
                    // = 3.
                    val foldedHash = ((keyHash xor (keyHash ushr 32)).toInt())
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(EmptyModifier, composer)
                    val factory = NodeSetters.factory
                    // The node setters must run between startNode and end(true). A new node is
                    // created while inserting; otherwise the existing node is reused.
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    Composables.set(locals, composer, NodeSetters.setLocals)
                    Composables.set(foldedHash, composer, NodeSetters.setKeyHash)
                    Composables.initialize(composer, NodeSetters.initCallback)
                    Composables.set(modifier, composer, NodeSetters.setModifier)
                    composer.end(true)
                    val handleState = state.handleState()
                    // Selection handles need a handle state other than None, non-null attached
                    // coordinates, and flag set. The null check comes before attached() is read.
                    val needToIndent: Boolean = handleState != HandleState.None &&
                        state.coordinates() != null &&
                        state.coordinates()!!.attached() &&
                        flag
                    TextFieldHandles.selectionHandles(selection, needToIndent, composer, 0)
                    // The cursor handle also requires the handle state to be Cursor, otherFlag
                    // clear and flag set.
                    val extraIndentMore =
                        (state.handleState() == HandleState.Cursor) && !otherFlag && flag
                    if (extraIndentMore) {
                        // Each branch opens a replace group with its own key, and the else branch
                        // leaves its group empty. This way showing and hiding the cursor handle
                        // occupy distinct groups.
                        composer.startReplaceGroup(-714666198)
                        TextFieldHandles.cursorHandle(selection, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-714589318)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val firstAction = first as () -> Unit
                val secondAction = second as () -> Unit
                val label = third as String
                val detail = fourth as String
                val otherCallback = fifth as (Any?) -> Unit
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Both corner arguments use the same 7f rounded shape, set inside 10f padding.
                    val modifier = CardLayout.padded(EmptyModifier, 10f)
                    val radius = 7f
                    CardLayout.card(
                        modifier,
                        Corners.rounded(radius),
                        Corners.rounded(radius),
                        null,
                        0,
                        0,
                        ComposableLambdas.create(
                            -2125981289,
                            CardContent(flag, firstAction, otherFlag, secondAction, label, callback, detail, otherCallback, number),
                            composer,
                        ),
                        composer,
                        1573302,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val entry = first as FormationEntry
                val label = second as String
                val detail = third as String
                val onClick = fourth as () -> Unit
                val onDismiss = fifth as () -> Unit
                val bufferedPianoKeysDown = Composables.updateChangedFlags(1)
                FormationScreens.entryCard(entry, number, flag, label, otherFlag, detail, onClick, onDismiss, callback, composer, bufferedPianoKeysDown)
            }
        }
    }
}
