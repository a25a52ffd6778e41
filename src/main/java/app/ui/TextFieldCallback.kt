/*
 * Routes text field events to the owner by switchId: store layout coordinates, apply a new value,
 * run an IME action or record focus. The value change clears handles only when the text itself
 * changed, always resets both highlights and then forces recomposition.
 */
package app.ui

import app.codec.TextRange
import app.layout.LayoutCoordinates
import editor.command.ChurchSelection
import app.ui.compose.ImeAction

class TextFieldCallback(
    val owner: Contract,
    val switchId: Int,
) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? = when (switchId) {
        0 -> run {
            val u = o1 as LayoutCoordinates
            // Coordinates are dropped when there is no layout result yet.
            owner.layoutResult()?.coordinates = u
            Unit
        }
        1 -> run {
            val b = owner
            val t = b.showSelectionHandles
            val y = o1 as ChurchSelection
            // A real text change resets the handles and hides the toolbar state
            if (y.annotatedString.text != b.untransformedText?.text) {
                b.handleState.value = HandleState.None
                // Only one flag is cleared: the selection handles if they were shown, otherwise
                // the cursor handle.
                if (t.value) t.value = false else b.showCursorHandle.value = false
            }
            // Both highlights are reset to an empty range before the new value is applied.
            val b2 = TextRange.Zero
            b.setSelectionHighlight(b2)
            b.setDeletionHighlight(b2)
            b.onValueChange(y)
            b.recomposeScope.let { b3 ->
                b3.composition?.invalidate(b3, null)
            }
            Unit
        }
        // Tag 2 discards whether the action was handled, while tag 3 returns that Boolean.
        2 -> run { o1 as ImeAction; owner.imeActionHandler.performImeAction(o1.value); Unit }
        3 -> run { o1 as ImeAction; owner.imeActionHandler.performImeAction(o1.value) }
        else -> run { o1 as Boolean; owner.hasFocus.value = o1; Unit }
    }
}
