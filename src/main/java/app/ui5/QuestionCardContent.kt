/*
 * Lays out a survey summary card as a column that holds a title row, an optional description and a
 * question count. The column and its nested row are built directly as layout nodes. Each one opens
 * a reusable node, sets its measure policy, composition locals, key hash and modifier, and is
 * closed by an endNode in reverse order. The title row pairs the survey title with an assist chip
 * whose label is built from uiState and the survey.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.FormationSurvey
import app.model.NativeUiState
import app.theme.ThemeColors
import d5.n_2

class QuestionCardContent(
    val survey: FormationSurvey,
    val uiState: NativeUiState,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier
            // The column fills the full width with 16 dp padding. The row below uses the bare
            // Modifier.
            val columnModifier = Modifiers.padding(Modifiers.fillMaxWidth(modifier, 1.0f), 16f)
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = ComposeRuntime.compositeKeyHashCode(composer)
            // The Long key hash is folded into an Int by xoring its high and low halves:
            // 0x0000000100000002 gives 1 xor 2, which is 3.
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = Nodes.materializeModifier(columnModifier, composer)
            val constructor = Nodes.Constructor
            composer.startReusableNode()
            // On first composition inserting is true and a new node is created from
            // Nodes.Constructor. On later passes useNode reuses the node already in place, so the
            // setters below must run in both cases.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            // These setters apply to the node just opened. They must follow startReusableNode and
            // come before any child content.
            Nodes.set(columnPolicy, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(columnLocals, composer, setLocals)
            val setKeyHash = Nodes.SetCompositeKeyHash
            Nodes.set(columnKeyHash, composer, setKeyHash)
            val applyKeyHash = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, applyKeyHash)
            val setModifier = Nodes.SetModifier
            Nodes.set(columnMaterialized, composer, setModifier)

            // This row is nested in the column opened above. composer.endNode() at the end of the
            // title row closes it, and the final composer.endNode() closes the column.
            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowHash = ComposeRuntime.compositeKeyHashCode(composer)
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = Nodes.materializeModifier(modifier, composer)
            // The row reuses the column's constructor and setters. Only its policy, hash and
            // modifier differ.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Nodes.set(rowPolicy, composer, setMeasurePolicy)
            Nodes.set(rowLocals, composer, setLocals)
            // Sets the key hash and runs the reconcile step in one call, the work the separate set
            // and reconcile calls did for the column.
            Nodes.setAndReconcile(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            Nodes.set(rowMaterialized, composer, setModifier)

            val survey = this.survey
            val title = survey.title
            val description = survey.description
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = Layouts.layoutWeight(1.0f, true)
            val typography = Material3.LocalTypography
            Material3.text(
                title, weight, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                (ComposeRuntime.consume(composer, typography) as Typography).titleMedium, composer, 0, 24960, 110588,
            )
            // The chip's click action has no inputs, so it is stored once on first composition and
            // the same object is reused afterwards.
            var action = composer.rememberedValue()
            if (action === Composer.Empty) {
                action = EmptyAction.instance
                composer.updateRememberedValue(action)
            }
            val state = uiState
            // The chip label is a remembered composable lambda under a fixed key, built from
            // uiState and the survey shown.
            Material3.assistChip(
                action as Function0<*>,
                ComposeRuntime.rememberLambda(1570641627, n_2(8, state, survey), composer),
                null, false, null, null, null, null, null, composer, 54, 2044,
            )
            composer.endNode()
            // Whitespace-only descriptions count as blank. Both branches open a replace group under
            // different keys, so the following endReplaceGroup() always has a group to close.
            if (!description.isBlank()) {
                composer.startReplaceGroup(1523962012)
                // The description is drawn in the theme's onSurfaceVariant color.
                Material3.text(
                    description, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, composer, 0, 24960, 241658,
                )
            } else {
                composer.startReplaceGroup(1502254944)
            }
            composer.endReplaceGroup()
            // The count comes before the translated word. A survey with 3 questions shows "3 "
            // followed by SurveyUi.translate("questions", state.locale), in the accent color and
            // the labelMedium style.
            Material3.text(
                survey.questions.size.toString() + " " + SurveyUi.translate("questions", state.locale),
                null, ThemeColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typography) as Typography).labelMedium, composer, 0, 0, 131066,
            )
            composer.endNode()
        } else {
            // Skipping jumps past both nodes, so neither one is re-created or updated.
            composer.skipToGroupEnd()
        }
    }
}
