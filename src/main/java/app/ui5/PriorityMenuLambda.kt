package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.RosterEntry
import app.ui.ToggleLambda

/**
 * Variant 0 renders the menu item, 1 renders the icon with text, and any other value renders the
 * priority choices.
 */
class PriorityMenuLambda(@JvmField val variant: Int, @JvmField val state: MutableState<*>) : (Any?, s0.f0_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: s0.f0_2, changed: Int) {
        when (variant) {
            0 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val text = ProfileCard.menuItemText
                    var onClick = composer.Q()
                    // Built once and reused, since only the s0.j_2.a marker triggers creation
                    // here.
                    if (onClick === s0.j_2.a) {
                        onClick = ToggleLambda(18, state)
                        composer.l0(onClick)
                    }
                    p0.o_2.b(text, onClick as () -> Unit, null, ProfileCard.menuItemIcon, false, null, null, composer, 24630, 492)
                } else {
                    composer.W()
                }
            }
            1 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    p0.z2_2.b(v7.a0_2.m(), null, null, 0L, composer, 48, 12)
                    t.b_2.g(t.q1_2.q(Modifier, 5), composer)
                    // state must hold a String in this variant.
                    val value = state.value as String
                    p0.h7_2.b(value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142)
                } else {
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Fixed order low, medium, high. Any other stored priority leaves every choice
                    // unselected.
                    for (priority in listOf("low", "medium", "high")) {
                        // state must hold a RosterEntry here.
                        val selected = (state.value as RosterEntry).priority == priority
                        val inputsChanged = composer.f(state) or composer.f(priority)
                        var onClick = composer.Q()
                        // Each priority keeps its own cached click action, rebuilt when state or
                        // that priority changes.
                        if (inputsChanged || onClick === s0.j_2.a) {
                            onClick = OptionSelectAction(priority, state, 5)
                            composer.l0(onClick)
                        }
                        p0.h1_2.e(selected, onClick as () -> Unit, c1.p_2.d(-1192903797, OptionLabelLambda(17, priority), composer), null, false,
                            null, null, null, null, null, composer, 384, 4088)
                    }
                } else {
                    composer.W()
                }
            }
        }
    }
}
