/*
 * Renders one of eight Compose bodies, chosen by caseIndex, from six untyped captured values that
 * are cast back to their real types when the lambda runs. Secondary constructors put their
 * arguments into capture slots for cases 0, 1, 3, 4 and 6. Cases 2, 5 and the default branch rely
 * on the primary constructor filling the slots directly. Cases 0, 3, 4 and 6 forward the captures
 * to AppComposables functions. The other cases build layout nodes by hand through the Nodes and
 * ComposeRuntime adapters: start a reusable node, set measure policy, locals, key hash and
 * modifier, emit children, then end the node.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.ContentType
import app.model.FormationQuestion
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.theme.ThemeColors

/**
 * Composable content shared by several screens; [caseIndex] selects which body runs.
 */
class ContentLambda3(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val capture5: Any?,
    @JvmField val capture6: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Selects case 6. onClick is stored in capture3, and subtitle and progress in capture4 and
     * capture5. Case 6 reads capture4 and capture5 before capture3, so showBookItem receives
     * title, subtitle, progress, onClick and onEvent in this constructor's order.
     */
    constructor(
        item: AppLocale,
        title: String,
        subtitle: String,
        progress: Float,
        onClick: Function0<*>,
        onEvent: Function1<*, *>,
        mask: Int
    ) : this(item, title, onClick, subtitle, progress, onEvent, 6)

    /**
     * Selects case 4, written as 3 + 1. The slots become onClose in capture3, items in capture4,
     * onChange in capture5 and onSelect in capture6. Case 4 reads them as items, onSelect,
     * onClose, onChange, so QuestionEditor gets the same order as this parameter list.
     */
    constructor(
        item: AppLocale,
        section: FormationQuestion,
        items: List<*>,
        onSelect: Function1<*, *>,
        onClose: Function0<*>,
        onChange: Function1<*, *>,
        mask: Int
    ) : this(item, section, onClose, items, onChange, onSelect, 3 + 1)

    /**
     * Selects case 3. bookmarks goes to capture5 and onSelect to capture6, matching
     * renderMessageActions' argument order.
     */
    constructor(
        state: NativeUiState,
        onSelect: Function1<*, *>,
        onOpen: Function1<*, *>,
        onRemove: Function1<*, *>,
        onClose: Function0<*>,
        bookmarks: ContentType,
        mask: Int
    ) : this(state, onOpen, onClose, onRemove, bookmarks, onSelect, 3)

    /**
     * Selects case 0. onThird is stored in capture5 and onEvent in capture6. Case 0 passes
     * capture6 before capture5, so showProfileSection receives onEvent and then onThird, exactly
     * as given here.
     */
    constructor(
        state: NativeUiState,
        onAction: Function4<*, *, *, *, *>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onEvent: Function1<*, *>,
        onThird: Function0<*>,
        mask: Int
    ) : this(state, onAction, onFirst, onSecond, onThird, onEvent, 0)

    /**
     * Selects case 1 and takes no mask argument. state moves to capture1 and labels to capture6,
     * while title, text, onOpen and onSelect fill capture2 to capture5, which is the layout case 1
     * casts back.
     */
    constructor(
        labels: Function1<*, *>,
        title: String,
        text: String,
        state: NativeUiState,
        onOpen: Function3<*, *, *, *>,
        onSelect: Function2<*, *, *>
    ) : this(state, title, text, onOpen, onSelect, labels, 1)

    /**
     * composerValue must be a Composer. changedValue is read as an Int only in cases 1, 2, 5 and
     * the default branch. A capture of the wrong type makes its cast throw ClassCastException
     * before anything is emitted.
     */
    override operator fun invoke(composerValue: Any?, changedValue: Any?) {
        // Cases 0 to 6 are explicit, and every other caseIndex falls into the default branch,
        // which expects the primary constructor's capture layout for a submit button.
        when (caseIndex) {
            0 -> {
                // changedValue is not read here. A fixed flag value passed through
                // updateChangedFlags goes in its place, as 65 and 24577 do in cases 4 and 6.
                AppComposables.showProfileSection(
                    capture1 as NativeUiState,
                    capture2 as Function4<*, *, *, *, *>,
                    capture3 as Function0<*>,
                    capture4 as Function0<*>,
                    capture6 as Function1<*, *>,
                    capture5 as Function0<*>,
                    composerValue as Composer,
                    ComposeRuntime.updateChangedFlags(9),
                )
            }

            1 -> {
                // The cast checks only that capture6 is a Function1, so the String parameter type
                // is not verified at runtime.
                @Suppress("UNCHECKED_CAST")
                val labels = capture6 as Function1<String, *>
                val title = capture2 as String
                val text = capture3 as String
                val state = capture1 as NativeUiState
                val onOpen = capture4 as Function3<*, *, *, *>
                val onSelect = capture5 as Function2<*, *, *>
                val composer = composerValue as Composer
                val changed = changedValue as Int
                // When shouldExecute returns false, the else branch calls skipToGroupEnd, and the
                // composer keeps this group's earlier output instead of emitting the children
                // again.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    val paddedModifier = Modifiers.paddingSymmetric(modifier, 17f, 18f)
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Fold the 64-bit compound key into an int
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(paddedModifier, composer)
                    val factory = Nodes.Constructor
                    // A node must be started before the setters below run. It is closed by
                    // composer.endNode() at the end of the branch.
                    composer.startReusableNode()
                    // On first composition inserting is true and a fresh node is created from the
                    // factory; on recomposition useNode picks up the node already in the slot
                    // table.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    // The header joins the label looked up under the key companionLectures with
                    // the title, drawn in the accent colour with bodySmall taken from
                    // LocalTypography.
                    Material3.text(
                        "${labels.invoke("companionLectures")} \u00b7 $title", null, ThemeColors.accent, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall, composer, 0, 0, 131066
                    )
                    val spacing = 12f
                    Layouts.spacer(Modifiers.height(modifier, spacing), composer)
                    // The body text reaches the screen only through HeaderLambda, which is given
                    // as the content of the selection container and remembered under a fixed key.
                    Foundation.selectionContainer(null, ComposeRuntime.rememberLambda(1548698489, HeaderLambda(1, text), composer), composer, 48, 1)
                    Layouts.spacer(Modifiers.height(modifier, spacing), composer)
                    val matching = ArrayList<Any?>()
                    // This list is rebuilt on every executed composition, and every element of
                    // readingAnnotations must be a ReadingAnnotation or the cast throws.
                    for (item in state.readingAnnotations) {
                        val annotation = item as ReadingAnnotation
                        // An annotation matches only if its reference equals the title and its
                        // excerpt equals at most the first 500 characters of text. For an
                        // 800-character text the excerpt must equal characters 0 to 499; a text
                        // shorter than 500 is compared whole.
                        if (annotation.reference == title && annotation.excerpt == text.take(500)) {
                            matching.add(item)
                        }
                    }
                    // Called even when nothing matched, so continuousAnnotations receives an empty
                    // list rather than being skipped.
                    AppComposables.continuousAnnotations(title, text, matching, onOpen, onSelect, composer, 0)
                    // Closes the column node opened above, after the header, spacers, selectable
                    // text and annotations have become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val selection = capture1 as MutableState<*>
                val question = capture2 as FormationQuestion
                val loading = capture3 as MutableState<*>
                val draft = capture4 as MutableState<*>
                val feedback = capture5 as MutableState<*>
                val onEvent = capture6 as Function1<*, *>
                val composer = composerValue as Composer
                val changed = changedValue as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                if (ComposeRuntime.shouldExecute(composer, forceFlag, shouldRun)) {
                    val modifier = Modifier
                    // Full-width row padded by 12. Its children, in order, are the info icon, a
                    // 10-wide spacer, a weighted column holding prompt and type, and the action
                    // button.
                    val rowModifier = Modifiers.padding(Modifiers.fillMaxWidth(modifier, 1.0f), 12f)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // Worked example: keyHash 0x0000000100000002 shifted right by 32 gives 1, XOR
                    // gives 0x0000000100000003, and toInt keeps the low 32 bits, 3.
                    val rowHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(rowModifier, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    val setCompositionLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(locals, composer, setCompositionLocals)
                    val boxedHash: Int = rowHash
                    val setCompositeKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(boxedHash, composer, setCompositeKeyHash)
                    val onKeyHashSet = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, onKeyHashSet)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(materialized, composer, setModifier)
                    Material3.icon(Icons.Filled.Info, null, null, ThemeColors.accent, composer, 48, 4)
                    Layouts.spacer(Modifiers.width(modifier, 10f), composer)
                    // Layout weight must be positive
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight above Float.MAX_VALUE would be clamped to it. The constant 1.0f
                    // passes through unchanged, so the column takes the row's leftover width after
                    // the icon, spacer and button.
                    val weightModifier = Layouts.layoutWeight(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = Nodes.materializeModifier(weightModifier, composer)
                    // This column node is nested inside the row node and reuses the same factory.
                    // It is closed at the first endNode(), before the button, so the button lands
                    // in the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    Nodes.set(columnLocals, composer, setCompositionLocals)
                    // The column receives both the key-hash setter and the deactivated-node
                    // assertion in one call, where the outer row passes them to separate set and
                    // reconcile calls.
                    Nodes.setAndReconcile(columnHash, composer, setCompositeKeyHash, composer, onKeyHashSet)
                    Nodes.set(columnModifier, composer, setModifier)
                    val questionTitle = question.prompt
                    val typographyLocal = Material3.LocalTypography
                    Material3.text(
                        questionTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070
                    )
                    // The question type is shown under the prompt in the scheme's onSurfaceVariant
                    // colour, converted to its raw Long bits, with bodySmall typography.
                    Material3.text(
                        question.type, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).bodySmall, composer, 0, 0, 131066
                    )
                    composer.endNode()
                    // The button is disabled while loading holds true; loading must hold a Boolean
                    // or this cast throws.
                    val enabled = !(loading.value as Boolean)
                    // Only selection and question are compared, so the remembered
                    // ToggleClickLambda is rebuilt when either changes. A different draft,
                    // feedback or loading state object by itself keeps the old listener.
                    val invalid = composer.changed(selection) or composer.changed(question)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means no value has been remembered yet, as on first
                    // composition.
                    if (invalid || onClick == Composer.Empty) {
                        val listener = ToggleClickLambda(question, draft, selection, feedback, loading)
                        composer.updateRememberedValue(listener)
                        onClick = listener
                    }
                    // The button's content comes from RowLambda, which gets question, onEvent,
                    // loading, selection and feedback and is remembered under its own fixed key.
                    Material3.filledIconButton(
                        onClick as Function0<*>, null, enabled, null, null,
                        ComposeRuntime.rememberLambda(1460720300, RowLambda(question, onEvent, loading, selection, feedback, 4), composer),
                        composer, 1572864, 58
                    )
                    // Closes the row node. The inner column was already closed, so these two
                    // endNode calls pair with the two startReusableNode calls in reverse order.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                AppComposables.renderMessageActions(
                    capture1 as NativeUiState,
                    capture6 as Function1<*, *>,
                    capture2 as Function1<*, *>,
                    capture4 as Function1<*, *>,
                    capture3 as Function0<*>,
                    capture5 as ContentType,
                    composerValue as Composer,
                    ComposeRuntime.updateChangedFlags(9),
                )
            }

            4 -> {
                AppComposables.QuestionEditor(
                    capture1 as AppLocale,
                    capture2 as FormationQuestion,
                    capture4 as List<*>,
                    capture6 as Function1<*, *>,
                    capture3 as Function0<*>,
                    capture5 as Function1<*, *>,
                    composerValue as Composer,
                    ComposeRuntime.updateChangedFlags(65),
                )
            }

            5 -> {
                val title = capture1 as String
                val message = capture2 as String
                val note = capture3 as String
                val footer = capture4 as String?
                val actions = capture5 as ComposableLambda
                val icon = capture6 as ImageVector
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    // A column padded by 26 on all sides with children centred horizontally, so
                    // the icon, title, message, note, footer and actions stack down its middle.
                    val paddedModifier = Modifiers.padding(modifier, 26f)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val measurePolicy = Layouts.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = Nodes.materializeModifier(paddedModifier, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(measurePolicy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(materialized, composer, Nodes.SetModifier)
                    val shape = CircleShape
                    val colorSchemeLocal = Material3.LocalColorScheme
                    // The icon sits in a circle-clipped surface filled with the scheme's surface
                    // colour. IconLambda, built from the icon, supplies its content.
                    Material3.surface(
                        null, shape, (ComposeRuntime.consume(composer, colorSchemeLocal) as ColorScheme).surface.value.toLong(), 0L, 0.0f, 0.0f, null,
                        ComposeRuntime.rememberLambda(-51987525, IconLambda(icon, 1), composer), composer, 12582912, 121
                    )
                    Layouts.spacer(Modifiers.height(modifier, 18f), composer)
                    val headlineStyle = (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).headlineSmall
                    // The title uses headlineSmall and centred alignment. The message below is
                    // also centred, but it passes a null style and sets only the onSurfaceVariant
                    // colour.
                    Material3.text(
                        title, null, 0L, 0L, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, headlineStyle, composer, 0,
                        0, 130046
                    )
                    val gap = 10f
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    Material3.text(
                        message, null, (ComposeRuntime.consume(composer, colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 0, 0, 261114
                    )
                    // A note that is empty or whitespace-only adds nothing. Each branch opens a
                    // replace group with its own key, and both are closed by endReplaceGroup() below.
                    if (!note.isBlank()) {
                        composer.startReplaceGroup(-2086170077)
                        Layouts.spacer(Modifiers.height(modifier, gap), composer)
                        Material3.text(
                            note, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                        )
                    } else {
                        composer.startReplaceGroup(2100945708)
                    }
                    composer.endReplaceGroup()
                    // Unlike note, footer is checked only for null, so any non-null footer adds a
                    // 15-high spacer and showFooterNote. The two branches use different group keys
                    // so the composer can tell which one ran before.
                    if (footer == null) {
                        composer.startReplaceGroup(-2086009157)
                    } else {
                        composer.startReplaceGroup(-2086009156)
                        Layouts.spacer(Modifiers.height(modifier, 15f), composer)
                        AppComposables.showFooterNote(footer, composer, 0)
                    }
                    composer.endReplaceGroup()
                    Layouts.spacer(Modifiers.height(modifier, 22f), composer)
                    // The caller-supplied actions run last, inside this column, after a 22-high
                    // spacer, and receive a changed value of 0.
                    actions.invoke(composer, 0)
                    // Closes the centred column, so all children above, including the actions
                    // content, belong to it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                AppComposables.showBookItem(
                    capture1 as AppLocale,
                    capture2 as String,
                    capture4 as String,
                    capture5 as Float,
                    capture3 as Function0<*>,
                    capture6 as Function1<*, *>,
                    composerValue as Composer,
                    ComposeRuntime.updateChangedFlags(24577),
                )
            }

            else -> {
                val state = capture1 as NativeUiState
                val onSubmit = capture2 as Function2<*, *, *>
                val loading = capture3 as MutableState<*>
                val input: State<*> = capture4 as MutableState<*>
                val result = capture5 as MutableState<*>
                val labels = capture6 as Function1<*, *>
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The button is enabled only when the input text has a non-whitespace
                    // character and state.busy is false. An input of three spaces therefore
                    // disables it, and input must hold a String.
                    val enabled = !(input.value as String).isBlank() && !state.busy
                    // Any change to onSubmit, loading, input or result, as reported by
                    // composer.changed, replaces the remembered ClickLambda. Otherwise the
                    // listener from the first composition is reused.
                    val invalid = composer.changed(onSubmit) or composer.changed(loading) or
                        composer.changed(input) or composer.changed(result)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        // The listener gets the submit callback and the three state holders. The
                        // button's label comes from AskButtonContent, built from state and labels
                        // and remembered under a fixed key.
                        val listener = ClickLambda(onSubmit, loading, input, result, 15)
                        composer.updateRememberedValue(listener)
                        onClick = listener
                    }
                    // No layout node is started in this branch, so no composer.endNode() is
                    // needed.
                    Material3.textButton(
                        onClick as Function0<*>, null, enabled, null, null, null, null, null,
                        ComposeRuntime.rememberLambda(378041607, AskButtonContent(state, labels, 12), composer),
                        composer, 805306368, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
