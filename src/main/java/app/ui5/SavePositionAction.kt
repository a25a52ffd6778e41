package app.ui5

import androidx.compose.runtime.MutableState

/**
 * Stores the floating assistant button's place when a drag ends: [onPositionChange] gets the two
 * fractions [x] and [y] hold. [kind] is the merged lambda's kind; its callers pass 0.
 */
class SavePositionAction(
    private val onPositionChange: Function2<*, *, *>,
    private val x: MutableState<Float>,
    private val y: MutableState<Float>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onPositionChange as (Float, Float) -> Any?)(x.value, y.value)
    }
}
