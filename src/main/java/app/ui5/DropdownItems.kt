package app.ui5

import app.actions.SelectEntryAction

/**
 * Modes 0 and 1 expect items to be Strings, and any other mode expects Pairs of String value and
 * String label. A different element type throws ClassCastException at the cast.
 */
class DropdownItems(
    @JvmField val items: List<*>,
    @JvmField val selection: s0.v0_2,
    @JvmField val draft: s0.v0_2,
    @JvmField val mode: Int,
) : wc.f_2 {
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as s0.f0_2
        val changed = changedArg as Int
        when (mode) {
            // The second argument is false only when the 0x11 bits equal 16. For example, changed
            // = 16 gives false, and 17 or 1 give true.
            0 -> if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                items.forEach { item ->
                    val letter = item as String
                    val content = c1.p_2.d(169344126, OptionLabelLambda(18, letter), composer)
                    // Reuse the remembered click action unless its inputs changed.
                    val letterChanged = composer.f(letter)
                    var onClick = composer.Q()
                    if (letterChanged || onClick === s0.j_2.a) {
                        // The same action class serves mode 1, with 0 in place of 1 as its last
                        // argument.
                        onClick = ResetFieldAction(letter, selection, draft, 1)
                        composer.l0(onClick)
                    }
                    p0.o_2.b(content, onClick as wc.a_2, null, null, false, null, null, composer, 6, 508)
                }
            } else {
                composer.W()
            }
            1 -> if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                items.forEach { item ->
                    val name = item as String
                    val content = c1.p_2.d(1085976109, OptionLabelLambda(16, name), composer)
                    // `or` is used rather than `||` so that composer.f receives every input on
                    // each pass instead of stopping after the first true. Unlike mode 0, mode 1
                    // also keys on selection.
                    val inputsChanged = composer.f(selection) or composer.f(name)
                    var onClick = composer.Q()
                    if (inputsChanged || onClick === s0.j_2.a) {
                        onClick = ResetFieldAction(name, selection, draft, 0)
                        composer.l0(onClick)
                    }
                    p0.o_2.b(content, onClick as wc.a_2, null, null, false, null, null, composer, 6, 508)
                }
            } else {
                composer.W()
            }
            else -> if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                items.forEach { item ->
                    val entry = item as Pair<*, *>
                    val value = entry.first as String
                    val label = entry.second as String
                    val content = c1.p_2.d(-62549647, OptionLabelLambda(22, label), composer)
                    // The action is rebuilt when selection, value or label differs, because all
                    // three are captured in it.
                    val inputsChanged = composer.f(selection) or composer.f(value) or composer.f(label)
                    var onClick = composer.Q()
                    if (inputsChanged || onClick === s0.j_2.a) {
                        onClick = SelectEntryAction(value, label, selection, draft, 14)
                        composer.l0(onClick)
                    }
                    p0.o_2.b(content, onClick as wc.a_2, null, null, false, null, null, composer, 6, 508)
                }
            } else {
                composer.W()
            }
        }
        return Unit
    }
}
