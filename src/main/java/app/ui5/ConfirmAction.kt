package app.ui5

import androidx.compose.runtime.MutableState

/**
 * The password-reset form's send button (UiLambda kind 6): hands [onSubmit] the two typed fields
 * (the account name and the e-mail, trimmed), as the view model's requestPasswordReset takes them.
 * The first commit builds it as `ConfirmAction(onSubmit, firstInput, secondInput, 1)`, a kind of an
 * R8-merged class that no file holds; written from its caller.
 */
class ConfirmAction(
    @JvmField val onSubmit: (Any?, Any?) -> Any?,
    @JvmField val firstInput: MutableState<Any?>,
    @JvmField val secondInput: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        onSubmit((firstInput.value as String).trim(), (secondInput.value as String).trim())
        return Unit
    }
}
