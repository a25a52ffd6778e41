/*
 * Turns an IME action id into behaviour: a callback from keyboardActions runs first if one exists,
 * and otherwise ids 6 and 5 move focus and id 7 hides the soft keyboard. Both lateinit properties
 * must be set before performImeAction is called with ids that read them. Ids 0 and 1 are accepted
 * but do nothing.
 */
package app.ui

import app.focus.order.FocusManager
import app.focus.order.FocusOwner
import app.interop.KeyboardControllerImpl
import app.interop.SoftwareKeyboardController

/**
 * Runs the keyboard action that belongs to an IME action id.
 */
class ImeActionHandler(val keyboardController: SoftwareKeyboardController?) {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: FocusManager

    /**
     * Returns true when something handled the action; ids 0 and 1, id 4 with a null onSend and id
     * 7 without a controller return false, and an unknown id throws.
     */
    fun performImeAction(actionId: Int): Boolean {
        // keyboardActions is read for each known action, so an unset value fails here
        val action = when (actionId) {
            7 -> { keyboardActions; null }
            2 -> { keyboardActions; null }
            6 -> { keyboardActions; null }
            5 -> { keyboardActions; null }
            3 -> { keyboardActions; null }
            // Only id 4 can yield a callback; every other id leaves the fallbacks below to act.
            4 -> keyboardActions.onSend
            else -> {
                if (actionId != 1 && actionId != 0) {
                    throw IllegalStateException("invalid ImeAction")
                }
                null
            }
        }
        if (action != null) {
            action.invoke(this)
            return true
        }
        // The focus manager must be a FocusOwner or the cast throws; id 6 moves focus with
        // direction 1, id 5 with direction 2.
        if (actionId == 6) {
            (focusManager as FocusOwner).moveFocus(1, true)
            return true
        }
        if (actionId == 5) {
            (focusManager as FocusOwner).moveFocus(2, true)
            return true
        }
        if (actionId == 7) {
            if (keyboardController != null) {
                (keyboardController as KeyboardControllerImpl).hide()
                return true
            }
        }
        return false
    }
}
