/*
 * Renders five Compose bodies for a church-profile screen from one function object, chosen by an
 * integer kind set at construction: a review summary row, a survey draft editor or viewer, a
 * drawer button, a saved-text field with a submit button, and a church profile card. Each body
 * unpacks the untyped constructor fields by casting them to the types its constructors supply. It
 * then drives the Composer by hand: it opens layout nodes, sets their five node properties, and
 * opens replace groups around each conditional. It also caches callbacks in remembered slots.
 * Every branch has to close each node and group it opens, in the same order, on every
 * recomposition.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.ChurchProfile
import app.model.ContentType
import app.model.FormationSurvey
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * Five untyped fields carry a different meaning in each kind, so the secondary constructors are
 * the typed ways in; kinds 1 and 4 or any other value can only be built through this primary
 * constructor. Any field cast in invoke throws ClassCastException if the field's type does not
 * match the chosen kind.
 */
class ChurchProfileContent(
    val holder: Any?,
    val editable: Boolean,
    val data: Any?,
    val extra: Any?,
    val callback: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 3: data is the current saved text, extra receives edits, holder is the button
     * action, and callback gives the locale for the labels.
     */
    constructor(
        data: String, extra: (String) -> Unit, editable: Boolean, holder: () -> Unit, callback: AppLocale,
    ) : this(holder, editable, data, extra, callback, 3)

    /**
     * Builds kind 0: holder is the review action, data and extra are the two summary texts, and
     * callback is the review button's title.
     */
    constructor(
        holder: () -> Unit, data: String, extra: String, editable: Boolean, callback: String,
    ) : this(holder, editable, data, extra, callback, 0)

    /**
     * Builds kind 2: holder supplies the home section, data and extra are the CoroutineScope and
     * DrawerState for the click callback, and callback is passed to the button label.
     */
    constructor(
        editable: Boolean, holder: NativeUiState, data: kotlinx.coroutines.CoroutineScope, extra: androidx.compose.material3.DrawerState, callback: Function1<*, *>,
    ) : this(holder, editable, data, extra, callback, 2)

    /**
     * scope is never read. Every branch returns Unit after a body runs or after composer.skipToGroupEnd() is
     * called.
     */
    override fun invoke(scope: Any?, composer: Any?, value: Any?): Any? {
        // Kind 1 goes to the survey branch; 4 and any other value not listed fall through to the
        // profile card in else.
        return when (kind) {
        0 -> {
        // Kind 0 lays out a padded row: a weighted column with the two summary texts, then a text
        // button that runs holder.
        val onReview = holder as Function0<*>
        val totalText = data as String
        val doneText = extra as String
        val reviewTitle = callback as String
        val composer = composer as Composer
        val flags = value as Int
        // Masks bits 0 and 4: flags 16 gives 16, so shouldRun is false; flags 17 gives 17 and
        // flags 0 gives 0, so both leave it true.
        val shouldRun = (flags and 0x11) != 16
        val skipBit = flags and 1
        // When the gate refuses, the branch composes nothing and skips to the group end, leaving
        // the previous output in place.
        if (ComposeRuntime.shouldExecute(composer, skipBit, shouldRun)) {
            val modifier = Modifier
            val padded = Modifiers.padding(modifier, 16f)
            val centerVertically = Alignment.CenterVertically
            // The row centers its children vertically, so the text column and the button line up
            // on their middles.
            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            // Compound key hash of the current group, folded into an int.
            val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
            // Example for a 64-bit hash 0x1_00000002: the high half 1 xor the low half 2 gives key
            // 3.
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = Nodes.materializeModifier(padded, composer)
            val nodeFactory = Nodes.Constructor
            // Each e0 opens a node and starts the same five setters: measure policy, locals, key,
            // key hash, then modifier. The matching composer.endNode() closes it. The node at 79
            // closes at 105 and the row closes at 108.
            composer.startReusableNode()
            // A new node is built only while the composer is inserting; on recomposition the
            // existing node at this slot is reused and only its setters run.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(rowPolicy, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(rowLocals, composer, setLocals)
            val setKey = Nodes.SetCompositeKeyHash
            Nodes.set(rowKey, composer, setKey)
            val setKeyHash = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, setKeyHash)
            val setModifier = Nodes.SetModifier
            Nodes.set(rowModifier, composer, setModifier)
            // The constant 1.0 weight always passes this positive check, so the throw is never
            // reached here.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The weighted modifier with the fill flag set lets the text column take the row width
            // the button does not use.
            val weight = Layouts.layoutWeight(1.0f, true)
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(weight, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(columnPolicy, composer, setMeasurePolicy)
            Nodes.set(columnLocals, composer, setLocals)
            // Sets the key hash and runs the reconcile step in one call, the same two steps that
            // the row does separately.
            Nodes.setAndReconcile(columnKey, composer, setKey, composer, setKeyHash)
            Nodes.set(columnModifier, composer, setModifier)
            val typography = Material3.LocalTypography
            Material3.text(totalText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typography) as Typography).titleMedium, composer, 0, 0, 131070)
            // The fixed 4 spacer separates the title-medium total line from the small done line.
            Layouts.spacer(Modifiers.height(modifier, 4f), composer)
            val doneColor: Long
            // Each color choice sits in its own replace group with a distinct key, so switching
            // editable swaps the group instead of misreading the other branch's slots.
            if (editable) {
                composer.startReplaceGroup(859400767)
                doneColor = Material3.primary(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(859487350)
                doneColor = Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme)
                composer.endReplaceGroup()
            }
            Material3.text(doneText, null, doneColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typography) as Typography).bodySmall, composer, 0, 0, 131066)
            // This first endNode closes the weighted column only, so the text button that follows
            // becomes the row's second child.
            composer.endNode()
            // The remembered lambda key keeps the button content stable across recompositions as
            // long as reviewTitle stays the same instance.
            Material3.textButton(onReview, null, false, null, null, null,
                ComposeRuntime.rememberLambda(200676345, ReviewLabelContent(0, reviewTitle), composer), composer, 805306368, 510)
            composer.endNode()
        } else {
            // Skipping needs the matching group, so this runs only when nothing above has opened
            // anything.
            composer.skipToGroupEnd()
        }
        Unit
        }
        1 -> {
        // Kind 1 shows an edit button, then either four editable fields bound to the drafts or a
        // read-only title, description and chip.
        val onEdit = holder as Function0<*>
        val surveyDraft = data as MutableState<Any?>
        val noteDraft = extra as MutableState<Any?>
        val profile = callback as NativeUiState
        val composer = composer as Composer
        val flags = value as Int
        // Uses the same bit test as the other branches, inlined here.
        if (ComposeRuntime.shouldExecute(composer, flags and 1, (flags and 0x11) != 16)) {
            Material3.textButton(onEdit, null, false, null, null, null,
                ComposeRuntime.rememberLambda(128907640, UiStateButtonContent(profile, 22), composer), composer, 805306368, 510)
            // Composer.Empty marks a remembered slot that has never been written; the caching
            // checks below compare against it by identity.
            val empty = Composer.Empty
            // Editable and read-only content live in replace groups with different keys, so
            // toggling editable discards the other layout's slots.
            if (editable) {
                composer.startReplaceGroup(305134508)
                val title = (surveyDraft.value as FormationSurvey).title
                // changed also records surveyDraft in the slot table, so this call must run on
                // every pass to keep later slots aligned.
                val titleChanged = composer.changed(surveyDraft)
                var onTitleChange = composer.rememberedValue()
                // The cached callback is rebuilt only when surveyDraft changed or the slot still
                // holds the Composer.Empty sentinel. Otherwise the stored one is reused.
                if (titleChanged || onTitleChange === empty) {
                    // The setter is tied to the surveyDraft state object; a new state instance
                    // yields a new setter, while new values in the same state reuse the old one.
                    onTitleChange = SurveyDraftSetter(13, surveyDraft)
                    composer.updateRememberedValue(onTitleChange)
                }
                val modifier = Modifier
                Material3.outlinedTextField(title, onTitleChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                    ComposeRuntime.rememberLambda(1692859696, UiStateFieldLabel(profile, 7), composer), null, null, null, false, null, null,
                    null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464)
                val gap = 8f
                Layouts.spacer(Modifiers.height(modifier, gap), composer)
                // Each field reads surveyDraft.value afresh, so all three fields reflect the draft
                // as it stood during this composition.
                val description = (surveyDraft.value as FormationSurvey).description
                val descriptionChanged = composer.changed(surveyDraft)
                var onDescriptionChange = composer.rememberedValue()
                if (descriptionChanged || onDescriptionChange === empty) {
                    onDescriptionChange = SurveyDraftSetter(14, surveyDraft)
                    composer.updateRememberedValue(onDescriptionChange)
                }
                Material3.outlinedTextField(description, onDescriptionChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false,
                    false, null, ComposeRuntime.rememberLambda(262685415, UiStateFieldLabel(profile, 8), composer), null, null, null,
                    false, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248)
                Layouts.spacer(Modifiers.height(modifier, gap), composer)
                // The third field edits the survey deadline through its own setter variant, 15.
                val detail = (surveyDraft.value as FormationSurvey).deadline
                val detailChanged = composer.changed(surveyDraft)
                var onDetailChange = composer.rememberedValue()
                if (detailChanged || onDetailChange === empty) {
                    onDetailChange = SurveyDraftSetter(15, surveyDraft)
                    composer.updateRememberedValue(onDetailChange)
                }
                Material3.outlinedTextField(detail, onDetailChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                    ComposeRuntime.rememberLambda(33895464, UiStateFieldLabel(profile, 9), composer), null, null, null, false, null, null,
                    null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464)
                Layouts.spacer(Modifiers.height(modifier, gap), composer)
                val note = noteDraft.value as String
                // Uses non-short-circuit or so both changed calls always run; with || a true first
                // result would skip recording surveyDraft and shift every later slot.
                val noteChanged = composer.changed(noteDraft) or composer.changed(surveyDraft)
                var onNoteChange = composer.rememberedValue()
                if (noteChanged || onNoteChange === empty) {
                    // The note updater holds both drafts, which is why it is rebuilt when either
                    // state object changes.
                    onNoteChange = DraftTextUpdater(noteDraft, surveyDraft, 0)
                    composer.updateRememberedValue(onNoteChange)
                }
                Material3.outlinedTextField(note, onNoteChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                    ComposeRuntime.rememberLambda(-194894487, UiStateFieldLabel(profile, 10), composer), null, null, null, false, null,
                    null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248)
                composer.endReplaceGroup()
            } else {
                // Read-only layout: title in headlineSmall, optional description, then an assist
                // chip.
                composer.startReplaceGroup(306996058)
                Material3.text((surveyDraft.value as FormationSurvey).title, null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).headlineSmall, composer, 0, 0, 131070)
                // Example: a description of only spaces counts as blank, so no description text is
                // drawn.
                if (!(surveyDraft.value as FormationSurvey).description.isBlank()) {
                    composer.startReplaceGroup(307121422)
                    Material3.text((surveyDraft.value as FormationSurvey).description, null,
                        Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138)
                } else {
                    // Opening an empty group with its own key keeps the single endReplaceGroup
                    // below balanced on both paths.
                    composer.startReplaceGroup(280259271)
                }
                composer.endReplaceGroup()
                // No keys are checked, so the chip action is created once on first composition and
                // reused for the life of this slot.
                var onChipClick = composer.rememberedValue()
                if (onChipClick === empty) {
                    onChipClick = PlainAction(2)
                    composer.updateRememberedValue(onChipClick)
                }
                // The chip label lambda captures profile and surveyDraft, so its content follows
                // the current draft.
                Material3.assistChip(onChipClick as Function0<*>,
                    ComposeRuntime.rememberLambda(1227644674, DraftSummaryContent(profile, surveyDraft, 0), composer), null, false, null,
                    null, null, null, null, composer, 54, 2044)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
        }
        2 -> {
        // Kind 2 draws an optional icon button followed by a fixed spacer.
        val profile = holder as NativeUiState
        val coroutineScope = data as kotlinx.coroutines.CoroutineScope
        val panelState = extra as androidx.compose.material3.DrawerState
        val label = callback as Function1<*, *>
        val composer = composer as Composer
        val flags = value as Int
        if (ComposeRuntime.shouldExecute(composer, flags and 1, (flags and 0x11) != 16)) {
            // Example: editable false with homeSection TODAY hides the button; editable true hides
            // it whatever the section is.
            if (!editable && profile.homeSection != ContentType.TODAY) {
                composer.startReplaceGroup(-1925037629)
                // The scope is compared by instance and the drawer state by changed; the
                // non-short-circuit or keeps both slot reads in place.
                val changed = composer.changedInstance(coroutineScope) or composer.changed(panelState)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    // The click action is built from the scope and drawer state, so it is rebuilt
                    // whenever either one is replaced.
                    onClick = DrawerOpenAction(coroutineScope, panelState, 1)
                    composer.updateRememberedValue(onClick)
                }
                Material3.iconButton(onClick as Function0<*>, null, false, null, null,
                    ComposeRuntime.rememberLambda(400844233, DrawerButtonLabel(label, 26), composer), composer, 1572864, 62)
            } else {
                composer.startReplaceGroup(-2057964110)
            }
            composer.endReplaceGroup()
            // The 10-wide spacer is emitted even when the button is hidden, so the width this
            // content takes does not drop to zero.
            Layouts.spacer(Modifiers.width(Modifier, 10f), composer)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
        }
        3 -> {
        // Kind 3 builds a padded column with an outlined text field over saved and a full-width
        // outlined button below it.
        val saved = data as String
        val onSavedChange = extra as Function1<*, *>
        val onAddPrayer = holder as Function0<*>
        val locale = callback as AppLocale
        val composer = composer as Composer
        val flags = value as Int
        if (ComposeRuntime.shouldExecute(composer, flags and 1, (flags and 0x11) != 16)) {
            val modifier = Modifier
            val padded = Modifiers.padding(modifier, 16f)
            // spacedBy(9) puts a 9 gap between the field and the button without a separate spacer.
            val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(9f), Alignment.Start, composer, 6)
            val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(padded, composer)
            val nodeFactory = Nodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
            Nodes.set(columnLocals, composer, Nodes.SetResolvedCompositionLocals)
            Nodes.set(columnKey, composer, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(columnModifier, composer, Nodes.SetModifier)
            val fieldModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
            val cornerRadius = 14f
            val fieldShape = Foundation.roundedCornerShape(cornerRadius)
            // Only a new onSavedChange instance forces a new forwarding wrapper; typing alone
            // reuses the cached one.
            val callbackChanged = composer.changed(onSavedChange)
            var onValueChange = composer.rememberedValue()
            if (callbackChanged || onValueChange === Composer.Empty) {
                onValueChange = TextChangeForward(onSavedChange, 6)
                composer.updateRememberedValue(onValueChange)
            }
            Material3.outlinedTextField(saved, onValueChange as (Any?) -> Any?, fieldModifier, false, false, null,
                ComposeRuntime.rememberLambda(10133523, LocaleFieldLabel(locale, 27), composer), null, null, null, false, null, null,
                null, true, 0, 0, fieldShape, null, composer, 1573248, 12582912, 6160312)
            // Gives the button a minimum height of 48 and no upper bound, at full width.
            val buttonModifier = Modifiers.heightIn(Modifiers.fillMaxWidth(modifier, 1.0f), 48f, 0.0f, 2)
            val buttonShape = Foundation.roundedCornerShape(cornerRadius)
            // Enabled only when there is text and editable is false: "  " disables it, "x" with
            // editable false enables it, and editable true always disables it.
            Material3.outlinedButton(onAddPrayer, buttonModifier, !saved.isBlank() && !editable, buttonShape, null, null, null,
                ComposeRuntime.rememberLambda(-1304472645, LocaleButtonContent(locale, 14), composer), composer, 805306416, 496)
            // Closes the column, the only node this branch opens.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        Unit
        }
        else -> {
        // The profile card: an outer column holding a header row, then the labeled profile
        // sections or an empty-state message.
        val locale = holder as AppLocale
        val profile = data as ChurchProfile
        val onOpenProfile = extra as Function1<*, *>
        val editorState = callback as MutableState<Any?>
        val composer = composer as Composer
        val flags = value as Int
        val shouldRun = (flags and 0x11) != 16
        val skipBit = flags and 1
        if (ComposeRuntime.shouldExecute(composer, skipBit, shouldRun)) {
            val modifier = Modifier
            val padded = Modifiers.padding(modifier, 16f)
            val spacing = Layouts.spacedBy(9f)
            val start = Alignment.Start
            val columnPolicy = Layouts.columnMeasurePolicy(spacing, start, composer, 6)
            val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(padded, composer)
            val nodeFactory = Nodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(columnPolicy, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(columnLocals, composer, setLocals)
            val setKey = Nodes.SetCompositeKeyHash
            Nodes.set(columnKey, composer, setKey)
            val setKeyHash = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, setKeyHash)
            val setModifier = Nodes.SetModifier
            Nodes.set(columnModifier, composer, setModifier)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = Nodes.materializeModifier(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(rowPolicy, composer, setMeasurePolicy)
            Nodes.set(rowLocals, composer, setLocals)
            Nodes.setAndReconcile(rowKey, composer, setKey, composer, setKeyHash)
            Nodes.set(rowModifier, composer, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = Layouts.layoutWeight(1.0f, true)
            val textColumnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
            val textColumnHash = ComposeRuntime.compositeKeyHashCode(composer)
            val textColumnKey = (textColumnHash xor (textColumnHash ushr 32)).toInt()
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = Nodes.materializeModifier(weight, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The header's text column repeats the row's node setup, weighted so the trailing
            // buttons keep their own width.
            Nodes.set(textColumnPolicy, composer, setMeasurePolicy)
            Nodes.set(textColumnLocals, composer, setLocals)
            Nodes.setAndReconcile(textColumnKey, composer, setKey, composer, setKeyHash)
            Nodes.set(textColumnModifier, composer, setModifier)
            val name = profile.churchName
            // Example: churchName "  " is blank, so the locale fallback name is shown instead.
            val title = if (name.isBlank()) ChurchProfileStrings.fallbackName(locale) else name
            val typography = Material3.LocalTypography
            Material3.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typography) as Typography).titleLarge, composer, 0, 0, 131070)
            // The note is picked by locale ordinal 0 to 4; an ordinal beyond those throws
            // NoWhenBranchMatchedException during composition.
            val sharingNote = when (locale.ordinal) {
                0 -> "\u540c\u4e00\u6559\u6703\u5171\u7528 \u00b7 \u6309\u8077\u5206\u4fdd\u8b77\u654f\u611f\u8cc7\u6599"
                1 -> "\u540c\u4e00\u6559\u4f1a\u5171\u7528 \u00b7 \u6309\u804c\u5206\u4fdd\u62a4\u654f\u611f\u8d44\u6599"
                2 -> "Shared in one church \u00b7 sensitive fields are role-protected"
                3 -> "\u540c\u3058\u6559\u4f1a\u3067\u5171\u6709\u30fb\u6a5f\u5bc6\u60c5\u5831\u306f\u8077\u5206\u5225\u306b\u4fdd\u8b77"
                4 -> "Dibagikan dalam gereja \u00b7 data sensitif dilindungi menurut peran"
                else -> throw NoWhenBranchMatchedException()
            }
            Material3.text(sharingNote, null, ThemeColors.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typography) as Typography).labelMedium, composer, 0, 0, 131066)
            // Closes the text column; the progress indicator and buttons below become further
            // children of the header row.
            composer.endNode()
            val empty = Composer.Empty
            // When editable is true, a 21-sized progress indicator takes the place of the open
            // button.
            if (editable) {
                composer.startReplaceGroup(341672281)
                Material3.circularProgressIndicator(Modifiers.size(modifier, 21f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                composer.endReplaceGroup()
            } else {
                // The open button appears only for a non-blank churchId; otherwise an empty group
                // keeps the nesting balanced.
                if (!profile.churchId.isBlank()) {
                    composer.startReplaceGroup(341824925)
                    // Both changed calls run on every pass; the action is rebuilt when either the
                    // callback or the profile changes.
                    val changed = composer.changed(onOpenProfile) or composer.changed(profile)
                    var onOpen = composer.rememberedValue()
                    if (changed || onOpen === empty) {
                        onOpen = ProfileCallbackAction(5, onOpenProfile, profile)
                        composer.updateRememberedValue(onOpen)
                    }
                    Material3.iconButton(onOpen as Function0<*>, null, false, null, null, ChurchProfileStrings.openIcon,
                        composer, 1572864, 62)
                } else {
                    composer.startReplaceGroup(306504548)
                }
                composer.endReplaceGroup()
            }
            // The edit button depends only on canEdit, independent of the editable and churchId
            // checks above.
            if (profile.canEdit) {
                composer.startReplaceGroup(342215060)
                // With no keys checked, this action is built once with the editorState passed at
                // first composition and then reused.
                var onEdit = composer.rememberedValue()
                if (onEdit === empty) {
                    onEdit = StateAction(4, editorState)
                    composer.updateRememberedValue(onEdit)
                }
                Material3.textButton(onEdit as Function0<*>, null, false, null, null, null,
                    ComposeRuntime.rememberLambda(1547778029, LocaleButtonContent(locale, 24), composer), composer, 805306374, 510)
            } else {
                composer.startReplaceGroup(306504548)
            }
            composer.endReplaceGroup()
            // Closes the header row, returning to the outer column for the section list.
            composer.endNode()
            // Collects label and text pairs in a fixed order: six general sections, then two
            // donation ones.
            val entries = buildList {
                add(Pair(ChurchProfileStrings.label("composition", locale), profile.composition))
                add(Pair(ChurchProfileStrings.label("target_people", locale), profile.targetPeople))
                add(Pair(ChurchProfileStrings.label("introduction", locale), profile.introduction))
                add(Pair(ChurchProfileStrings.label("theology", locale), profile.theology))
                add(Pair(ChurchProfileStrings.label("goals", locale), profile.goals))
                add(Pair(ChurchProfileStrings.label("initiatives", locale), profile.initiatives))
                // Donation sections are added only when financialVisible is true; otherwise they
                // are left out of the list.
                if (profile.financialVisible) {
                    add(Pair(ChurchProfileStrings.label("donation_scale", locale), profile.donationScale))
                    add(Pair(ChurchProfileStrings.label("donation_sources", locale), profile.donationSources))
                }
            }
            // Example: only introduction and goals filled gives two pairs and four text calls; all
            // blank gives an empty list.
            val filled = entries.filter { !it.second.isBlank() }
            // With no filled section, one localized message is shown, picked by ordinal like the
            // sharing note and with the same throw for unknown ordinals.
            if (filled.isEmpty()) {
                composer.startReplaceGroup(1876898741)
                val emptyText = when (locale.ordinal) {
                    0 -> "\u4e3b\u4efb\u7267\u8005\u5c1a\u672a\u5efa\u7acb\u6559\u6703\u5171\u540c\u6a94\u6848\u3002"
                    1 -> "\u4e3b\u4efb\u7267\u8005\u5c1a\u672a\u5efa\u7acb\u6559\u4f1a\u5171\u540c\u6863\u6848\u3002"
                    2 -> "The lead pastor has not created the shared church profile yet."
                    3 -> "\u4e3b\u4efb\u7267\u5e2b\u304c\u6559\u4f1a\u5171\u6709\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb\u3092\u307e\u3060\u4f5c\u6210\u3057\u3066\u3044\u307e\u305b\u3093\u3002"
                    4 -> "Profil bersama gereja belum dibuat oleh pendeta utama."
                    else -> throw NoWhenBranchMatchedException()
                }
                Material3.text(emptyText, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1877088988)
                val size = filled.size
                // Each filled pair draws a SemiBold label followed by its text in the
                // onSurfaceVariant color.
                for (index in 0 until size) {
                    val entry = filled[index]
                    val label = entry.first
                    val text = entry.second
                    Material3.text(label, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1572864, 0, 262078)
                    Material3.text(text, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null,
                        0L, 2, false, 4, 0, null, composer, 0, 24960, 241658)
                }
                composer.endReplaceGroup()
            }
            // Closes the outer column, the last node this branch opens.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Returns Unit whether the body ran or was skipped.
        Unit
        }
        }
    }
}
