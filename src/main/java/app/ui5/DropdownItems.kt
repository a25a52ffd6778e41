/*
 * Builds the rows of a dropdown menu inside a composable lambda, with one Material3 menu item for
 * each entry of items. The mode set at construction decides how entries are read. Modes 0 and 1
 * treat each entry as a String and click through ResetFieldAction. Any other mode treats each
 * entry as a String pair and clicks through SelectEntryAction. Every click action is cached in the
 * composer's remembered slots and shares the selection and draft states passed in.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.SelectEntryAction
import app.adapters.ComposeRuntime
import app.adapters.Material3

/**
 * Used as a three-argument function: the first argument is never read, the second must be a
 * Composer and the third an Int of change flags.
 */
class DropdownItems(
    @JvmField val items: List<*>,
    @JvmField val selection: MutableState<Any?>,
    @JvmField val draft: MutableState<Any?>,
    @JvmField val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (mode) {
            // The body runs only when shouldExecute agrees. Its third argument compares the bits
            // under 0x11 with 16, so changed = 16 passes false and changed = 17 passes true.
            // Otherwise the whole group is skipped.
            0 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                items.forEach { item ->
                    val letter = item as String
                    val content = ComposeRuntime.rememberLambda(169344126, OptionLabelLambda(18, letter), composer)
                    // Reuse the remembered click action unless its inputs changed.
                    val letterChanged = composer.changed(letter)
                    // Remembered values are positional, so each item must read and write its slot
                    // in the same order on every pass. The click action is rebuilt only when
                    // letter changed or the slot is still empty.
                    var onClick = composer.rememberedValue()
                    if (letterChanged || onClick === Composer.Empty) {
                        onClick = ResetFieldAction(letter, selection, draft, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.dropdownMenuItem(content, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                }
            } else {
                composer.skipToGroupEnd()
            }
            1 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                items.forEach { item ->
                    val name = item as String
                    val content = ComposeRuntime.rememberLambda(1085976109, OptionLabelLambda(16, name), composer)
                    // `or` is used rather than `||` so that composer.changed receives every input on
                    // each pass instead of stopping after the first true. Unlike mode 0, mode 1
                    // also keys on selection.
                    val inputsChanged = composer.changed(selection) or composer.changed(name)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = ResetFieldAction(name, selection, draft, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.dropdownMenuItem(content, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                }
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                items.forEach { item ->
                    val entry = item as Pair<*, *>
                    val value = entry.first as String
                    val label = entry.second as String
                    val content = ComposeRuntime.rememberLambda(-62549647, OptionLabelLambda(22, label), composer)
                    // The keys here cover selection, value and label, so a new state object or a
                    // change to either string rebuilds the action.
                    val inputsChanged = composer.changed(selection) or composer.changed(value) or composer.changed(label)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = SelectEntryAction(value, label, selection, draft, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.dropdownMenuItem(content, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
