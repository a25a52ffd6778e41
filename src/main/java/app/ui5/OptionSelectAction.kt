package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A tap on an option: [value] becomes the value of [state] (the callers' kinds: 0 a church role,
 * 5 a priority, 6 a formation goal; each puts its option into its own selection state).
 */
class OptionSelectAction(
    private val value: Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = value
    }
}
