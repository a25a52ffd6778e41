package app.ui

import app.animation.MotionSpec
import app.checks.Preconditions
import app.colors.ColorRole
import app.ui.screen.ActionButtonComposable
import app.compose.CoroutineScope
import app.coroutines.Coroutines
import app.font.FontWeights
import app.graphics.VectorImage
import app.icons.TrailingIcons
import app.ui2.ComposableLambda
import app.ui2.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.Layouts
import app.layout.RowLayout
import app.layout.Sizes
import app.layout.WeightModifier
import app.material.Buttons
import app.material.ColorPalette
import app.material.ColorPalettes
import app.material.IconViews
import app.ui.screen.Text
import app.material.TypeScale
import app.material.TypeScales
import app.measure.LayoutCallbacks
import app.model.AppLocale
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.PassageContent
import app.model.RoundtableTopic
import app.model.WorkCard
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.dialog.nav.AnimationContinuation
import app.node.ComposeNodeSetters
import app.paint.PaintSource
import app.account2.Composables
import app.account2.Composer
import app.account2.ComposerCompanion
import app.account2.MutableState
import app.ui5.ButtonContentLambda
import app.ui5.CardScreens
import app.ui5.ReaderComposables
import app.screens.SettingsSectionCallback
import app.ui5.ToggleCallback
import app.scroll.PlanHeaderContent
import app.scroll.ScrollLogic
import app.scroll.ScrollSession
import app.scrolling.Scrolling
import app.theme.ThemeColors
import app.viewer.ViewerState
import kotlin.jvm.internal.Ref

/** Runs one of several composable bodies, chosen by [selector], over three captured values. */
class ScreenRenderer(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Function<*>,
        mask: Int,
        selector: Int,
    ) : this(firstArg, secondArg, thirdArg, selector)

    /**
     * Lays out one full-width button per option in a column spaced 8 apart. Pressing a button
     * passes that option's string to onSelect, and each label is drawn with the locale.
     */
    private fun renderOptionList(p1: Any?, p2: Any?): Any? {
        val options = firstArg as List<String>
        val onSelect = secondArg as (String) -> Any?
        val locale = thirdArg as AppLocale
        val composer = p1 as Composer
        val changed = p2 as Int
        // The body runs unless the low two bits of changed are exactly 2; otherwise skipToGroupEnd
        // keeps the previous output in place. The same rule guards every composable branch below.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val policy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8), Alignments.start, composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.locals()
            val modifier = ModifierCompanion.instance
            val resolved = ComposedModifier.create(modifier, composer)
            val factory = ComposeNodeSetters.nodeFactory
            // startNode and the matching end(true) must pair up, and the setters must run between
            // them. A node is created only when the composer is inserting; on recomposition the
            // existing node is reused and only changed values are written.
            composer.startNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            Composables.set(policy, composer, ComposeNodeSetters.measurePolicy)
            Composables.set(locals, composer, ComposeNodeSetters.locals)
            Composables.set(keyHash, composer, ComposeNodeSetters.keyHash)
            Composables.setDefault(composer, ComposeNodeSetters.applyCheck)
            Composables.set(resolved, composer, ComposeNodeSetters.modifier)
            // This group wraps the whole loop and is closed by end(false) before end(true) closes
            // the column. Swapping those two calls would unbalance the groups.
            composer.startReplaceGroup(-1826242994)
            // Remembered slots inside this loop are positional, so an item moving to a new index
            // fails the changed(item) check and gets a fresh callback. An empty list yields a
            // column with no children.
            for (item in options) {
                val optionModifier = Sizes.fillMaxWidth(modifier, 1.0f)
                val changedEvent = composer.changed(onSelect) or composer.changed(item)
                var rememberedValue = composer.rememberedValue()
                // The callback is rebuilt when either onSelect or the item changes, or on first
                // composition when the slot still holds the empty marker. Otherwise the button
                // keeps the same lambda instance.
                if (changedEvent || rememberedValue === ComposerCompanion.empty) {
                    rememberedValue = ToggleCallback(onSelect, item, 3)
                    composer.updateRememberedValue(rememberedValue)
                }
                Buttons.optionButton(
                    rememberedValue as () -> Any?,
                    optionModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.compose(
                        1515247965,
                        ButtonContentLambda(
                            locale,
                            item,
                            1,
                        ),
                        composer,
                    ),
                    composer,
                    805306416,
                    508,
                )
            }
            composer.end(false)
            composer.end(true)
        } else composer.skipToGroupEnd()
        return Unit
    }

    /**
     * Each selector expects its own types in firstArg, secondArg and thirdArg, and a mismatch
     * throws ClassCastException at the cast. Composable selectors take p1 as Composer and p2 as
     * the changed flags. Selectors 2 and 4 take p1 as Float and ignore p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                // This branch ignores p2 and passes fixed flags instead. Selectors 1, 5, 6, 10,
                // 12, 13 and the fallback do the same.
                ChatIcons.render(
                    firstArg as Modifier,
                    secondArg as ActionButtonComposable,
                    thirdArg as ComposableLambda,
                    p1 as Composer,
                    Composables.updateChangedFlags(385),
                )
            }
            1 -> {
                ColorRole.render(
                    firstArg as ViewerState,
                    secondArg as PaintSource,
                    thirdArg as ComposableLambda,
                    p1 as Composer,
                    Composables.updateChangedFlags(385),
                )
            }
            2 -> {
                val scope = firstArg as CoroutineScope
                val spec = secondArg as MotionSpec
                val viewerState = thirdArg as ViewerState
                val value = p1 as Float
                // The launch returns at once and this branch returns Unit without waiting for the
                // animation.
                Coroutines.launch(
                    scope,
                    null,
                    null,
                    AnimationContinuation(value, spec, viewerState, null),
                    3,
                )
            }
            3 -> {
                val modifier = firstArg as Modifier
                val pageRange = secondArg as MutableState
                val content = thirdArg as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var rememberedValue = composer.rememberedValue()
                    // No changed() check here, so the callback is built once for this slot and
                    // keeps the pageRange it was first given.
                    if (rememberedValue === ComposerCompanion.empty) {
                        rememberedValue = StateUpdateCallback(
                            1,
                            pageRange,
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The layout callback is attached to the caller's modifier before the node is
                    // emitted, so it wraps the whole box, content included.
                    val composed = LayoutCallbacks.onLayout(
                        modifier,
                        rememberedValue as (Any?) -> Any?,
                    )
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.locals()
                    val resolved = ComposedModifier.create(composed, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(policy, composer, ComposeNodeSetters.measurePolicy)
                    Composables.set(locals, composer, ComposeNodeSetters.locals)
                    Composables.set(keyHash, composer, ComposeNodeSetters.keyHash)
                    Composables.setDefault(composer, ComposeNodeSetters.applyCheck)
                    Composables.set(resolved, composer, ComposeNodeSetters.modifier)
                    // The content is emitted inside the box node, before end(true) closes it, so
                    // it becomes the box's child.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return Unit
            }
            4 -> {
                val measure = firstArg as Ref.FloatRef
                val logic = secondArg as ScrollLogic
                val session = thirdArg as ScrollSession
                val value = p1 as Float
                // The gesture value is a running total, while measure.element holds how much of it
                // has been consumed so far, so the difference is only the part not yet dispatched.
                // For example, with 30 already consumed and a new value of 50, a delta of 20 goes
                // out; if the session takes 15, the total becomes 45 and the next value of 60
                // dispatches 15.
                val offset = logic.toOffset(logic.reverseIfNeeded(value - measure.element))
                val sessionLogic = session.logic
                // reverseIfNeeded runs on both the outgoing delta and the consumed amount, so
                // measure.element stays in the caller's direction and the subtraction above keeps
                // lining up.
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat(sessionLogic.dispatchScroll(sessionLogic.scrollScope, offset, 1)),
                )
                // Only the consumed amount is added, never the full delta, so a scroll that is cut
                // short is tried again on the next call.
                measure.element += consumed
            }
            5 -> {
                CardScreens.StatePanel(
                    firstArg as NativeUiState,
                    secondArg as (Any?) -> Any?,
                    thirdArg as (Any?) -> Any?,
                    p1 as Composer,
                    Composables.updateChangedFlags(9),
                )
            }
            6 -> {
                ReaderComposables.render(
                    firstArg as NativeUiState,
                    secondArg as () -> Any?,
                    thirdArg as () -> Any?,
                    p1 as Composer,
                    Composables.updateChangedFlags(9),
                )
            }
            7 -> {
                val callback = firstArg as (String) -> Any?
                val state = secondArg as NativeUiState
                val passage = thirdArg as PassageContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierCompanion.instance
                    val padded = Layouts.padding(modifier, 14)
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.locals()
                    val rowModifier = ComposedModifier.create(padded, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(policy, composer, ComposeNodeSetters.measurePolicy)
                    Composables.set(locals, composer, ComposeNodeSetters.locals)
                    Composables.set(keyHash, composer, ComposeNodeSetters.keyHash)
                    Composables.setDefault(composer, ComposeNodeSetters.applyCheck)
                    Composables.set(rowModifier, composer, ComposeNodeSetters.modifier)
                    // The label comes from the callback called with a key, and the result must be
                    // a String or the cast throws.
                    Text.render(
                        callback.invoke("sermonAudio") as String,
                        null,
                        ThemeColors.seedColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypeScales.local) as TypeScale).headerStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    Layouts.spacer(Sizes.height(modifier, 9), composer)
                    // The audio player is drawn inside this padded column, below the label and a
                    // 9-high spacer.
                    ReaderComposables.renderAudioPlayer(state, passage.audio, composer, 8)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return Unit
            }
            8 -> {
                val vector = firstArg as VectorImage
                val title = secondArg as String
                val subtitle = thirdArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val dirtyBit = changed and 1
                val applier = composer.nodeApplier
                if (composer.shouldExecute(dirtyBit, shouldRender)) {
                    val modifier = ModifierCompanion.instance
                    val padded = Layouts.paddingXY(modifier, 15, 14)
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.locals()
                    val rowModifier = ComposedModifier.create(padded, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setMeasurePolicy = ComposeNodeSetters.measurePolicy
                    Composables.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeNodeSetters.locals
                    Composables.set(rowLocals, composer, setLocals)
                    val setKeyHash = ComposeNodeSetters.keyHash
                    Composables.set(rowKeyHash, composer, setKeyHash)
                    val applyCheck = ComposeNodeSetters.applyCheck
                    Composables.setDefault(composer, applyCheck)
                    val setModifier = ComposeNodeSetters.modifier
                    Composables.set(rowModifier, composer, setModifier)
                    val tint = ThemeColors.seedColor
                    IconViews.render(
                        vector,
                        null,
                        Sizes.size(
                            modifier,
                            25,
                        ),
                        tint,
                        composer,
                        432,
                        0,
                    )
                    Layouts.spacer(Sizes.width(modifier, 13), composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set gives the text column all width the fixed-size icons
                    // and spacer leave, which pushes the trailing icon to the row's end.
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.locals()
                    val columnModifier = ComposedModifier.create(weight, composer)
                    // The column node reuses the row's factory and setters. It nests inside the
                    // row because the row's node is still open here.
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(columnPolicy, composer, setMeasurePolicy)
                    Composables.set(columnLocals, composer, setLocals)
                    Composables.set(columnKeyHash, composer, setKeyHash)
                    Composables.setDefault(composer, applyCheck)
                    Composables.set(columnModifier, composer, setModifier)
                    val typeScaleLocal = TypeScales.local
                    Text.render(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typeScaleLocal) as TypeScale).headerStyle,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    Layouts.spacer(Sizes.height(modifier, 3), composer)
                    Text.render(
                        subtitle,
                        null,
                        (composer.consume(ColorPalettes.local) as ColorPalette).secondaryText,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typeScaleLocal) as TypeScale).captionStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // This closes the column before the trailing icon is drawn, so the icon
                    // becomes the row's last child rather than the column's.
                    composer.end(true)
                    IconViews.render(TrailingIcons.vector(), null, Sizes.size(modifier, 20), 0L, composer, 432, 8)
                    // This closes the row node opened at the top of the branch.
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return Unit
            }
            9 -> {
                val enabledState = firstArg as MutableState
                val visibleState = secondArg as MutableState
                val content = thirdArg as (Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Either state object being replaced rebuilds the click callback; a changed
                    // value inside the same state object does not.
                    val changedClick = composer.changed(enabledState) or composer.changed(visibleState)
                    var rememberedValue = composer.rememberedValue()
                    if (changedClick || rememberedValue === ComposerCompanion.empty) {
                        rememberedValue = SettingsSectionCallback(
                            enabledState,
                            visibleState,
                            0,
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    Buttons.actionButton(
                        rememberedValue as () -> Any?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.compose(
                            1901806792,
                            PlanHeaderContent(
                                content,
                                23,
                            ),
                            composer,
                        ),
                        composer,
                        805306368,
                        510,
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            10 -> {
                CardScreens.NotebookEntry(
                    firstArg as AppLocale,
                    secondArg as NotebookNote,
                    thirdArg as () -> Any?,
                    p1 as Composer,
                    Composables.updateChangedFlags(1),
                )
            }
            11 -> {
                val state = firstArg as NativeUiState
                val kind = secondArg as String
                val cards = thirdArg as List<WorkCard>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierCompanion.instance
                    val padded = Layouts.padding(modifier, 14)
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.locals()
                    val rowModifier = ComposedModifier.create(padded, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(policy, composer, ComposeNodeSetters.measurePolicy)
                    Composables.set(locals, composer, ComposeNodeSetters.locals)
                    Composables.set(keyHash, composer, ComposeNodeSetters.keyHash)
                    Composables.setDefault(composer, ComposeNodeSetters.applyCheck)
                    Composables.set(rowModifier, composer, ComposeNodeSetters.modifier)
                    // Subtitle has three cases, "role", "external" and anything else, while the
                    // summary text below only separates "service" from the rest. Each locale when
                    // is an expression and must cover every AppLocale, so adding a locale breaks
                    // the build until all three are extended.
                    val subtitle = when (state.locale) {
                        AppLocale.ZH_TW -> if (kind == "role") "\u6559\u6703\u5167\u7267\u990a\u6458\u8981" else if (kind == "external") "\u5916\u90e8\u7267\u990a\u6458\u8981" else "\u670d\u4f8d\u57f7\u884c\u6458\u8981"
                        AppLocale.ZH_CN -> if (kind == "role") "\u6559\u4f1a\u5185\u7267\u517b\u6458\u8981" else if (kind == "external") "\u5916\u90e8\u7267\u517b\u6458\u8981" else "\u670d\u4f8d\u6267\u884c\u6458\u8981"
                        AppLocale.EN -> if (kind == "role") "Church care summary" else if (kind == "external") "External care summary" else "Service execution summary"
                        AppLocale.JA -> if (kind == "role") "\u6559\u4f1a\u5185\u30b1\u30a2\u306e\u6982\u8981" else if (kind == "external") "\u6559\u4f1a\u5916\u30b1\u30a2\u306e\u6982\u8981" else "\u5949\u4ed5\u5b9f\u884c\u306e\u6982\u8981"
                        AppLocale.ID -> if (kind == "role") "Ringkasan penggembalaan gereja" else if (kind == "external") "Ringkasan penggembalaan eksternal" else "Ringkasan pelaksanaan pelayanan"
                    }
                    Text.render(
                        subtitle,
                        null,
                        ThemeColors.seedColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypeScales.local) as TypeScale).summaryTitleStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    Layouts.spacer(Sizes.height(modifier, 5), composer)
                    val summaryLocale = state.locale
                    // An empty card list shows a fixed message per locale and ignores kind.
                    val summary = if (!cards.isEmpty()) {
                        val people = ArrayList<String>()
                        for (card in cards) {
                            // Names are trimmed and blank ones dropped, and duplicates are kept.
                            // With names " x ", "" and "y", people becomes [x, y].
                            val name = card.personName.trim()
                            if (!name.isBlank()) people.add(name)
                        }
                        // At most the first four names are joined, so a fifth card's person never
                        // appears in the text.
                        val personSummary = people.take(4).joinToString(separator = "\u3001")
                        var openTasks = 0
                        for (card in cards) {
                            // A task is open whenever its status is anything other than "done", so
                            // blank or unknown statuses count. Cards with 2 and 1 tasks, one of
                            // them done, give openTasks = 2.
                            openTasks += card.tasks.count { it.status != "done" }
                        }
                        // This counts cards, not people; a card with a non-blank reviewDate counts
                        // once.
                        val reviewed = cards.count { !it.reviewDate.isBlank() }
                        // A blank name list leaves the trailing mention out.
                        val shownPeople = if (personSummary.isBlank()) null else personSummary
                        // The count is cards.size, not the number of names, so cards without a
                        // person still count.
                        val size = cards.size
                        val text = when (summaryLocale) {
                            AppLocale.ZH_TW -> if (kind == "service") {
                                "\u5171 $size \u4efd\u670d\u4f8d\u8cc7\u6599\u5361\uff0c$openTasks \u9805\u670d\u4f8d\u5c1a\u672a\u5b8c\u6210\u3002" +
                                    (if (shownPeople != null) "\u76ee\u524d\u6d89\u53ca\uff1a$shownPeople\u3002" else "")
                            } else {
                                "\u5171 $size \u4f4d\u95dc\u61f7\u5c0d\u8c61\uff0c$reviewed \u4f4d\u5df2\u8a2d\u5b9a\u56de\u9867\u65e5\u671f\u3002" +
                                    (if (shownPeople != null) "\u76ee\u524d\u5305\u62ec\uff1a$shownPeople\u3002" else "")
                            }
                            AppLocale.ZH_CN -> if (kind == "service") {
                                "\u5171 $size \u4efd\u670d\u4f8d\u8d44\u6599\u5361\uff0c$openTasks \u9879\u670d\u4f8d\u5c1a\u672a\u5b8c\u6210\u3002" +
                                    (if (shownPeople != null) "\u76ee\u524d\u6d89\u53ca\uff1a$shownPeople\u3002" else "")
                            } else {
                                "\u5171 $size \u4f4d\u5173\u6000\u5bf9\u8c61\uff0c$reviewed \u4f4d\u5df2\u8bbe\u7f6e\u56de\u987e\u65e5\u671f\u3002" +
                                    (if (shownPeople != null) "\u76ee\u524d\u5305\u62ec\uff1a$shownPeople\u3002" else "")
                            }
                            AppLocale.EN -> if (kind == "service") {
                                "$size responsible people and $openTasks unfinished service tasks. " +
                                    (if (shownPeople != null) "Current people: $shownPeople." else "")
                            } else {
                                "$size people in care; $reviewed have a review date. " +
                                    (if (shownPeople != null) "Current people: $shownPeople." else "")
                            }
                            AppLocale.JA -> if (kind == "service") {
                                "\u62c5\u5f53\u8005 $size \u4eba\u3001\u672a\u5b8c\u4e86\u306e\u5949\u4ed5 $openTasks \u4ef6\u3002" +
                                    (if (shownPeople != null) "\u5bfe\u8c61\uff1a$shownPeople\u3002" else "")
                            } else {
                                "\u30b1\u30a2\u5bfe\u8c61 $size \u4eba\u3001\u898b\u76f4\u3057\u65e5\u8a2d\u5b9a\u6e08\u307f $reviewed \u4eba\u3002" +
                                    (if (shownPeople != null) "\u73fe\u5728\uff1a$shownPeople\u3002" else "")
                            }
                            AppLocale.ID -> if (kind == "service") {
                                "$size penanggung jawab dan $openTasks tugas belum selesai. " +
                                    (if (shownPeople != null) "Terkait: $shownPeople." else "")
                            } else {
                                "$size orang dalam pendampingan; $reviewed memiliki tanggal tinjauan. " +
                                    (if (shownPeople != null) "Saat ini: $shownPeople." else "")
                            }
                        }
                        // The English and Indonesian texts end their first sentence with a space.
                        // Trimming drops it when no names follow.
                        text.trim()
                    } else {
                        when (summaryLocale) {
                            AppLocale.ZH_TW -> "\u5c1a\u672a\u5efa\u7acb\u8cc7\u6599\u5361\u3002\u65b0\u589e\u7b2c\u4e00\u5f35\u5361\u5f8c\uff0c\u9019\u88e1\u6703\u81ea\u52d5\u5448\u73fe\u6574\u9ad4\u72c0\u6cc1\u3002"
                            AppLocale.ZH_CN -> "\u5c1a\u672a\u5efa\u7acb\u8d44\u6599\u5361\u3002\u65b0\u589e\u7b2c\u4e00\u5f20\u5361\u540e\uff0c\u8fd9\u91cc\u4f1a\u81ea\u52a8\u5448\u73b0\u6574\u4f53\u72b6\u51b5\u3002"
                            AppLocale.EN -> "No cards yet. A summary appears here automatically after the first card is created."
                            AppLocale.JA -> "\u30ab\u30fc\u30c9\u306f\u307e\u3060\u3042\u308a\u307e\u305b\u3093\u3002\u6700\u521d\u306e\u30ab\u30fc\u30c9\u4f5c\u6210\u5f8c\u306b\u6982\u8981\u304c\u81ea\u52d5\u8868\u793a\u3055\u308c\u307e\u3059\u3002"
                            AppLocale.ID -> "Belum ada kartu. Ringkasan akan muncul otomatis setelah kartu pertama dibuat."
                        }
                    }
                    Text.render(
                        summary,
                        null,
                        (composer.consume(ColorPalettes.local) as ColorPalette).secondaryText,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypeScales.local) as TypeScale).bodyStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return Unit
            }
            12 -> {
                CardScreens.TextEntry(
                    firstArg as String,
                    secondArg as String,
                    thirdArg as (Any?) -> Any?,
                    p1 as Composer,
                    Composables.updateChangedFlags(1),
                )
            }
            13 -> {
                CardScreens.TopicRow(
                    firstArg as AppLocale,
                    secondArg as RoundtableTopic,
                    thirdArg as () -> Any?,
                    p1 as Composer,
                    Composables.updateChangedFlags(1),
                )
            }
            14 -> {
                val card = firstArg as WorkCard
                // The progress note shown further down is the card's reviewDate.
                val progressNote = card.reviewDate
                val pastoralStrategy = card.pastoralStrategy
                val caution = card.caution
                val prayer = card.prayer
                val recommendation = card.recommendation
                val activeLocale = secondArg as AppLocale
                val planClick = thirdArg as (String) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The scroll state is remembered by position, so it must stay the first slot
                    // used in this branch. Moving it below a conditional group would shift its
                    // slot between compositions.
                    val scrollState = Scrolling.rememberState(composer)
                    val modifier = ModifierCompanion.instance
                    val scrolled = Scrolling.verticalScroll(modifier, scrollState)
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.locals()
                    val resolved = ComposedModifier.create(scrolled, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(policy, composer, ComposeNodeSetters.measurePolicy)
                    Composables.set(locals, composer, ComposeNodeSetters.locals)
                    Composables.set(keyHash, composer, ComposeNodeSetters.keyHash)
                    Composables.setDefault(composer, ComposeNodeSetters.applyCheck)
                    Composables.set(resolved, composer, ComposeNodeSetters.modifier)
                    // kind is read once, so every branch below tests the same value within one
                    // composition.
                    val role = card.kind
                    if (!recommendation.isBlank()) {
                        // The two branches open groups with different keys, so a recommendation
                        // turning blank or non-blank replaces the group's slots instead of reusing
                        // them. The end(false) after the if closes whichever group was opened.
                        composer.startReplaceGroup(-900097238)
                        Text.render(
                            recommendation,
                            null,
                            ThemeColors.seedColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262138,
                        )
                    } else composer.startReplaceGroup(2068232610)
                    // This closes the group opened in either branch above. Both paths open exactly
                    // one group, so the count stays balanced.
                    composer.end(false)
                    if (!prayer.isBlank()) {
                        composer.startReplaceGroup(-900094217)
                        Text.render(
                            prayer,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142,
                        )
                        composer.end(false)
                    } else {
                        // The blank branch still opens and closes an empty group, so the slot
                        // layout is stable either way.
                        composer.startReplaceGroup(2068232610)
                        composer.end(false)
                    }
                    Layouts.spacer(Sizes.height(modifier, 6), composer)
                    Text.render(
                        CardScreens.localizeProgress(
                            card.progress,
                            activeLocale,
                        ),
                        null,
                        ThemeColors.seedColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypeScales.local) as TypeScale).labelStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    Layouts.spacer(Sizes.height(modifier, 12), composer)
                    if (role != "service") {
                        // Caution, strategy and progress note appear only for cards whose kind is
                        // not "service". Each is skipped when blank.
                        composer.startReplaceGroup(-2132728147)
                        if (!caution.isBlank()) {
                            composer.startReplaceGroup(-900080428)
                            Text.render(
                                caution,
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142,
                            )
                        } else composer.startReplaceGroup(2068232610)
                        composer.end(false)
                        if (!pastoralStrategy.isBlank()) {
                            composer.startReplaceGroup(-2132611246)
                            Layouts.spacer(Sizes.height(modifier, 10), composer)
                            Text.render(
                                planClick.invoke(
                                    "pastoralStrategy",
                                ) as String,
                                null,
                                0L,
                                0L,
                                FontWeights.emphasis,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                1572864,
                                0,
                                262078,
                            )
                            Text.render(
                                pastoralStrategy,
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142,
                            )
                        } else composer.startReplaceGroup(2068232610)
                        composer.end(false)
                        if (!progressNote.isBlank()) {
                            composer.startReplaceGroup(-2132352954)
                            Layouts.spacer(Sizes.height(modifier, 10), composer)
                            Text.render(
                                progressNote,
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142,
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(2068232610)
                            composer.end(false)
                        }
                    } else composer.startReplaceGroup(2068232610)
                    composer.end(false)
                    // Only "service" cards list their tasks. Recommendation, prayer and progress
                    // appear for every kind.
                    if (role == "service") {
                        composer.startReplaceGroup(-2132139705)
                        for (task in card.tasks) {
                            Text.render(
                                task.title,
                                null,
                                0L,
                                0L,
                                FontWeights.emphasis,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                1572864,
                                0,
                                262078,
                            )
                            // Blank parts are dropped before joining, so a status label with an
                            // empty detail prints just the label, and two blank parts print an
                            // empty line.
                            Text.render(
                                listOf(
                                    CardScreens.getStatusLabel(
                                        task.status,
                                        activeLocale,
                                    ),
                                    task.detail,
                                ).filter { !it.isBlank() }
                                    .joinToString(
                                        separator = " \u00b7 ",
                                    ),
                                null,
                                (composer.consume(ColorPalettes.local) as ColorPalette).secondaryText,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                (composer.consume(TypeScales.local) as TypeScale).captionStyle,
                                composer,
                                0,
                                0,
                                131066,
                            )
                            // The notes group uses its own keys, separate from the outer ones,
                            // because it repeats once per task inside the loop.
                            if (!task.notes.isBlank()) {
                                composer.startReplaceGroup(-1198935751)
                                Text.render(
                                    task.notes,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer,
                                    0,
                                    0,
                                    262142,
                                )
                            } else composer.startReplaceGroup(1392606745)
                            composer.end(false)
                            Layouts.spacer(Sizes.height(modifier, 10), composer)
                        }
                    } else composer.startReplaceGroup(2068232610)
                    // This closes the service-tasks group, and end(true) then closes the scrolling
                    // column.
                    composer.end(false)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Selector 15 is split into its own method. Its callback returns the same Unit as the
            // other drawing branches.
            15 -> return renderOptionList(p1, p2)
            else -> {
                // Any selector outside 0..15 lands here, so an out-of-range value renders the
                // screen body instead of failing.
                CardScreens.ScreenBody(
                    firstArg as NativeUiState,
                    secondArg as (Any?, Any?) -> Any?,
                    thirdArg as (Any?, Any?, Any?) -> Any?,
                    p1 as Composer,
                    Composables.updateChangedFlags(9),
                )
            }
        }
        // Delegating branches fall through to this return. Branches that draw in place return Unit
        // themselves.
        return Unit
    }
}
