package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The floating assistant button's offset in pixels: [marginPx] from the box's edge, plus the
 * fractions [x] and [y] of the free ranges [maxX] and [maxY].
 */
class ButtonOffset(
    private val marginPx: Float,
    private val maxX: Float,
    private val maxY: Float,
    private val x: MutableState<Float>,
    private val y: MutableState<Float>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset((marginPx + x.value * maxX).roundToInt(), (marginPx + y.value * maxY).roundToInt())
}
