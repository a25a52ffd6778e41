package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A click that opens what [state] shows, as its callers build it (written from the calls, the
 * class itself is not in the first commit): 2 is the "View Privacy Policy" button of the consent
 * row (ScreenContent3's kind 1); ReminderSection's 8 (group PLANS) opens its form the same way.
 */
class ResetStateAction2(val kind: Int, val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}
