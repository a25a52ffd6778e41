package app.ui5

import androidx.compose.runtime.MutableState

/**
 * The dismiss action of a dialog or panel that shows while [state] holds true: invoking it sets
 * the state to false. R8 merged these lambdas under one name; the kinds are the callers': 0 the
 * "not now" button of GuideScreenContent's kind 0, 1 the compare view's close in NavigationHost, 3
 * the backup choice dialog's dismiss in MainScreenContent. Every kind clears the same way.
 */
class DismissCallback(val kind: Int, val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
