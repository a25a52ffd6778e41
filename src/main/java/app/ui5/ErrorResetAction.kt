/*
 * Resets form errors when run as a no-argument callback. It always clears the email error, and
 * when the current card's id equals the target's, it also clears the password error and calls
 * onDismiss. Both kinds behave identically.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.WorkCard

class ErrorResetAction(
    val currentAccount: WorkCard?,
    val targetAccount: WorkCard,
    val onDismiss: () -> Any?,
    val emailError: MutableState<Any?>,
    val passwordError: MutableState<Any?>,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            emailError.value = null
            // With no current card, a null id is compared, so the password error stays set unless
            // the target's id is null.
            if ((currentAccount?.id) == targetAccount.id) {
                passwordError.value = null
                onDismiss.invoke()
            }
            Unit
        }
        else -> {
            emailError.value = null
            if ((currentAccount?.id) == targetAccount.id) {
                passwordError.value = null
                onDismiss.invoke()
            }
            Unit
        }
    }
}
