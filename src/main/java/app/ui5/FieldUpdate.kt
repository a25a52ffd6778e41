package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A password-reset field's change (UiLambda kind 7, kinds 9 the account name and 10 the e-mail):
 * keeps the typed text in [state] and calls [onInput] (which clears the view model's last message).
 * The first commit builds it as `FieldUpdate(onInput, state, kind)`, a kind of an R8-merged class
 * that no file holds; written from its caller.
 */
class FieldUpdate(
    @JvmField val onInput: () -> Any?,
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value as String
        onInput()
        return Unit
    }
}
