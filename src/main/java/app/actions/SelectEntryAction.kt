package app.actions

import androidx.compose.runtime.MutableState

/**
 * A tap on a dropdown entry of a (value, label) list (DropdownItems' third mode, kind 14): [value]
 * becomes the selection and the menu closes ([expanded] becomes false). The first commit's class is
 * missing; it is written from its one caller.
 */
class SelectEntryAction(
    val value: String,
    val label: String,
    private val selection: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = value
        expanded.value = false
    }
}
