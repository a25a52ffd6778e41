package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A no-argument action that writes a fixed value into [state], as its callers build it (R8 merged
 * these lambdas under one name): 0 opens the account chooser's form (AccountChooserContent), 12
 * flips the schedule editor's picker state (ScheduleEditorContent; a guess from the caller), 20
 * clears the chosen value, as FormLambda's "none" chip is selected while its state holds null, and
 * every other kind, 25 among them (GuideScreenContent's "cancel" button), closes by setting false.
 */
class DateFieldAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        when (kind) {
            0 -> target.value = true
            12 -> target.value = !(target.value as Boolean)
            20 -> target.value = null
            else -> target.value = false
        }
    }
}
