package app.screens

import androidx.compose.runtime.MutableState

/**
 * The click of ScreenRenderer kind 9's button (kind 0; no file of the first commit holds the
 * class, written from its call): it turns both Boolean states it was built with on, opening what
 * they show (guess: the call site tells only that a button sets the two states).
 */
class SettingsSectionCallback(
    private val enabledState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = true
        visibleState.value = true
    }
}
