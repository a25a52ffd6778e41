/*
 * Packs many UI callbacks into one two-argument function object. Each instance stores up to five
 * captured values in the fields first through fifth, plus a branch number. invoke casts those
 * fields back to concrete types and runs the body that branch selects. Most bodies are composable:
 * they take a Composer and an Int of change flags, build layout nodes through the Nodes helpers,
 * and hand off to AppComposables or Material3 wrappers. Branch 11 is different: it is an
 * event-save callback that takes a ScheduleEvent and a Boolean. Each body reads a fixed field
 * layout, so an instance must be built with the constructor that fills the fields that way.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.CalendarContract
import android.widget.Toast
import app.account.AssistantViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import app.chat.ReaderViewModel
import app.model.AppLocale
import app.model.AppTheme
import app.model.ContentAudio
import app.model.ContentVerse
import app.model.FileImportPreview
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.model.ScheduleEvent
import androidx.core.content.ContextCompat
import app.telrador.TelradorViewModel
import androidx.activity.result.ActivityResultLauncher
import app.theme.ThemeColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.account2.AccountScreenContent
import app.ui.content.ContentSlot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.ui.icons.PauseIcon
import androidx.compose.runtime.internal.ComposableLambda
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.adapters.TextInputs
import app.ui.playback.PlayIcon
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import app.adapters.Graphics
import app.ui.widgets.ClickAction
import app.ui.widgets.PositionUpdate
import app.ui.widgets.VerseRowContent
import app.ui5.AppearanceOptions
import app.ui5.ButtonLabel
import app.ui5.ConfirmAction
import app.ui5.FieldUpdate
import app.ui5.Screens
import app.ui5.SubmitFieldsAction
import app.writing.WritingViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One class for several captured lambdas; [branch] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class UiLambda : (Any?, Any?) -> Any? {
    /**
     * Chooses the body invoke runs. Values 0 through 11 have their own cases, and any other value
     * falls through to the event-card case.
     */
    val branch: Int
    /**
     * The payload fields are untyped. Each branch casts them to its own types, so a wrong field
     * layout fails with ClassCastException when invoke runs, not when the object is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        context: Context,
        permissionLauncher: ActivityResultLauncher<String>,
        onSave: (Any?) -> Any?,
        state: NativeUiState,
        pendingEvent: MutableState<Any?>,
    ) {
        // Fixes branch 11. The context, launcher, save callback and state go into first, third,
        // fourth and fifth, and the pending-event holder goes into second, matching what that
        // branch reads.
        branch = 11
        first = context
        third = permissionLauncher
        fourth = onSave
        fifth = state
        second = pendingEvent
    }

    /**
     * The two arguments change meaning by branch. In composable branches they are the Composer and
     * the change-flags Int; in branch 11 they are the ScheduleEvent and the add-to-calendar
     * Boolean. Every branch that returns normally yields Unit.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        // The bare Modifier companion, used as the empty starting chain for modifiers built below.
        val modifier = Modifier
        // The marker rememberedValue returns when a slot holds nothing yet. Each remember step
        // below compares against it by identity to decide whether to create and store a new
        // callback.
        val empty = Composer.Empty
        when (branch) {
            // Box-style container: caller content wrapped with a remembered position callback tied
            // to sizeState, followed by an overlay slot with its dismiss callback.
            0 -> {
                val baseModifier = first as Modifier
                val sizeState = second as MutableState<Any?>
                val content = third as ComposableLambda
                val overlay = fourth as ContentSlot
                val onDismiss = fifth as () -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                // Passes the low flag bit, and whether the low two bits differ from 2, to the skip
                // check. When the check returns false, the whole group is skipped through
                // skipToGroupEnd and nothing below is emitted.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The PositionUpdate is created only on the first pass for this slot and
                    // reused afterwards, so onGloballyPositioned keeps getting the same callback
                    // instance, which captures sizeState.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === empty) {
                        onPositioned = PositionUpdate(2, sizeState)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val positioned = baseModifier.onGloballyPositioned(onPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
                    // Measure policy with top-start alignment, fetched through a helper that may
                    // return a cached instance.
                    val measurePolicy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val hash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Turns the composite key hash into the Int stored on the node by xoring it
                    // with itself shifted right 32 bits, then converting.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(positioned, composer)
                    val factory = Nodes.Constructor
                    // Opens the node group. On a first composition (inserting) a fresh layout node
                    // is created from the factory; on later passes the existing node is reused and
                    // only updated by the set calls.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Node properties are applied in this sequence: measure policy, composition
                    // locals, key hash, the deactivated-node check, then the materialized
                    // modifier.
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // Content is emitted before the overlay, so the overlay becomes the later
                    // child of the same node. endNode closes the node only after both are emitted.
                    content.invoke(composer, 0)
                    AppComposables.show(overlay, onDismiss, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Verse list: a padded column with one entry per verse, each with the annotations that
            // match it. In continuous mode an entry is a clickable number-and-text row that can
            // expand its annotation tools; in other modes the verse goes to verseAnnotations.
            1 -> {
                val state = first as NativeUiState
                val readingMode = state.readingMode
                val verses = third as List<*>
                val expandedVerse = second as MutableState<Any?>
                val onAnnotate = fourth as (Any?, Any?, Any?) -> Any?
                val onRemove = fifth as (Any?, Any?) -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                val start = Alignment.Start
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // Horizontal padding is 17 when readingMode is "continuous" and 10 for any
                    // other value, including null; vertical padding is always 14.
                    val padded = Modifiers.paddingSymmetric(modifier, if (readingMode == "continuous") 17f else 10f, 14f)
                    // Column children are spaced 8 apart and aligned to the start.
                    val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(8f), start, composer, 6)
                    val hash = ComposeRuntime.compositeKeyHashCode(composer)
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(padded, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // One replace group wraps the whole loop so the varying number of verse
                    // entries is tracked as a single unit. Each iteration opens its own inner
                    // group whose key depends on the mode.
                    composer.startReplaceGroup(-1974367338)
                    verses.forEachIndexed { _, item ->
                        val verse = item as ContentVerse
                        // Annotations that belong to this verse and its (truncated) text
                        val annotations = ArrayList<Any?>()
                        // Scans every annotation for every verse, so the work grows with verses
                        // times annotations. An empty annotation list gives each verse an empty
                        // list.
                        for (annotationItem in state.readingAnnotations) {
                            val annotation = annotationItem as ReadingAnnotation
                            // Matches need an equal reference and an excerpt equal to the verse
                            // text's first 500 characters. For an 800-character verse the excerpt
                            // must equal its first 500 characters; for a 120-character verse it
                            // must equal the whole text.
                            if (annotation.reference == verse.reference && annotation.excerpt == verse.text.take(500)) {
                                annotations.add(annotationItem)
                            }
                        }
                        if (readingMode == "continuous") {
                            composer.startReplaceGroup(-767093187)
                            // Highlight and underline are checked independently, so one verse may
                            // have both. Extra annotations of the same kind change nothing,
                            // because any() stops at the first match.
                            val highlighted = annotations.any { (it as ReadingAnnotation).kind == "highlight" }
                            val underlined = annotations.any { (it as ReadingAnnotation).kind == "underline" }
                            // Full-width background with corners rounded by 6. The fill color is
                            // used only when a highlight annotation exists; otherwise the
                            // background is transparent.
                            val background = TextInputs.background(
                                Modifiers.fillMaxWidth(modifier, 1.0f),
                                if (highlighted) Color(1157616975).value.toLong() else Color.Transparent.value.toLong(),
                                Foundation.roundedCornerShape(6),
                            )
                            // Rebuilds the ClickAction whenever the expanded-verse holder or this
                            // verse changes, so the captured verse always matches its row. Both
                            // changed calls are made with or, not ||, so each one runs and the
                            // composer's slot reads stay in step.
                            val stateChanged = composer.changed(expandedVerse) or composer.changed(verse)
                            var onClick = composer.rememberedValue()
                            if (stateChanged || onClick === empty) {
                                onClick = ClickAction(27, verse, expandedVerse)
                                composer.updateRememberedValue(onClick)
                            }
                            // Clickable sits inside the background and the padding of 3 by 5
                            // outside the clickable, so the whole rounded area reacts to taps.
                            val clickable = Modifiers.paddingSymmetric(
                                Foundation.clickable(background, false, null, onClick as () -> Any?, 15),
                                3f,
                                5f,
                            )
                            // Outer column of one verse entry. It holds the number-and-text row
                            // and, below it, the annotation tools when this verse is expanded.
                            val innerPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                            val innerHash = ComposeRuntime.compositeKeyHashCode(composer)
                            val innerLocals = composer.currentCompositionLocalMap
                            val innerModifier = Nodes.materializeModifier(clickable, composer)
                            val nodeFactory = Nodes.Constructor
                            composer.startReusableNode()
                            // Same 32-bit fold of the key hash as the outer column, done here
                            // after the node group is opened.
                            val innerKeyHash = (innerHash xor (innerHash ushr 32)).toInt()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = Nodes.SetMeasurePolicy
                            Nodes.set(innerPolicy, composer, setMeasurePolicy)
                            val setLocalMap = Nodes.SetResolvedCompositionLocals
                            Nodes.set(innerLocals, composer, setLocalMap)
                            val boxedKeyHash: Int = innerKeyHash
                            val setKeyHash = Nodes.SetCompositeKeyHash
                            Nodes.set(boxedKeyHash, composer, setKeyHash)
                            val applyOnDeferred = Nodes.ApplyOnDeactivatedNodeAssertion
                            Nodes.reconcile(composer, applyOnDeferred)
                            val setModifier = Nodes.SetModifier
                            Nodes.set(innerModifier, composer, setModifier)
                            val centerVertically = Alignment.CenterVertically
                            // Inner row: the verse number comes first at a fixed width, and the
                            // text takes the remaining width, both centered vertically.
                            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                            val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
                            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                            val rowLocals = composer.currentCompositionLocalMap
                            val rowModifier = Nodes.materializeModifier(modifier, composer)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            Nodes.set(rowPolicy, composer, setMeasurePolicy)
                            Nodes.set(rowLocals, composer, setLocalMap)
                            // Sets the key hash and runs the deactivated-node check in one helper
                            // call, where the outer nodes used two calls.
                            Nodes.setAndReconcile(rowKeyHash, composer, setKeyHash, composer, applyOnDeferred)
                            Nodes.set(rowModifier, composer, setModifier)
                            val verseLabel = verse.reference
                            val verseId = verse.reference
                            // Shows the part of the reference before the first colon, or the whole
                            // reference when it has no colon. For example, "3:16" shows "3" and
                            // "Intro" shows "Intro".
                            Material3.text(
                                verseLabel.substringBefore(":", verseLabel),
                                Modifiers.padding(Modifiers.width(modifier, 28f), 0.0f, 2f, 0.0f, 0.0f, 13),
                                ThemeColors.verseNumber, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelMedium,
                                composer, 48, 0, 131064,
                            )
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            // Verse text goes in a selection container. Weight 1 with fill true
                            // gives it all the row width left after the fixed-width number, and it
                            // is underlined according to the flag computed above.
                            Foundation.selectionContainer(
                                Layouts.layoutWeight(1.0f, true),
                                ComposeRuntime.rememberLambda(321424421, VerseRowContent(3, verse, underlined), composer),
                                composer, 48, 0,
                            )
                            // Closes the row, so the expanded tools below are emitted into the
                            // verse's outer column.
                            composer.endNode()
                            // Only the verse whose reference equals the holder's value shows its
                            // tools. The value is read as a nullable String, so a null value
                            // expands no verse.
                            if (expandedVerse.value as String? == verseId) {
                                // The expanded and collapsed cases use different group keys, so
                                // the composer can tell the two structures apart when expansion
                                // moves between verses.
                                composer.startReplaceGroup(1069689936)
                                AppComposables.continuousAnnotations(verseId, verse.text, annotations, onAnnotate, onRemove, composer, 0)
                            } else {
                                composer.startReplaceGroup(993636644)
                            }
                            composer.endReplaceGroup()
                            // Closes the verse's outer column, then its continuous-mode group.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // In non-continuous modes the whole verse, with its matched
                            // annotations and both callbacks, is handed to verseAnnotations.
                            composer.startReplaceGroup(-764716758)
                            AppComposables.verseAnnotations(verse.reference, verse.text, annotations, onAnnotate, onRemove, composer, 0)
                            composer.endReplaceGroup()
                        }
                    }
                    // Closes the loop group and then the list column opened before the loop.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards to annotationPanel. The incoming flags are only cast, and a fixed value
            // from updateChangedFlags(9) is passed on, so this wrapper has no skip check of its
            // own.
            2 -> {
                val state = first as NativeUiState
                val verseId = second as String
                val annotations = third as List<*>
                val onAnnotate = fourth as (Any?, Any?, Any?) -> Any?
                val onRemove = fifth as (Any?, Any?) -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                AppComposables.annotationPanel(state, verseId, annotations, onAnnotate, onRemove, composer, ComposeRuntime.updateChangedFlags(9))
            }
            // Submit button: the first and second values are fixed strings captured at build time,
            // while both inputs are live state holders.
            3 -> {
                val onSubmit = first as (Any?, Any?, Any?) -> Any?
                val firstValue = third as String
                val secondValue = fourth as String
                val input = second as MutableState<Any?>
                val secondInput = fifth as MutableState<Any?>
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The button is enabled only when the first input has a non-whitespace
                    // character. Empty text and "   " both disable it.
                    val enabled = !(input.value as String).isBlank()
                    // The SubmitFieldsAction is rebuilt when the callback, either fixed value, or
                    // either holder changes. The or chain evaluates all five changed calls,
                    // keeping the composer's slot reads in order.
                    val inputsChanged = composer.changed(onSubmit) or composer.changed(firstValue) or
                        composer.changed(secondValue) or composer.changed(input) or composer.changed(secondInput)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        val action = SubmitFieldsAction(onSubmit, firstValue, secondValue, input, secondInput)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    // The label comes from the shared Screens.submitButtonContent lambda rather
                    // than one created per call.
                    Material3.button(
                        onClick as () -> Any?, null, enabled, null, null, null, null, null,
                        Screens.submitButtonContent as Function3<*, *, *, *>, composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Play control content. It shows a 20-sized spinner while this audio is loading, a
            // pause icon while this audio is playing, and a play icon in every other case.
            4 -> {
                val audio = first as ContentAudio
                val strings = third as (Any?) -> Any?
                val isLoading = second as MutableState<Any?>
                val currentAudioId = fourth as MutableState<Any?>
                val isPlaying = fifth as MutableState<Any?>
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // Loading counts only for the current audio. If a different item is loading,
                    // this one fails the id check and falls through to the icon path.
                    if ((isLoading.value as Boolean) && currentAudioId.value as String? == audio.id) {
                        composer.startReplaceGroup(-290117477)
                        Material3.circularProgressIndicator(Modifiers.size(modifier, 20f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-289974567)
                        val icon: ImageVector
                        if ((isPlaying.value as Boolean) && currentAudioId.value as String? == audio.id) {
                            // Each icon vector is built on first use and stored in its shared
                            // cached field, so later renders and other instances reuse the same
                            // ImageVector.
                            var cached = PauseIcon.cached
                            if (cached == null) {
                                val builder = Graphics.imageVectorBuilder("Outlined.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = DefaultFillType
                                val brush = SolidColor(Color.Black)
                                val path = PathBuilder()
                                // Pause path: two bars 4 units wide, from x 6 to 10 and from x 14
                                // to 18, each spanning y 5 to 19 in a 24-unit viewport.
                                path.moveTo(6.0f, 19.0f)
                                path.horizontalLineToRelative(4.0f)
                                path.lineTo(10.0f, 5.0f)
                                path.lineTo(6.0f, 5.0f)
                                path.verticalLineToRelative(14.0f)
                                path.close()
                                path.moveTo(14.0f, 5.0f)
                                path.verticalLineToRelative(14.0f)
                                path.horizontalLineToRelative(4.0f)
                                path.lineTo(18.0f, 5.0f)
                                path.horizontalLineToRelative(-4.0f)
                                path.close()
                                Graphics.addPath(builder, path.nodes, brush)
                                cached = builder.build()
                                PauseIcon.cached = cached
                            }
                            icon = cached
                        } else {
                            var cached = PlayIcon.cached
                            if (cached == null) {
                                val builder = Graphics.imageVectorBuilder("Outlined.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = DefaultFillType
                                val brush = SolidColor(Color.Black)
                                val path = PathBuilder()
                                // Play path: an inner triangle through (10, 8.64), (15.27, 12) and
                                // (10, 15.36), followed by an outer triangle through (8, 5), (8,
                                // 19) and (19, 12).
                                path.moveTo(10.0f, 8.64f)
                                path.lineTo(15.27f, 12.0f)
                                path.lineTo(10.0f, 15.36f)
                                path.verticalLineTo(8.64f)
                                path.moveTo(8.0f, 5.0f)
                                path.verticalLineToRelative(14.0f)
                                path.lineToRelative(11.0f, -7.0f)
                                path.lineTo(8.0f, 5.0f)
                                path.close()
                                Graphics.addPath(builder, path.nodes, brush)
                                cached = builder.build()
                                PlayIcon.cached = cached
                            }
                            icon = cached
                        }
                        // The content description repeats the icon's playing test so the two
                        // always agree: the "pauseAudio" key when this audio plays, "playAudio"
                        // otherwise, both read through strings.
                        Material3.icon(
                            icon,
                            if ((isPlaying.value as Boolean) && currentAudioId.value as String? == audio.id) {
                                strings("pauseAudio") as String
                            } else {
                                strings("playAudio") as String
                            },
                            null, 0L, composer, 0, 12,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards to stateDialog. Confirm is read from fifth, cancel from third and dismiss
            // from fourth, so the building constructor must put them in those fields.
            5 -> {
                val state = first as NativeUiState
                val strings = second as (Any?) -> Any?
                val onConfirm = fifth as () -> Any?
                val onCancel = third as () -> Any?
                val onDismiss = fourth as () -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                AppComposables.stateDialog(state, strings, onConfirm, onCancel, onDismiss, composer, ComposeRuntime.updateChangedFlags(9))
            }
            // Confirm button, disabled while state.busy is true. Its label is built by ButtonLabel
            // from the state and strings, so the label can follow the same state.
            6 -> {
                val state = first as NativeUiState
                val onSubmit = third as (Any?, Any?) -> Any?
                val firstInput = second as MutableState<Any?>
                val secondInput = fourth as MutableState<Any?>
                val strings = fifth as (Any?) -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val enabled = !state.busy
                    // The ConfirmAction holds the submit callback and both input holders. It is
                    // rebuilt when any of the three changes, with every changed call evaluated.
                    val inputsChanged = composer.changed(onSubmit) or composer.changed(firstInput) or composer.changed(secondInput)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        onClick = ConfirmAction(onSubmit, firstInput, secondInput, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3.button(
                        onClick as () -> Any?, null, enabled, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(-2084424577, ButtonLabel(state, strings, 10), composer),
                        composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Form column spaced 12 apart: body text from the "forgotPasswordBody" key, an account
            // field, an email field, then a localized error when state.message is set.
            7 -> {
                val strings = first as (Any?) -> Any?
                val accountInput = second as MutableState<Any?>
                val onInput = fifth as () -> Any?
                val emailInput = third as MutableState<Any?>
                val state = fourth as NativeUiState
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(12f), Alignment.Start, composer, 6)
                    val hash = ComposeRuntime.compositeKeyHashCode(composer)
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    Material3.text(
                        strings("forgotPasswordBody") as String, null,
                        Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                    )
                    // The field text is read from the holder on each pass, so edits stored through
                    // FieldUpdate show up after recomposition.
                    val accountValue = accountInput.value as String
                    // The account FieldUpdate captures the shared onInput callback and the account
                    // holder. It is rebuilt only when one of those two changes.
                    val accountChanged = composer.changed(accountInput) or composer.changed(onInput)
                    var onAccountChange = composer.rememberedValue()
                    if (accountChanged || onAccountChange === empty) {
                        onAccountChange = FieldUpdate(onInput, accountInput, 9)
                        composer.updateRememberedValue(onAccountChange)
                    }
                    Material3.outlinedTextField(
                        accountValue, onAccountChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(1265996452, AccountScreenContent(strings, 22), composer), null, Screens.accountLeadingIcon, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 102236544, 12582912, 8257208,
                    )
                    // The email field repeats the account field's pattern with its own holder and
                    // FieldUpdate, and adds an email keyboard.
                    val emailValue = emailInput.value as String
                    val emailChanged = composer.changed(emailInput) or composer.changed(onInput)
                    var onEmailChange = composer.rememberedValue()
                    if (emailChanged || onEmailChange === empty) {
                        onEmailChange = FieldUpdate(onInput, emailInput, 10)
                        composer.updateRememberedValue(onEmailChange)
                    }
                    Material3.outlinedTextField(
                        emailValue, onEmailChange as (Any?) -> Any?, Modifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposeRuntime.rememberLambda(-1980087269, AccountScreenContent(strings, 23), composer), null, Screens.emailLeadingIcon, null, false, null,
                        KeyboardOptions(keyboardType = KeyboardType.Email), null, true, 0, 0, null, null, composer, 102236544, 12779520, 8224440,
                    )
                    // A null message emits nothing. A non-null one is localized for state.locale
                    // and shown under the fields. The two cases use different group keys so the
                    // composer can switch between them.
                    val error = state.message
                    if (error == null) {
                        composer.startReplaceGroup(1564187570)
                    } else {
                        composer.startReplaceGroup(1564187571)
                        AppComposables.errorText(Screens.localizedError(error, state.locale), composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Settings column spaced 12 apart: a language heading and selector, then an appearance
            // heading followed by theme options laid out in a wrapping row.
            8 -> {
                val strings = first as (Any?) -> Any?
                val locale = second as AppLocale
                val onLocaleChange = third as (Any?) -> Any?
                val theme = fourth as AppTheme
                val onThemeChange = fifth as (Any?) -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(12f), Alignment.Start, composer, 6)
                    val hash = ComposeRuntime.compositeKeyHashCode(composer)
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(modifier, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val languageTitle = strings("language") as String
                    // The typography local is captured once; both headings then consume it and use
                    // titleMedium.
                    val typographyLocal = Material3.LocalTypography
                    Material3.text(
                        languageTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium, composer,
                        0, 0, 131070,
                    )
                    AppComposables.languageSelector(locale, onLocaleChange, composer, 0)
                    Material3.text(
                        strings("appearance") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070,
                    )
                    // The same 7-unit spacing is used between items along the row and between
                    // wrapped lines.
                    val spacing = 7f
                    Layouts.flowRow(
                        null, Layouts.spacedBy(spacing), Layouts.spacedBy(spacing), null, 0, 0,
                        ComposeRuntime.rememberLambda(2013972604, AppearanceOptions(strings, theme, onThemeChange, 6), composer), composer,
                        1573296, 57,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Hosts the main screen, passing the activity, the four view models and a fixed flags
            // value.
            9 -> {
                val activity = first as Activity
                val assistant = second as AssistantViewModel
                val reader = third as ReaderViewModel
                val telrador = fourth as TelradorViewModel
                val writing = fifth as WritingViewModel
                val composer = firstArg as Composer
                secondArg as Int
                AppComposables.mainScreen(activity, assistant, reader, telrador, writing, composer, ComposeRuntime.updateChangedFlags(37377))
            }
            // Import preview wrapper. Confirm sits in fifth and dismiss in fourth, as the
            // dedicated branch-10 constructor places them.
            10 -> {
                val state = first as NativeUiState
                val preview = second as FileImportPreview
                val onChange = third as (Any?) -> Any?
                val onConfirm = fifth as () -> Any?
                val onDismiss = fourth as () -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                AppComposables.importPreview(state, preview, onChange, onConfirm, onDismiss, composer, ComposeRuntime.updateChangedFlags(73))
            }
            // Saves a schedule event. It may request notification permission, saves the event,
            // optionally opens the system calendar insert screen, then clears the pending event.
            11 -> {
                val context = first as Context
                val permissionLauncher = third as ActivityResultLauncher<String>
                val onSave = fourth as (Any?) -> Any?
                val state = fifth as NativeUiState
                val pendingEvent = second as MutableState<Any?>
                val event = firstArg as ScheduleEvent
                val addToCalendar = secondArg as Boolean
                // Permission is requested only when all three conditions hold: the reminder is
                // positive, the device runs API 33 or later where POST_NOTIFICATIONS is a runtime
                // permission, and it is not yet granted (0 is PERMISSION_GRANTED).
                if (event.reminderMinutes > 0 && Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null)
                }
                // Saving does not wait for the permission answer. launch only starts the request,
                // and the event is saved either way.
                onSave(event)
                if (addToCalendar) {
                    val locale = state.locale
                    val date = event.date
                    // A fixed pattern with the US locale keeps digit parsing the same whatever the
                    // app locale. Non-lenient parsing rejects fields such as hour 25 instead of
                    // rolling them over, and times are read in the device's default time zone.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    format.isLenient = false
                    // A missing or unparseable start makes the parse fail, yielding null, and then
                    // no calendar screen opens.
                    val startMillis = runCatching { format.parse(date + " " + event.startTime)?.time }.getOrNull()
                    // For example, start 09:00 with end 10:30 gives an end 5,400,000 ms after the
                    // start. An end of 08:00, or one that fails to parse, falls back to start plus
                    // 3,600,000 ms.
                    if (startMillis != null) {
                        // Fall back to one hour when the end time is missing or not after the start
                        val endMillis = runCatching { format.parse(date + " " + event.endTime)?.time }.getOrNull()
                            ?.takeIf { it > startMillis } ?: (3600000L + startMillis)
                        // Only "weekly", "daily" and "monthly" map to an RRULE frequency. Any
                        // other recurrence, including null, gives an empty rule.
                        val rule = when (event.recurrence) {
                            "weekly" -> "FREQ=WEEKLY"
                            "daily" -> "FREQ=DAILY"
                            "monthly" -> "FREQ=MONTHLY"
                            else -> ""
                        }
                        // ACTION_INSERT on the calendar events URI, with extras named by the
                        // CalendarContract keys for begin and end time, title, description and
                        // location.
                        val intent = Intent("android.intent.action.INSERT")
                        intent.data = CalendarContract.Events.CONTENT_URI
                        intent.putExtra("beginTime", startMillis)
                        intent.putExtra("endTime", endMillis)
                        intent.putExtra("title", event.title)
                        intent.putExtra("description", event.notes)
                        intent.putExtra("eventLocation", event.location)
                        // The rrule extra is added only for a non-blank rule, so one-off events
                        // carry no recurrence.
                        if (!rule.isBlank()) {
                            intent.putExtra("rrule", rule)
                        }
                        // Starting the activity is wrapped so that a failure, such as no app
                        // handling the intent, becomes a toast instead of a thrown exception.
                        val result = runCatching { context.startActivity(intent) }
                        if (result.exceptionOrNull() != null) {
                            // The message is chosen by the locale's ordinal. Ordinals 0 to 4 each
                            // have text, and any other ordinal throws
                            // NoWhenBranchMatchedException.
                            val message = when (locale.ordinal) {
                                0 -> "\u627e\u4e0d\u5230\u53ef\u7528\u7684\u624b\u6a5f\u65e5\u66c6"
                                1 -> "\u627e\u4e0d\u5230\u53ef\u7528\u7684\u624b\u673a\u65e5\u5386"
                                2 -> "No calendar app is available"
                                3 -> "\u30ab\u30ec\u30f3\u30c0\u30fc\u30a2\u30d7\u30ea\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"
                                4 -> "Aplikasi kalender tidak ditemukan"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(context, message, 1).show()
                        }
                    }
                }
                // Cleared last, after saving and any calendar attempt, on every path that returns
                // normally, including when the start time did not parse.
                pendingEvent.value = null
            }
            else -> {
                // Any branch value without its own case ends up here: an event card given the
                // locale, the event, and edit, save and delete callbacks.
                val locale = first as AppLocale
                val event = second as ScheduleEvent
                val onEdit = fifth as () -> Any?
                val onSave = third as (Any?, Any?) -> Any?
                val onDelete = fourth as () -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                AppComposables.eventCard(locale, event, onEdit, onSave, onDelete, composer, ComposeRuntime.updateChangedFlags(385))
            }
        }
        return Unit
    }

    /**
     * Generic constructor with an explicit branch. The third and fifth fields must be function
     * objects, and every field is stored under its own name.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, fourth: Any?, fifth: Function<*>, branch: Int) {
        this.branch = branch
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Same as the generic form but with all slots untyped. The flags argument is accepted and not
     * stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, flags: Int, branch: Int) {
        this.branch = branch
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Takes third before second in its parameter list, and second must be a MutableState. Each
     * value is still stored in the field of the same name.
     */
    constructor(first: Any?, third: Any?, second: MutableState<Any?>, fourth: Any?, fifth: Any?, branch: Int) {
        this.branch = branch
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Parameters arrive as first, second, fifth, third, fourth; fifth and fourth must be
     * no-argument functions, and flags is not stored.
     */
    constructor(
        first: Any?,
        second: Any?,
        fifth: () -> Any?,
        third: Function<*>,
        fourth: () -> Any?,
        flags: Int,
        branch: Int,
    ) {
        this.branch = branch
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    constructor(
        state: NativeUiState,
        preview: FileImportPreview,
        onChange: (Any?) -> Any?,
        onConfirm: () -> Any?,
        onDismiss: () -> Any?,
        flags: Int,
    ) {
        // Fixes branch 10, putting confirm in fifth and dismiss in fourth to match that branch's
        // reads.
        branch = 10
        first = state
        second = preview
        third = onChange
        fifth = onConfirm
        fourth = onDismiss
    }

    constructor(
        strings: (Any?) -> Any?,
        accountInput: MutableState<Any?>,
        onInput: () -> Any?,
        emailInput: MutableState<Any?>,
        state: NativeUiState,
    ) {
        // Fixes branch 7. onInput goes into fifth, the email holder into third and the state into
        // fourth.
        branch = 7
        first = strings
        second = accountInput
        fifth = onInput
        third = emailInput
        fourth = state
    }

    constructor(
        onSubmit: (Any?, Any?, Any?) -> Any?,
        firstValue: String,
        secondValue: String,
        input: MutableState<Any?>,
        secondInput: MutableState<Any?>,
    ) {
        // Fixes branch 3. The two fixed values go into third and fourth, and the two input holders
        // into second and fifth.
        branch = 3
        first = onSubmit
        third = firstValue
        fourth = secondValue
        second = input
        fifth = secondInput
    }
}
