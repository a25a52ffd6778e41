package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A click that opens what [state] shows: ScreenContent3's consent row builds it with kind 2 for its
 * "View Privacy Policy" button. The first commit names this R8-merged class ResetStateAction2; its
 * kind 8 (ReminderSection's cancel, which empties the state) is written on the PLANS branch under
 * that name, so this kind is written under its own name from its call.
 */
class OpenStateAction(val kind: Int, val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}
