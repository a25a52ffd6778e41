/*
 * Draws one of three lazy-list headers chosen by variant. Variant 0 shows a text button, then a
 * bold hub title, a spacer and a body line. Variant 1 builds a full-width row holding a weighted
 * column of kicker and title text with a button beside it, then adds a spacer and body text
 * underneath. Every other value takes the else branch, which repeats variant 1 with
 * ScreenTexts.secondaryCardText in place of primaryCardText and a different label lambda. Each
 * branch reads the Composer and changed flags from the second and third invoke arguments. Each
 * branch passes the same content callback as the first argument of its button call, and all text
 * follows state.locale.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * Lazy list header items; [variant] selects which header is drawn.
 */
class HubItemContent(
    @JvmField val state: NativeUiState,
    @JvmField val content: () -> Any?,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Two-argument form that takes its parameters in the opposite order and always selects variant
     * 0, the hub header.
     */
    constructor(content: () -> Any?, state: NativeUiState) : this(state, content, 0)

    /**
     * No branch reads o1. o2 must be the Composer and o3 a boxed Int of changed flags, or the
     * casts throw ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                // The mask keeps bits 0 and 4. For example, changed = 0 gives 0 != 16, so the body
                // runs, and the second argument (changed and 1) is 1 only for odd flags.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val state = this.state
                    // The icon comes from DashboardItemRenderer variant 19, and content is passed
                    // as the first argument of Material3.textButton.
                    val iconContent = ComposeRuntime.rememberLambda(-1165048194, DashboardItemRenderer(state, 19), composer)
                    Material3.textButton(content, null, false, null, null, null, iconContent, composer, 805306368, 510)
                    // The title is looked up by the "hub" key through SurveyUi.translate with the
                    // current locale, so it changes when state.locale does.
                    val hubTitle = SurveyUi.translate("hub", state.locale)
                    // The style comes from the LocalTypography composition local and is cast to
                    // Typography before headlineSmall is read.
                    val titleStyle = (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).headlineSmall
                    Material3.text(
                        hubTitle, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572864, 0, 131006
                    )
                    // A fixed 6-unit spacer separates the title from the body here, while the
                    // other two variants put 8 units before their body text.
                    Layouts.spacer(Modifiers.height(Modifier, 6), composer)
                    Material3.text(
                        SurveyUi.translate("hubBody", state.locale), null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme),
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    // Skipping leaves whatever this group emitted last time in place, without
                    // reading state again.
                    composer.skipToGroupEnd()
                }
                // Every branch returns Unit; the result carries no content.
                return Unit
            }
            1 -> {
                val composer = o2 as Composer
                val changed = o3 as Int
                // shouldRun and forceBit are the same two gate inputs that variant 0 computes
                // inline.
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.applier
                // Same gate as variant 0: changed = 16 goes to composer.skipToGroupEnd(), while 17 runs the
                // body.
                if (ComposeRuntime.shouldExecute(composer, forceBit, shouldRun)) {
                    val modifierCompanion = Modifier
                    // The row spans the full width, and its children are spaced evenly and
                    // centered vertically by the measure policy below.
                    val fillModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.CenterVertically, composer, 54)
                    val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
                    // The hash is folded to an Int by xoring its high 32 bits into the low ones
                    // before truncating. For example, 0x1_0000_0002 becomes 2 xor 1 = 3.
                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(fillModifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // Opens the row node. On first composition a node is created from the factory;
                    // on later passes the node already in this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The updaters are kept in locals so that the nested column can apply them
                    // again.
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(rowLocals, composer, setLocals)
                    val boxedRowKey: Int = rowKey
                    val setKey = Nodes.SetCompositeKeyHash
                    Nodes.set(boxedRowKey, composer, setKey)
                    val setKeyUpdater = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, setKeyUpdater)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(rowModifier, composer, setModifier)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The column gets layout weight 1 with fill set, while the button placed
                    // beside it has no weight modifier.
                    val columnWeight = Layouts.layoutWeight(1.0f, true)
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = Nodes.materializeModifier(columnWeight, composer)
                    // A second reusable node, for the column, opens inside the row from the same
                    // node factory.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    Nodes.set(columnLocals, composer, setLocals)
                    // The column key goes through Nodes.setAndReconcile with both setKey and setKeyUpdater,
                    // where the row used separate set and reconcile calls.
                    Nodes.setAndReconcile(columnKey, composer, setKey, composer, setKeyUpdater)
                    Nodes.set(columnModifier, composer, setModifier)
                    val state = this.state
                    val locale = state.locale
                    // The kicker, title and body all come from ScreenTexts.primaryCardText with a
                    // fixed key and the current locale.
                    val kicker = ScreenTexts.primaryCardText("kicker", locale)
                    val accent = ThemeColors.accent
                    val typography = Material3.LocalTypography
                    Material3.text(
                        kicker, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).labelMedium, composer, 0, 0, 131066
                    )
                    Material3.text(
                        ScreenTexts.primaryCardText("title", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (ComposeRuntime.consume(composer, typography) as Typography).headlineMedium, composer, 0, 0, 131070
                    )
                    // The two startReusableNode calls above are paired with this endNode() and the one after the
                    // button. The button is therefore emitted after the column closes and before
                    // the row does, and the body text follows both.
                    composer.endNode()
                    // The button label is a remembered StateContentLambda, variant 6, over the
                    // same state. The else branch uses variant 27 under another key.
                    val buttonContent = ComposeRuntime.rememberLambda(-269886895, StateContentLambda(state, 6), composer)
                    // The button sits in the row after the column, so it shares the row's even
                    // spacing and vertical centering.
                    Material3.button(content, null, false, null, null, null, null, null, buttonContent, composer, 805306368, 510)
                    composer.endNode()
                    // The spacer is built from the plain Modifier companion, not from
                    // fillModifier, so it has only the height constraint.
                    Layouts.spacer(Modifiers.height(modifierCompanion, 8), composer)
                    // The body color is the scheme's onSurfaceVariant, while the kicker uses
                    // ThemeColors.accent.
                    Material3.text(
                        ScreenTexts.primaryCardText("body", locale), null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    // When the gate fails, the row, column and texts are all skipped together as
                    // one group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every variant other than 0 and 1 lands here, and this branch mirrors variant 1
                // step for step. A layout change to one card usually has to be made in both
                // branches.
                val composer = o2 as Composer
                val changed = o3 as Int
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.applier
                if (ComposeRuntime.shouldExecute(composer, forceBit, shouldRun)) {
                    val modifierCompanion = Modifier
                    // The same full-width, evenly spaced, vertically centered row is built here as
                    // in variant 1.
                    val fillModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f)
                    val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.CenterVertically, composer, 54)
                    val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = Nodes.materializeModifier(fillModifier, composer)
                    val nodeFactory = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(rowLocals, composer, setLocals)
                    val boxedRowKey: Int = rowKey
                    val setKey = Nodes.SetCompositeKeyHash
                    Nodes.set(boxedRowKey, composer, setKey)
                    val setKeyUpdater = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, setKeyUpdater)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(rowModifier, composer, setModifier)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // As in variant 1, the column gets weight 1 with fill set and the button stays
                    // unweighted.
                    val columnWeight = Layouts.layoutWeight(1.0f, true)
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = Nodes.materializeModifier(columnWeight, composer)
                    // The column node opens inside the row node here and closes before the button
                    // is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    Nodes.set(columnLocals, composer, setLocals)
                    Nodes.setAndReconcile(columnKey, composer, setKey, composer, setKeyUpdater)
                    Nodes.set(columnModifier, composer, setModifier)
                    val state = this.state
                    val locale = state.locale
                    // Text comes from ScreenTexts.secondaryCardText with the same "kicker",
                    // "title" and "body" keys that variant 1 passes to primaryCardText.
                    val kicker = ScreenTexts.secondaryCardText("kicker", locale)
                    val accent = ThemeColors.accent
                    val typography = Material3.LocalTypography
                    Material3.text(
                        kicker, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typography) as Typography).labelMedium, composer, 0, 0, 131066
                    )
                    Material3.text(
                        ScreenTexts.secondaryCardText("title", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (ComposeRuntime.consume(composer, typography) as Typography).headlineMedium, composer, 0, 0, 131070
                    )
                    // Closing the column here puts the following button into the row beside it, as
                    // in variant 1.
                    composer.endNode()
                    // The label is StateContentLambda variant 27 under its own rememberLambda key,
                    // so it is cached apart from variant 1's label.
                    val buttonContent = ComposeRuntime.rememberLambda(-448947046, StateContentLambda(state, 27), composer)
                    Material3.button(content, null, false, null, null, null, null, null, buttonContent, composer, 805306368, 510)
                    composer.endNode()
                    // This is the same 8-unit spacer as in variant 1, emitted after the row
                    // closes.
                    Layouts.spacer(Modifiers.height(modifierCompanion, 8), composer)
                    Material3.text(
                        ScreenTexts.secondaryCardText("body", locale), null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    // When the gate fails, this variant skips its group the same way the other two
                    // do.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
