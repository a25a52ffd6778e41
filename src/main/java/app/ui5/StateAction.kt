package app.ui5

import androidx.compose.runtime.MutableState

/**
 * A click that writes a fixed value into one state (an R8-merged lambda class that no file of the
 * first commit holds, written from its callers: AccountContentLambda, ChurchProfileContent,
 * RequestFormContent, AccountFieldsLambda, MaterialPickerContent). Kinds 2 and 3 open what the
 * account card's two buttons open, 4 opens the church profile editor and 17 turns a flag on (true);
 * 16 turns it off (false); 7, 11 and 15 empty a text (a search box's clear, an "all" chip); 11 on
 * a flag turns it on (the writing document's "more" button, AccountFieldsLambda).
 * Callers that build StateAction with three or five arguments mean other classes.
 */
class StateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (kind) {
            2, 3, 4, 17 -> target.value = true
            16 -> target.value = false
            11 -> target.value = if (target.value is Boolean) true else ""
            else -> target.value = ""
        }
    }
}
