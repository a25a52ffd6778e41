/*
 * Renders one of three card bodies inside a Compose scope, chosen by `kind`: an assignment card, a
 * devotion completion row, or a writing-document card. The untyped `payload`, `state` and
 * `onAction` are cast to the types each kind needs, so a mismatched combination fails with a
 * ClassCastException at render time. The two card kinds build their column and header-row nodes by
 * hand through the composer, setting node properties in a fixed order. Each renderer first asks
 * `shouldExecute` whether to run and otherwise skips its group, reusing the earlier output. Click
 * callbacks are remembered in the composer and rebuilt only when their inputs change.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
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
import app.model.AppLocale
import app.model.DevotionPlan
import app.model.NativeUiState
import app.model.TelradorAssignment
import app.model.WritingDocument
import app.theme.ThemeColors

/**
 * Acts as a three-argument composable lambda (scope, composer, changed flags). `kind` 0 selects
 * the assignment card and 1 the devotion row; any other value selects the document card.
 */
class TaskCardContent(
    val payload: Any?,
    val state: Any?,
    val onAction: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * `changed` arrives boxed and is unboxed through Number, and the scope is cast to ColumnScope
     * or RowScope to match the chosen renderer. The result is always Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            // Kinds 0 and 2+ need a ColumnScope, but kind 1 needs a RowScope, so the caller must
            // supply the matching scope for the kind it built.
            0 -> (this).renderAssignment(scope as ColumnScope, composer as Composer, (changed as Number).toInt())
            1 -> (this).renderDevotion(scope as RowScope, composer as Composer, (changed as Number).toInt())
            else -> (this).renderDocument(scope as ColumnScope, composer as Composer, (changed as Number).toInt())
        }
        return Unit
    }

    /**
     * Emits a padded column: a header row (category label, flexible spacer, open button), then the
     * title, a course and due-date subtitle, and the classId line when it is not blank.
     */
    private fun renderAssignment(c: ColumnScope, composer: Composer, changed: Int) {
        // Second argument to shouldExecute: false only when bits 0x11 are exactly 0x10. For example,
        // changed = 0x10 gives false, while 0x11 or 0 gives true. When shouldExecute returns false,
        // skipToGroupEnd is called instead of rendering.
        val shouldRender = (changed and 0x11) != 16
        // Bit 0 of `changed` is passed as the first argument to shouldExecute, alongside the
        // masked test above.
        val forceFlag = changed and 1
        val applier = composer.applier
        if (ComposeRuntime.shouldExecute(composer, forceFlag, shouldRender)) {
            val modifier = Modifier
            val cardModifier = Modifiers.padding(modifier, 15)
            // Kind 0 needs a TelradorAssignment, an AppLocale and a one-argument function.
            val assignment = payload as TelradorAssignment
            val lang = state as AppLocale
            val onOpen = onAction as Function1<*, *>

            // Outer column node
            val column = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // If the key is a Long, the next line XORs its high 32 bits into the low 32 and
            // truncates to Int. For example, 0x0000_0001_0000_0002 gives 1 xor 2 = 3.
            val columnKey = ComposeRuntime.compositeKeyHashCode(composer)
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            // The locals are captured before the node is started, so the node receives the
            // composition locals in effect at this call site.
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(cardModifier, composer)
            val nodeFactory = Nodes.Constructor
            // The node comes from nodeFactory only in the inserting branch, useNode otherwise. The
            // setters below run in the same order on both paths.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Properties are applied in this order: measure policy, composition locals, composite
            // key hash, the reconcile step, then the modifier. The header row repeats the same
            // order.
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(column, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(columnLocals, composer, setLocals)
            val setHash = Nodes.SetCompositeKeyHash
            Nodes.set(columnHash, composer, setHash)
            val setCompositeHash = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, setCompositeHash)
            val setModifier = Nodes.SetModifier
            Nodes.set(columnModifier, composer, setModifier)

            // Header row: category label and open button
            val rowAlignment = Alignment.CenterVertically
            // The row centers its children vertically, so the label, spacer and button line up on
            // one axis.
            val row = Layouts.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
            val rowKey = ComposeRuntime.compositeKeyHashCode(composer)
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = Nodes.materializeModifier(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(row, composer, setMeasurePolicy)
            Nodes.set(rowLocals, composer, setLocals)
            // Combines the hash set and the reconcile step that the column performs in two
            // separate calls.
            Nodes.setAndReconcile(rowHash, composer, setHash, composer, setCompositeHash)
            Nodes.set(rowModifier, composer, setModifier)

            // Read before any text is emitted, then shown at the end of the card only when it is
            // not blank.
            val teacher = assignment.classId
            // The label is resolved from assignmentType for the current locale and drawn in the
            // theme seed color with the labelMedium style.
            val course = TaskUi.assignmentCategoryLabel(assignment.assignmentType, lang)
            val accent = ThemeColors.seedColor
            val typographyLocal = Material3.LocalTypography
            Material3.text(course, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131066)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The weighted spacer with fill = true takes all remaining row width, which pushes the
            // icon button to the row's end.
            Layouts.spacer(Layouts.layoutWeight(1.0f, true), composer)
            // Reuse the remembered click callback unless its inputs changed
            val invalid = composer.changed(onOpen) or composer.changedInstance(assignment)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks that nothing has been remembered yet, so the first composition
            // always creates the callback.
            if (invalid || onClick === Composer.Empty) {
                onClick = ItemClickAction(onOpen, assignment, 1)
                composer.updateRememberedValue(onClick)
            }
            Material3.iconButton(onClick as () -> Unit, null, false, null, null, TaskUi.openAssignmentLabel, composer, 1572864, 62)
            // Closes the header row; the column stays open until the final endNode().
            composer.endNode()

            // The title uses the default color (0L) and the titleMedium style.
            Material3.text(assignment.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070)
            Layouts.spacer(Modifiers.height(modifier, 5), composer)
            // With courseId "Greek" and English, the text is "Greek · Due " followed by dueOn.
            val subtitle = assignment.courseId + " · " + CardScreens.localize(lang, "截止", "截止", "Due", "Tenggat", "締切") + " " + assignment.dueOn
            val colorsLocal = Material3.LocalColorScheme
            // The subtitle color is the scheme's onSurfaceVariant, passed as a Long.
            Material3.text(subtitle, null, (ComposeRuntime.consume(composer, colorsLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262138)

            // A whitespace-only teacher counts as blank and is not shown. Each branch opens a
            // group with its own key, so the endReplaceGroup() below always has a match.
            if (!teacher.isBlank()) {
                // The two branches use distinct group keys. Switching between a blank and a
                // non-blank classId therefore replaces the group rather than reusing the old
                // slots.
                composer.startReplaceGroup(1053428285)
                Material3.text(teacher, null, (ComposeRuntime.consume(composer, colorsLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262138)
            } else {
                composer.startReplaceGroup(1014602366)
            }
            // Closes the group opened by either startReplaceGroup call above.
            composer.endReplaceGroup()
            // Closes the outer column opened by the first startReusableNode.
            composer.endNode()
        } else {
            // Taken when shouldExecute returns false; the previously composed content stays in
            // place.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Adds a check icon, a 7-unit spacer and a label straight into the caller's row, with no node
     * of its own. Here `payload` must be a NativeUiState, `state` a DevotionPlan and `onAction` a
     * String.
     */
    private fun renderDevotion(c: RowScope, composer: Composer, changed: Int) {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            Material3.icon(Icons.Filled.CheckCircle, null, null, 0L, composer, 48, 12)
            Layouts.spacer(Modifiers.width(Modifier, 7), composer)
            val lang = (payload as NativeUiState).locale
            // The label shows the completed form only when completionDates contains the `onAction`
            // string. For example, with EN and a matching entry, the text is "Completed today
            // (undo)".
            val completed = (state as DevotionPlan).completionDates.contains(onAction as String)
            // Because `when` is used as a value, every AppLocale case must have a branch, so a new
            // locale needs its own pair of strings here.
            val label = when (lang) {
                AppLocale.ZH_HANT -> if (completed) "今日已完成（點擊取消）" else "標記今日完成"
                AppLocale.ZH_HANS -> if (completed) "今日已完成（点击取消）" else "标记今日完成"
                AppLocale.EN -> if (completed) "Completed today (undo)" else "Mark today complete"
                AppLocale.JA -> if (completed) "本日完了（取消）" else "本日完了にする"
                AppLocale.ID -> if (completed) "Hari ini selesai (batalkan)" else "Tandai selesai hari ini"
            }
            Material3.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Emits a column padded by 16: a header row (category, 34-unit open button, timestamp), then a
     * 7-unit gap, the title, and an optional preview. `payload` must be a WritingDocument, `state`
     * a NativeUiState and `onAction` a four-argument function.
     */
    private fun renderDocument(c: ColumnScope, composer: Composer, changed: Int) {
        val shouldRender = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val applier = composer.applier
        if (ComposeRuntime.shouldExecute(composer, forceFlag, shouldRender)) {
            val modifier = Modifier
            val cardModifier = Modifiers.padding(modifier, 16)
            val document = payload as WritingDocument
            val uiState = state as NativeUiState
            val openDocument = onAction as Function4<*, *, *, *, *>

            // Outer column node
            val column = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKey = ComposeRuntime.compositeKeyHashCode(composer)
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(cardModifier, composer)
            val nodeFactory = Nodes.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(column, composer, setMeasurePolicy)
            val setLocals = Nodes.SetResolvedCompositionLocals
            Nodes.set(columnLocals, composer, setLocals)
            val setHash = Nodes.SetCompositeKeyHash
            Nodes.set(columnHash, composer, setHash)
            val setCompositeHash = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(composer, setCompositeHash)
            val setModifier = Nodes.SetModifier
            Nodes.set(columnModifier, composer, setModifier)

            // Header row: category, open button and timestamp
            val rowAlignment = Alignment.CenterVertically
            val row = Layouts.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
            val rowKey = ComposeRuntime.compositeKeyHashCode(composer)
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = Nodes.materializeModifier(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Nodes.set(row, composer, setMeasurePolicy)
            Nodes.set(rowLocals, composer, setLocals)
            Nodes.setAndReconcile(rowHash, composer, setHash, composer, setCompositeHash)
            Nodes.set(rowModifier, composer, setModifier)

            val lang = uiState.locale
            // The content is read once here; the preview section below tests and trims this value.
            val preview = document.content
            // The category label is localized from document.category using the locale in uiState.
            val category = TaskUi.documentCategoryLabel(document.category, lang)
            val accent = ThemeColors.seedColor
            val typographyLocal = Material3.LocalTypography
            Material3.text(category, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131066)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            Layouts.spacer(Layouts.layoutWeight(1.0f, true), composer)
            val buttonModifier = Modifiers.size(modifier, 34)
            // Reuse the remembered click callback unless its inputs changed
            val invalid = composer.changed(openDocument) or composer.changed(document) or composer.changedInstance(uiState)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ExportTask(openDocument, document, uiState, 5)
                composer.updateRememberedValue(onClick)
            }
            // Unlike the assignment card, this button receives an explicit size modifier.
            Material3.iconButton(onClick as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                TaskUi.openDocumentLabel,
                composer,
                1572912,
                60)
            // Separates the button from the timestamp that follows it.
            Layouts.spacer(Modifiers.width(modifier, 5), composer)
            // The timestamp is formatted from updatedAt and drawn in onSurfaceVariant with the
            // labelSmall style.
            val time = TaskUi.formatTimestamp(document.updatedAt)
            val colorsLocal = Material3.LocalColorScheme
            Material3.text(time, null, (ComposeRuntime.consume(composer, colorsLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelSmall, composer, 0, 0, 131066)
            // Ends the header row; the title and preview below sit in the outer column.
            composer.endNode()

            Layouts.spacer(Modifiers.height(modifier, 7), composer)
            Material3.text(document.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (ComposeRuntime.consume(composer, typographyLocal) as Typography).titleLarge, composer, 0, 0, 131070)
            // The preview appears only for non-blank content and shows at most 180 characters. For
            // example, a 500-character body shows its first 180, and shorter content is unchanged.
            // Both branches open a group so the endReplaceGroup() below is matched.
            if (!preview.isBlank()) {
                composer.startReplaceGroup(-204645009)
                Layouts.spacer(Modifiers.height(modifier, 6), composer)
                Material3.text(preview.take(180), null, (ComposeRuntime.consume(composer, colorsLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 2, false, 3, 0, null, composer, 0, 24960, 241658)
            } else {
                composer.startReplaceGroup(-232371037)
            }
            composer.endReplaceGroup()
            // Closes the outer column.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
