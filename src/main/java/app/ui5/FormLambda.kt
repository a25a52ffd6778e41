/*
 * Draws one of fifteen small composable content blocks for form screens, chosen by index: a
 * chapter picker row, section headers, a country or church prompt, a blank-page hint around a text
 * field, status and recurrence chips for a ScheduleEvent, start and end time columns, and date,
 * reminder, frequency and status rows for a DevotionPlan. Every branch follows the same steps: it
 * casts the three untyped arguments, works out change flags, asks ComposeRuntime.shouldExecute
 * whether to emit, and otherwise calls skipToGroupEnd. All branches read the one shared state, and
 * the type it must hold depends on the branch. The chip branches also pass that state into
 * remembered click actions, so the same object both sets the selected chip and receives the
 * update.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.DevotionPlan
import app.model.ScheduleEvent
import app.theme.ThemeColors

/**
 * Composable lambda object taking scope, composer and flags; index fixes which block it draws for
 * its whole life, and strings turns a resource key into display text.
 */
class FormLambda(state: MutableState<Any?>, strings: (String) -> String, index: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Same object with strings and state given in the other order; both constructors store
     * identical fields.
     */
    constructor(strings: (String) -> String, state: MutableState<Any?>, index: Int) : this(state, strings, index)

    /**
     * Whatever the index, composer must be a Composer and flags an Int, or the casts below throw.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot that has never been written, used below
        // to decide whether a click action must be created.
        val empty = Composer.Empty
        val modifierCompanion = Modifier
        // Any index outside 0 to 13, negative ones included, falls through to the else branch,
        // which draws the DevotionPlan status chips.
        when (index) {
            0 -> {
                val buttonScope = scope as RowScope
                val composerImpl = composer as Composer
                var changed = flags as Int
                // When bits 1 and 2 of flags are both zero, the caller did not say whether the
                // scope changed, so the composer is asked and 4 (changed) or 2 (same) is recorded.
                // For example, flags 0 with a changed scope gives 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composerImpl.changed(buttonScope)) 4 else 2
                }
                // Traced: with changed 4, 4 and 0x13 is 4, not 18, so true is passed; with flags
                // 18, bits 1 and 2 are already set, no check runs, and 18 and 0x13 is 18, so false
                // is passed. The low bit is passed on its own as the first argument.
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x13) != 18)) {
                    // state.value must be a Number. It is truncated by toInt before formatting, so
                    // 3.9 is shown as chapter 3.
                    Material3.text(
                        (strings("chapter") as String).format((state.value as Number).toInt()),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                    // The weighted spacer fills the row's free width, which pushes the dropdown
                    // arrow to the far end.
                    Layouts.spacer(RowWeight.a(1.0f), composerImpl)
                    Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composerImpl, 48, 12)
                } else {
                    // Leaves the previously emitted row in place when shouldExecute returns false.
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                // The cast only checks the scope type; nothing in this branch reads it.
                scope as LazyItemScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                // This branch does no scope check, so only bits 0 and 4 matter: flags 16 gives 16
                // and 0x11 equal to 16, so false is passed; flags 0 passes true.
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Only the exact string "scripture" selects the scripture heading. Null and
                    // every other value show the companion lectures heading.
                    Material3.text(
                        if ((state.value as String?) == "scripture") strings("scriptureText") as String else strings("companionLectures") as String,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composerImpl, Material3.LocalTypography) as Typography).titleLarge, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                scope as LazyItemScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Small label above the main heading, drawn in the seed color.
                    val people = strings("people") as String
                    val seedColor = ThemeColors.seedColor
                    val typography = Material3.LocalTypography
                    Material3.text(
                        people, null, seedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composerImpl, typography) as Typography).labelMedium, composerImpl, 0, 0, 131066
                    )
                    // Fixed 7 gap between the label and the heading.
                    Layouts.spacer(Modifiers.height(modifierCompanion, 7), composerImpl)
                    // A null state means no country is chosen yet, so the prompt asks for a
                    // country; any non-null value switches it to the church prompt.
                    Material3.text(
                        strings(if ((state.value as String?) == null) "chooseCountry" else "chooseChurch") as String,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composerImpl, typography) as Typography).headlineMedium, composerImpl, 0, 0, 131070
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                scope as LazyItemScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // The click action captures state, so it is rebuilt when the composer reports
                    // state changed. Otherwise the remembered one is reused, which avoids a new
                    // object on every recomposition.
                    val stateChanged = composerImpl.changed(state)
                    var onClick = composerImpl.rememberedValue()
                    // The empty check covers first composition, when the slot has nothing stored
                    // yet.
                    if (stateChanged || onClick === empty) {
                        onClick = ChooseCountryAction(2, state)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The button body is a remembered ChooseChurchLambda wrapped under a fixed
                    // key, so its content is tied to the same slot across recompositions.
                    Material3.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ComposeRuntime.rememberLambda(-1378515503, ChooseChurchLambda(strings, 17), composerImpl), composerImpl, 805306368, 510
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                scope as LazyItemScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // The chip shows as selected exactly when state.value is null.
                    val selected = (state.value as String?) == null
                    val stateChanged = composerImpl.changed(state)
                    var onClick = composerImpl.rememberedValue()
                    if (stateChanged || onClick === empty) {
                        // Built and cached the same way as the action in branch 3, keyed only on
                        // whether state changed.
                        onClick = DateFieldAction(20, state)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    Material3.filterChip(
                        selected, onClick as () -> Unit,
                        ComposeRuntime.rememberLambda(-1269697848, ScreenItemComposable(strings, 29), composerImpl), null, false, null, null,
                        null, null, null, composerImpl, 384, 4088
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                // Here the scope is the inner text field content lambda, which takes a composer
                // and flags, not a layout scope.
                val innerTextField = scope as (Any?, Any?) -> Any?
                val composerImpl = composer as Composer
                var changed = flags as Int
                // Same unknown-flag check as branch 0, but it uses changedInstance because the
                // scope is a function object compared by instance.
                if ((changed and 6) == 0) {
                    changed = changed or if (composerImpl.changedInstance(innerTextField)) 4 else 2
                }
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x13) != 18)) {
                    // Layout node holding the blank-page hint and the inner text field
                    val modifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    // TopStart alignment in a box makes the hint and the inner text field overlap
                    // at the top-left corner, so the hint sits where typed text would start.
                    val measurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composerImpl)
                    // The composite key hash, xored with itself shifted right by 32 and narrowed
                    // to Int, is the value stored on the node by SetCompositeKeyHash below.
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composerImpl)
                    val factory = Nodes.Constructor
                    // Everything emitted between startReusableNode and endNode becomes a child of
                    // this box, so the hint and inner field must stay inside that span.
                    composerImpl.startReusableNode()
                    // A new node is created only while inserting, on first composition. On
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are all set before any
                    // children are emitted.
                    Nodes.set(measurePolicy, composerImpl, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composerImpl, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compoundKey, composerImpl, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composerImpl, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composerImpl, Nodes.SetModifier)
                    // state.value must be a TextFieldValue. isBlank also treats text made only of
                    // whitespace as empty, so the hint stays visible for it.
                    if ((state.value as TextFieldValue).text.isBlank()) {
                        // Each branch opens a replace group with its own key, so the hint's slots
                        // are kept apart from the empty branch when text goes from blank to filled
                        // and back.
                        composerImpl.startReplaceGroup(2108115221)
                        // The hint uses the onSurfaceVariant color read from the current color
                        // scheme.
                        Material3.text(
                            strings("writingBlankPageHint") as String, null,
                            Material3.onSurfaceVariant(ComposeRuntime.consume(composerImpl, Material3.LocalColorScheme) as ColorScheme),
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138
                        )
                    } else {
                        composerImpl.startReplaceGroup(2067594470)
                    }
                    // Closes whichever replace group was opened above. Both branches need it, even
                    // the empty one.
                    composerImpl.endReplaceGroup()
                    // Only bits 1 to 3 of changed (mask 0xe) go to the inner field. For example,
                    // changed 4 passes 4, and 0x13 passes 2.
                    innerTextField(composerImpl, changed and 0xe)
                    // Closes the box node. The inner field must already have been called so it is
                    // placed inside the box.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                scope as FlowRowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // The pairs map stored status keys to display labels. The stored key, not the
                    // label, is compared and written.
                    val options = listOf(
                        "todo" to strings("statusTodo"),
                        "in_progress" to strings("statusInProgress"),
                        "done" to strings("statusDone"),
                        "cancelled" to strings("statusCancelled")
                    )
                    // Each pass reads the next remembered slot in turn, so the list's length and
                    // order must stay fixed for the cached actions to line up with their chips.
                    for (option in options) {
                        val key = option.first
                        val value = option.second as String
                        // state.value must be a ScheduleEvent. A chip is selected when the event
                        // status equals its key exactly, so an unknown status selects none.
                        val b = (state.value as ScheduleEvent).status == key
                        // A non-short-circuit or makes both changed calls run every time, keeping
                        // the composer's slot reads the same on each pass.
                        val keyChanged = composerImpl.changed(state) or composerImpl.changed(key)
                        var onClick = composerImpl.rememberedValue()
                        if (keyChanged || onClick === empty) {
                            // Each action receives its own key plus the shared state, so pressing
                            // a chip hands that key to the action.
                            onClick = StateUpdateAction(key, state, 9)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        // The chip label is a remembered OptionLabelLambda holding the translated
                        // text for this option.
                        Material3.filterChip(
                            b, onClick as () -> Unit,
                            ComposeRuntime.rememberLambda(-1354950905, OptionLabelLambda(23, value), composerImpl), null, false, null,
                            null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                scope as FlowRowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Same pattern as branch 6, but for the recurrence keys of a ScheduleEvent.
                    val options = listOf(
                        "none" to strings("recurrenceNone"),
                        "daily" to strings("recurrenceDaily"),
                        "weekly" to strings("recurrenceWeekly"),
                        "monthly" to strings("recurrenceMonthly")
                    )
                    for (next in options) {
                        val key = next.first
                        val value = next.second as String
                        // An event whose recurrence matches none of the four keys shows no chip
                        // selected.
                        val b = (state.value as ScheduleEvent).recurrence == key
                        val keyChanged = composerImpl.changed(state) or composerImpl.changed(key)
                        var onClick = composerImpl.rememberedValue()
                        if (keyChanged || onClick === empty) {
                            // Uses the same action type as the status chips but with a different
                            // integer argument, which is what keeps recurrence writes apart from
                            // status writes.
                            onClick = StateUpdateAction(key, state, 10)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        Material3.filterChip(
                            b, onClick as () -> Unit,
                            ComposeRuntime.rememberLambda(-542218690, OptionLabelLambda(24, value), composerImpl), null, false, null,
                            null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                scope as RowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Layout node with the start label above its value
                    val alignment = Alignment.Start
                    // A column measure policy with Top arrangement and Start alignment stacks the
                    // label above the time, both left-aligned.
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, alignment, composerImpl, 48)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composerImpl)
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifierCompanion, composerImpl)
                    val factory = Nodes.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Nodes.set(measurePolicy, composerImpl, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composerImpl, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compoundKey, composerImpl, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composerImpl, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composerImpl, Nodes.SetModifier)
                    // Both texts read the same typography local: small label style for the
                    // caption, title style for the value.
                    val label = strings("scheduleStart") as String
                    val typography = Material3.LocalTypography
                    Material3.text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composerImpl, typography) as Typography).labelSmall, composerImpl, 0, 0, 131070
                    )
                    // startTime is passed to text directly, so it must be non-null text. A blank
                    // value shows nothing below the label.
                    Material3.text(
                        (state.value as ScheduleEvent).startTime, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, (ComposeRuntime.consume(composerImpl, typography) as Typography).titleMedium, composerImpl, 0, 0, 131070
                    )
                    // Closes the column node after both texts, which become its two children.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                scope as RowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Layout node with the end label above its value
                    val alignment = Alignment.Start
                    // Mirrors branch 8, showing the end label and endTime in a column.
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, alignment, composerImpl, 48)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composerImpl)
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifierCompanion, composerImpl)
                    val factory = Nodes.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Nodes.set(measurePolicy, composerImpl, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composerImpl, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(compoundKey, composerImpl, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composerImpl, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composerImpl, Nodes.SetModifier)
                    val label = strings("scheduleEnd") as String
                    val typography = Material3.LocalTypography
                    Material3.text(
                        label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composerImpl, typography) as Typography).labelSmall, composerImpl, 0, 0, 131070
                    )
                    // endTime is shown as stored, with no placeholder for a blank value.
                    Material3.text(
                        (state.value as ScheduleEvent).endTime, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, (ComposeRuntime.consume(composerImpl, typography) as Typography).titleMedium, composerImpl, 0, 0, 131070
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                scope as RowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Fixed-size calendar icon followed by a 6 gap, then the date or its
                    // placeholder.
                    Material3.icon(Icons.Filled.DateRange, null, Modifiers.size(modifierCompanion, 18), 0L, composerImpl, 432, 8)
                    Layouts.spacer(Modifiers.width(modifierCompanion, 6), composerImpl)
                    // state.value must be a DevotionPlan here and in every branch below.
                    val startDate = (state.value as DevotionPlan).startDate
                    // A blank startDate, including one made only of spaces, shows the startDate
                    // placeholder instead. Otherwise the raw stored text appears.
                    Material3.text(
                        if (startDate.isBlank()) strings("startDate") as String else startDate,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            11 -> {
                scope as RowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.DateRange, null, Modifiers.size(modifierCompanion, 18), 0L, composerImpl, 432, 8)
                    Layouts.spacer(Modifiers.width(modifierCompanion, 6), composerImpl)
                    // Same as branch 10 but for targetDate and its own placeholder.
                    val targetDate = (state.value as DevotionPlan).targetDate
                    Material3.text(
                        if (targetDate.isBlank()) strings("targetDate") as String else targetDate,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            12 -> {
                scope as FlowRowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, 1 and changed, (changed and 0x11) != 16)) {
                    // The frequency keys are passed straight to DetailTextLambda along with
                    // strings, so the label text is worked out there, not here.
                    for (index2 in listOf("daily", "weekdays", "weekly", "custom")) {
                        // Exact string match, so a frequency with different case or spacing leaves
                        // every chip unselected.
                        val b2 = (state.value as DevotionPlan).frequency.equals(index2)
                        // Same paired change check as the schedule chips, keyed on state and this
                        // frequency key.
                        val keyChanged = composerImpl.changed(state) or composerImpl.changed(index2)
                        var onClick = composerImpl.rememberedValue()
                        if (keyChanged || onClick === empty) {
                            onClick = StateUpdateAction(index2, state, 7)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        // The label lambda is remembered under one fixed key for all four chips.
                        Material3.filterChip(
                            b2, onClick as () -> Unit,
                            ComposeRuntime.rememberLambda(255864222, DetailTextLambda(strings, index2, 3), composerImpl), null, false,
                            null, null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            13 -> {
                scope as RowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.DateRange, null, Modifiers.size(modifierCompanion, 18), 0L, composerImpl, 432, 8)
                    Layouts.spacer(Modifiers.width(modifierCompanion, 7), composerImpl)
                    val text: String
                    // A blank reminderTime shows the plain label; otherwise the time follows the
                    // label after a middle dot.
                    if ((state.value as DevotionPlan).reminderTime.isBlank()) {
                        text = strings("reminderTime") as String
                    } else {
                        val label = strings("reminderTime")
                        val reminderTime = (state.value as DevotionPlan).reminderTime
                        // Example: label "Reminder" and time "07:30" give "Reminder · 07:30". The
                        // time is shown as stored, with no parsing.
                        text = "$label · $reminderTime"
                    }
                    Material3.text(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                        262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for index 14 and for any other value outside 0 to 13.
                scope as FlowRowScope
                val composerImpl = composer as Composer
                val changed = flags as Int
                if (ComposeRuntime.shouldExecute(composerImpl, changed and 1, (changed and 0x11) != 16)) {
                    // Plan status chips. Each stored key is written through StateUpdateAction, and
                    // its label comes from DetailTextLambda.
                    for (index3 in listOf("active", "paused", "completed")) {
                        // A status outside these three keys selects no chip.
                        val b3 = (state.value as DevotionPlan).status.equals(index3)
                        val keyChanged = composerImpl.changed(state) or composerImpl.changed(index3)
                        var onClick = composerImpl.rememberedValue()
                        if (keyChanged || onClick === empty) {
                            // Same remember-and-rebuild rule as the other chip loops, keyed on
                            // state and this status key.
                            onClick = StateUpdateAction(index3, state, 8)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        Material3.filterChip(
                            b3, onClick as () -> Unit,
                            ComposeRuntime.rememberLambda(1932887549, DetailTextLambda(strings, index3, 4), composerImpl), null, false,
                            null, null, null, null, null, composerImpl, 384, 4088
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every branch, drawn or skipped, returns Unit.
        return Unit
    }

    /**
     * Stays fixed for the object's life. It selects the branch in invoke on every call.
     */
    @JvmField
    val index: Int = index

    /**
     * Shared mutable holder. Branches cast its value to String, Number, TextFieldValue,
     * ScheduleEvent or DevotionPlan, so the state must hold the type that index's branch expects.
     */
    @JvmField
    val state: MutableState<Any?> = state

    /**
     * Looked up on each composition pass, so the text follows whatever this function returns at
     * that moment.
     */
    @JvmField
    val strings: (String) -> String = strings
}
