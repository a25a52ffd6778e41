/*
 * Chooses by selector between two composable bodies, each reading four captured values and three
 * call arguments: a modifier or label target, the composer, and an int of change bits. Kind 0
 * computes a modifier. It remembers a toggle state, a suspend block and a focus handler across
 * passes, and returns either a focus-change modifier or the empty modifier instance. Kind 1 emits
 * a label after checking that its text is not blank, or skips its group when the composer allows.
 * Any other selector returns Unit without touching the composer.
 */
package app.ui

/*
 * SurveyContentLambda's library kinds, moved here unchanged; this file stays out of the build.
 * Kind 0 is Compose foundation's legacy text-field cursor modifier (internal: CursorAnimationState,
 * LocalCursorBlinkEnabled, LegacyTextFieldState, the cursor's blink effect and focus handler); kind 1
 * is foundation's ContextMenuScope.item body (internal ContextMenuItem with ContextMenuColors, which
 * throws "Label must not be blank"). No served library exposes either; nothing in the app builds them.
 */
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

internal object SurveyContentLambdaInternals {
    @Suppress("UNCHECKED_CAST")
    fun invoke(selector: Int, capture1: Any?, capture2: Any?, capture3: Any?, capture4: Any?, p1: Any?, p2: Any?, p3: Any?): Any = when (selector) {
        0 -> {
            val brush = capture1 as SolidBrush
            val contract = capture2 as Contract
            val selection = capture3 as ChurchSelection
            val role = capture4 as ShapeRole
            val modifier = p1 as UiModifier
            val composer = p2 as ComposeContext
            val bits = p3 as Int
            // This outer group closes at the end of the kind, after whichever branch ran. Each
            // branch opens and closes one inner group with its own key, so the else branch keeps
            // an empty group for symmetry.
            composer.startGroup(-84507373)
            val ub = composer.consume(PlatformLocals.flagLocal) as Boolean
            val ut = composer.changedFlag(ub)
            var slot = composer.rememberedValue()
            val fill = ComposerCompanion.empty
            // The ToggleState is rebuilt when the consumed flag changes or the slot is empty, so
            // it is seeded with the current flag value.
            if (ut || slot == fill) {
                val fresh = ToggleState(ub)
                composer.updateRememberedValue(fresh)
                slot = fresh
            }
            val builder = slot as ToggleState
            // 16L marks an unspecified color
            val isLight = brush.color == 16L
            // accessible is 0 exactly when the brush color equals 16L, and that alone turns the
            // focus branch off.
            val accessible = if (isLight) 0 else 1
            val isAuth = (composer.consume(PlatformLocals.windowInfo) as WindowFocusImpl).focusState.value as Boolean
            val result: UiModifier
            // Four conditions must all hold: the window is focused, the contract is active, the
            // selection is collapsed, and accessible is set. Otherwise the caller's modifier is
            // not returned, and ModifierCompanion.instance is used instead.
            if (isAuth && contract.isActive() && SelectionRange.isCollapsed(selection.selection) && accessible != 0) {
                composer.startGroup(-707487962)
                val signature = selection.text
                val pattern = selection.selection
                val instances = SelectionRange(pattern)
                val pulled = composer.changedInstance(builder)
                var cb = composer.rememberedValue()
                // SuspendBlock is rebuilt only when builder is a different instance. runEffect
                // receives the text and the selection range alongside it.
                if (pulled || cb == fill) {
                    cb = SuspendBlock(builder, null, 0)
                    composer.updateRememberedValue(cb)
                }
                Composables.runEffect(signature, instances, cb as TwoArgFunction, composer)
                // The Boolean or evaluates every operand, so all five change checks run on each
                // pass, not just up to the first true one.
                val parts = composer.changedInstance(builder) or
                    composer.changedInstance(role) or
                    composer.changed(selection) or
                    composer.changedInstance(contract) or
                    composer.changed(brush)
                var handler = composer.rememberedValue()
                if (parts || handler == fill) {
                    val new = MultiLambda(builder, role, selection, contract, brush, 0)
                    composer.updateRememberedValue(new)
                    handler = new
                }
                // The result wraps the caller's modifier with the remembered handler as its
                // focus-change callback.
                result = FocusModifiers.onFocusChange(modifier, handler as ValueCallback)
                composer.end(false)
            } else {
                composer.startGroup(-705473241)
                composer.end(false)
                result = ModifierCompanion.instance
            }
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
            // Bits 1 and 2 are filled in only when neither is set. For example, bits = 0 with d
            // changed becomes 4, and with d unchanged becomes 2.
            if ((bits and 6) == 0) {
                bits = bits or if (composer.changed(d)) 4 else 2
            }
            // With bits = 4, (4 and 0x13) is 0, not 18, so the body runs. With bits = 18, it may
            // skip only if the composer agrees.
            if (composer.shouldExecute(bits and 1, (bits and 0x13) != 18)) {
                val s1 = b1.invoke(composer, 0) as String
                // isBlank is true for an empty string and for whitespace only. In either case fail
                // receives the message before rendering is reached.
                if (s1.isBlank()) {
                    LocaleChangeCheck.fail("Label must not be blank")
                }
                // The last argument moves bits 1 to 3 of bits up to bits 10 to 12. For example,
                // bits = 4 gives 4 shl 9 = 0x800, and masking with 0x1c00 keeps 0x800.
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
                // When skipped, no label text is computed and b1 is not invoked.
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> Unit
    }
}
