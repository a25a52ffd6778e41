/*
 * Handles one drag event by marking the pointer change consumed. It then feeds each axis's drag
 * delta and that axis's own sensitivity through ReaderComposables.nextDragOffset and stores the
 * two results in the offset states.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragChangeHandler(
    private val sensitivityX: Float,
    private val sensitivityY: Float,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        ReaderComposables.horizontalRulePattern
        offsetX.value = ReaderComposables.nextDragOffset(offsetX.value, dragAmount.x, sensitivityX)
        offsetY.value = ReaderComposables.nextDragOffset(offsetY.value, dragAmount.y, sensitivityY)
    }
}
