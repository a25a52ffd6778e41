package app.ui5

import androidx.compose.runtime.MutableState

/**
 * UiLambda kind 3's submit (a send button, enabled while [input] is not blank): hands [onSubmit]
 * the two fixed values and the typed text ([input], then [secondInput] on a new line when it is not
 * blank), then clears both fields. The first commit builds it as `SubmitAction(onSubmit,
 * firstValue, secondValue, input, secondInput)`, a five-argument shape that app.ui5.SubmitAction
 * (seven arguments) does not take; written from its caller (a guess: the caller passes no more).
 */
class SubmitFieldsAction(
    @JvmField val onSubmit: (Any?, Any?, Any?) -> Any?,
    @JvmField val firstValue: String,
    @JvmField val secondValue: String,
    @JvmField val input: MutableState<Any?>,
    @JvmField val secondInput: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val text = (input.value as String).trim()
        val more = (secondInput.value as String).trim()
        onSubmit(firstValue, secondValue, if (more.isBlank()) text else text + "\n" + more)
        input.value = ""
        secondInput.value = ""
        return Unit
    }
}
