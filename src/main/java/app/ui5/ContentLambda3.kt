package app.ui5

import app.account2.Composer
import app.account2.ComposerConstants
import app.account2.MutableState
import app.account2.RuntimeHelpers
import app.account2.State
import app.actions.ClickLambda
import app.font.FontStyles
import app.icons.AppIcons
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.Layouts
import app.layout.RowLayout
import app.layout.Sizes
import app.layout.WeightModifier
import app.model.BookmarkState
import app.model.ContentItem
import app.model.ContentSection
import app.model.FormationQuestion
import app.model.ItemProgress
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.nodeutil.NodeUpdates
import app.onboarding.Preconditions
import app.rows.RowLambda
import app.selection.Selection
import app.shape.Shapes
import app.text.TextAlign
import app.theme.ThemeColors
import app.ui.screen.Buttons
import app.ui.screen.ColorScheme
import app.ui.screen.ColorSchemeLocal
import app.ui.screen.Icon
import app.ui.screen.Surface
import app.ui.screen.Text
import app.ui.screen.Typography
import app.ui.screen.TypographyLocal
import app.ui2.ComposableLambda
import app.ui2.ComposableLambdas
import app.vector.VectorIcon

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
     * Captures are stored in a different order from the parameters (onClick goes to capture3,
     * subtitle to capture4). Case 6 reads them back in that order, so the two must change
     * together.
     */
    constructor(
        item: ContentItem,
        title: String,
        subtitle: String,
        progress: ItemProgress,
        onClick: Function0<*>,
        onEvent: Function1<*, *>,
        mask: Int
    ) : this(item, title, onClick, subtitle, progress, onEvent, 6)

    /**
     * The index 3 + 1 makes this case 4. onClose goes to capture3 and onSelect to capture6,
     * matching the casts in case 4.
     */
    constructor(
        item: ContentItem,
        section: ContentSection,
        items: List<*>,
        onSelect: Function1<*, *>,
        onClose: Function0<*>,
        onChange: Function1<*, *>,
        mask: Int
    ) : this(item, section, onClose, items, onChange, onSelect, 3 + 1)

    /**
     * Selects case 3. bookmarks goes to capture5 and onSelect to capture6, matching
     * showBookmarkSection's argument order.
     */
    constructor(
        state: NativeUiState,
        onSelect: Function1<*, *>,
        onOpen: Function1<*, *>,
        onRemove: Function1<*, *>,
        onClose: Function0<*>,
        bookmarks: BookmarkState,
        mask: Int
    ) : this(state, onOpen, onClose, onRemove, bookmarks, onSelect, 3)

    /**
     * Selects case 0. onThird goes to capture5 and onEvent to capture6. Case 0 swaps them back
     * when it calls showProfileSection.
     */
    constructor(
        state: NativeUiState,
        onAction: Function3<*, *, *, *>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onEvent: Function1<*, *>,
        onThird: Function0<*>,
        mask: Int
    ) : this(state, onAction, onFirst, onSecond, onThird, onEvent, 0)

    /**
     * Selects case 1. state is stored first and labels last, which is the reverse of the parameter
     * order.
     */
    constructor(
        labels: Function1<*, *>,
        title: String,
        text: String,
        state: NativeUiState,
        onOpen: Function4<*, *, *, *, *>,
        onSelect: Function2<*, *, *>
    ) : this(state, title, text, onOpen, onSelect, labels, 1)

    /**
     * caseIndex picks the body. The secondary constructors only produce 0, 1, 3, 4 and 6, so cases
     * 2, 5 and the else branch are reachable only through the primary constructor. Cases 0, 3, 4
     * and 6 ignore changedValue and pass fixed flags from updateChangedFlags instead.
     */
    override operator fun invoke(composerValue: Any?, changedValue: Any?) {
        when (caseIndex) {
            0 -> {
                showProfileSection(
                    capture1 as NativeUiState,
                    capture2 as Function3<*, *, *, *>,
                    capture3 as Function0<*>,
                    capture4 as Function0<*>,
                    capture6 as Function1<*, *>,
                    capture5 as Function0<*>,
                    composerValue as Composer,
                    RuntimeHelpers.updateChangedFlags(9),
                )
            }

            1 -> {
                // The cast is unchecked, so a labels function with another parameter type fails
                // only when it is invoked with a String.
                @Suppress("UNCHECKED_CAST")
                val labels = capture6 as Function1<String, *>
                val title = capture2 as String
                val text = capture3 as String
                val state = capture1 as NativeUiState
                val onOpen = capture4 as Function4<*, *, *, *, *>
                val onSelect = capture5 as Function2<*, *, *>
                val composer = composerValue as Composer
                val changed = changedValue as Int
                // (changed and 3) == 2 is the only bit pattern passed as false. Bit 0 is passed
                // separately, so shouldExecute can still run the body for it. When shouldExecute
                // refuses, the group is skipped whole.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = EmptyModifier.instance
                    val paddedModifier = Layouts.paddingSymmetric(modifier, 17f, 18f)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    // Fold the 64-bit compound key into an int
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val factory = NodeSetters.nodeFactory
                    // A node must be started before the setters below run. It is closed by
                    // composer.end(true) at the end of the branch.
                    composer.startReusableNode()
                    // A new node is created on first insertion. On recomposition the existing node
                    // is reused, and the setters only update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.set(locals, composer, NodeSetters.setCompositionLocals)
                    RuntimeHelpers.set(hash, composer, NodeSetters.setCompositeKeyHash)
                    RuntimeHelpers.apply(composer, NodeSetters.onKeyHashSet)
                    RuntimeHelpers.set(materialized, composer, NodeSetters.setModifier)
                    // The label and the title are joined by a middle dot, e.g. "<label> · Intro".
                    Text.render(
                        "${labels.invoke("companionLectures")} \u00b7 $title", null, ThemeColors.accent, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocal.local) as Typography).captionStyle, composer, 0, 0, 131066
                    )
                    val spacing = 12f
                    Layouts.spacer(Sizes.height(modifier, spacing), composer)
                    Selection.container(null, ComposableLambdas.create(1548698489, HeaderLambda(1, text), composer), composer, 48, 1)
                    Layouts.spacer(Sizes.height(modifier, spacing), composer)
                    // Only annotations matching both the title and the first 500 characters of
                    // text are kept. A text shorter than 500 characters is compared whole. If
                    // nothing matches, an empty list is still passed on. An element that is not a
                    // ReadingAnnotation throws ClassCastException.
                    val matching = ArrayList<Any?>()
                    for (item in state.annotations) {
                        val annotation = item as ReadingAnnotation
                        if (annotation.title == title && annotation.excerpt == text.take(500)) {
                            matching.add(item)
                        }
                    }
                    showLectureList(title, text, matching, onOpen, onSelect, composer, 0)
                    composer.end(true)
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
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    val modifier = EmptyModifier.instance
                    val rowModifier = Layouts.paddingAll(Sizes.fillMaxWidth(modifier, 1.0f), 12f)
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    // Worked example: a keyHash of 0x0000_0001_0000_0002 XORed with its upper half
                    // gives 0x…_0003, and toInt() gives 3.
                    val rowHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.set(rowPolicy, composer, setMeasurePolicy)
                    val setCompositionLocals = NodeSetters.setCompositionLocals
                    RuntimeHelpers.set(locals, composer, setCompositionLocals)
                    val boxedHash: Int = rowHash
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    RuntimeHelpers.set(boxedHash, composer, setCompositeKeyHash)
                    val onKeyHashSet = NodeSetters.onKeyHashSet
                    RuntimeHelpers.apply(composer, onKeyHashSet)
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.set(materialized, composer, setModifier)
                    Icon.render(AppIcons.itemIcon(), null, null, ThemeColors.accent, composer, 48, 4)
                    Layouts.spacer(Sizes.width(modifier, 10f), composer)
                    // Layout weight must be positive
                    if (!(1.0f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight is capped at Float.MAX_VALUE. With 1.0f it stays 1.0f, so the
                    // column takes the row's remaining width.
                    val weightModifier = WeightModifier(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(weightModifier, composer)
                    // This column node is nested inside the row node and reuses the same factory.
                    // It is closed at the first end(true), before the button, so the button lands
                    // in the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(columnPolicy, composer, setMeasurePolicy)
                    RuntimeHelpers.set(columnLocals, composer, setCompositionLocals)
                    // This does the same work as setting the key hash and then applying
                    // onKeyHashSet, as done for the row.
                    NodeUpdates.setKeyHash(columnHash, composer, setCompositeKeyHash, composer, onKeyHashSet)
                    RuntimeHelpers.set(columnModifier, composer, setModifier)
                    val questionTitle = question.title
                    val typographyLocal = TypographyLocal.local
                    Text.render(
                        questionTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleStyle, composer, 0, 0, 131070
                    )
                    Text.render(
                        question.subtitle, null, (composer.consume(ColorSchemeLocal.local) as ColorScheme).mutedColor, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).captionStyle, composer, 0, 0, 131066
                    )
                    composer.end(true)
                    // The loading state must hold a Boolean. The button is disabled while it is
                    // true.
                    val enabled = !(loading.value as Boolean)
                    // Boolean `or` does not short-circuit, so both changed() calls run on every
                    // recomposition. The listener is rebuilt only when selection or question
                    // changes. Otherwise the remembered one, with the draft, feedback and loading
                    // it captured, is reused.
                    val invalid = composer.changed(selection) or composer.changed(question)
                    var onClick = composer.rememberedValue()
                    // ComposerConstants.empty means no value has been remembered yet, as on first
                    // composition.
                    if (invalid || onClick == ComposerConstants.empty) {
                        val listener = ToggleClickLambda(question, draft, selection, feedback, loading)
                        composer.updateRememberedValue(listener)
                        onClick = listener
                    }
                    Buttons.filled(
                        onClick as Function0<*>, null, enabled, null, null,
                        ComposableLambdas.create(1460720300, RowLambda(question, onEvent, loading, selection, feedback, 4), composer),
                        composer, 1572864, 58
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                showBookmarkSection(
                    capture1 as NativeUiState,
                    capture6 as Function1<*, *>,
                    capture2 as Function1<*, *>,
                    capture4 as Function1<*, *>,
                    capture3 as Function0<*>,
                    capture5 as BookmarkState,
                    composerValue as Composer,
                    RuntimeHelpers.updateChangedFlags(9),
                )
            }

            4 -> {
                ModalSheet2(
                    capture1 as ContentItem,
                    capture2 as ContentSection,
                    capture4 as List<*>,
                    capture6 as Function1<*, *>,
                    capture3 as Function0<*>,
                    capture5 as Function1<*, *>,
                    composerValue as Composer,
                    RuntimeHelpers.updateChangedFlags(65),
                )
            }

            5 -> {
                val title = capture1 as String
                val message = capture2 as String
                val note = capture3 as String
                val footer = capture4 as String?
                val actions = capture5 as ComposableLambda
                val icon = capture6 as VectorIcon
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = EmptyModifier.instance
                    val paddedModifier = Layouts.paddingAll(modifier, 26f)
                    val horizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.set(locals, composer, NodeSetters.setCompositionLocals)
                    RuntimeHelpers.set(hash, composer, NodeSetters.setCompositeKeyHash)
                    RuntimeHelpers.apply(composer, NodeSetters.onKeyHashSet)
                    RuntimeHelpers.set(materialized, composer, NodeSetters.setModifier)
                    val shape = Shapes.rounded
                    val colorSchemeLocal = ColorSchemeLocal.local
                    Surface.render(
                        null, shape, (composer.consume(colorSchemeLocal) as ColorScheme).containerColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.create(-51987525, IconLambda(icon, 1), composer), composer, 12582912, 121
                    )
                    Layouts.spacer(Sizes.height(modifier, 18f), composer)
                    val headlineStyle = (composer.consume(TypographyLocal.local) as Typography).headlineStyle
                    Text.render(
                        title, null, 0L, 0L, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, headlineStyle, composer, 0,
                        0, 130046
                    )
                    val gap = 10f
                    Layouts.spacer(Sizes.height(modifier, gap), composer)
                    Text.render(
                        message, null, (composer.consume(colorSchemeLocal) as ColorScheme).mutedColor, 0L, null, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261114
                    )
                    // A note that is empty or whitespace-only adds nothing. Each branch opens a
                    // replace group with its own key, and both are closed by end(false) below.
                    if (!note.isBlank()) {
                        composer.startReplaceGroup(-2086170077)
                        Layouts.spacer(Sizes.height(modifier, gap), composer)
                        Text.render(
                            note, null, 0L, 0L, FontStyles.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            1572864, 0, 262078
                        )
                    } else {
                        composer.startReplaceGroup(2100945708)
                    }
                    composer.end(false)
                    // A null footer opens an empty group. A non-null one adds a 15f gap plus the
                    // footer note.
                    if (footer == null) {
                        composer.startReplaceGroup(-2086009157)
                    } else {
                        composer.startReplaceGroup(-2086009156)
                        Layouts.spacer(Sizes.height(modifier, 15f), composer)
                        showFooterNote(footer, composer, 0)
                    }
                    composer.end(false)
                    Layouts.spacer(Sizes.height(modifier, 22f), composer)
                    // The caller's actions are invoked last inside the column, so they sit below
                    // every text block.
                    actions.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                showBookItem(
                    capture1 as ContentItem,
                    capture2 as String,
                    capture4 as String,
                    capture5 as ItemProgress,
                    capture3 as Function0<*>,
                    capture6 as Function1<*, *>,
                    composerValue as Composer,
                    RuntimeHelpers.updateChangedFlags(24577),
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
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Input must be a String. The button is enabled only when the input is not
                    // blank and no submit is in progress. For example, "  " disables it.
                    val enabled = !(input.value as String).isBlank() && !state.isSubmitting
                    // The listener is rebuilt when any of the four values it captures changes.
                    // state and labels feed only the button content.
                    val invalid = composer.changed(onSubmit) or composer.changed(loading) or
                        composer.changed(input) or composer.changed(result)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == ComposerConstants.empty) {
                        val listener = ClickLambda(onSubmit, loading, input, result, 15)
                        composer.updateRememberedValue(listener)
                        onClick = listener
                    }
                    // No layout node is started in this branch, so no composer.end(true) is
                    // needed.
                    Buttons.text(
                        onClick as Function0<*>, null, enabled, null, null, null, null, null,
                        ComposableLambdas.create(378041607, ButtonContentLambda(state, labels, 12), composer),
                        composer, 805306368, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
