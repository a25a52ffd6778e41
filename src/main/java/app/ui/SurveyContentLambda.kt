/*
 * Supplies the bodies of several Compose content slots (lazy list items, flow rows and columns)
 * through one three-argument function object, where the integer selector chooses which body runs.
 * Each body casts the four captured values to the types it needs, and reads the call's three
 * arguments as the layout scope, the Composer and a change-bits Int. Each body asks
 * ComposeRuntime.shouldExecute whether to compose, and otherwise calls skipToGroupEnd so the
 * Composer moves past the group unchanged. Click handlers are cached in the composer's remembered
 * slots and rebuilt only when a key they close over reports a change. Nested child content goes
 * through ComposeRuntime.rememberLambda with a fixed integer key per call site.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.dialog.nav.LambdaDispatcher
import app.forum.ScreenItemContent
import app.model.AppLocale
import app.model.ContentBook
import app.model.CurriculumContent
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.model.NativeUiState
import app.model.PassageContent
import app.model.TelradorAssignment
import app.model.TelradorInstitution
import app.theme.ThemeColors
import app.ui5.ActionInvoker
import app.ui5.SummaryText
import app.ui5.SurveyUi
import app.ui5.TodoStateAction

/**
 * Survey content lambda. The selector picks which composable body runs.
 */
class SurveyContentLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Every branch returns Unit. The capture casts depend on the selector: each selector reads
     * capture1..capture4 as different types, so an instance built for one body throws
     * ClassCastException if invoked with the captures of another.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (selector) {
        2 -> {
            // Selector 2 is a lazy item that reduces the whole book list to two totals and hands
            // them, with the state and three callbacks, to a SurveyBlock laid out in a flow row.
            val b1 = capture1 as NativeUiState
            val z0 = b1.contentBooks
            val c2 = capture2 as (Any?) -> Any?
            val d1 = capture3 as (Any?) -> Any?
            val e2 = capture4 as (Any?) -> Any?
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val bits = p3 as Int
            // The low bit and a masked test of the bits decide whether to compose. For example,
            // bits 16 gives 16 and 0x11 = 16, so the second argument is false, while bits 17 gives
            // 17 and it is true.
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                // h sums chapterCount over all books. For example, books with 3 and 5 chapters
                // give 8, and an empty list gives 0.
                var h = 0
                for (enclosing in z0 as Iterable<ContentBook>) {
                    h += enclosing.chapterCount
                }
                // m sums verseRecords in a second pass over the same list, using the same
                // zero-on-empty rule.
                var m = 0
                for (closure in z0 as Iterable<ContentBook>) {
                    m += closure.verseRecords
                }
                // The flow row spans the full width with 12 and 14 spacing. Its content lambda is
                // remembered under its own key and receives both totals computed above.
                Layouts.flowRow(
                    Modifiers.fillMaxWidth(Modifier, 1.0f),
                    Layouts.spacedBy(12f),
                    Layouts.spacedBy(14f),
                    null,
                    0,
                    0,
                    ComposeRuntime.rememberLambda(
                        -2091205013,
                        SurveyBlock(b1, c2, h, m, d1, e2),
                        composer,
                    ),
                    composer,
                    1573302,
                    56,
                )
            } else {
                // When composition is not needed, skipToGroupEnd keeps the previously composed
                // content in place of re-running the body.
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            // Selector 3 is a lazy item for one curriculum entry: a button that invokes b1, then
            // the title, then a line counting its pages.
            val b1 = capture1 as () -> Unit
            val c2 = capture2 as CurriculumContent
            val d1 = capture3 as NativeUiState
            val e2 = capture4 as (Any?) -> Any?
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                // b1 is the click handler. The button's label is the ScreenItemContent built from
                // e2, remembered so the same lambda instance is reused across recompositions.
                Material3.textButton(
                    b1,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposeRuntime.rememberLambda(63243779, ScreenItemContent(e2, 4), composer),
                    composer,
                    805306368,
                    510,
                )
                // The title style is titleMedium, read from the current Typography through the
                // LocalTypography composition local.
                Material3.text(
                    c2.title,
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
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium,
                    composer,
                    0,
                    0,
                    131070,
                )
                // The 5-unit spacer separates the title from the page-count line.
                Layouts.spacer(Modifiers.height(Modifier, 5f), composer)
                // The EN locale gets the English phrase and any other locale gets the other
                // literal. For example, 4 pages in EN read "4 reading sections".
                val noun = if (d1.locale == AppLocale.EN) {
                    "reading sections"
                } else {
                    "個閱讀段落"
                }
                // The count line uses onSurfaceVariant from the current ColorScheme to stand apart
                // from the title.
                Material3.text(
                    "${c2.pages.size} $noun",
                    null,
                    Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme),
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
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            // Selector 4 is a lazy item that renders one passage header from the state, the
            // passage's lectures and two callbacks.
            val b1 = capture1 as NativeUiState
            val c2 = capture2 as PassageContent
            val d1 = capture3 as (Any?, Any?, Any?) -> Any?
            val e2 = capture4 as (Any?, Any?) -> Any?
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                // The header text joins bookName and reference with a single space. For example,
                // "John" and "3:16" become "John 3:16".
                AppComposables.passageHeader(
                    b1,
                    "${c2.bookName} ${c2.reference}",
                    c2.lectures,
                    d1,
                    e2,
                    composer,
                    8,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            // Selector 5 renders one survey question inside a column scope: its prompt, an
            // optional required marker, then an input chosen by the question type, with d1 as the
            // current answer text and e2 receiving edits.
            val b1 = capture1 as FormationQuestion
            val c2 = capture2 as AppLocale
            val d1 = capture3 as String
            val e2 = capture4 as (Any?) -> Any?
            val outline = p1 as ColumnScope
            val composer = p2 as Composer
            val sweep = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, sweep and 1, (sweep and 0x11) != 16)) {
                val a = Modifier
                // The modifier fills the width first and then pads by 14 on every side.
                val q = Modifiers.padding(Modifiers.fillMaxWidth(a, 1.0f), 14f)
                val r = Layouts.columnMeasurePolicy(
                    Layouts.spacedBy(8f),
                    Alignment.Start,
                    composer,
                    6,
                )
                // The long key hash is folded to an Int by xoring its high half into its low half.
                // For example, 0x1_00000002 becomes 1 xor 2 = 3.
                val l1 = ComposeRuntime.compositeKeyHashCode(composer)
                val i3 = (l1 xor (l1 ushr 32)).toInt()
                val i1 = composer.currentCompositionLocalMap
                val q1 = Nodes.materializeModifier(q, composer)
                val b2 = Nodes.Constructor
                // A column node is opened by hand here. A new node is created only while the
                // composer is inserting; otherwise the existing node is reused, and the setters
                // below refresh its properties.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                // Measure policy, composition locals, key hash and modifier must be set after the
                // node is created or reused and before any child is emitted, so that the children
                // attach to a configured node.
                Nodes.set(r, composer, Nodes.SetMeasurePolicy)
                Nodes.set(i1, composer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(i3, composer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(q1, composer, Nodes.SetModifier)
                // Only the prompt and type are read here; the other question fields are used
                // inside the choice and field lambdas.
                val b3 = b1.prompt
                val c4 = b1.type
                val a1 = Material3.LocalTypography
                Material3.text(
                    b3,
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
                    (ComposeRuntime.consume(composer, a1) as Typography).labelMedium,
                    composer,
                    0,
                    0,
                    131070,
                )
                // Both branches open a replace group under a different key and share the one
                // endReplaceGroup. Switching required on or off therefore replaces the marker's
                // group instead of mismatching slots.
                if (b1.required) {
                    composer.startReplaceGroup(-589016620)
                    // The marker text comes from SurveyUi.translate for the question's locale,
                    // drawn in the accent color at bodySmall size.
                    Material3.text(
                        SurveyUi.translate("required", c2),
                        null,
                        ThemeColors.accent,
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
                        (ComposeRuntime.consume(composer, a1) as Typography).bodySmall,
                        composer,
                        0,
                        0,
                        131066,
                    )
                } else {
                    composer.startReplaceGroup(-637009983)
                }
                composer.endReplaceGroup()
                // Any type other than the choice types listed falls through to a text field.
                when (c4) {
                    "single_choice" -> {
                        composer.startReplaceGroup(-1958654062)
                        val f1 = 7f
                        // Single choice passes the whole answer string to ChoiceOptions in mode 3.
                        // The flow row spaces the choices by 7 in both directions.
                        Layouts.flowRow(
                            null,
                            Layouts.spacedBy(f1),
                            Layouts.spacedBy(f1),
                            null,
                            0,
                            0,
                            ComposeRuntime.rememberLambda(
                                555112830,
                                ChoiceOptions(b1, d1, e2, 3),
                                composer,
                            ),
                            composer,
                            1573296,
                            57,
                        )
                        composer.endReplaceGroup()
                    }
                    "multiple_choice", "ranking" -> {
                        composer.startReplaceGroup(-588172521)
                        val f1 = 7f
                        Layouts.flowRow(
                            null,
                            Layouts.spacedBy(f1),
                            Layouts.spacedBy(f1),
                            null,
                            0,
                            0,
                            ComposeRuntime.rememberLambda(
                                429794919,
                                ChoiceOptions(
                                    b1,
                                    d1.split("、")
                                        .map { it.trim() }
                                        .filter { !it.isBlank() }
                                        .toMutableList(),
                                    e2,
                                    4,
                                ),
                                composer,
                            ),
                            composer,
                            1573296,
                            57,
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-587041393)
                        val i4: Int
                        val m1: KeyboardOptions
                        val q3 = Modifiers.fillMaxWidth(a, 1.0f)
                        // long_text and time_grid pass 3 as the field's line-count argument, and
                        // every other text type passes 1.
                        if ((c4 == "long_text") || (c4 == "time_grid")) {
                            i4 = 3
                        } else {
                            i4 = 1
                        }
                        // Only the scale type requests a numeric keyboard; other types use the
                        // default keyboard options.
                        if (c4 == "scale") {
                            m1 = KeyboardOptions(keyboardType = KeyboardType.Number)
                        } else {
                            m1 = KeyboardOptions.Default
                        }
                        // The change callback is rebuilt only when e2 changes or the slot is still
                        // empty. Otherwise the cached ValueRole is reused, which keeps the field
                        // from seeing a new callback on each recomposition.
                        val f1 = composer.changed(e2)
                        var o4 = composer.rememberedValue()
                        val fill = Composer.Empty
                        if (f1 || o4 == fill) {
                            o4 = ValueRole(e2, 5)
                            composer.updateRememberedValue(o4)
                        }
                        // The field shows d1, reports edits through the cached callback, and takes
                        // the LambdaDispatcher slot content built from the locale and the
                        // question.
                        Material3.outlinedTextField(
                            d1,
                            o4 as (Any?) -> Any?,
                            q3,
                            false,
                            false,
                            null,
                            ComposeRuntime.rememberLambda(
                                -1579093316,
                                LambdaDispatcher(17, c2, b1),
                                composer,
                            ),
                            null,
                            null,
                            null,
                            false,
                            null,
                            m1,
                            null,
                            false,
                            0,
                            i4,
                            null,
                            null,
                            composer,
                            1573248,
                            0,
                            7831480,
                        )
                        composer.endReplaceGroup()
                    }
                }
                // This closes the column node opened above. The prompt, the marker and whichever
                // input branch ran become its children.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Selector 6 is a flow row with two survey actions: an outlined button bound to b1 and
            // a filled button bound to d1, each applied to the survey c2.
            val b1 = capture1 as (Any?) -> Any?
            val c2 = capture2 as FormationSurvey
            val d1 = capture3 as (Any?) -> Any?
            val e2 = capture4 as NativeUiState
            val k0 = p1 as FlowRowScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                // The non-short-circuit or runs both checks on every composition. Each changed
                // call consumes a slot, so skipping one would misalign the slots read afterwards.
                val z = composer.changed(b1) or composer.changedInstance(c2)
                var o4 = composer.rememberedValue()
                val fill = Composer.Empty
                if (z || o4 == fill) {
                    o4 = ActionRow(b1, c2, 3)
                    composer.updateRememberedValue(o4)
                }
                // The outlined button's label is ChatIcons variant 9 built from the state.
                Material3.outlinedButton(
                    o4 as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ComposeRuntime.rememberLambda(330516326, ChatIcons(e2, 9), composer),
                    composer,
                    805306368,
                    510,
                )
                // The second handler is keyed on d1 and the survey. It reuses the fill sentinel
                // read above to detect an empty slot.
                val z1 = composer.changed(d1) or composer.changedInstance(c2)
                var o5 = composer.rememberedValue()
                if (z1 || o5 == fill) {
                    o5 = ActionRow(d1, c2, 0)
                    composer.updateRememberedValue(o5)
                }
                // The filled button uses ChatIcons variant 10 as its label.
                Material3.button(
                    o5 as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposeRuntime.rememberLambda(
                        -520629020,
                        ChatIcons(e2, 10),
                        composer,
                    ),
                    composer,
                    805306368,
                    510,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            // Selector 7 draws one filter chip per fixed category key. b1 holds the selected key,
            // and clicking a chip runs a SelectionStateAction built from the key, c2, b1 and d1.
            val b1 = capture1 as MutableState<Any?>
            val c2 = capture2 as (Any?, Any?) -> Any?
            val d1 = capture3 as MutableState<Any?>
            val e2 = capture4 as NativeUiState
            val k0 = p1 as FlowRowScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                // The eight keys are composed in this fixed order, so each chip keeps the same
                // slot positions from one composition to the next.
                for (enclosing in java.util.Arrays.asList(
                    *arrayOf("", "bible", "theology", "pastoral", "gospel", "service", "church_operations", "other"),
                ) as List<String>) {
                    // A chip is selected when b1 holds exactly its key. b1's value must be a
                    // non-null String, or the cast throws.
                    val sel = (b1.value as String) == enclosing
                    // The handler is rebuilt when the selection state, the key, the callback or d1
                    // changes.
                    val z = composer.changed(b1) or composer.changed(enclosing) or composer.changed(c2) or composer.changed(d1)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == Composer.Empty) {
                        val h0 = SelectionStateAction(enclosing, c2, b1, d1, 10)
                        composer.updateRememberedValue(h0)
                        o4 = h0
                    }
                    // The chip label is a CategoryChipLabel for the key and locale state,
                    // remembered under one key for every chip in the loop.
                    Material3.filterChip(
                        sel,
                        o4 as () -> Unit,
                        ComposeRuntime.rememberLambda(
                            1279503191,
                            CategoryChipLabel(e2, enclosing, 0),
                            composer,
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        4088,
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            // Selector 8 fills a dropdown with one item per content book, each labelled by a
            // SummaryText and bound to a SelectionStateAction in mode 12.
            val b1 = capture1 as NativeUiState
            val c2 = capture2 as MutableState<Any?>
            val d1 = capture3 as MutableState<Any?>
            val e2 = capture4 as MutableState<Any?>
            val s = p1 as ColumnScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                for (enclosing in b1.contentBooks as List<ContentBook>) {
                    val content = ComposeRuntime.rememberLambda(
                        337235037,
                        SummaryText(enclosing, 1),
                        composer,
                    )
                    // The action closes over c2, the book, d1 and e2, and it is rebuilt when c2,
                    // the book or d1 reports a change.
                    val z = composer.changed(c2) or composer.changed(enclosing) or composer.changed(d1)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == Composer.Empty) {
                        val h0 = SelectionStateAction(enclosing, c2, d1, e2, 12)
                        composer.updateRememberedValue(h0)
                        o4 = h0
                    }
                    Material3.dropdownMenuItem(
                        content,
                        o4 as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            // Selector 9 fills a dropdown with one item per institution. An empty list produces no
            // items.
            val b1 = capture1 as ArrayList<out TelradorInstitution>
            val c2 = capture2 as MutableState<Any?>
            val d1 = capture3 as AppLocale
            val e2 = capture4 as MutableState<Any?>
            val s = p1 as ColumnScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                for (item in b1) {
                    val inst = item
                    // The label is a LambdaDispatcher in mode 27 built from the locale and the
                    // institution.
                    val content = ComposeRuntime.rememberLambda(
                        123244098,
                        LambdaDispatcher(27, d1, inst),
                        composer,
                    )
                    // The click action is an IndexedAction in mode 19 over the institution and
                    // both states, rebuilt when c2 or the institution changes.
                    val z = composer.changed(c2) or composer.changed(inst)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == Composer.Empty) {
                        o4 = IndexedAction(inst, c2, e2, 19)
                        composer.updateRememberedValue(o4)
                    }
                    Material3.dropdownMenuItem(
                        content,
                        o4 as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            // Selector 10 is a lazy item for one assignment, laid out as a row: a leading icon
            // button, a weighted column with due date and title, then a trailing icon button.
            val b1 = capture1 as () -> Unit
            val c2 = capture2 as (Any?) -> Any?
            val d1 = capture3 as TelradorAssignment
            val e2 = capture4 as AppLocale
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                val y = Alignment.CenterVertically
                // The row centers its children vertically and packs them from the start.
                val outer = Layouts.rowMeasurePolicy(
                    Arrangement.Start,
                    y,
                    composer,
                    48,
                )
                val l1 = ComposeRuntime.compositeKeyHashCode(composer)
                val i4 = (l1 xor (l1 ushr 32)).toInt()
                val i1 = composer.currentCompositionLocalMap
                val q = Nodes.materializeModifier(Modifier, composer)
                val b2 = Nodes.Constructor
                // The outer row node is created or reused exactly as in selector 5. It stays open
                // until the final endNode below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                Nodes.set(outer, composer, Nodes.SetMeasurePolicy)
                Nodes.set(i1, composer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(i4, composer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(q, composer, Nodes.SetModifier)
                // The leading button runs b1 and shows ViewHost.leadingContent.
                Material3.iconButton(
                    b1,
                    null,
                    false,
                    null,
                    null,
                    ViewHost.leadingContent,
                    composer,
                    1572864,
                    62,
                )
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with the flag set is applied to the inner column, so that column
                // takes the width left between the two buttons.
                val y0 = Layouts.layoutWeight(1.0f, true)
                val inner = Layouts.columnMeasurePolicy(
                    Arrangement.Top,
                    Alignment.Start,
                    composer,
                    0,
                )
                val l3 = ComposeRuntime.compositeKeyHashCode(composer)
                val i5 = (l3 xor (l3 ushr 32)).toInt()
                val i1b = composer.currentCompositionLocalMap
                val q1 = Nodes.materializeModifier(y0, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    // The inner column reuses the same node constructor b2. Its properties are set
                    // after create-or-use, just as for the outer row.
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                Nodes.set(inner, composer, Nodes.SetMeasurePolicy)
                Nodes.set(i1b, composer, Nodes.SetResolvedCompositionLocals)
                // This one call performs the key-hash set and the reconcile that the outer node
                // does in two separate calls.
                Nodes.setAndReconcile(i5, composer, Nodes.SetCompositeKeyHash, composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(q1, composer, Nodes.SetModifier)
                // The due label is formatted from dueOn and the locale, and drawn in the accent
                // color at bodySmall above the title.
                val s1 = ViewHost.formatLabel(d1.dueOn, e2)
                Material3.text(
                    s1,
                    null,
                    ThemeColors.accent,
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
                Material3.text(
                    d1.title,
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
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodyMedium,
                    composer,
                    0,
                    0,
                    131070,
                )
                // Closing the column here, before the trailing button, makes that button a sibling
                // of the column inside the row instead of a child of the column.
                composer.endNode()
                // The trailing action is an ActionInvoker in mode 0 over c2 and the assignment,
                // rebuilt when either changes.
                val z = composer.changed(c2) or composer.changedInstance(d1)
                var o4 = composer.rememberedValue()
                if (z || o4 == Composer.Empty) {
                    o4 = ActionInvoker(c2, d1, 0)
                    composer.updateRememberedValue(o4)
                }
                Material3.iconButton(
                    o4 as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    ViewHost.trailingContent,
                    composer,
                    1572864,
                    62,
                )
                // This second endNode closes the outer row opened before the leading button.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            // Selector 11 is a lazy item with two side-by-side assignment buttons in a row spaced
            // by 8 and aligned to the top.
            val b1 = capture1 as (Any?) -> Any?
            val c2 = capture2 as TelradorAssignment
            val d1 = capture3 as (Any?) -> Any?
            val e2 = capture4 as AppLocale
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                val m1 = Layouts.rowMeasurePolicy(
                    Layouts.spacedBy(8f),
                    Alignment.Top,
                    composer,
                    6,
                )
                val l1 = ComposeRuntime.compositeKeyHashCode(composer)
                val i3 = (l1 xor (l1 ushr 32)).toInt()
                val i1 = composer.currentCompositionLocalMap
                val q = Nodes.materializeModifier(Modifier, composer)
                val b2 = Nodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                Nodes.set(m1, composer, Nodes.SetMeasurePolicy)
                Nodes.set(i1, composer, Nodes.SetResolvedCompositionLocals)
                Nodes.set(i3, composer, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(q, composer, Nodes.SetModifier)
                val f1 = 1.0f
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The clamp leaves 1.0 unchanged. Both buttons get the same weight, so they share
                // the row's free width equally.
                val y0 = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val z = composer.changed(b1) or composer.changedInstance(c2)
                var o4 = composer.rememberedValue()
                val fill = Composer.Empty
                if (z || o4 == fill) {
                    // The first handler is an ActionInvoker in mode 3 over b1 and the assignment.
                    // Its button is always enabled here and is labelled with AssignmentButtonLabel
                    // variant 9.
                    o4 = ActionInvoker(b1, c2, 3)
                    composer.updateRememberedValue(o4)
                }
                Material3.button(
                    o4 as () -> Unit,
                    y0,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposeRuntime.rememberLambda(
                        66084045,
                        AssignmentButtonLabel(e2, 9),
                        composer,
                    ),
                    composer,
                    805306368,
                    508,
                )
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val y0b = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f1, true)
                // The second button is enabled only when the assignment's allowed submission modes
                // contain "upload".
                val x0b = c2.allowedSubmissionModes.contains("upload")
                val z1 = composer.changed(d1) or composer.changedInstance(c2)
                var o5 = composer.rememberedValue()
                if (z1 || o5 == fill) {
                    // The second handler uses ActionInvoker mode 4 with d1. Its label is
                    // AssignmentButtonLabel variant 10.
                    o5 = ActionInvoker(d1, c2, 4)
                    composer.updateRememberedValue(o5)
                }
                Material3.outlinedButton(
                    o5 as () -> Unit,
                    y0b,
                    x0b,
                    null,
                    null,
                    null,
                    null,
                    ComposeRuntime.rememberLambda(
                        1612397323,
                        AssignmentButtonLabel(e2, 10),
                        composer,
                    ),
                    composer,
                    805306368,
                    504,
                )
                // This closes the row node, so both buttons end up as its children.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Every selector outside 2..11 (0 and 1 stand in SurveyContentLambdaInternals.kt), including
            // negative ones, lands here.
            val b1 = capture1 as ContentBook?
            val c2 = capture2 as MutableState<Any?>
            val d1 = capture3 as NativeUiState
            val e2 = capture4 as MutableState<Any?>
            val s = p1 as ColumnScope
            val composer = p2 as Composer
            val bits = p3 as Int
            if (ComposeRuntime.shouldExecute(composer, bits and 1, (bits and 0x11) != 16)) {
                // A missing book still yields one item. A book with chapterCount 0 gives the empty
                // range 1..0, so no items are drawn.
                val pages = if (b1 != null) b1.chapterCount else 1
                // Items are numbered from 1. For example, a book with 3 chapters lists items 1, 2
                // and 3, each labelled by ChapterItemLabel.
                for (enclosing in IntRange(1, pages)) {
                    val p5 = enclosing
                    val content = ComposeRuntime.rememberLambda(
                        1197464446,
                        ChapterItemLabel(d1, p5, 1),
                        composer,
                    )
                    val z = composer.changed(c2) or composer.changed(p5)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == Composer.Empty) {
                        o4 = TodoStateAction(p5, c2, e2, 1)
                        composer.updateRememberedValue(o4)
                    }
                    Material3.dropdownMenuItem(
                        content,
                        o4 as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
