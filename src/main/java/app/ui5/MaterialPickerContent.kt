/*
 * Renders the Compose bodies of the material picker screen: text fields, filter chips, a lazy row,
 * a clickable card, dropdown-button labels and a flow row of goal chips, picked by a fixed case
 * index. Each instance holds a NativeUiState and one MutableState, and invoke reads that state to
 * decide what shows as typed or selected. Click and change handlers and nested content are
 * separate action and content objects that receive the same MutableState. They are cached in the
 * composer's remembered slots and rebuilt only when their keys change. Case 13 nests another
 * instance of this class with index 14, which runs the final branch.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.CurriculumDocument
import app.model.DevotionPlan
import app.model.NativeUiState
import app.model.TelradorAssignment
import app.ui.StateSetter

/** Composable item bodies of the material picker screen; [caseIndex] selects which one is drawn. */
class MaterialPickerContent(
    @JvmField val model: NativeUiState,
    @JvmField val selection: MutableState<Any?>,
    @JvmField val caseIndex: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Same as the primary constructor with selection and model in swapped order; case 13 uses this
     * form to build its nested instance.
     */
    constructor(
        selection: MutableState<Any?>,
        model: NativeUiState,
        caseIndex: Int
    ) : this(model, selection, caseIndex)

    /**
     * The Compose runtime calls this with a scope, the Composer and the changed-bit mask, all
     * typed as Any? and cast on entry. Every branch has the same shape: ask
     * ComposeRuntime.shouldExecute whether to draw, otherwise call skipToGroupEnd so the composer
     * passes over the skipped group. Each branch casts selection.value to the type it expects, so
     * a state holding another type throws ClassCastException, for example a Boolean reaching case
     * 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lazyItemScope: Any?,
        composerArg: Any?,
        i: Any?
    ) {
        val composer = composerArg as Composer
        // changed is a var only because cases 11 and 12 merge scope bits into it before their skip
        // check.
        var changed = i as Int
        when (caseIndex) {
            0 -> {
                // The second argument is bit 0 of the mask, and the third is false only when bits
                // 0 and 4 read exactly 16. For example, changed = 16 gives 16 and 0x11 = 16, so
                // false is passed, while changed = 17 gives 17, which is not 16, so true is
                // passed.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    val value = selection2.value as String
                    val modifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    // composer.changed compares the state with the value stored last time by
                    // equality. The setter is rebuilt when they differ or when nothing is stored
                    // yet (Composer.Empty); otherwise the cached setter is reused, so the text
                    // field keeps a stable callback across recompositions.
                    val stateChanged = composer.changed(selection2)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = StateSetter(21, selection2)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The label is ModelLabelContent with index 16, wrapped by rememberLambda
                    // under a fixed key so the same lambda is kept across recompositions.
                    Material3.outlinedTextField(
                        value, onValueChange as (Any?) -> Unit, modifier, false, false, null,
                        ComposeRuntime.rememberLambda(1123667086, ModelLabelContent(model, 16), composer),
                        null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248,
                        12582912, 8257464
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val spacing = Layouts.spacedBy(8f)
                    val selection2 = selection
                    val stateChanged = composer.changed(selection2)
                    val model2 = model
                    // The row content depends on both the state and the model. changedInstance
                    // compares the model by identity, so a new NativeUiState object rebuilds
                    // DispatchFunction even when it equals the old one.
                    val anyChanged = stateChanged or composer.changedInstance(model2)
                    var content = composer.rememberedValue()
                    if (anyChanged || content === Composer.Empty) {
                        content = DispatchFunction(28, selection2, model2)
                        composer.updateRememberedValue(content)
                    }
                    // The lazy row spaces its items 8 apart and draws whatever DispatchFunction 28
                    // supplies as its content.
                    Foundation.lazyRow(null, null, null, spacing, null, null, false, null, content as (Any?) -> Unit, composer, 24576)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    // The chip shows as selected while the string is blank: a whitespace-only
                    // value selects it, "x" does not.
                    val selected = (selection2.value as String).isBlank()
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateAction(15, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(1563887801, ModelLabelContent(model, 17), composer),
                        null, false, null, null, null, null, null, composer, 384, 4088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    // Same blank-string test as case 2, but with StateAction 7 and label index 15.
                    val selected = (selection2.value as String).isBlank()
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateAction(7, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(-1014603518, ModelLabelContent(model, 15), composer),
                        null, false, null, null, null, null, null, composer, 384, 4088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    // Selected is the negation of the Boolean, the inverse of the test in case 5;
                    // this state must hold a Boolean, not a String.
                    val selected = !(selection2.value as Boolean)
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateAction(16, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(1747409951, ModelLabelContent(model, 18), composer),
                        null, false, null, null, null, null, null, composer, 384, 4088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    val selected = selection2.value as Boolean
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateAction(17, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    // Apart from its own action and label, this is the only chip that also passes
                    // checkedLeadingIcon; its last two flag arguments differ from the other chips
                    // to match.
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(2101333320, ModelLabelContent(model, 19), composer),
                        null, false, checkedLeadingIcon, null, null, null, null, composer, 196992, 4056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Each document gets its own remembered click action, keyed only on the
                    // document instance. A chip is selected when the assignment's materialIds contains
                    // that document's id.
                    for (document in model.curriculumDocuments as List<CurriculumDocument>) {
                        val selection2 = selection
                        // The state must hold a TelradorAssignment; any other type fails at this
                        // cast before the chip is drawn.
                        val selected = (selection2.value as TelradorAssignment).materialIds.contains(document.id)
                        // changedInstance compares by identity, so a document equal to but not the
                        // same object as the one stored before still rebuilds its action.
                        val documentChanged = composer.changedInstance(document)
                        var onClick = composer.rememberedValue()
                        if (documentChanged || onClick === Composer.Empty) {
                            onClick = DocumentAction(7, document, selection2)
                            composer.updateRememberedValue(onClick)
                        }
                        Material3.filterChip(
                            selected, onClick as () -> Unit,
                            ComposeRuntime.rememberLambda(1964285991, DocumentLabelContent(document, 2), composer),
                            null, false, null, null, null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The card has a 20 corner shape and full width. The click handler is attached
                    // through Foundation.clickable on that modifier, not as a card parameter, and
                    // the card body is PickerCardContent with index 19.
                    val shape = Foundation.roundedCornerShape(20)
                    val modifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val selection2 = selection
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    // StateClickAction 1 is cached against the state the same way as the setters
                    // above, so the clickable modifier gets the same callback object until the
                    // state changes.
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateClickAction(1, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.card(
                        Foundation.clickable(modifier, false, null, onClick as () -> Unit, 15), shape, null, null,
                        ComposeRuntime.rememberLambda(1466176919, PickerCardContent(model, 19), composer), composer, 24576, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    // Same layout as case 0, but the change handler is StateValueChange 19 and the
                    // label is ModelLabelContent 27.
                    val value = selection2.value as String
                    val modifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
                    val stateChanged = composer.changed(selection2)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = StateValueChange(19, selection2)
                        composer.updateRememberedValue(onValueChange)
                    }
                    Material3.outlinedTextField(
                        value, onValueChange as (Any?) -> Unit, modifier, false, false, null,
                        ComposeRuntime.rememberLambda(1993031831, ModelLabelContent(model, 27), composer),
                        null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248,
                        12582912, 8257464
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    // Blank-string selection like case 2, paired with StateClickAction 6 and label
                    // index 29.
                    val selected = (selection2.value as String).isBlank()
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateClickAction(6, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(799882251, ModelLabelContent(model, 29), composer),
                        null, false, null, null, null, null, null, composer, 384, 4088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val selection2 = selection
                    // Blank-string selection again, here with StateClickAction 5 and label index
                    // 28.
                    val selected = (selection2.value as String).isBlank()
                    val stateChanged = composer.changed(selection2)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateClickAction(5, selection2)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(-435701502, ModelLabelContent(model, 28), composer),
                        null, false, null, null, null, null, null, composer, 384, 4088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                // Only cases 11 and 12 use the first argument, which must be a RowScope; it is
                // needed for Modifier.weight on the spacer.
                val buttonScope = lazyItemScope as RowScope
                // When bits 1 and 2 are both clear, the scope's change status has not been
                // recorded, so it is checked here and 4 (changed) or 2 (unchanged) is merged in.
                // Trace: changed = 16 with an unchanged scope gives 18, and 18 and 0x13 = 18, so
                // shouldExecute gets false as its third argument.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(buttonScope)) 4 else 2)
                }
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x13) != 18)) {
                    val locale = model.locale
                    // readingReference is parsed as an Int. A non-numeric value such as "3a" gives
                    // null and the label falls back to chapter 1, while "12" gives chapter 12.
                    val chapter = (selection.value as DevotionPlan).readingReference.toIntOrNull()
                    Material3.text(
                        chapterLabel(locale, chapter ?: 1), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                    // A weight-1 spacer takes up the remaining row width, which pushes the
                    // dropdown arrow icon to the end of the row.
                    Layouts.spacer(with(buttonScope) { Modifier.weight(1.0f) }, composer)
                    Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val buttonScope = lazyItemScope as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(buttonScope)) 4 else 2)
                }
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x13) != 18)) {
                    // The material title comes from the DevotionPlan held in selection; a
                    // blank title is replaced by a prompt for the current locale.
                    var title = (selection.value as DevotionPlan).materialTitle
                    // No material chosen yet: show a localized prompt instead.
                    if (title.isBlank()) {
                        // The branch is chosen by the locale's ordinal. Ordinals 0 to 4 each have
                        // a fixed string, and a locale with any higher ordinal throws
                        // NoWhenBranchMatchedException while rendering.
                        title = when (model.locale.ordinal) {
                            0 -> "\u9078\u64c7\u6559\u6750"
                            1 -> "\u9009\u62e9\u6559\u6750"
                            2 -> "Choose material"
                            3 -> "\u6559\u6750\u3092\u9078\u629e"
                            4 -> "Pilih materi"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    Material3.text(
                        title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 24960, 241662
                    )
                    // Same spacer-and-arrow ending as case 11, so both dropdown buttons line up
                    // their icons the same way.
                    Layouts.spacer(with(buttonScope) { Modifier.weight(1.0f) }, composer)
                    Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The same 7f spacing feeds both arrangement arguments of flowRow.
                    val spacing = 7f
                    Layouts.flowRow(
                        null, Layouts.spacedBy(spacing), Layouts.spacedBy(spacing), null, 0, 0,
                        ComposeRuntime.rememberLambda(2100028665, MaterialPickerContent(selection, model, 14), composer),
                        composer, 1573296, 57
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // There are seven options: "all" followed by six goal keys. The state must be
                    // a String equal to one of them for a chip to show as selected; any other
                    // value leaves all seven unselected.
                    val options = listOf("all") +
                        listOf("sermon", "evangelism", "seeker", "pastoral", "prayer", "custom")
                    for (goal in options) {
                        val selection2 = selection
                        val selected = (selection2.value as String) == goal
                        // The action is keyed on both the state and the goal string, and
                        // OptionSelectAction receives the goal, so each chip's click is tied to
                        // its own option.
                        val anyChanged = composer.changed(selection2) or composer.changed(goal)
                        var onClick = composer.rememberedValue()
                        if (anyChanged || onClick === Composer.Empty) {
                            onClick = OptionSelectAction(goal, selection2, 6)
                            composer.updateRememberedValue(onClick)
                        }
                        Material3.filterChip(
                            selected, onClick as () -> Unit,
                            ComposeRuntime.rememberLambda(-1262890314, OptionLabelContent(model, goal, 2), composer),
                            null, false, null, null, null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
