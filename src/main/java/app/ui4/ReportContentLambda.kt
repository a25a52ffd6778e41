package app.ui4

import androidx.compose.foundation.layout.Arrangement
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
import app.ui.CallbackDispatcher
import app.model.FileImportItem
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * Which constructor slot holds what depends on caseIndex: 0 takes the container branch, and any
 * other value takes the import-row branch. The casts throw ClassCastException if a slot holds the
 * wrong type. The container branch is material3's and stands in ReportContentLambdaInternals.kt,
 * out of the build, so here every value takes the import-row branch.
 */
class ReportContentLambda(
    val state: Any?,
    val theme: Any?,
    val typography: Any?,
    val content: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            else -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val rowModifier = Modifiers.padding(Modifier, 12f)
                    val alignTop = Alignment.Top
                    // In this case, theme carries the toggle callback, typography carries the
                    // string lookup and content carries the UI state.
                    val item = state as FileImportItem
                    val onToggle = theme as (Any?) -> Any?
                    val strings = typography as (Any?) -> Any?
                    val uiState = content as NativeUiState
                    val horizontalArrangement = Arrangement.Start

                    // Outer row: checkbox next to the item details
                    val rowPolicy = Layouts.rowMeasurePolicy(horizontalArrangement, alignTop, composer, 48)
                    // Row, column and header each open with startReusableNode(). They are closed in reverse order
                    // by the endNode() calls after the header and at the end.
                    val rowKeyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = Nodes.materializeModifier(rowModifier, composer)
                    val constructor = Nodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocalMap = Nodes.SetResolvedCompositionLocals
                    Nodes.set(rowLocalMap, composer, setLocalMap)
                    val setKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(rowKeyHash, composer, setKeyHash)
                    val applyKeyHash = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, applyKeyHash)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(rowMaterialized, composer, setModifier)
                    val checked = item.selected
                    val description = item.summary
                    // This uses `or` rather than `||`, so both changed(onToggle) and changedInstance(item) run every
                    // time. Short-circuiting would skip changedInstance(item) whenever changed returns true.
                    val invalid = composer.changed(onToggle) or composer.changedInstance(item)
                    var onCheckedChange = composer.rememberedValue()
                    // The cached callback is rebuilt only when the toggle or item changed, or when
                    // nothing was stored yet. Otherwise the value from rememberedValue() is reused.
                    if (invalid || onCheckedChange === Composer.Empty) {
                        onCheckedChange = CallbackDispatcher(14, onToggle, item)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    Material3.checkbox(checked, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 0)

                    // Details column taking the remaining width
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val columnWeight = Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The same 5f is used for the column's padding argument and for the gap above
                    // the missing-fields line.
                    val spacing = 5f
                    val columnModifier = Modifiers.padding(columnWeight, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = Nodes.materializeModifier(columnModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    Nodes.set(columnLocalMap, composer, setLocalMap)
                    Nodes.setAndReconcile(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Nodes.set(columnMaterialized, composer, setModifier)

                    // Header row: category label and progress percentage
                    val headerPolicy = Layouts.rowMeasurePolicy(horizontalArrangement, Alignment.CenterVertically, composer, 48)
                    val headerKeyHash = ComposeRuntime.compositeKeyHashCode(composer).hashCode()
                    val headerLocalMap = composer.currentCompositionLocalMap
                    val headerMaterialized = Nodes.materializeModifier(Modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Nodes.set(headerPolicy, composer, setMeasurePolicy)
                    Nodes.set(headerLocalMap, composer, setLocalMap)
                    Nodes.setAndReconcile(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Nodes.set(headerMaterialized, composer, setModifier)
                    val locale = uiState.locale
                    // Maps the item type to its localized category key
                    val categoryKey = when (item.destination) {
                        "external_pastoral" -> "externalPastoral"
                        "people" -> "ministryRoles"
                        "schedule" -> "schedule"
                        "devotion" -> "devotion"
                        "service" -> "service"
                        else -> "writing"
                    }
                    val categoryLabel = LocalizedStrings.translate(categoryKey, locale)
                    val accentColor = ThemeColors.accent
                    val typographyLocal = Material3.LocalTypography
                    Material3.text(categoryLabel, null, accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131066)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    Layouts.spacer(Layouts.layoutWeight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composer)
                    // toInt() truncates toward zero, so a confidence of 0.456 shows 45, not 46.
                    // Confidence above 1 gives values over 100.
                    val percentText = (item.confidence * 100).toInt().toString() + "%"
                    val colorSchemeLocal = Material3.LocalColorScheme
                    Material3.text(percentText, null, (ComposeRuntime.consume(composer, colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelSmall, composer, 0, 0, 131066)
                    // This closes the header row only. The column and outer row stay open for the
                    // title and optional lines.
                    composer.endNode()

                    Material3.text(item.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070)
                    // Each branch opens a replace group, and the shared endReplaceGroup() below closes it. Both
                    // else branches use the same key, so the calls stay balanced.
                    if (!description.isBlank()) {
                        composer.startReplaceGroup(-1449289311)
                        Layouts.spacer(Modifiers.height(Modifier, 4f), composer)
                        Material3.text(description, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 4, 0, null, composer,
                            0, 24960, 241662)
                    } else {
                        composer.startReplaceGroup(-1501168121)
                    }
                    composer.endReplaceGroup()
                    // The missing-fields line appears only for a non-empty list. The label comes
                    // from the lookup and the list is joined with the escaped separator.
                    if (!item.missingFields.isEmpty()) {
                        composer.startReplaceGroup(-1448823381)
                        Layouts.spacer(Modifiers.height(Modifier, spacing), composer)
                        val missingLabel = strings.invoke("missingFields")
                        val missingList = item.missingFields.joinToString("\u3001")
                        Material3.text("$missingLabel\uff1a$missingList", null, (ComposeRuntime.consume(composer, colorSchemeLocal) as ColorScheme).error.value.toLong(), 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, typographyLocal) as Typography).bodySmall, composer,
                            0, 0, 131066)
                    } else {
                        composer.startReplaceGroup(-1501168121)
                    }
                    composer.endReplaceGroup()
                    // These two endNode() calls close the details column and then the outer row,
                    // matching the startReusableNode() calls above.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
