package app.ui

import app.input.FieldValue
import app.input.OffsetMapper
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.account2.Composables
import app.account2.Composer
import app.text.SelectionController
import app.units.ScreenDensity

/**
 * The library kind of ComposeLambda, split off from it: kind 0 is foundation's CoreTextField
 * inner layout with its selection handles and cursor handle (TextFieldSelectionManager,
 * LegacyTextFieldState's handle state and layout coordinates, SelectionToolbarAndHandles and
 * TextFieldCursorHandle, TextFieldMeasurePolicy). It copies foundation internals
 * (TextFieldUiState, TextMeasurePolicy, HandleState, TextFieldHandles) whose classes no file or
 * served library holds (or holds as internal), so this file stays out of the build. The app's
 * kinds stay in ComposeLambda. invoke casts the generic slots back to the types its constructor
 * stored there.
 */
class ComposeLambdaInternals private constructor(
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
        }
    }
}
