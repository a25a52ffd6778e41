/*
 * Renders one of three composable bodies chosen by variant, all reading the same state. Variant 0
 * shows a dropdown menu item that runs a ToggleLambda on state. Variant 1 shows a star icon, a
 * spacer and the string held in state. Any other variant shows low, medium and high filter chips
 * against the TelradorStudent held in state. Each body runs only when shouldExecute allows it, and
 * otherwise skips to the end of its group.
 */
package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.TelradorStudent
import app.ui.ToggleLambda

class PriorityMenuLambda(@JvmField val variant: Int, @JvmField val state: MutableState<Any?>) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val text = ProfileCard.menuItemText
                    var onClick = composer.rememberedValue()
                    // Built once and reused, since only the Composer.Empty marker triggers creation
                    // here.
                    if (onClick === Composer.Empty) {
                        onClick = ToggleLambda(18, state)
                        composer.updateRememberedValue(onClick)
                    }
                    // The text and icon come from ProfileCard rather than from state.
                    Material3.dropdownMenuItem(text, onClick as () -> Unit, null, ProfileCard.menuItemIcon, false, null, null, composer, 24630, 492)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Star, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(Modifier, 5), composer)
                    // state must hold a String here, or this cast fails.
                    val value = state.value as String
                    Material3.text(value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The chips always appear in this fixed order.
                    for (priority in listOf("low", "medium", "high")) {
                        // state must hold a TelradorStudent here (its assessment confidence).
                        val selected = (state.value as TelradorStudent).assessmentConfidence == priority
                        // Each loop pass reads the next remembered slot, so each chip keeps its
                        // own callback. It is rebuilt when state or that chip's priority changed.
                        val inputsChanged = composer.changed(state) or composer.changed(priority)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === Composer.Empty) {
                            onClick = ConfidenceSelectAction(priority, state, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        // A chip is selected only when the confidence equals its priority. With
                        // "medium", only the middle chip is selected.
                        Material3.filterChip(selected, onClick as () -> Unit, ComposeRuntime.rememberLambda(-1192903797, OptionLabelLambda(17, priority), composer), null, false,
                            null, null, null, null, null, composer, 384, 4088)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
