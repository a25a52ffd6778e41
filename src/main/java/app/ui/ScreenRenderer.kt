/*
 * ScreenRenderer is a two-argument function object that keeps three captured values and a
 * selector, and renders Compose UI on each call to invoke. Each call casts the captured values to
 * the types the chosen branch expects, takes p1 as the Composer and, in most branches, p2 as the
 * changed flags. Several branches build layout nodes by hand in a fixed order: start a reusable
 * node, create or reuse it, apply the measure policy, composition locals, key hash and modifier,
 * emit the children, then end the node. Other branches forward to AppComposables. Click callbacks
 * are kept in remembered slots and rebuilt only when their inputs change.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.PassageContent
import app.model.RoundtableTopic
import app.model.WorkCard
import app.screens.SettingsSectionCallback
import app.scroll.PlanHeaderContent
import app.theme.ThemeColors
import app.ui5.ButtonContentLambda
import app.ui5.CardScreens
import app.ui5.ToggleCallback

/** Runs one of several composable bodies, chosen by [selector], over three captured values. */
class ScreenRenderer(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor for callers that pass thirdArg as a function along with an extra Int.
     * It forwards firstArg, secondArg, thirdArg and selector unchanged to the primary constructor,
     * so selector alone decides which branch renders.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Function<*>,
        mask: Int,
        selector: Int,
    ) : this(firstArg, secondArg, thirdArg, selector)

    /**
     * Renders selector 15 as a column with spacing 8 that holds one full-width outlined button per
     * entry of options, in list order. All casts run before anything is emitted, so a wrong
     * captured type throws before the composer is touched. An empty options list still emits the
     * column node, with no children.
     */
    private fun renderOptionList(p1: Any?, p2: Any?): Any? {
        val options = firstArg as List<String>
        val onSelect = secondArg as (String) -> Unit
        val locale = thirdArg as AppLocale
        val composer = p1 as Composer
        val changed = p2 as Int
        // The changed flags give two tests: bit 1 on its own, and whether the low two bits differ
        // from 2. When shouldExecute returns false, skipToGroupEnd is called and the nodes from
        // the previous composition stay in place.
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            // The column stacks children vertically with a gap of 8 between them and aligns them
            // to the start edge.
            val policy = Layouts.columnMeasurePolicy(Layouts.spacedBy(8), Alignment.Start, composer, 6)
            val keyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
            val locals = composer.currentCompositionLocalMap
            val modifier = Modifier
            val resolved = Nodes.materializeModifier(modifier, composer)
            val factory = Nodes.Constructor
            // startReusableNode must be matched by the endNode after the loop. When the composer
            // is inserting, a new node is built from factory; on recomposition the existing node
            // is reused and the setters below apply to it.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            // Measure policy, locals, key hash and modifier are all applied before any child is
            // emitted. Everything emitted after this point and before endNode becomes a child of
            // this column.
            Nodes.set(policy, composer, Nodes.SetMeasurePolicy)
            Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
            Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(resolved, composer, Nodes.SetModifier)
            // The replace group wraps the whole loop, so the remembered slots for each item sit in
            // one group that can grow or shrink with options. It must be closed before the node is
            // ended.
            composer.startReplaceGroup(-1826242994)
            for (item in options) {
                val optionModifier = Modifiers.fillMaxWidth(modifier, 1.0f)
                // The plain or does not short-circuit, so both changed calls run every time. Each
                // call reads and writes its own slot, and skipping one would shift every later
                // slot. Slots are matched by position, so after options is reordered the item
                // check sees a different string at that position and the callback is rebuilt.
                val changedEvent = composer.changed(onSelect) or composer.changed(item)
                var rememberedValue = composer.rememberedValue()
                // The callback is rebuilt when onSelect or item differs from the last composition,
                // or on the first pass when the slot still holds Composer.Empty. Otherwise the
                // cached instance is reused, so the button keeps a stable onClick.
                if (changedEvent || rememberedValue === Composer.Empty) {
                    // ToggleCallback captures onSelect and this item, so each button reports the
                    // option it was built for.
                    rememberedValue = ToggleCallback(onSelect, item, 3)
                    composer.updateRememberedValue(rememberedValue)
                }
                // Each button fills the column width. Its content is a lambda remembered under a
                // fixed key and built by ButtonContentLambda from locale and item.
                Material3.outlinedButton(
                    rememberedValue as () -> Any?,
                    optionModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ComposeRuntime.rememberLambda(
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
            // Order matters here: the loop's group is closed first, then the column node, which
            // mirrors the order in which they were opened.
            composer.endReplaceGroup()
            composer.endNode()
        } else composer.skipToGroupEnd()
        return Unit
    }

    /**
     * Each selector expects its own types in firstArg, secondArg and thirdArg, and a mismatch
     * throws ClassCastException at the cast. Composable selectors take p1 as Composer and p2 as
     * the changed flags. (Selectors 2 and 4, in ScreenRendererInternals, take p1 as Float.)
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The branch is chosen on every call from the selector fixed at construction. Branches
        // that build their own nodes return Unit directly, while delegating branches fall through
        // to the final return. Any selector not listed, including negative values and anything
        // above 15, reaches the else branch.
        when (selector) {
            // Kinds 0 to 4 are library lambdas (material3 and foundation internals); their lines stand
            // in ScreenRendererInternals.kt, out of the build.
            0, 1, 2, 3, 4 -> throw IllegalArgumentException("library kind $selector: see ScreenRendererInternals.kt")
            // Forwards to ActivityFeed with the state and two one-argument callbacks. The composer
            // comes from p1, but the flags passed on are computed by updateChangedFlags(9), not
            // read from p2.
            5 -> {
                AppComposables.ActivityFeed(
                    firstArg as NativeUiState,
                    secondArg as (Any?) -> Any?,
                    thirdArg as (Any?) -> Any?,
                    p1 as Composer,
                    ComposeRuntime.updateChangedFlags(9),
                )
            }
            // Same shape as selector 5, but calls AppComposables.render with two no-argument
            // callbacks.
            6 -> {
                AppComposables.render(
                    firstArg as NativeUiState,
                    secondArg as () -> Any?,
                    thirdArg as () -> Any?,
                    p1 as Composer,
                    ComposeRuntime.updateChangedFlags(9),
                )
            }
            // Renders a column with padding 14 that holds a heading and an audio player for the
            // passage. The heading text is produced by calling the captured callback with the key
            // sermonAudio.
            7 -> {
                val callback = firstArg as (String) -> Any?
                val state = secondArg as NativeUiState
                val passage = thirdArg as PassageContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    val padded = Modifiers.padding(modifier, 14)
                    val policy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(padded, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Nodes.set(policy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(rowModifier, composer, Nodes.SetModifier)
                    // If the callback returns anything but a String, the cast throws
                    // ClassCastException during composition. The heading uses the seed color and
                    // the titleMedium style read from LocalTypography at this point.
                    Material3.text(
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
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // A spacer of height 9 separates the heading from the player.
                    Layouts.spacer(Modifiers.height(modifier, 9), composer)
                    // The player receives the whole state and passage.audio. Because it comes
                    // before endNode, it is emitted as the column's second child.
                    AppComposables.renderAudioPlayer(state, passage.audio, composer, 8)
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Renders a list row: a leading icon, a column with title and subtitle that takes the
            // leftover width, and a trailing arrow. Two nodes are opened, one nested in the other,
            // so two endNode calls follow. The first closes the column and the second closes the
            // row.
            8 -> {
                val vector = firstArg as ImageVector
                val title = secondArg as String
                val subtitle = thirdArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val dirtyBit = changed and 1
                val applier = composer.applier
                if (ComposeRuntime.shouldExecute(composer, dirtyBit, shouldRender)) {
                    val modifier = Modifier
                    // Symmetric padding with the values 15 and 14 wraps the whole row.
                    val padded = Modifiers.paddingSymmetric(modifier, 15, 14)
                    val verticalAlignment = Alignment.CenterVertically
                    // Children are placed from the start edge and centered vertically, so the
                    // icon, the text column and the arrow share one center line.
                    val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(padded, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    // The setters and factory are held in locals so the nested column below reuses
                    // the same ones.
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(rowLocals, composer, setLocals)
                    val setKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(rowKeyHash, composer, setKeyHash)
                    val applyCheck = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, applyCheck)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(rowModifier, composer, setModifier)
                    val tint = ThemeColors.seedColor
                    // Leading icon at size 25, tinted with the seed color, with no content
                    // description.
                    Material3.icon(
                        vector,
                        null,
                        Modifiers.size(
                            modifier,
                            25,
                        ),
                        tint,
                        composer,
                        432,
                        0,
                    )
                    // A spacer of width 13 separates the icon from the text column.
                    Layouts.spacer(Modifiers.width(modifier, 13), composer)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill set to true makes the column take the width left over
                    // after the icon, the spacer and the arrow. This pushes the arrow to the row's
                    // end edge.
                    val weight = Layouts.layoutWeight(1.0f, true)
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = Nodes.materializeModifier(weight, composer)
                    // The nested column node is started while the row node is still open, which
                    // makes it a child of the row.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    Nodes.set(columnLocals, composer, setLocals)
                    Nodes.set(columnKeyHash, composer, setKeyHash)
                    Nodes.reconcile(composer, applyCheck)
                    Nodes.set(columnModifier, composer, setModifier)
                    val typeScaleLocal = Material3.LocalTypography
                    // Title in titleMedium with the default text color.
                    Material3.text(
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
                        (ComposeRuntime.consume(composer, typeScaleLocal) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // A spacer of height 3 separates the title from the subtitle.
                    Layouts.spacer(Modifiers.height(modifier, 3), composer)
                    // The subtitle color is the theme's onSurfaceVariant and its style is
                    // bodySmall, both read from composition locals on each composition.
                    Material3.text(
                        subtitle,
                        null,
                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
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
                        (ComposeRuntime.consume(composer, typeScaleLocal) as Typography).bodySmall,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // Closes the column, so the arrow icon that follows becomes the row's last
                    // child. The next endNode closes the row.
                    composer.endNode()
                    // Trailing arrow at size 20. It uses the auto-mirrored icon, so it flips
                    // direction in right-to-left layouts.
                    Material3.icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifiers.size(modifier, 20), 0L, composer, 432, 8)
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Renders a button whose click handler acts on two MutableState objects and whose
            // content comes from the captured content function.
            9 -> {
                val enabledState = firstArg as MutableState<Any?>
                val visibleState = secondArg as MutableState<Any?>
                val content = thirdArg as (Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // Again the plain or is used instead of ||, so both change checks use their
                    // slots on every pass.
                    val changedClick = composer.changed(enabledState) or composer.changed(visibleState)
                    var rememberedValue = composer.rememberedValue()
                    // SettingsSectionCallback is rebuilt only when either state object differs
                    // from the one seen in the previous composition, or on the first pass.
                    if (changedClick || rememberedValue === Composer.Empty) {
                        rememberedValue = SettingsSectionCallback(
                            enabledState,
                            visibleState,
                            0,
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Button with the remembered onClick. Its content lambda is remembered under a
                    // fixed key and wraps content in PlanHeaderContent.
                    Material3.button(
                        rememberedValue as () -> Any?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeRuntime.rememberLambda(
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
            // Forwards to NotebookEntry with a locale, a note and a no-argument callback. The
            // flags come from updateChangedFlags(1).
            10 -> {
                AppComposables.NotebookEntry(
                    firstArg as AppLocale,
                    secondArg as NotebookNote,
                    thirdArg as () -> Any?,
                    p1 as Composer,
                    ComposeRuntime.updateChangedFlags(1),
                )
            }
            // Renders a column with padding 14 that holds a localized heading and a summary of the
            // cards. Heading and summary both use when over the locale without an else branch.
            // Both stay exhaustive over the five AppLocale values, so adding a locale will not
            // compile until every one of these when expressions handles it.
            11 -> {
                val state = firstArg as NativeUiState
                val kind = secondArg as String
                val cards = thirdArg as List<WorkCard>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    val padded = Modifiers.padding(modifier, 14)
                    val policy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(padded, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Nodes.set(policy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(rowModifier, composer, Nodes.SetModifier)
                    // kind selects the heading. role and external have their own texts, and any
                    // other value, service included, gets the service execution heading.
                    val subtitle = when (state.locale) {
                        AppLocale.ZH_HANT -> if (kind == "role") "\u6559\u6703\u5167\u7267\u990a\u6458\u8981" else if (kind == "external") "\u5916\u90e8\u7267\u990a\u6458\u8981" else "\u670d\u4f8d\u57f7\u884c\u6458\u8981"
                        AppLocale.ZH_HANS -> if (kind == "role") "\u6559\u4f1a\u5185\u7267\u517b\u6458\u8981" else if (kind == "external") "\u5916\u90e8\u7267\u517b\u6458\u8981" else "\u670d\u4f8d\u6267\u884c\u6458\u8981"
                        AppLocale.EN -> if (kind == "role") "Church care summary" else if (kind == "external") "External care summary" else "Service execution summary"
                        AppLocale.JA -> if (kind == "role") "\u6559\u4f1a\u5185\u30b1\u30a2\u306e\u6982\u8981" else if (kind == "external") "\u6559\u4f1a\u5916\u30b1\u30a2\u306e\u6982\u8981" else "\u5949\u4ed5\u5b9f\u884c\u306e\u6982\u8981"
                        AppLocale.ID -> if (kind == "role") "Ringkasan penggembalaan gereja" else if (kind == "external") "Ringkasan penggembalaan eksternal" else "Ringkasan pelaksanaan pelayanan"
                    }
                    Material3.text(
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
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleSmall,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    Layouts.spacer(Modifiers.height(modifier, 5), composer)
                    val summaryLocale = state.locale
                    // A non-empty card list gets counted figures. An empty list gets a fixed hint
                    // instead.
                    val summary = if (!cards.isEmpty()) {
                        val people = ArrayList<String>()
                        for (card in cards) {
                            // Names are trimmed and blank ones are dropped. Duplicates stay, so a
                            // person who appears on two cards is listed twice.
                            val name = card.personName.trim()
                            if (!name.isBlank()) people.add(name)
                        }
                        // Only the first four non-blank names, in card order, are joined. Any
                        // further names are dropped without a marker.
                        val personSummary = people.take(4).joinToString(separator = "\u3001")
                        var openTasks = 0
                        for (card in cards) {
                            // Open tasks counts every task on every card whose status is anything
                            // other than exactly done. A status such as Done, or a blank status,
                            // counts as open.
                            openTasks += card.tasks.count { it.status != "done" }
                        }
                        // Reviewed counts cards whose reviewDate is not blank. It appears only in
                        // the non-service texts, while openTasks appears only in the service
                        // texts.
                        val reviewed = cards.count { !it.reviewDate.isBlank() }
                        // A blank name list leaves the trailing mention out.
                        val shownPeople = if (personSummary.isBlank()) null else personSummary
                        val size = cards.size
                        val text = when (summaryLocale) {
                            AppLocale.ZH_HANT -> if (kind == "service") {
                                "\u5171 $size \u4efd\u670d\u4f8d\u8cc7\u6599\u5361\uff0c$openTasks \u9805\u670d\u4f8d\u5c1a\u672a\u5b8c\u6210\u3002" +
                                    (if (shownPeople != null) "\u76ee\u524d\u6d89\u53ca\uff1a$shownPeople\u3002" else "")
                            } else {
                                "\u5171 $size \u4f4d\u95dc\u61f7\u5c0d\u8c61\uff0c$reviewed \u4f4d\u5df2\u8a2d\u5b9a\u56de\u9867\u65e5\u671f\u3002" +
                                    (if (shownPeople != null) "\u76ee\u524d\u5305\u62ec\uff1a$shownPeople\u3002" else "")
                            }
                            AppLocale.ZH_HANS -> if (kind == "service") {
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
                        // trim removes the trailing space that the EN and ID texts keep when
                        // shownPeople is null. Example: EN with every name blank gives '2 people
                        // in care; 1 have a review date. ', and the final space is cut.
                        text.trim()
                    } else {
                        // With no cards, the locale alone picks the fixed hint, and kind plays no
                        // part.
                        when (summaryLocale) {
                            AppLocale.ZH_HANT -> "\u5c1a\u672a\u5efa\u7acb\u8cc7\u6599\u5361\u3002\u65b0\u589e\u7b2c\u4e00\u5f35\u5361\u5f8c\uff0c\u9019\u88e1\u6703\u81ea\u52d5\u5448\u73fe\u6574\u9ad4\u72c0\u6cc1\u3002"
                            AppLocale.ZH_HANS -> "\u5c1a\u672a\u5efa\u7acb\u8d44\u6599\u5361\u3002\u65b0\u589e\u7b2c\u4e00\u5f20\u5361\u540e\uff0c\u8fd9\u91cc\u4f1a\u81ea\u52a8\u5448\u73b0\u6574\u4f53\u72b6\u51b5\u3002"
                            AppLocale.EN -> "No cards yet. A summary appears here automatically after the first card is created."
                            AppLocale.JA -> "\u30ab\u30fc\u30c9\u306f\u307e\u3060\u3042\u308a\u307e\u305b\u3093\u3002\u6700\u521d\u306e\u30ab\u30fc\u30c9\u4f5c\u6210\u5f8c\u306b\u6982\u8981\u304c\u81ea\u52d5\u8868\u793a\u3055\u308c\u307e\u3059\u3002"
                            AppLocale.ID -> "Belum ada kartu. Ringkasan akan muncul otomatis setelah kartu pertama dibuat."
                        }
                    }
                    // The summary is drawn in bodyMedium with the onSurfaceVariant color, below a
                    // spacer of height 5 under the heading.
                    Material3.text(
                        summary,
                        null,
                        (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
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
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodyMedium,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // Closes the column opened for this summary.
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            12 -> {
                // Forwards to formField with two strings and a one-argument callback. The flags
                // come from updateChangedFlags(1).
                AppComposables.formField(
                    firstArg as String,
                    secondArg as String,
                    thirdArg as (Any?) -> Any?,
                    p1 as Composer,
                    ComposeRuntime.updateChangedFlags(1),
                )
            }
            // Forwards to TopicRow with a locale, a topic and a no-argument callback. The flags
            // come from updateChangedFlags(1).
            13 -> {
                AppComposables.TopicRow(
                    firstArg as AppLocale,
                    secondArg as RoundtableTopic,
                    thirdArg as () -> Any?,
                    p1 as Composer,
                    ComposeRuntime.updateChangedFlags(1),
                )
            }
            // Renders a scrollable column that details one WorkCard. card.module decides the
            // content: service cards list their tasks, and any other module shows organization,
            // strategy and reviewDate blocks. The locals read differently named fields.
            // progressNote holds reviewDate, pastoralStrategy holds strategy, caution holds
            // organization, prayer holds situation and recommendation holds roleLabel.
            14 -> {
                val card = firstArg as WorkCard
                val progressNote = card.reviewDate
                val pastoralStrategy = card.strategy
                val caution = card.organization
                val prayer = card.situation
                val recommendation = card.roleLabel
                val activeLocale = secondArg as AppLocale
                val planClick = thirdArg as (String) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // The scroll state is remembered before the column is emitted, so the scroll
                    // position survives recomposition. The call has to stay at the same point in
                    // the call order for its slot to be found again.
                    val scrollState = Foundation.rememberScrollState(composer)
                    val modifier = Modifier
                    val scrolled = Foundation.verticalScroll(modifier, scrollState)
                    val policy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val resolved = Nodes.materializeModifier(scrolled, composer)
                    val factory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Nodes.set(policy, composer, Nodes.SetMeasurePolicy)
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(keyHash, composer, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(resolved, composer, Nodes.SetModifier)
                    val role = card.module
                    // Each optional block opens a replace group with its own key when it is shown,
                    // and an empty group with a shared key when it is hidden. Both paths then
                    // close exactly one group, so the slot table stays balanced whichever branch
                    // runs.
                    if (!recommendation.isBlank()) {
                        composer.startReplaceGroup(-900097238)
                        Material3.text(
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
                    composer.endReplaceGroup()
                    // Situation text in the default style. Here each arm closes its own group
                    // instead of sharing one endReplaceGroup after the if, which has the same
                    // effect.
                    if (!prayer.isBlank()) {
                        composer.startReplaceGroup(-900094217)
                        Material3.text(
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
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2068232610)
                        composer.endReplaceGroup()
                    }
                    Layouts.spacer(Modifiers.height(modifier, 6), composer)
                    // The progress line shows card.progress localized by
                    // CardScreens.localizeProgress, in labelMedium and the seed color. It is
                    // always shown, between spacers of heights 6 and 12.
                    Material3.text(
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
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelMedium,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    Layouts.spacer(Modifiers.height(modifier, 12), composer)
                    // For non-service modules, one outer group holds the organization, strategy
                    // and reviewDate blocks, and each of them nests its own inner group.
                    if (role != "service") {
                        composer.startReplaceGroup(-2132728147)
                        if (!caution.isBlank()) {
                            composer.startReplaceGroup(-900080428)
                            Material3.text(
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
                        composer.endReplaceGroup()
                        if (!pastoralStrategy.isBlank()) {
                            composer.startReplaceGroup(-2132611246)
                            Layouts.spacer(Modifiers.height(modifier, 10), composer)
                            // The strategy heading comes from calling planClick with the key
                            // pastoralStrategy and casting the result to String. It is drawn in
                            // semibold and appears only when the strategy text is non-blank.
                            Material3.text(
                                planClick.invoke(
                                    "pastoralStrategy",
                                ) as String,
                                null,
                                0L,
                                0L,
                                FontWeight.SemiBold,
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
                            Material3.text(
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
                        composer.endReplaceGroup()
                        // When reviewDate is non-blank, it is shown as plain text after a spacer
                        // of height 10.
                        if (!progressNote.isBlank()) {
                            composer.startReplaceGroup(-2132352954)
                            Layouts.spacer(Modifiers.height(modifier, 10), composer)
                            Material3.text(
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
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(2068232610)
                            composer.endReplaceGroup()
                        }
                    } else composer.startReplaceGroup(2068232610)
                    composer.endReplaceGroup()
                    // The check is the opposite of the one above, so exactly one of the two outer
                    // groups has content and the other stays an empty group.
                    if (role == "service") {
                        composer.startReplaceGroup(-2132139705)
                        // The tasks have no per-task key, so the composer matches task rows by
                        // position. An empty task list leaves only the empty group.
                        for (task in card.tasks) {
                            Material3.text(
                                task.title,
                                null,
                                0L,
                                0L,
                                FontWeight.SemiBold,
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
                            // Blanks are filtered out before joining. A label Open with a blank
                            // dueDate shows just Open with no separator, and if both are blank the
                            // line is empty.
                            Material3.text(
                                listOf(
                                    CardScreens.getStatusLabel(
                                        task.status,
                                        activeLocale,
                                    ),
                                    task.dueDate,
                                ).filter { !it.isBlank() }
                                    .joinToString(
                                        separator = " \u00b7 ",
                                    ),
                                null,
                                (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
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
                                (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall,
                                composer,
                                0,
                                0,
                                131066,
                            )
                            // Task notes appear only when they are non-blank. Each branch uses its
                            // own group key, and the endReplaceGroup after the if closes either
                            // one.
                            if (!task.notes.isBlank()) {
                                composer.startReplaceGroup(-1198935751)
                                Material3.text(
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
                            composer.endReplaceGroup()
                            // A spacer of height 10 follows every task, including the last one.
                            Layouts.spacer(Modifiers.height(modifier, 10), composer)
                        }
                    } else composer.startReplaceGroup(2068232610)
                    composer.endReplaceGroup()
                    composer.endNode()
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Selector 15 is handled by renderOptionList, whose Unit result is returned directly.
            15 -> return renderOptionList(p1, p2)
            else -> {
                // Every other selector renders AttendanceSection, with a two-argument and a
                // three-argument callback. The flags come from updateChangedFlags(9).
                AppComposables.AttendanceSection(
                    firstArg as NativeUiState,
                    secondArg as (Any?, Any?) -> Any?,
                    thirdArg as (Any?, Any?, Any?) -> Any?,
                    p1 as Composer,
                    ComposeRuntime.updateChangedFlags(9),
                )
            }
        }
        // Only the delegating branches reach this point, because the others return earlier. As a
        // result, every selector except 0 to 4 returns Unit.
        return Unit
    }
}
