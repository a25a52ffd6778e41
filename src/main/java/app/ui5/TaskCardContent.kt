package app.ui5

import app.model.AppLocale
import app.model.DevotionPlan
import app.model.NativeUiState
import app.model.TelradorAssignment
import app.model.WritingDocument
import app.theme.ThemeColors

/**
 * Renders one card body chosen by kind: 0 is an assignment, 1 is a devotion toggle, any other
 * value is a document. The untyped payload, state and onAction must match the kind, or the casts
 * in the renderers throw ClassCastException.
 */
class TaskCardContent(
    val payload: Any?,
    val state: Any?,
    val onAction: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            // changed must be a Number; its Int value carries the bit flags tested in each
            // renderer.
            0 -> (this).renderAssignment(scope as t.s_2, composer as s0.f0_2, (changed as Number).toInt())
            1 -> (this).renderDevotion(scope as t.n1_2, composer as s0.f0_2, (changed as Number).toInt())
            else -> (this).renderDocument(scope as t.s_2, composer as s0.f0_2, (changed as Number).toInt())
        }
        // Always yields Unit, whichever renderer ran.
        return Unit
    }

    private fun renderAssignment(c: t.s_2, composer: s0.f0_2, changed: Int) {
        // Second argument to composer.T: false only when bits 0x11 are exactly 0x10. For example,
        // changed = 0x10 gives false, while 0x11 or 0 gives true. When composer.T returns false, W
        // is called instead of rendering.
        val shouldRender = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val applier = composer.a_3
        if (composer.T(forceFlag, shouldRender)) {
            val modifier = i1.n_2.a
            val cardModifier = t.b_2.u(modifier, 15)
            // Kind 0 needs a TelradorAssignment, an AppLocale and a one-argument function.
            val assignment = payload as TelradorAssignment
            val lang = state as AppLocale
            val onOpen = onAction as Function1<*, *>

            // Outer column node
            val column = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
            val columnKey = composer.T
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnModifier = i1.a_2.c(cardModifier, composer)
            val nodeFactory = i2.f_2.b
            // The node comes from nodeFactory only in the composer.S branch, o0 otherwise. The
            // setters below run in the same order on both paths.
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(column, composer, setMeasurePolicy)
            val setLocals = i2.f_2.e
            s0.p_2.E(columnLocals, composer, setLocals)
            val setHash = i2.f_2.g
            s0.p_2.E(columnHash, composer, setHash)
            val setCompositeHash = i2.f_2.h
            // The composite hash setter takes no value, unlike the other setters.
            s0.p_2.A(composer, setCompositeHash)
            val setModifier = i2.f_2.d
            s0.p_2.E(columnModifier, composer, setModifier)

            // Header row: category label and open button
            val rowAlignment = i1.b_2.y
            val row = t.l1_2.a(t.g_2.a, rowAlignment, composer, 48)
            val rowKey = composer.T
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowModifier = i1.a_2.c(modifier, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(row, composer, setMeasurePolicy)
            s0.p_2.E(rowLocals, composer, setLocals)
            // The row passes hash and composite hash in one call, where the column sets them
            // separately.
            n.s_2.B(rowHash, composer, setHash, composer, setCompositeHash)
            s0.p_2.E(rowModifier, composer, setModifier)

            val teacher = assignment.teacher
            val course = TaskUi.assignmentCategoryLabel(assignment.category, lang)
            val accent = ThemeColors.seedColor
            val typographyLocal = p0.q7_2.a
            p0.h7_2.b(course, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as p0.p7).n, composer, 0, 0, 131066)
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            t.b_2.g(t.y0_2(1.0f, true), composer)
            // Reuse the remembered click callback unless its inputs changed
            val invalid = composer.f(onOpen) or composer.h(assignment)
            var onClick = composer.Q()
            if (invalid || onClick === s0.j_2.a) {
                onClick = ItemCallbacks(onOpen, assignment, 1)
                composer.l0(onClick)
            }
            p0.u_2.i(onClick as () -> Unit, null, false, null, null, TaskUi.openAssignmentLabel, composer, 1572864, 62)
            // Closes the header row; the column stays open until the final p(true).
            composer.p(true)

            p0.h7_2.b(assignment.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as p0.p7).h, composer, 0, 0, 131070)
            t.b_2.g(t.q1_2.g(modifier, 5), composer)
            // With courseName "Greek" and English, the text is "Greek · Due " followed by dueDate.
            val subtitle = assignment.courseName + " · " + TaskUi.localized(lang, "截止", "截止", "Due", "Tenggat", "締切") + " " + assignment.dueDate
            val colorsLocal = p0.m1_2.a
            p0.h7_2.b(subtitle, null, (composer.j(colorsLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262138)

            // A whitespace-only teacher counts as blank and is not shown. Each branch opens a
            // group with its own key, so the p(false) below always has a match.
            if (!teacher.isBlank()) {
                composer.b0(1053428285)
                p0.h7_2.b(teacher, null, (composer.j(colorsLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262138)
            } else {
                composer.b0(1014602366)
            }
            // Closes the group opened by either b0 call above.
            composer.p(false)
            // Closes the outer column.
            composer.p(true)
        } else {
            composer.W()
        }
    }

    private fun renderDevotion(c: t.n1_2, composer: s0.f0_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            p0.z2_2.b(a9.h_2.v(), null, null, 0L, composer, 48, 12)
            t.b_2.g(t.q1_2.q(i1.n_2.a, 7), composer)
            val lang = (payload as NativeUiState).locale
            // onAction must be a String here, and is looked up as-is in completedDays.
            val completed = (state as DevotionPlan).completedDays.contains(onAction as String)
            // There is no else branch, so every AppLocale value needs a label pair here.
            val label = when (lang) {
                AppLocale.ZH_TW -> if (completed) "今日已完成（點擊取消）" else "標記今日完成"
                AppLocale.ZH_CN -> if (completed) "今日已完成（点击取消）" else "标记今日完成"
                AppLocale.EN -> if (completed) "Completed today (undo)" else "Mark today complete"
                AppLocale.JA -> if (completed) "本日完了（取消）" else "本日完了にする"
                AppLocale.ID -> if (completed) "Hari ini selesai (batalkan)" else "Tandai selesai hari ini"
            }
            p0.h7_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.W()
        }
    }

    /**
     * Kind other than 0 or 1 needs a WritingDocument, a NativeUiState and a four-argument
     * function.
     */
    private fun renderDocument(c: t.s_2, composer: s0.f0_2, changed: Int) {
        val shouldRender = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val applier = composer.a_3
        if (composer.T(forceFlag, shouldRender)) {
            val modifier = i1.n_2.a
            val cardModifier = t.b_2.u(modifier, 16)
            val document = payload as WritingDocument
            val uiState = state as NativeUiState
            val openDocument = onAction as Function4<*, *, *, *>

            // Outer column node
            val column = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
            val columnKey = composer.T
            val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnModifier = i1.a_2.c(cardModifier, composer)
            val nodeFactory = i2.f_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(column, composer, setMeasurePolicy)
            val setLocals = i2.f_2.e
            s0.p_2.E(columnLocals, composer, setLocals)
            val setHash = i2.f_2.g
            s0.p_2.E(columnHash, composer, setHash)
            val setCompositeHash = i2.f_2.h
            s0.p_2.A(composer, setCompositeHash)
            val setModifier = i2.f_2.d
            s0.p_2.E(columnModifier, composer, setModifier)

            // Header row: category, open button and timestamp
            val rowAlignment = i1.b_2.y
            val row = t.l1_2.a(t.g_2.a, rowAlignment, composer, 48)
            val rowKey = composer.T
            val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowModifier = i1.a_2.c(modifier, composer)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            s0.p_2.E(row, composer, setMeasurePolicy)
            s0.p_2.E(rowLocals, composer, setLocals)
            n.s_2.B(rowHash, composer, setHash, composer, setCompositeHash)
            s0.p_2.E(rowModifier, composer, setModifier)

            val lang = uiState.locale
            val preview = document.content
            val category = TaskUi.documentCategoryLabel(document.category, lang)
            val accent = ThemeColors.seedColor
            val typographyLocal = p0.q7_2.a
            p0.h7_2.b(category, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as p0.p7).n, composer, 0, 0, 131066)
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            t.b_2.g(t.y0_2(1.0f, true), composer)
            val buttonModifier = t.q1_2.m(modifier, 34)
            // Reuse the remembered click callback unless its inputs changed
            val invalid = composer.f(openDocument) or composer.f(document) or composer.h(uiState)
            var onClick = composer.Q()
            if (invalid || onClick === s0.j_2.a) {
                onClick = ItemStateCallbacks(openDocument, document, uiState, 5)
                composer.l0(onClick)
            }
            p0.u_2.i(onClick as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                TaskUi.openDocumentLabel,
                composer,
                1572912,
                60)
            t.b_2.g(t.q1_2.q(modifier, 5), composer)
            val time = TaskUi.formatTimestamp(document.updatedAt)
            val colorsLocal = p0.m1_2.a
            p0.h7_2.b(time, null, (composer.j(colorsLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as p0.p7).o, composer, 0, 0, 131066)
            // Closes the header row before the title is placed in the column.
            composer.p(true)

            t.b_2.g(t.q1_2.g(modifier, 7), composer)
            p0.h7_2.b(document.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typographyLocal) as p0.p7).g, composer, 0, 0, 131070)
            // The preview appears only for non-blank content and shows at most 180 characters. For
            // example, a 500-character body shows its first 180, and shorter content is unchanged.
            // Both branches open a group so the p(false) below is matched.
            if (!preview.isBlank()) {
                composer.b0(-204645009)
                t.b_2.g(t.q1_2.g(modifier, 6), composer)
                p0.h7_2.b(preview.take(180), null, (composer.j(colorsLocal) as p0.k1_2).s, 0L, null, null, 0L, null, null,
                    0L, 2, false, 3, 0, null, composer, 0, 24960, 241658)
            } else {
                composer.b0(-232371037)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.W()
        }
    }
}
