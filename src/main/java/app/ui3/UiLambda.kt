package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.CalendarContract
import android.widget.Toast
import app.assistant.AssistantViewModel
import app.bridge.Alignments
import app.bridge.Modifier
import app.bridge.ModifierCompanion
import app.bridge.ModifierMaterializer
import app.chat.ReaderViewModel
import app.model.AppLocale
import app.model.AppTheme
import app.model.ContentAudio
import app.model.ContentVerse
import app.model.FileImportPreview
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.model.ScheduleEvent
import app.permissions.Permissions
import app.telrador.TelradorViewModel
import app.session.Launcher
import app.theme.ThemeColors
import app.ui.Preconditions
import app.ui.compose.ComposeUpdater
import app.account2.Composer
import app.ui.compose.ComposerDefaults
import app.account2.MutableState
import app.ui.compose.StringResourceLambda
import app.ui.content.ContentSlot
import app.ui.foundation.BasicModifiers
import app.ui.foundation.NodeUpdates
import app.ui.graphics.ColorFactory
import app.ui.graphics.ColorValues
import app.ui.graphics.SolidBrush
import app.ui.icons.PauseIcon
import app.ui2.ComposableLambda
import app.ui2.ComposableLambdas
import app.ui.layout.Arrangements
import app.ui.layout.BoxLayout
import app.ui.layout.ColumnLayout
import app.ui.layout.Layouts
import app.ui.layout.RowLayout
import app.ui.layout.SizeModifiers
import app.ui.layout.WeightModifier
import app.ui.node.ComposeNodes
import app.ui.playback.PlayIcon
import app.ui.positioning.PositionModifiers
import app.ui.screen.ActionButtonComposable
import app.ui.screen.ColorScheme
import app.ui.screen.ColorSchemeLocals
import app.ui.screen.IconComposables
import app.ui.screen.ProgressIndicators
import app.ui.screen.Text
import app.ui.screen.TextFields
import app.ui.screen.Typography
import app.ui.screen.TypographyLocals
import app.ui.selection.SelectionContainer
import app.ui.shape.Shapes
import app.ui.vector.ImageVector
import app.ui.vector.ImageVectorBuilder
import app.ui.vector.PathBuilder
import app.ui.vector.VectorDefaults
import app.ui.widgets.ClickAction
import app.ui.widgets.KeyboardSettings
import app.ui.widgets.PositionUpdate
import app.ui.widgets.VerseRowContent
import app.ui5.AppearanceOptions
import app.ui5.ButtonLabel
import app.ui5.ConfirmAction
import app.ui5.FieldUpdate
import app.ui5.ReaderComposables
import app.ui5.Screens
import app.ui5.SubmitAction
import app.writing.WritingViewModel
import com.google.android.gms.internal.firebase_auth_api.d9_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One class for several captured lambdas; [branch] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class UiLambda : (Any?, Any?) -> Any? {
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        context: Context,
        permissionLauncher: Launcher,
        onSave: (Any?) -> Any?,
        state: NativeUiState,
        pendingEvent: MutableState,
    ) {
        // The fields are stored in the slots that branch 11 reads back: context in first,
        // pendingEvent in second, the launcher in third, onSave in fourth and state in fifth.
        branch = 11
        first = context
        third = permissionLauncher
        fourth = onSave
        fifth = state
        second = pendingEvent
    }

    /**
     * Returns Unit for every branch. In most branches firstArg is the Composer and secondArg the
     * changed-flags Int. Branch 11 instead takes a ScheduleEvent and a Boolean, so it is not a
     * composable body. Any branch number not matched below falls to the event-card body, whose
     * casts throw if the fields hold other types.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        val modifier = ModifierCompanion
        val empty = ComposerDefaults.empty
        when (branch) {
            0 -> {
                val baseModifier = first as Modifier
                val sizeState = second as MutableState
                val content = third as ComposableLambda
                val overlay = fourth as ContentSlot
                val onDismiss = fifth as () -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                // The low two bits of changed go to the composer so it can skip this body. When it
                // declines, skipToGroupEnd in the else keeps the group structure in step with the
                // previous composition.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var onPositioned = composer.rememberedValue()
                    // The PositionUpdate is created only on the first composition. Nothing here
                    // checks sizeState for change, so the remembered callback keeps the sizeState
                    // it was first built with.
                    if (onPositioned === empty) {
                        onPositioned = PositionUpdate(2, sizeState)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val positioned = PositionModifiers.onGloballyPositioned(baseModifier, onPositioned as (Any?) -> Any?)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val hash = composer.compoundKeyHash
                    // Folds the upper 32 bits into the lower 32 before narrowing to Int. For a
                    // 64-bit hash of 0x1_00000002 this gives 1 xor 2 = 3.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(positioned, composer)
                    val factory = ComposeNodes.constructor
                    // The node must be started, then created on insertion or reused otherwise,
                    // before any ComposeUpdater.set call. end(true) must close it after the
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(measurePolicy, composer, ComposeNodes.setMeasurePolicy)
                    ComposeUpdater.set(locals, composer, ComposeNodes.setLocalMap)
                    ComposeUpdater.set(keyHash, composer, ComposeNodes.setKeyHash)
                    ComposeUpdater.applyDeferred(composer, ComposeNodes.applyOnDeferred)
                    ComposeUpdater.set(materialized, composer, ComposeNodes.setModifier)
                    // The overlay is emitted after content, so it is the later child of the same
                    // box.
                    content.invoke(composer, 0)
                    overlay.show(onDismiss, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val state = first as NativeUiState
                val readingMode = state.readingMode
                val verses = third as List<*>
                val expandedVerse = second as MutableState
                val onAnnotate = fourth as (Any?, Any?, Any?) -> Any?
                val onRemove = fifth as (Any?, Any?) -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                val start = Alignments.start
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The first padding value is 17 in continuous mode and 10 otherwise. The
                    // second value is 14 in both modes.
                    val padded = Layouts.padding(modifier, if (readingMode == "continuous") 17f else 10f, 14f)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8f), start, composer, 6)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val factory = ComposeNodes.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(columnPolicy, composer, ComposeNodes.setMeasurePolicy)
                    ComposeUpdater.set(locals, composer, ComposeNodes.setLocalMap)
                    ComposeUpdater.set(keyHash, composer, ComposeNodes.setKeyHash)
                    ComposeUpdater.applyDeferred(composer, ComposeNodes.applyOnDeferred)
                    ComposeUpdater.set(materialized, composer, ComposeNodes.setModifier)
                    // This replace group wraps the whole verse loop and is closed by the
                    // end(false) after the loop. Each verse opens and closes its own groups inside
                    // it, keeping the nesting balanced.
                    composer.startReplaceGroup(-1974367338)
                    verses.forEachIndexed { _, item ->
                        val verse = item as ContentVerse
                        // Annotations that belong to this verse and its (truncated) text
                        val annotations = ArrayList<Any?>()
                        for (annotationItem in state.annotations) {
                            val annotation = annotationItem as ReadingAnnotation
                            // An annotation is shown only if its excerpt equals the first 500
                            // characters of the verse text. For a 620-character verse only a
                            // 500-character excerpt matches. For a 120-character verse the whole
                            // text must match. An annotation saved before the text changed is not
                            // listed.
                            if (annotation.verseId == verse.id && annotation.excerpt == verse.text.take(500)) {
                                annotations.add(annotationItem)
                            }
                        }
                        if (readingMode == "continuous") {
                            composer.startReplaceGroup(-767093187)
                            // One verse can carry several annotations. Any highlight among them
                            // turns on the background, and any underline is passed to the row
                            // content separately.
                            val highlighted = annotations.any { (it as ReadingAnnotation).style == "highlight" }
                            val underlined = annotations.any { (it as ReadingAnnotation).style == "underline" }
                            val background = BasicModifiers.background(
                                SizeModifiers.fillMaxWidth(modifier, 1.0f),
                                if (highlighted) ColorFactory.fromArgb(1157616975) else ColorValues.transparent,
                                Shapes.rounded(6),
                            )
                            // The click action is rebuilt when either expandedVerse or this verse
                            // changes, so a remembered callback never refers to an earlier verse.
                            val stateChanged = composer.changed(expandedVerse) or composer.changed(verse)
                            var onClick = composer.rememberedValue()
                            if (stateChanged || onClick === empty) {
                                onClick = ClickAction(27, verse, expandedVerse)
                                composer.updateRememberedValue(onClick)
                            }
                            val clickable = Layouts.padding(
                                BasicModifiers.clickable(background, false, null, onClick as () -> Any?, 15),
                                3f,
                                5f,
                            )
                            val innerPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, composer, 0)
                            val innerHash = composer.compoundKeyHash
                            val innerLocals = composer.currentCompositionLocalMap()
                            val innerModifier = ModifierMaterializer.materialize(clickable, composer)
                            val nodeFactory = ComposeNodes.constructor
                            composer.startReusableNode()
                            // This is the same fold as above, applied to the inner column's hash.
                            val innerKeyHash = (innerHash xor (innerHash ushr 32)).toInt()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = ComposeNodes.setMeasurePolicy
                            ComposeUpdater.set(innerPolicy, composer, setMeasurePolicy)
                            val setLocalMap = ComposeNodes.setLocalMap
                            ComposeUpdater.set(innerLocals, composer, setLocalMap)
                            val boxedKeyHash: Int = innerKeyHash
                            val setKeyHash = ComposeNodes.setKeyHash
                            ComposeUpdater.set(boxedKeyHash, composer, setKeyHash)
                            val applyOnDeferred = ComposeNodes.applyOnDeferred
                            ComposeUpdater.applyDeferred(composer, applyOnDeferred)
                            val setModifier = ComposeNodes.setModifier
                            ComposeUpdater.set(innerModifier, composer, setModifier)
                            val centerVertically = Alignments.centerVertically
                            // The row is a child of the clickable column. It reuses nodeFactory
                            // and the same setters, but the row keeps the plain modifier, so the
                            // click and highlight stay on the column.
                            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                            val rowHash = composer.compoundKeyHash
                            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                            val rowLocals = composer.currentCompositionLocalMap()
                            val rowModifier = ModifierMaterializer.materialize(modifier, composer)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            ComposeUpdater.set(rowPolicy, composer, setMeasurePolicy)
                            ComposeUpdater.set(rowLocals, composer, setLocalMap)
                            // This one call sets the key hash and then applies deferred updates.
                            // That is the same order the other nodes use with two separate calls.
                            NodeUpdates.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyOnDeferred)
                            ComposeUpdater.set(rowModifier, composer, setModifier)
                            val verseLabel = verse.id
                            val verseId = verse.id
                            Text.text(
                                verseLabel.substringBefore(":", verseLabel),
                                Layouts.paddingEach(SizeModifiers.width(modifier, 28f), 0.0f, 2f, 0.0f, 0.0f, 13),
                                ThemeColors.verseNumber, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                (composer.consume(TypographyLocals.typography) as Typography).labelStyle,
                                composer, 48, 0, 131064,
                            )
                            if (!(1.0f > 0.0)) {
                                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                            }
                            SelectionContainer.content(
                                WeightModifier(1.0f, true),
                                ComposableLambdas.remember(321424421, VerseRowContent(3, verse, underlined), composer),
                                composer, 48, 0,
                            )
                            // This closes the row node only. The annotation panel below is a
                            // sibling of the row inside the clickable column.
                            composer.end(true)
                            // expandedVerse holds one id, so at most one verse shows its
                            // continuous annotation panel at a time.
                            if (expandedVerse.value as String? == verseId) {
                                // Each side of the if/else opens its own group key, so the slots
                                // of the panel are not matched against the empty side when the
                                // expanded verse changes.
                                composer.startReplaceGroup(1069689936)
                                ReaderComposables.continuousAnnotations(verseId, verse.text, annotations, onAnnotate, onRemove, composer, 0)
                            } else {
                                composer.startReplaceGroup(993636644)
                            }
                            // The groups close in this order: the expanded/collapsed group, then
                            // the column node, then the per-verse continuous-mode group.
                            composer.end(false)
                            composer.end(true)
                            composer.end(false)
                        } else {
                            // Outside continuous mode, every verse always shows its annotation
                            // block, with no click-to-expand.
                            composer.startReplaceGroup(-764716758)
                            ReaderComposables.verseAnnotations(verse.id, verse.text, annotations, onAnnotate, onRemove, composer, 0)
                            composer.end(false)
                        }
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val state = first as NativeUiState
                val verseId = second as String
                val annotations = third as List<*>
                val onAnnotate = fourth as (Any?, Any?, Any?) -> Any?
                val onRemove = fifth as (Any?, Any?) -> Any?
                val composer = firstArg as Composer
                // The incoming flags are read only for their type. A fixed value passed through
                // updateChangedFlags is forwarded instead.
                secondArg as Int
                ReaderComposables.annotationPanel(state, verseId, annotations, onAnnotate, onRemove, composer, ComposeUpdater.updateChangedFlags(9))
            }
            3 -> {
                val onSubmit = first as (Any?, Any?, Any?) -> Any?
                val firstValue = third as String
                val secondValue = fourth as String
                val input = second as MutableState
                val secondInput = fifth as MutableState
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the first input is checked. A value of only spaces disables the button,
                    // and the second input may be empty.
                    val enabled = !(input.value as String).isBlank()
                    // Any of the five captured values changing rebuilds the SubmitAction, so the
                    // button never submits with stale strings or states.
                    val inputsChanged = composer.changed(onSubmit) or composer.changed(firstValue) or
                        composer.changed(secondValue) or composer.changed(input) or composer.changed(secondInput)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        val action = SubmitAction(onSubmit, firstValue, secondValue, input, secondInput)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    ActionButtonComposable.button(
                        onClick as () -> Any?, null, enabled, null, null, null, null, null,
                        Screens.submitButtonContent, composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val audio = first as ContentAudio
                val strings = third as (Any?) -> Any?
                val isLoading = second as MutableState
                val currentAudioId = fourth as MutableState
                val isPlaying = fifth as MutableState
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The spinner appears only while loading and only on the item whose id is the
                    // current audio id. Other items keep their play icon during the load.
                    if ((isLoading.value as Boolean) && currentAudioId.value as String? == audio.id) {
                        composer.startReplaceGroup(-290117477)
                        ProgressIndicators.circular(SizeModifiers.size(modifier, 20f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-289974567)
                        val icon: ImageVector
                        if ((isPlaying.value as Boolean) && currentAudioId.value as String? == audio.id) {
                            // Each icon is built once on first use and kept in a shared static
                            // slot. Every audio item after that reuses the same ImageVector.
                            var cached = PauseIcon.cached
                            if (cached == null) {
                                // The viewport is 24 by 24 units. The pause path draws two bars, x
                                // 6 to 10 and x 14 to 18, both spanning y 5 to 19.
                                val builder = ImageVectorBuilder("Outlined.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = VectorDefaults.fillType
                                val brush = SolidBrush(ColorValues.black)
                                val path = PathBuilder()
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
                                ImageVectorBuilder.addPath(builder, path.nodes, brush)
                                cached = builder.build()
                                PauseIcon.cached = cached
                            }
                            icon = cached
                        } else {
                            var cached = PlayIcon.cached
                            if (cached == null) {
                                val builder = ImageVectorBuilder("Outlined.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = VectorDefaults.fillType
                                val brush = SolidBrush(ColorValues.black)
                                val path = PathBuilder()
                                // The inner triangle (10,8.64), (15.27,12), (10,15.36) is traced
                                // first, then the outer one (8,5), (8,19), (19,12). That gives the
                                // outlined play shape.
                                path.moveTo(10.0f, 8.64f)
                                path.lineTo(15.27f, 12.0f)
                                path.lineTo(10.0f, 15.36f)
                                path.verticalLineTo(8.64f)
                                path.moveTo(8.0f, 5.0f)
                                path.verticalLineToRelative(14.0f)
                                path.lineToRelative(11.0f, -7.0f)
                                path.lineTo(8.0f, 5.0f)
                                path.close()
                                ImageVectorBuilder.addPath(builder, path.nodes, brush)
                                cached = builder.build()
                                PlayIcon.cached = cached
                            }
                            icon = cached
                        }
                        IconComposables.icon(
                            icon,
                            if ((isPlaying.value as Boolean) && currentAudioId.value as String? == audio.id) {
                                strings("pauseAudio") as String
                            } else {
                                strings("playAudio") as String
                            },
                            null, 0L, composer, 0, 12,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val state = first as NativeUiState
                val strings = second as (Any?) -> Any?
                val onConfirm = fifth as () -> Any?
                val onCancel = third as () -> Any?
                val onDismiss = fourth as () -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                Screens.stateDialog(state, strings, onConfirm, onCancel, onDismiss, composer, ComposeUpdater.updateChangedFlags(9))
            }
            6 -> {
                val state = first as NativeUiState
                val onSubmit = third as (Any?, Any?) -> Any?
                val firstInput = second as MutableState
                val secondInput = fourth as MutableState
                val strings = fifth as (Any?) -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The button stays disabled while the state reports busy, which blocks a
                    // second submit during a request.
                    val enabled = !state.isBusy
                    val inputsChanged = composer.changed(onSubmit) or composer.changed(firstInput) or composer.changed(secondInput)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        // The action is rebuilt when onSubmit or either input state changes.
                        onClick = ConfirmAction(onSubmit, firstInput, secondInput, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionButtonComposable.button(
                        onClick as () -> Any?, null, enabled, null, null, null, null, null,
                        ComposableLambdas.remember(-2084424577, ButtonLabel(state, strings, 10), composer),
                        composer, 805306368, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val strings = first as (Any?) -> Any?
                val accountInput = second as MutableState
                val onInput = fifth as () -> Any?
                val emailInput = third as MutableState
                val state = fourth as NativeUiState
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(12f), Alignments.start, composer, 6)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = ComposeNodes.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(columnPolicy, composer, ComposeNodes.setMeasurePolicy)
                    ComposeUpdater.set(locals, composer, ComposeNodes.setLocalMap)
                    ComposeUpdater.set(keyHash, composer, ComposeNodes.setKeyHash)
                    ComposeUpdater.applyDeferred(composer, ComposeNodes.applyOnDeferred)
                    ComposeUpdater.set(materialized, composer, ComposeNodes.setModifier)
                    Text.text(
                        strings("forgotPasswordBody") as String, null,
                        (composer.consume(ColorSchemeLocals.colorScheme) as ColorScheme).mutedText, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                    )
                    // Each field's change callback is remembered separately and keyed on its own
                    // state plus onInput. Editing one field does not rebuild the other's callback.
                    val accountValue = accountInput.value as String
                    val accountChanged = composer.changed(accountInput) or composer.changed(onInput)
                    var onAccountChange = composer.rememberedValue()
                    if (accountChanged || onAccountChange === empty) {
                        onAccountChange = FieldUpdate(onInput, accountInput, 9)
                        composer.updateRememberedValue(onAccountChange)
                    }
                    TextFields.outlined(
                        accountValue, onAccountChange as (Any?) -> Any?, SizeModifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposableLambdas.remember(1265996452, StringResourceLambda(strings, 22), composer), null, Screens.accountLeadingIcon, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 102236544, 12582912, 8257208,
                    )
                    val emailValue = emailInput.value as String
                    val emailChanged = composer.changed(emailInput) or composer.changed(onInput)
                    var onEmailChange = composer.rememberedValue()
                    if (emailChanged || onEmailChange === empty) {
                        onEmailChange = FieldUpdate(onInput, emailInput, 10)
                        composer.updateRememberedValue(onEmailChange)
                    }
                    TextFields.outlined(
                        emailValue, onEmailChange as (Any?) -> Any?, SizeModifiers.fillMaxWidth(modifier, 1.0f), false, false, null,
                        ComposableLambdas.remember(-1980087269, StringResourceLambda(strings, 23), composer), null, Screens.emailLeadingIcon, null, false, null,
                        KeyboardSettings(6, 0, 123), null, true, 0, 0, null, null, composer, 102236544, 12779520, 8224440,
                    )
                    val error = state.error
                    // The two group keys differ by one, so showing or hiding the error does not
                    // reuse the other branch's slots.
                    if (error == null) {
                        composer.startReplaceGroup(1564187570)
                    } else {
                        composer.startReplaceGroup(1564187571)
                        // The error is localized with the locale held in state, not with the
                        // locale of the device.
                        Screens.errorText(Screens.localizedError(error, state.locale), composer, 0)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val strings = first as (Any?) -> Any?
                val locale = second as AppLocale
                val onLocaleChange = third as (Any?) -> Any?
                val theme = fourth as AppTheme
                val onThemeChange = fifth as (Any?) -> Any?
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(12f), Alignments.start, composer, 6)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = ComposeNodes.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(columnPolicy, composer, ComposeNodes.setMeasurePolicy)
                    ComposeUpdater.set(locals, composer, ComposeNodes.setLocalMap)
                    ComposeUpdater.set(keyHash, composer, ComposeNodes.setKeyHash)
                    ComposeUpdater.applyDeferred(composer, ComposeNodes.applyOnDeferred)
                    ComposeUpdater.set(materialized, composer, ComposeNodes.setModifier)
                    val languageTitle = strings("language") as String
                    val typographyLocal = TypographyLocals.typography
                    Text.text(
                        languageTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleStyle, composer,
                        0, 0, 131070,
                    )
                    Screens.languageSelector(locale, onLocaleChange, composer, 0)
                    Text.text(
                        strings("appearance") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, (composer.consume(typographyLocal) as Typography).titleStyle, composer, 0, 0, 131070,
                    )
                    // The same 7-unit spacing is used between items and between wrapped lines.
                    val spacing = 7f
                    Layouts.flowRow(
                        null, Arrangements.spacedBy(spacing), Arrangements.spacedBy(spacing), null, 0, 0,
                        ComposableLambdas.remember(2013972604, AppearanceOptions(strings, theme, onThemeChange, 6), composer), composer,
                        1573296, 57,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val activity = first as Activity
                val assistant = second as AssistantViewModel
                val reader = third as ReaderViewModel
                val telrador = fourth as TelradorViewModel
                val writing = fifth as WritingViewModel
                val composer = firstArg as Composer
                secondArg as Int
                Screens.mainScreen(activity, assistant, reader, telrador, writing, composer, ComposeUpdater.updateChangedFlags(37377))
            }
            10 -> {
                val state = first as NativeUiState
                val preview = second as FileImportPreview
                val onChange = third as (Any?) -> Any?
                val onConfirm = fifth as () -> Any?
                val onDismiss = fourth as () -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                Screens.importPreview(state, preview, onChange, onConfirm, onDismiss, composer, ComposeUpdater.updateChangedFlags(73))
            }
            11 -> {
                val context = first as Context
                val permissionLauncher = third as Launcher
                val onSave = fourth as (Any?) -> Any?
                val state = fifth as NativeUiState
                val pendingEvent = second as MutableState
                val event = firstArg as ScheduleEvent
                val addToCalendar = secondArg as Boolean
                // The permission is requested only for events that have a reminder, on API 33 and
                // above, where POST_NOTIFICATIONS exists, and when the check is not 0, which is
                // PERMISSION_GRANTED. The launch does not wait for the user, so saving continues
                // whatever the answer.
                if (event.reminderMinutes > 0 && Build.VERSION.SDK_INT >= 33 &&
                    Permissions.check(context, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null)
                }
                // The event is saved before any calendar step. A parse failure or a missing
                // calendar app does not undo the save.
                onSave(event)
                if (addToCalendar) {
                    val locale = state.locale
                    val date = event.date
                    // Locale.US keeps the digits and pattern independent of the user's locale.
                    // Non-lenient parsing rejects values such as month 13 or minute 61 instead of
                    // rolling them over.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    format.isLenient = false
                    // If the date or start time does not parse, no calendar intent is sent and no
                    // message is shown. pendingEvent is still cleared below.
                    val startMillis = runCatching { format.parse(date + " " + event.startTime)?.time }.getOrNull()
                    // With a start of 09:00 and an end that is missing or at 08:30, the end
                    // becomes the start plus 3,600,000 ms, which is 10:00.
                    if (startMillis != null) {
                        // Fall back to one hour when the end time is missing or not after the start
                        val endMillis = runCatching { format.parse(date + " " + event.endTime)?.time }.getOrNull()
                            ?.takeIf { it > startMillis } ?: (3600000L + startMillis)
                        // Any other recurrence value gives a blank rule, and the rrule extra is
                        // then left out.
                        val rule = when (event.recurrence) {
                            "weekly" -> "FREQ=WEEKLY"
                            "daily" -> "FREQ=DAILY"
                            "monthly" -> "FREQ=MONTHLY"
                            else -> ""
                        }
                        // ACTION_INSERT on Events.CONTENT_URI opens the calendar app's event
                        // editor. The extra keys match the CalendarContract names, and the user
                        // still confirms the event there.
                        val intent = Intent("android.intent.action.INSERT")
                        intent.data = CalendarContract.Events.CONTENT_URI
                        intent.putExtra("beginTime", startMillis)
                        intent.putExtra("endTime", endMillis)
                        intent.putExtra("title", event.title)
                        intent.putExtra("description", event.description)
                        intent.putExtra("eventLocation", event.location)
                        if (!rule.isBlank()) {
                            intent.putExtra("rrule", rule)
                        }
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // intent. runCatching turns any such failure into the toast below instead
                        // of a crash.
                        val result = runCatching { context.startActivity(intent) }
                        if (result.exceptionOrNull() != null) {
                            // Each locale ordinal from 0 to 4 has its own fixed message, and
                            // ordinal 2 is the English one. Any other ordinal throws instead of
                            // showing a toast.
                            val message = when (locale.ordinal) {
                                0 -> "\u627e\u4e0d\u5230\u53ef\u7528\u7684\u624b\u6a5f\u65e5\u66c6"
                                1 -> "\u627e\u4e0d\u5230\u53ef\u7528\u7684\u624b\u673a\u65e5\u5386"
                                2 -> "No calendar app is available"
                                3 -> "\u30ab\u30ec\u30f3\u30c0\u30fc\u30a2\u30d7\u30ea\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"
                                4 -> "Aplikasi kalender tidak ditemukan"
                                else -> throw d9_2(6)
                            }
                            // A duration of 1 is Toast.LENGTH_LONG.
                            Toast.makeText(context, message, 1).show()
                        }
                    }
                }
                // This is cleared on every path, after the save and whatever the calendar outcome.
                pendingEvent.value = null
            }
            else -> {
                val locale = first as AppLocale
                val event = second as ScheduleEvent
                val onEdit = fifth as () -> Any?
                val onSave = third as (Any?, Any?) -> Any?
                val onDelete = fourth as () -> Any?
                val composer = firstArg as Composer
                secondArg as Int
                Screens.eventCard(locale, event, onEdit, onSave, onDelete, composer, ComposeUpdater.updateChangedFlags(385))
            }
        }
        // Composable bodies report their effect through the composer and branch 11 through its
        // callbacks, so the return value carries nothing.
        return Unit
    }

    /**
     * The third and fifth slots must hold functions. The branch number alone decides how every
     * slot is cast in invoke.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, fourth: Any?, fifth: Function<*>, branch: Int) {
        this.branch = branch
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, flags: Int, branch: Int) {
        this.branch = branch
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The parameters are ordered first, third, second. Callers pass them positionally, so the
     * argument order must follow this list, not the field names.
     */
    constructor(first: Any?, third: Any?, second: MutableState, fourth: Any?, fifth: Any?, branch: Int) {
        this.branch = branch
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The parameters are ordered first, second, fifth, third, fourth. Positional arguments land by
     * this order, and a swap reaches invoke as the wrong callback.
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

    /**
     * onConfirm goes to fifth and onDismiss to fourth, matching the reads in branch 10.
     */
    constructor(
        state: NativeUiState,
        preview: FileImportPreview,
        onChange: (Any?) -> Any?,
        onConfirm: () -> Any?,
        onDismiss: () -> Any?,
        flags: Int,
    ) {
        branch = 10
        first = state
        second = preview
        third = onChange
        fifth = onConfirm
        fourth = onDismiss
    }

    /**
     * onInput goes to fifth and emailInput to third, matching the reads in branch 7.
     */
    constructor(
        strings: (Any?) -> Any?,
        accountInput: MutableState,
        onInput: () -> Any?,
        emailInput: MutableState,
        state: NativeUiState,
    ) {
        branch = 7
        first = strings
        second = accountInput
        fifth = onInput
        third = emailInput
        fourth = state
    }

    /**
     * The text values go to third and fourth and the input states to second and fifth, matching
     * the reads in branch 3.
     */
    constructor(
        onSubmit: (Any?, Any?, Any?) -> Any?,
        firstValue: String,
        secondValue: String,
        input: MutableState,
        secondInput: MutableState,
    ) {
        branch = 3
        first = onSubmit
        third = firstValue
        fourth = secondValue
        second = input
        fifth = secondInput
    }
}
