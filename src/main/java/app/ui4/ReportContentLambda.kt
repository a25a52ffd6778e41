package app.ui4

import app.ui.g0_2
import app.ui.w0_2
import app.model.FileImportItem
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.ui.screen.f7_2
import app.ui.screen.h7_2
import app.ui.screen.k1_2
import app.ui.screen.p7
import app.ui.screen.q7_2
import app.ui.screen.s0_2
import app.theme.ThemeColors
import t.f1_2
import t.l1_2
import t.q1_2
import t.y0_2

/**
 * Which constructor slot holds what depends on caseIndex: 0 takes the container branch, and any
 * other value takes the import-row branch. The casts throw ClassCastException if a slot holds the
 * wrong type.
 */
class ReportContentLambda(
    val state: Any?,
    val theme: Any?,
    val typography: Any?,
    val content: Any?,
    val caseIndex: Int,
) : wc.e_2 {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = arg1 as s0.f0_2
                val changed = (arg2 as Number).toInt()
                // (changed and 3) != 2 is false only when the low two bits are exactly 2. For
                // example, changed = 2 goes to W(), while changed = 0, 1 or 3 builds the content.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val containerModifier = g2.x_2.l(i1.n_2.a, "Container")
                    val valueReference = (state as s0.v0_2)::value
                    val shapeResult = c0_2.d(theme as f7_2)
                    val padding = typography as f1_2
                    val layoutModifier = m1.f_2.e(containerModifier, g0_2(valueReference, padding, shapeResult, 14))
                    val body = content as c1.j_2
                    val measurePolicy = t.k_2.d(i1.b_2.a, true)
                    val compositeKeyHash = s0.p_2.s(composer)
                    val localMap = composer.l()
                    val materialized = i1.a_2.c(layoutModifier, composer)
                    val constructor = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(localMap, composer, i2.f_2.e)
                    val setCompositeKeyHash = i2.f_2.g
                    // The key hash is written on the S path or when the stored value differs, so
                    // an unchanged hash is not rewritten.
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        n.s_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    // The body is invoked after all four setters are applied and before p(true)
                    // closes the node opened by e0().
                    body.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.W()
                }
                // Both branches return ic.a0_2.a, so callers see the same result whether content
                // was built or skipped.
                return ic.a0_2.a
            }
            else -> {
                val composer = arg1 as s0.f0_2
                val changed = (arg2 as Number).toInt()
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = t.b_2.u(i1.n_2.a, 12f)
                    val centerVertically = i1.b_2.x
                    // In this case, theme carries the toggle callback, typography carries the
                    // string lookup and content carries the UI state.
                    val item = state as FileImportItem
                    val onToggle = theme as wc.c_2
                    val strings = typography as wc.c_2
                    val uiState = content as NativeUiState
                    val horizontalArrangement = t.g_2.a

                    // Outer row: checkbox next to the item details
                    val rowPolicy = l1_2.a(horizontalArrangement, centerVertically, composer, 48)
                    // Row, column and header each open with e0(). They are closed in reverse order
                    // by the p(true) calls after the header and at the end.
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = i1.a_2.c(rowModifier, composer)
                    val constructor = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = i2.f_2.f
                    s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
                    val setLocalMap = i2.f_2.e
                    s0.p_2.E(rowLocalMap, composer, setLocalMap)
                    val setKeyHash = i2.f_2.g
                    s0.p_2.E(rowKeyHash, composer, setKeyHash)
                    val applyKeyHash = i2.f_2.h
                    s0.p_2.A(composer, applyKeyHash)
                    val setModifier = i2.f_2.d
                    s0.p_2.E(rowMaterialized, composer, setModifier)
                    val checked = item.selected
                    val description = item.description
                    // This uses `or` rather than `||`, so both f(onToggle) and h(item) run every
                    // time. Short-circuiting would skip h(item) whenever f returns true.
                    val invalid = composer.f(onToggle) or composer.h(item)
                    var onCheckedChange = composer.Q()
                    // The cached callback is rebuilt only when the toggle or item changed, or when
                    // nothing was stored yet. Otherwise the value from Q() is reused.
                    if (invalid || onCheckedChange === s0.j_2.a) {
                        onCheckedChange = w0_2(14, onToggle, item)
                        composer.l0(onCheckedChange)
                    }
                    s0_2.a(checked, onCheckedChange as wc.c_2, null, false, null, composer, 0)

                    // Details column taking the remaining width
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    val columnWeight = y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The same 5f is used for the column's padding argument and for the gap above
                    // the missing-fields line.
                    val spacing = 5f
                    val columnModifier = t.b_2.y(columnWeight, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnMaterialized = i1.a_2.c(columnModifier, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(columnLocalMap, composer, setLocalMap)
                    n.s_2.B(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    s0.p_2.E(columnMaterialized, composer, setModifier)

                    // Header row: category label and progress percentage
                    val headerPolicy = l1_2.a(horizontalArrangement, i1.b_2.y, composer, 48)
                    val headerKeyHash = composer.T.hashCode()
                    val headerLocalMap = composer.l()
                    val headerMaterialized = i1.a_2.c(i1.n_2.a, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(headerPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(headerLocalMap, composer, setLocalMap)
                    n.s_2.B(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    s0.p_2.E(headerMaterialized, composer, setModifier)
                    val locale = uiState.locale
                    // Maps the item type to its localized category key
                    val categoryKey = when (item.type) {
                        "external_pastoral" -> "externalPastoral"
                        "people" -> "ministryRoles"
                        "schedule" -> "schedule"
                        "devotion" -> "devotion"
                        "service" -> "service"
                        else -> "writing"
                    }
                    val categoryLabel = LocalizedStrings.get(categoryKey, locale)
                    val accentColor = ThemeColors.accent
                    val typographyLocal = q7_2.a
                    h7_2.b(categoryLabel, null, accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p7).n, composer, 0, 0, 131066)
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    t.b_2.g(y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composer)
                    // toInt() truncates toward zero, so a progress of 0.456 shows 45, not 46.
                    // Progress above 1 gives values over 100.
                    val percentText = i.i0_2.o((item.progress * 100).toInt(), "%")
                    val colorSchemeLocal = p0.m1_2.a
                    h7_2.b(percentText, null, (composer.j(colorSchemeLocal) as k1_2).s, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, (composer.j(typographyLocal) as p7).o, composer, 0, 0, 131066)
                    // This closes the header row only. The column and outer row stay open for the
                    // title and optional lines.
                    composer.p(true)

                    h7_2.b(item.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as p7).h, composer, 0, 0, 131070)
                    // Each branch opens a b0 group, and the shared p(false) below closes it. Both
                    // else branches use the same key, so the calls stay balanced.
                    if (!ed.p_2.k0(description)) {
                        composer.b0(-1449289311)
                        t.b_2.g(q1_2.g(i1.n_2.a, 4f), composer)
                        h7_2.b(description, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 4, 0, null, composer,
                            0, 24960, 241662)
                    } else {
                        composer.b0(-1501168121)
                    }
                    composer.p(false)
                    // The missing-fields line appears only for a non-empty list. The label comes
                    // from the lookup and the list is joined with the escaped separator.
                    if (!item.missingFields.isEmpty()) {
                        composer.b0(-1448823381)
                        t.b_2.g(q1_2.g(i1.n_2.a, spacing), composer)
                        val missingLabel = strings.invoke("missingFields")
                        val missingList = jc.m_2.z0(item.missingFields, "\u3001", null, null, null, 62)
                        h7_2.b("$missingLabel\uff1a$missingList", null, (composer.j(colorSchemeLocal) as k1_2).w, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as p7).l, composer,
                            0, 0, 131066)
                    } else {
                        composer.b0(-1501168121)
                    }
                    composer.p(false)
                    // These two p(true) calls close the details column and then the outer row,
                    // matching the e0() calls above.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
        }
    }
}
