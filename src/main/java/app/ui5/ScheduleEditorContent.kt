/*
 * Renders a form for editing a ScheduleEvent held in uiState, as a two-step callable that takes a
 * Composer and an int change mask. When arity is 0 it draws a rounded, height-capped surface and
 * passes a copy of itself with arity 1 as that surface's content. Any other arity builds the form:
 * a scrolling column holding text fields, date and time buttons, chip rows, reminder options and a
 * row of action buttons. Each field reads the current ScheduleEvent from uiState, and each click
 * or edit callback is remembered in a composer slot and rebuilt only when the values it captures
 * change. Every layout node is opened, configured and closed in a fixed order, so each
 * startReusableNode is matched by an endNode.
 */
package app.ui5

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.ScheduleEvent

/**
 * Holds everything the form needs, and arity chooses which body invoke runs. The surface body
 * passes every field unchanged to the form copy, so both bodies share the same MutableState
 * objects and callbacks.
 */
class ScheduleEditorContent(
    @JvmField val stringResolver: (String) -> String,
    @JvmField val uiState: MutableState<Any?>,
    @JvmField val backgroundExecutor: Context,
    @JvmField val appLocale: AppLocale,
    @JvmField val spinnerOptions: List<*>,
    @JvmField val activeSpinner: MutableState<Any?>,
    @JvmField val write: ScheduleEvent,
    @JvmField val onNavigateBack: () -> Any?,
    @JvmField val onConfirmAction: () -> Any?,
    @JvmField val onDeleteAction: (Any?, Any?) -> Any?,
    @JvmField val deleteEnabled: Boolean,
    @JvmField val arity: Int
) : (Any?, Any?) -> Any? {
    /**
     * composerArg must be a Composer and changedArg an Int, or the casts throw ClassCastException;
     * both branches return Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Variant 0 wraps the editor in a surface whose content is variant 1, the form itself.
        when (arity) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The low bit of changed and whether its two low bits differ from 2 decide whether
                // to run the body or skip it; for example changed = 2 gives 0 and false, while
                // changed = 3 gives 1 and true.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The surface fills the width, is capped at 720 in height, has 22-rounded
                    // corners and takes its color from the current color scheme; its content is
                    // the arity-1 copy wrapped by rememberLambda under a fixed key.
                    Material3.surface(
                        Modifiers.heightIn(Modifiers.fillMaxWidth(Modifier, 1.0f), 0.0f, 720f, 1), Foundation.roundedCornerShape(22f),
                        Material3.surfaceColor(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, 0.0f, 0.0f, null,
                        ComposeRuntime.rememberLambda(
                            633138854,
                            ScheduleEditorContent(
                                stringResolver, uiState, backgroundExecutor, appLocale, spinnerOptions,
                                activeSpinner, write, onNavigateBack, onConfirmAction, onDeleteAction,
                                deleteEnabled, 1
                            ),
                            composer
                        ),
                        composer, 12582918, 120
                    )
                } else {
                    // Skipping keeps what the previous composition emitted for this group instead
                    // of rebuilding it.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This is the same run-or-skip test as variant 0, split into named values.
                val shouldRender = (changed and 3) != 2
                val changedBit = changed and 1
                if (ComposeRuntime.shouldExecute(composer, changedBit, shouldRender)) {
                    val modifierCompanion = Modifier
                    // The column's modifier adds 18 of padding and vertical scrolling backed by a
                    // scroll state remembered in this composition.
                    val columnModifier = Foundation.verticalScroll(Modifiers.padding(modifierCompanion, 18f), Foundation.rememberScrollState(composer))
                    // Children are spaced 10 apart and aligned to the start edge.
                    val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(10f), Alignment.Start, composer, 6)
                    val columnKey = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key hash into an Int by XOR-ing its high and low halves, so
                    // for example a key of 0x0000000100000002 becomes 3.
                    val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = Nodes.materializeModifier(columnModifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // Opens the column node, which stays open until the second endNode at the end
                    // of this branch; all children below are emitted inside it.
                    composer.startReusableNode()
                    // On first insertion a new node is built from the factory; on later
                    // compositions the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    // Measure policy, composition locals, key hash and modifier are pushed onto
                    // the node just opened, so they must come after the create or use call above.
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(columnLocals, composer, setLocals)
                    val setKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(columnKeyHash, composer, setKeyHash)
                    val setKeyHashBlock = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, setKeyHashBlock)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(columnMaterialized, composer, setModifier)
                    val editorTitle = stringResolver("scheduleEditor")
                    val typographyLocal = Material3.LocalTypography
                    Material3.text(
                        editorTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleLarge, composer, 0, 0, 131070
                    )
                    // uiState.value must hold a ScheduleEvent or this cast throws; it is read
                    // afresh on every run of this branch.
                    val title = (uiState.value as ScheduleEvent).title
                    // A setter is kept in the next remembered slot and rebuilt only when uiState
                    // is a different instance or the slot is still empty on first composition;
                    // remembered slots are matched by position, so these calls must stay in the
                    // same order.
                    val titleChanged = composer.changed(uiState)
                    var titleSetter = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (titleChanged || titleSetter === empty) {
                        titleSetter = FormFieldSetter(27, uiState)
                        composer.updateRememberedValue(titleSetter)
                    }
                    // The title field shows the event's title, writes edits through the remembered
                    // setter and takes its label from ScreenItemComposable variant 25.
                    Material3.outlinedTextField(
                        title, titleSetter as (Any?) -> Any?, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(-676557514, ScreenItemComposable(stringResolver, 25), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    // Label above the date button, in the labelMedium style.
                    Material3.text(
                        stringResolver("scheduleDate"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131070
                    )
                    val dateModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    // Kotlin's Boolean or does not short-circuit, so both changed calls always
                    // run; each consumes a composer slot, and skipping one would shift every later
                    // slot.
                    val dateChanged = composer.changedInstance(backgroundExecutor) or composer.changed(uiState)
                    var dateAction = composer.rememberedValue()
                    if (dateChanged || dateAction === empty) {
                        // Variant 6 of DialogLauncherAction captures backgroundExecutor and
                        // uiState; the start and end buttons below use variants 7 and 8 with the
                        // same captures.
                        dateAction = DialogLauncherAction(backgroundExecutor, uiState, 6)
                        composer.updateRememberedValue(dateAction)
                    }
                    // The date button's label is ScheduleDateLabel, which is given appLocale and
                    // uiState.
                    Material3.outlinedButton(
                        dateAction as () -> Any?, dateModifier, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(1889176718, ScheduleDateLabel(appLocale, uiState, 25), composer), composer, 805306416, 508
                    )
                    val rowSpacing = 8f
                    val rowArrangement = Layouts.spacedBy(rowSpacing)
                    val centerVertically = Alignment.CenterVertically
                    // Opens a row whose children are 8 apart and centered vertically, holding the
                    // start and end buttons.
                    val rowPolicy = Layouts.rowMeasurePolicy(rowArrangement, centerVertically, composer, 6)
                    val rowKey = ComposeRuntime.compositeKeyHashCode(composer)
                    val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    // This row gets the bare Modifier, unlike the action row further down, which
                    // fills the width.
                    val rowMaterialized = Nodes.materializeModifier(modifierCompanion, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    Nodes.set(rowLocals, composer, setLocals)
                    // setAndReconcile sets the key hash and then runs the same reconcile step the
                    // column performs as two separate calls.
                    Nodes.setAndReconcile(rowKeyHash, composer, setKeyHash, composer, setKeyHashBlock)
                    Nodes.set(rowMaterialized, composer, setModifier)
                    val rowScope = RowWeight
                    // Both buttons in this row get their modifier from the same rowScope call with
                    // 1.0f.
                    val startModifier = rowScope.a(1.0f)
                    val startChanged = composer.changedInstance(backgroundExecutor) or composer.changed(uiState)
                    var startAction = composer.rememberedValue()
                    if (startChanged || startAction === empty) {
                        startAction = DialogLauncherAction(backgroundExecutor, uiState, 7)
                        composer.updateRememberedValue(startAction)
                    }
                    Material3.outlinedButton(
                        startAction as () -> Any?, startModifier, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(-473073550, FormLambda(stringResolver, uiState, 8), composer), composer, 805306368, 508
                    )
                    val endModifier = rowScope.a(1.0f)
                    val endChanged = composer.changedInstance(backgroundExecutor) or composer.changed(uiState)
                    var endAction = composer.rememberedValue()
                    if (endChanged || endAction === empty) {
                        endAction = DialogLauncherAction(backgroundExecutor, uiState, 8)
                        composer.updateRememberedValue(endAction)
                    }
                    Material3.outlinedButton(
                        endAction as () -> Any?, endModifier, false, null, null, null, null,
                        ComposeRuntime.rememberLambda(-1873311319, FormLambda(stringResolver, uiState, 9), composer), composer, 805306368, 508
                    )
                    // Closes the start and end row, so the fields that follow are added to the
                    // column again.
                    composer.endNode()
                    // This field shows the event's assignee and writes through FormFieldSetter
                    // variant 24, remembered in its own slot.
                    val notes = (uiState.value as ScheduleEvent).assignee
                    val notesChanged = composer.changed(uiState)
                    var notesSetter = composer.rememberedValue()
                    if (notesChanged || notesSetter === empty) {
                        notesSetter = FormFieldSetter(24, uiState)
                        composer.updateRememberedValue(notesSetter)
                    }
                    Material3.outlinedTextField(
                        notes, notesSetter as (Any?) -> Any?, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(-1441198931, ScreenItemComposable(stringResolver, 22), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    // The location field follows the same pattern with setter variant 25 and label
                    // variant 23.
                    val location = (uiState.value as ScheduleEvent).location
                    val locationChanged = composer.changed(uiState)
                    var locationSetter = composer.rememberedValue()
                    if (locationChanged || locationSetter === empty) {
                        locationSetter = FormFieldSetter(25, uiState)
                        composer.updateRememberedValue(locationSetter)
                    }
                    Material3.outlinedTextField(
                        location, locationSetter as (Any?) -> Any?, Modifiers.fillMaxWidth(modifierCompanion, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(1434444334, ScreenItemComposable(stringResolver, 23), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )
                    Material3.text(
                        stringResolver("scheduleStatus"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131070
                    )
                    // The spacing of 7 is shared by the status and recurrence chip rows and by the
                    // reminder options row.
                    val chipSpacing = 7f
                    // Status chips come from FormLambda variant 6; the recurrence row below uses
                    // variant 7. Both are given stringResolver and uiState.
                    Layouts.flowRow(
                        null, Layouts.spacedBy(chipSpacing), null, null, 0, 0,
                        ComposeRuntime.rememberLambda(-2089909951, FormLambda(stringResolver, uiState, 6), composer), composer, 1572912, 61
                    )
                    Material3.text(
                        stringResolver("scheduleRecurrence"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131070
                    )
                    Layouts.flowRow(
                        null, Layouts.spacedBy(chipSpacing), null, null, 0, 0,
                        ComposeRuntime.rememberLambda(1831741944, FormLambda(stringResolver, uiState, 7), composer), composer, 1572912, 61
                    )
                    Material3.text(
                        stringResolver("scheduleReminder"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131070
                    )
                    // The hint text is chosen by locale ordinal 0 to 4, for example ordinal 2
                    // gives the English sentence; any other ordinal throws
                    // NoWhenBranchMatchedException, so a new AppLocale constant needs its own
                    // branch here.
                    val reminderHint = when (appLocale.ordinal) {
                        0 -> "\u5de6\u53f3\u6ed1\u52d5\u4e26\u9078\u64c7\u63d0\u9192\u6642\u9593\uff1b\u5132\u5b58\u5f8c\u7531\u624b\u6a5f\u5728\u80cc\u666f\u901a\u77e5\u3002"
                        1 -> "\u5de6\u53f3\u6ed1\u52a8\u5e76\u9009\u62e9\u63d0\u9192\u65f6\u95f4\uff1b\u4fdd\u5b58\u540e\u7531\u624b\u673a\u5728\u540e\u53f0\u901a\u77e5\u3002"
                        2 -> "Swipe and choose a lead time; the phone will notify you in the background."
                        3 -> "\u5de6\u53f3\u306b\u30b9\u30ef\u30a4\u30d7\u3057\u3066\u901a\u77e5\u6642\u523b\u3092\u9078\u629e\u3002\u7aef\u672b\u304c\u30d0\u30c3\u30af\u30b0\u30e9\u30a6\u30f3\u30c9\u3067\u901a\u77e5\u3057\u307e\u3059\u3002"
                        4 -> "Geser dan pilih waktu pengingat; ponsel akan memberi notifikasi."
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val hintStyle = (ComposeRuntime.consume(composer, typographyLocal) as Typography).bodySmall
                    val colorSchemeLocal = Material3.LocalColorScheme
                    // The hint is drawn in bodySmall with the onSurfaceVariant color, so it
                    // appears muted next to the labels.
                    Material3.text(
                        reminderHint, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, colorSchemeLocal) as ColorScheme), 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066
                    )
                    val optionsArrangement = Layouts.spacedBy(chipSpacing)
                    // The options content depends on the spinnerOptions instance, uiState and the
                    // locale's ordinal, so switching locale rebuilds it even when the list is the
                    // same; or again keeps all three slot reads running.
                    val optionsChanged =
                        composer.changedInstance(spinnerOptions) or composer.changed(uiState) or composer.changed(appLocale.ordinal)
                    var optionsContent = composer.rememberedValue()
                    if (optionsChanged || optionsContent === empty) {
                        optionsContent = ReminderOptionsContent(spinnerOptions, uiState, appLocale, 1)
                        composer.updateRememberedValue(optionsContent)
                    }
                    // The lazy row gets its items from the remembered ReminderOptionsContent,
                    // variant 1.
                    Foundation.lazyRow(
                        null, null, null, optionsArrangement, null, null, false, null,
                        optionsContent as (Any?) -> Unit, composer, 24576
                    )
                    val pickerModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    // The picker's click action depends only on activeSpinner, so it is rebuilt
                    // only when that state object changes.
                    val pickerChanged = composer.changed(activeSpinner)
                    var pickerClick = composer.rememberedValue()
                    if (pickerChanged || pickerClick === empty) {
                        pickerClick = DateFieldAction(12, activeSpinner as MutableState<Any?>)
                        composer.updateRememberedValue(pickerClick)
                    }
                    // A clickable surface with 14-rounded corners in the surfaceVariant color; its
                    // content, ReminderSection variant 7, is given activeSpinner and appLocale.
                    Material3.surface(
                        Foundation.clickable(pickerModifier, false, null, pickerClick as () -> Any?, 15), Foundation.roundedCornerShape(14f),
                        Material3.surfaceVariant(ComposeRuntime.consume(composer, colorSchemeLocal) as ColorScheme), 0L, 0.0f, 0.0f, null,
                        ComposeRuntime.rememberLambda(30415095, ReminderSection(activeSpinner, appLocale, 7), composer), composer, 12582912, 120
                    )
                    // The last field shows the event's notes and writes through setter variant 26.
                    // It passes false, 5 and 2 where the other fields pass true, 0 and 0.
                    val description = (uiState.value as ScheduleEvent).notes
                    val descriptionModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val descriptionChanged = composer.changed(uiState)
                    var descriptionSetter = composer.rememberedValue()
                    if (descriptionChanged || descriptionSetter === empty) {
                        descriptionSetter = FormFieldSetter(26, uiState)
                        composer.updateRememberedValue(descriptionSetter)
                    }
                    Material3.outlinedTextField(
                        description, descriptionSetter as (Any?) -> Any?, descriptionModifier, false, false, null,
                        ComposeRuntime.rememberLambda(15120303, ScreenItemComposable(stringResolver, 24), composer), null, null, null, false,
                        null, null, null, false, 5, 2, null, null, composer, 1573248, 905969664, 7602104
                    )
                    // Opens the action row, which fills the width and reuses the spacing and
                    // vertical centering of the earlier row.
                    val actionsModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val actionsPolicy = Layouts.rowMeasurePolicy(Layouts.spacedBy(rowSpacing), centerVertically, composer, 6)
                    val actionsKey = ComposeRuntime.compositeKeyHashCode(composer)
                    val actionsKeyHash = (actionsKey xor (actionsKey ushr 32)).toInt()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = Nodes.materializeModifier(actionsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(actionsPolicy, composer, setMeasurePolicy)
                    Nodes.set(actionsLocals, composer, setLocals)
                    Nodes.setAndReconcile(actionsKeyHash, composer, setKeyHash, composer, setKeyHashBlock)
                    Nodes.set(actionsMaterialized, composer, setModifier)
                    // Events whose id marks them as drafts don't get this button.
                    if (!write.id.startsWith("draft-")) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the with-button and without-button shapes apart when the event id
                        // changes; either group is closed by the single endReplaceGroup below.
                        composer.startReplaceGroup(667497863)
                        // This button calls onNavigateBack directly and takes its label from
                        // ChooseChurchLambda variant 28.
                        Material3.textButton(
                            onNavigateBack, null, false, null, null, null,
                            ComposeRuntime.rememberLambda(825866063, ChooseChurchLambda(stringResolver, 28), composer), composer, 805306368, 510
                        )
                    } else {
                        composer.startReplaceGroup(550101483)
                    }
                    composer.endReplaceGroup()
                    // A spacer sits between the optional first button and the last two, using the
                    // same rowScope call with 1.0f.
                    Layouts.spacer(rowScope.a(1.0f), composer)
                    // This button calls onConfirmAction directly, with its label from
                    // ChooseChurchLambda variant 29.
                    Material3.textButton(
                        onConfirmAction, null, false, null, null, null,
                        ComposeRuntime.rememberLambda(-1621847436, ChooseChurchLambda(stringResolver, 29), composer), composer, 805306368, 510
                    )
                    // The last button's click captures onDeleteAction, uiState and activeSpinner,
                    // so a change to any of the three rebuilds StateCallbackRunner variant 4.
                    val submitChanged = composer.changed(onDeleteAction) or composer.changed(uiState) or composer.changed(activeSpinner)
                    var submitClick = composer.rememberedValue()
                    if (submitChanged || submitClick === empty) {
                        submitClick = StateCallbackRunner(onDeleteAction, uiState, activeSpinner, 4)
                        composer.updateRememberedValue(submitClick)
                    }
                    // deleteEnabled goes in the third argument, where the two text buttons above
                    // pass false; the label is WritingScreenLambda variant 0.
                    Material3.button(
                        submitClick as () -> Any?, null, deleteEnabled, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(1662303207, WritingScreenLambda(stringResolver, 0), composer), composer, 805306368, 506
                    )
                    // The first endNode closes the action row and the second closes the column
                    // opened at the top; removing either leaves the node tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skipping here keeps the whole previously composed form.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
