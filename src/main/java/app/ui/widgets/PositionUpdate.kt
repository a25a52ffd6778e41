package app.ui.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * UiLambda kind 0's onGloballyPositioned callback: keeps the measured size of the box (an IntSize)
 * in [state]. The first commit builds it as `PositionUpdate(2, sizeState)`, a kind of an R8-merged
 * callback class that no file holds; written from its one caller.
 */
class PositionUpdate(@JvmField val kind: Int, @JvmField val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        state.value = (coordinates as LayoutCoordinates).size
        return Unit
    }
}
