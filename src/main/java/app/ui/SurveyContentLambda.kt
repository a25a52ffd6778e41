package app.ui

import actions.StateAction
import checks.LocaleChangeCheck
import app.forum.ScreenItemContent
import app.dialog.nav.LambdaDispatcher
import focus.FocusModifiers
import functions.ContentLambda
import functions.NoArgCallback
import functions.QuadFunction
import functions.TwoArgFunction
import functions.ValueCallback
import graphics.SolidBrush
import handlers.ValueRole
import helpers.NodeHelpers
import labels.LabelScope
import labels.LabelTarget
import labels.Labels
import lambdas.IndexedAction
import lambdas.LambdaFactory
import layout.AlignmentGroup
import layout.ColumnItemScope
import layout.ColumnMeasure
import layout.ColumnPolicies
import layout.FlowItemScope
import layout.LayoutFunctions
import layout.RowAlignment
import layout.RowLayout
import lazylist.ItemScope
import app.ui5.EmptyStateText
import app.ui.screen.AppStrings
import app.ui.screen.AppStringsLocal
import material.Buttons
import material.Chips
import material.LayoutComposables
import material.MenuItems
import material.Palette
import material.TextLine
import material.ThemeKeys
import app.model.AppLocale
import model.FormationEntry
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.model.NativeUiState
import app.model.PassageContent
import model.ReadingPlan
import app.model.TelradorAssignment
import app.model.TelradorInstitution
import modifier.Alignments
import modifier.ModifierCompanion
import modifier.ModifierMaterializer
import modifier.UiModifier
import platform.PlatformLocals
import platform.WindowFocusImpl
import runtime.ComposeContext
import app.account2.Composables
import app.account2.ComposerCompanion
import runtime.StateCell
import app.ui5.ActionInvoker
import screens.ActionRow
import app.ui5.ButtonContent
import app.ui5.CallbackAction
import screens.ChatIcons
import screens.ChoiceOptions
import app.ui5.ReaderComposables
import app.ui5.SummaryText
import screens.SurveyBlock
import app.ui5.SurveyUi
import app.ui5.TodoStateAction
import screens.ViewHost
import state.ToggleState
import editor.command.ChurchSelection
import textinput.ShapeRole
import textlayout.SelectionRange
import theme.AppColors
import uinode.ComposeNodeSetters
import weights.WeightChecks

/**
 * Survey content lambda. The selector picks which composable body runs.
 */
class SurveyContentLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val selector: Int,
) : ContentLambda {

    /**
     * Every branch casts the captures and the three parameters to fixed types, so a selector
     * paired with the wrong captures throws ClassCastException. p2 is always the composer and p3
     * always an Int bit mask.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (selector) {
        0 -> {
            val brush = capture1 as SolidBrush
            val contract = capture2 as Contract
            val selection = capture3 as ChurchSelection
            val role = capture4 as ShapeRole
            val modifier = p1 as UiModifier
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            composer.startGroup(-84507373)
            // The ToggleState is recreated when the consumed flag changes; otherwise the same
            // instance survives recompositions.
            val ub = composer.consume(PlatformLocals.flagLocal) as Boolean
            val ut = composer.changedFlag(ub)
            var slot = composer.rememberedValue()
            val fill = ComposerCompanion.empty
            // Equality with ComposerCompanion.empty means nothing has been remembered in this slot
            // yet.
            if (ut || slot == fill) {
                val fresh = ToggleState(ub)
                composer.updateRememberedValue(fresh)
                slot = fresh
            }
            val builder = slot as ToggleState
            // 16L marks an unspecified color
            val isLight = brush.color == 16L
            // accessible is 0 for the 16L color and 1 for any other value.
            val accessible = if (isLight) 0 else 1
            // The focus state's value must be a Boolean or this cast throws.
            val isAuth = (composer.consume(PlatformLocals.windowInfo) as WindowFocusImpl).focusState.value as Boolean
            val result: UiModifier
            // All four conditions must hold: window focused, contract active, selection collapsed,
            // and a specified color. Otherwise the plain modifier is returned and no effect or
            // focus handler is installed.
            if (isAuth && contract.isActive() && SelectionRange.isCollapsed(selection.selection) && accessible != 0) {
                // Each branch opens its own group and closes it before the outer end(false) below,
                // so starts and ends stay paired whichever branch runs.
                composer.startGroup(-707487962)
                val signature = selection.text
                val pattern = selection.selection
                val instances = SelectionRange(pattern)
                val pulled = composer.changedInstance(builder)
                var cb = composer.rememberedValue()
                if (pulled || cb == fill) {
                    // The block is recreated only when the builder instance changes, so the effect
                    // below keeps a stable callback.
                    cb = SuspendBlock(builder, null, 0)
                    composer.updateRememberedValue(cb)
                }
                // The effect is keyed on the text and the selection range, and it restarts when
                // either changes.
                Composables.runEffect(signature, instances, cb as TwoArgFunction, composer)
                // `or` is used instead of `||` so all five changed checks run on every pass.
                // Short-circuiting would skip some of those calls and shift the remembered slots
                // that follow.
                val parts = composer.changedInstance(builder) or
                    composer.changedInstance(role) or
                    composer.changed(selection) or
                    composer.changedInstance(contract) or
                    composer.changed(brush)
                var handler = composer.rememberedValue()
                if (parts || handler == fill) {
                    // The focus handler is rebuilt whenever any of the five inputs checked above
                    // changed.
                    val new = MultiLambda(builder, role, selection, contract, brush, 0)
                    composer.updateRememberedValue(new)
                    handler = new
                }
                result = FocusModifiers.onFocusChange(modifier, handler as ValueCallback)
                composer.end(false)
            } else {
                composer.startGroup(-705473241)
                composer.end(false)
                result = ModifierCompanion.instance
            }
            // Closes the group started at the top of this branch.
            composer.end(false)
            result
        }
        1 -> {
            val b1 = capture1 as TwoArgFunction
            val c2 = capture2 as LabelScope
            val d1 = capture3 as ContentLambda
            val e2 = capture4 as NoArgCallback
            val d = p1 as LabelTarget
            val composer = p2 as ComposeContext
            var bits = p3 as Int
            // When the caller reported nothing about d (both bits under mask 6 clear),
            // composer.changed(d) decides: 4 if it changed, 2 if not. For example, bits = 0 with d
            // changed becomes 4.
            if ((bits and 6) == 0) {
                bits = bits or if (composer.changed(d)) 4 else 2
            }
            // The body runs unless bit 0 is clear and the bits under mask 0x13 equal exactly 18.
            // For example, bits = 18 skips and bits = 19 runs.
            if (composer.shouldExecute(bits and 1, (bits and 0x13) != 18)) {
                val s1 = b1.invoke(composer, 0) as String
                // A label that is empty or only whitespace fails here before anything is rendered.
                if (s1.isBlank()) {
                    LocaleChangeCheck.fail("Label must not be blank")
                }
                // This shifts bits 1..3 of the mask into bits 10..12. For example, bits = 4 gives
                // 4 shl 9 = 0x800, and the 0x1c00 mask drops everything else.
                Labels.instance.render(
                    s1,
                    true,
                    d,
                    d1,
                    e2,
                    composer,
                    (bits shl 9) and 0x1c00,
                )
            } else {
                // The body was skipped, so the composer keeps the output from the previous
                // composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val b1 = capture1 as NativeUiState
            val z0 = b1.surveys
            val c2 = capture2 as ValueCallback
            val d1 = capture3 as ValueCallback
            val e2 = capture4 as ValueCallback
            val scope = p1 as ItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            // The skip test is the same pattern as the other branches: run unless bit 0 is clear
            // and the bits under 0x11 equal 16.
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                // h and m are totals across all surveys, item counts and completed counts
                // respectively. An empty list gives 0 and 0.
                var h = 0
                for (enclosing in z0 as Iterable<FormationSurvey>) {
                    h += enclosing.itemCount
                }
                var m = 0
                for (closure in z0 as Iterable<FormationSurvey>) {
                    m += closure.completedCount
                }
                LayoutFunctions.flowLayout(
                    RowLayout.fillWidth(ModifierCompanion.instance, 1.0f),
                    AlignmentGroup.spaced(12f),
                    AlignmentGroup.spaced(14f),
                    null,
                    0,
                    0,
                    LambdaFactory.create(
                        -2091205013,
                        SurveyBlock(b1, c2, h, m, d1, e2),
                        composer,
                    ),
                    composer,
                    1573302,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val b1 = capture1 as NoArgCallback
            val c2 = capture2 as ReadingPlan
            val d1 = capture3 as NativeUiState
            val e2 = capture4 as ValueCallback
            val scope = p1 as ItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                Buttons.textButton(
                    b1,
                    null,
                    false,
                    null,
                    null,
                    null,
                    LambdaFactory.create(63243779, ScreenItemContent(e2, 4), composer),
                    composer,
                    805306368,
                    510,
                )
                TextLine.render(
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
                    (composer.consume(ThemeKeys.styles) as AppStrings).titleStyle,
                    composer,
                    0,
                    0,
                    131070,
                )
                LayoutFunctions.spacer(RowLayout.height(ModifierCompanion.instance, 5f), composer)
                // Every locale other than EN gets the second wording. The section count always
                // comes first, for example "3 reading sections".
                val noun = if (d1.locale == AppLocale.EN) {
                    "reading sections"
                } else {
                    "個閱讀段落"
                }
                TextLine.render(
                    "${c2.sections.size} $noun",
                    null,
                    (composer.consume(AppStringsLocal.palette) as Palette).muted,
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
            val b1 = capture1 as NativeUiState
            val c2 = capture2 as PassageContent
            val d1 = capture3 as QuadFunction
            val e2 = capture4 as TwoArgFunction
            val scope = p1 as ItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                // The header title is book and chapter joined by one space, for example book
                // "John", chapter 3 gives "John 3".
                ReaderComposables.passageHeader(
                    b1,
                    "${c2.book} ${c2.chapter}",
                    c2.body,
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
            val b1 = capture1 as FormationQuestion
            val c2 = capture2 as AppLocale
            val d1 = capture3 as String
            val e2 = capture4 as ValueCallback
            val outline = p1 as ColumnItemScope
            val composer = p2 as ComposeContext
            val sweep = p3 as Int
            if (composer.shouldExecute(sweep and 1, (sweep and 0x11) != 16)) {
                val a = ModifierCompanion.instance
                val q = LayoutFunctions.padding(RowLayout.fillWidth(a, 1.0f), 14f)
                val r = ColumnPolicies.columnPolicy(
                    AlignmentGroup.spaced(8f),
                    Alignments.columnStart,
                    composer,
                    6,
                )
                // The 64-bit key hash is folded to an Int by xoring its high and low halves. For
                // example, 0x0000000100000002 becomes 1 xor 2 = 3.
                val l1 = composer.compoundKeyHash
                val i3 = (l1 xor (l1 ushr 32)).toInt()
                val i1 = composer.currentLocals()
                val q1 = ModifierMaterializer.materialize(q, composer)
                val b2 = ComposeNodeSetters.factory
                // A new node is created on first insertion and the existing one is reused
                // afterwards. Either way it must be closed by the end(true) at the bottom of this
                // branch.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                // Policy, locals and key hash are set before the modifier. initNode applies the
                // key hash once when the node is created.
                Composables.updateNode(r, composer, ComposeNodeSetters.setPolicy)
                Composables.updateNode(i1, composer, ComposeNodeSetters.setLocals)
                Composables.updateNode(i3, composer, ComposeNodeSetters.setKeyHash)
                Composables.initNode(composer, ComposeNodeSetters.applyKeyHash)
                Composables.updateNode(q1, composer, ComposeNodeSetters.setModifier)
                val b3 = b1.title
                val c4 = b1.type
                val a1 = ThemeKeys.styles
                TextLine.render(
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
                    (composer.consume(a1) as AppStrings).labelStyle,
                    composer,
                    0,
                    0,
                    131070,
                )
                // Both branches open a group so the single end(false) below always pairs with
                // exactly one start.
                if (b1.required) {
                    composer.startGroup(-589016620)
                    TextLine.render(
                        SurveyUi.translate("required", c2),
                        null,
                        AppColors.highlight,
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
                        (composer.consume(a1) as AppStrings).noteStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                } else {
                    composer.startGroup(-637009983)
                }
                composer.end(false)
                // Any type other than the three choice types, including unknown ones, falls
                // through to the text field branch.
                when (c4) {
                    "single_choice" -> {
                        composer.startGroup(-1958654062)
                        val f1 = 7f
                        LayoutFunctions.flowLayout(
                            null,
                            AlignmentGroup.spaced(f1),
                            AlignmentGroup.spaced(f1),
                            null,
                            0,
                            0,
                            LambdaFactory.create(
                                555112830,
                                ChoiceOptions(b1, d1, e2, 3),
                                composer,
                            ),
                            composer,
                            1573296,
                            57,
                        )
                        composer.end(false)
                    }
                    "multiple_choice", "ranking" -> {
                        composer.startGroup(-588172521)
                        val f1 = 7f
                        // Multiple-choice and ranking answers are one string joined by "、". It is
                        // split, trimmed, and blanks are dropped, so "A、 B、、C" gives [A, B, C] and
                        // an empty answer gives an empty list. Single choice passes the raw
                        // string.
                        LayoutFunctions.flowLayout(
                            null,
                            AlignmentGroup.spaced(f1),
                            AlignmentGroup.spaced(f1),
                            null,
                            0,
                            0,
                            LambdaFactory.create(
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
                        composer.end(false)
                    }
                    else -> {
                        composer.startGroup(-587041393)
                        val i4: Int
                        val m1: InputOptions
                        val q3 = RowLayout.fillWidth(a, 1.0f)
                        // long_text and time_grid get 3 lines; every other text type gets 1.
                        if ((c4 == "long_text") || (c4 == "time_grid")) {
                            i4 = 3
                        } else {
                            i4 = 1
                        }
                        // Only "scale" replaces InputOptions.defaults.
                        if (c4 == "scale") {
                            m1 = InputOptions(3, 0, 123)
                        } else {
                            m1 = InputOptions.defaults
                        }
                        val f1 = composer.changed(e2)
                        var o4 = composer.rememberedValue()
                        val fill = ComposerCompanion.empty
                        // The wrapper is rebuilt only when e2 changes or nothing is stored yet, so
                        // the text field keeps the same callback instance across recompositions.
                        if (f1 || o4 == fill) {
                            o4 = ValueRole(e2, 5)
                            composer.updateRememberedValue(o4)
                        }
                        LayoutComposables.textField(
                            d1,
                            o4 as ValueCallback,
                            q3,
                            false,
                            false,
                            null,
                            LambdaFactory.create(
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
                        composer.end(false)
                    }
                }
                // This closes the column node started above, after all child content has been
                // emitted.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val b1 = capture1 as ValueCallback
            val c2 = capture2 as FormationEntry
            val d1 = capture3 as ValueCallback
            val e2 = capture4 as NativeUiState
            val k0 = p1 as FlowItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                // Each button remembers its own callback in a fixed slot order. Both wrap the same
                // entry c2, with different tags 3 and 0.
                val z = composer.changed(b1) or composer.changedInstance(c2)
                var o4 = composer.rememberedValue()
                val fill = ComposerCompanion.empty
                if (z || o4 == fill) {
                    o4 = ActionRow(b1, c2, 3)
                    composer.updateRememberedValue(o4)
                }
                Buttons.outlinedButton(
                    o4 as NoArgCallback,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    LambdaFactory.create(330516326, ChatIcons(e2, 9), composer),
                    composer,
                    805306368,
                    510,
                )
                val z1 = composer.changed(d1) or composer.changedInstance(c2)
                var o5 = composer.rememberedValue()
                if (z1 || o5 == fill) {
                    o5 = ActionRow(d1, c2, 0)
                    composer.updateRememberedValue(o5)
                }
                Buttons.filledButton(
                    o5 as NoArgCallback,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    LambdaFactory.create(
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
            val b1 = capture1 as StateCell
            val c2 = capture2 as TwoArgFunction
            val d1 = capture3 as StateCell
            val e2 = capture4 as NativeUiState
            val k0 = p1 as FlowItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                // One chip per key in this fixed order. Because the list never changes, each
                // chip's remembered callback keeps the same slot position.
                for (enclosing in EmptyStateText.asList(
                    arrayOf("", "bible", "theology", "pastoral", "gospel", "service", "church_operations", "other"),
                ) as List<String>) {
                    // The cell's value must be a String. The chip shows as selected only when it
                    // equals this key.
                    val sel = (b1.value as String) == enclosing
                    // Any change to the selection cell, the key, the handler or the second cell
                    // rebuilds this chip's action.
                    val z = composer.changed(b1) or composer.changed(enclosing) or composer.changed(c2) or composer.changed(d1)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == ComposerCompanion.empty) {
                        val h0 = StateAction(enclosing, c2, b1, d1, 10)
                        composer.updateRememberedValue(h0)
                        o4 = h0
                    }
                    Chips.filterChip(
                        sel,
                        o4 as NoArgCallback,
                        LambdaFactory.create(
                            1279503191,
                            ButtonContent(e2, enclosing, 0),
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
            val b1 = capture1 as NativeUiState
            val c2 = capture2 as StateCell
            val d1 = capture3 as StateCell
            val e2 = capture4 as StateCell
            val s = p1 as ColumnItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                // One menu item per survey in list order; an empty list shows no items. A survey
                // whose value changed gets a fresh action.
                for (enclosing in b1.surveys as List<FormationSurvey>) {
                    val content = LambdaFactory.create(
                        337235037,
                        SummaryText(enclosing, 1),
                        composer,
                    )
                    val z = composer.changed(c2) or composer.changed(enclosing) or composer.changed(d1)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == ComposerCompanion.empty) {
                        val h0 = StateAction(enclosing, c2, d1, e2, 12)
                        composer.updateRememberedValue(h0)
                        o4 = h0
                    }
                    MenuItems.menuItem(
                        content,
                        o4 as NoArgCallback,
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
            // The list must be an ArrayList instance or this cast throws.
            val b1 = capture1 as ArrayList<out TelradorInstitution>
            val c2 = capture2 as StateCell
            val d1 = capture3 as AppLocale
            val e2 = capture4 as StateCell
            val s = p1 as ColumnItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                for (item in b1) {
                    val inst = item
                    val content = LambdaFactory.create(
                        123244098,
                        LambdaDispatcher(27, d1, inst),
                        composer,
                    )
                    // The action is rebuilt when the selection cell or this institution changes;
                    // the other cell is captured as is.
                    val z = composer.changed(c2) or composer.changed(inst)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == ComposerCompanion.empty) {
                        o4 = IndexedAction(inst, c2, e2, 19)
                        composer.updateRememberedValue(o4)
                    }
                    MenuItems.menuItem(
                        content,
                        o4 as NoArgCallback,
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
            val b1 = capture1 as NoArgCallback
            val c2 = capture2 as ValueCallback
            val d1 = capture3 as TelradorAssignment
            val e2 = capture4 as AppLocale
            val scope = p1 as ItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                val y = Alignments.rowCenter
                // The layout is a row holding an icon button, a column holding date and title, and
                // a second icon button.
                val outer = RowAlignment.rowPolicy(
                    AlignmentGroup.rowStart,
                    y,
                    composer,
                    48,
                )
                val l1 = composer.compoundKeyHash
                val i4 = (l1 xor (l1 ushr 32)).toInt()
                val i1 = composer.currentLocals()
                val q = ModifierMaterializer.materialize(ModifierCompanion.instance, composer)
                val b2 = ComposeNodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                Composables.updateNode(outer, composer, ComposeNodeSetters.setPolicy)
                Composables.updateNode(i1, composer, ComposeNodeSetters.setLocals)
                Composables.updateNode(i4, composer, ComposeNodeSetters.setKeyHash)
                Composables.initNode(composer, ComposeNodeSetters.applyKeyHash)
                Composables.updateNode(q, composer, ComposeNodeSetters.setModifier)
                Buttons.iconButton(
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
                    WeightChecks.fail("invalid weight; must be greater than zero")
                }
                // The text column gets weight 1.0f, which places it between the two icon buttons.
                val y0 = ColumnMeasure(1.0f, true)
                val inner = ColumnPolicies.columnPolicy(
                    AlignmentGroup.columnTop,
                    Alignments.columnStart,
                    composer,
                    0,
                )
                val l3 = composer.compoundKeyHash
                val i5 = (l3 xor (l3 ushr 32)).toInt()
                val i1b = composer.currentLocals()
                val q1 = ModifierMaterializer.materialize(y0, composer)
                // The column node nests inside the row node. The first end(true) below closes the
                // column and the last closes the row, so their order must stay.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                Composables.updateNode(inner, composer, ComposeNodeSetters.setPolicy)
                Composables.updateNode(i1b, composer, ComposeNodeSetters.setLocals)
                NodeHelpers.updateKeyHash(i5, composer, ComposeNodeSetters.setKeyHash, composer, ComposeNodeSetters.applyKeyHash)
                Composables.updateNode(q1, composer, ComposeNodeSetters.setModifier)
                // The date label is formatted for locale e2.
                val s1 = ViewHost.formatLabel(d1.date, e2)
                TextLine.render(
                    s1,
                    null,
                    AppColors.highlight,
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
                    (composer.consume(ThemeKeys.styles) as AppStrings).captionStyle,
                    composer,
                    0,
                    0,
                    131066,
                )
                TextLine.render(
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
                    (composer.consume(ThemeKeys.styles) as AppStrings).bodyStyle,
                    composer,
                    0,
                    0,
                    131070,
                )
                composer.end(true)
                // The trailing action is rebuilt when the callback or the assignment instance
                // changes.
                val z = composer.changed(c2) or composer.changedInstance(d1)
                var o4 = composer.rememberedValue()
                if (z || o4 == ComposerCompanion.empty) {
                    o4 = ActionInvoker(c2, d1, 0)
                    composer.updateRememberedValue(o4)
                }
                Buttons.iconButton(
                    o4 as NoArgCallback,
                    null,
                    false,
                    null,
                    null,
                    ViewHost.trailingContent,
                    composer,
                    1572864,
                    62,
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val b1 = capture1 as ValueCallback
            val c2 = capture2 as TelradorAssignment
            val d1 = capture3 as ValueCallback
            val e2 = capture4 as AppLocale
            val scope = p1 as ItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                val m1 = RowAlignment.rowPolicy(
                    AlignmentGroup.spaced(8f),
                    Alignments.rowTop,
                    composer,
                    6,
                )
                val l1 = composer.compoundKeyHash
                val i3 = (l1 xor (l1 ushr 32)).toInt()
                val i1 = composer.currentLocals()
                val q = ModifierMaterializer.materialize(ModifierCompanion.instance, composer)
                val b2 = ComposeNodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(b2)
                } else {
                    composer.useNode()
                }
                Composables.updateNode(m1, composer, ComposeNodeSetters.setPolicy)
                Composables.updateNode(i1, composer, ComposeNodeSetters.setLocals)
                Composables.updateNode(i3, composer, ComposeNodeSetters.setKeyHash)
                Composables.initNode(composer, ComposeNodeSetters.applyKeyHash)
                Composables.updateNode(q, composer, ComposeNodeSetters.setModifier)
                val f1 = 1.0f
                if (!(1.0f > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero")
                }
                // Both buttons below get the same weight of 1.0f, clamped to Float.MAX_VALUE.
                val y0 = ColumnMeasure(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val z = composer.changed(b1) or composer.changedInstance(c2)
                var o4 = composer.rememberedValue()
                val fill = ComposerCompanion.empty
                if (z || o4 == fill) {
                    o4 = ActionInvoker(b1, c2, 3)
                    composer.updateRememberedValue(o4)
                }
                Buttons.filledButton(
                    o4 as NoArgCallback,
                    y0,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    LambdaFactory.create(
                        66084045,
                        CallbackAction(e2, 9),
                        composer,
                    ),
                    composer,
                    805306368,
                    508,
                )
                if (!(1.0f > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero")
                }
                val y0b = ColumnMeasure(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f1, true)
                // The outlined button's third argument is true only when the assignment's
                // submission modes contain "upload".
                val x0b = c2.submissionModes.contains("upload")
                val z1 = composer.changed(d1) or composer.changedInstance(c2)
                var o5 = composer.rememberedValue()
                if (z1 || o5 == fill) {
                    o5 = ActionInvoker(d1, c2, 4)
                    composer.updateRememberedValue(o5)
                }
                Buttons.outlinedButton(
                    o5 as NoArgCallback,
                    y0b,
                    x0b,
                    null,
                    null,
                    null,
                    null,
                    LambdaFactory.create(
                        1612397323,
                        CallbackAction(e2, 10),
                        composer,
                    ),
                    composer,
                    805306368,
                    504,
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Every selector outside 0..11, including negative ones, lands here.
            val b1 = capture1 as FormationSurvey?
            val c2 = capture2 as StateCell
            val d1 = capture3 as NativeUiState
            val e2 = capture4 as StateCell
            val s = p1 as ColumnItemScope
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                // A null survey yields one page. An itemCount of 0 makes IntRange(1, 0) empty, so
                // no menu items appear; itemCount 3 yields items 1, 2 and 3.
                val pages = if (b1 != null) b1.itemCount else 1
                for (enclosing in IntRange(1, pages)) {
                    val p5 = enclosing
                    val content = LambdaFactory.create(
                        1197464446,
                        SectionRenderer(d1, p5, 1),
                        composer,
                    )
                    // The page number is compared as a plain Int, so each page keeps its own
                    // remembered action.
                    val z = composer.changed(c2) or composer.changedInt(p5)
                    var o4 = composer.rememberedValue()
                    if (z || o4 == ComposerCompanion.empty) {
                        o4 = TodoStateAction(p5, c2, e2, 1)
                        composer.updateRememberedValue(o4)
                    }
                    MenuItems.menuItem(
                        content,
                        o4 as NoArgCallback,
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
