package app.ui5

import app.model.FormationSurvey
import app.model.NativeUiState
import app.theme.ThemeColors

class QuestionCardContent(
    val survey: FormationSurvey,
    val uiState: NativeUiState,
) : (t.s_2, s0.f0_2, Int) -> Unit {
    override fun invoke(scope: t.s_2, composer: s0.f0_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val modifier = i1.n_2.a
            val columnModifier = t.b_2.u(t.q1_2.e(modifier, 1.0f), 16f)
            val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
            val columnHash = composer.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = i1.a_2.c(columnModifier, composer)
            val constructor = i2.f_2.b
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
            val setLocals = i2.f_2.e
            s0.p_2.E(columnLocals, composer, setLocals)
            val setKeyHash = i2.f_2.g
            s0.p_2.E(columnKeyHash, composer, setKeyHash)
            val applyKeyHash = i2.f_2.h
            s0.p_2.A(composer, applyKeyHash)
            val setModifier = i2.f_2.d
            s0.p_2.E(columnMaterialized, composer, setModifier)

            // This row is nested in the column opened above. composer.p(true) at the end of the
            // title row closes it, and the final composer.p(true) closes the column.
            val rowPolicy = t.l1_2.a(t.g_2.a, i1.b_2.y, composer, 48)
            val rowHash = composer.T
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = i1.a_2.c(modifier, composer)
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
            s0.p_2.E(rowLocals, composer, setLocals)
            n.s_2.B(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            s0.p_2.E(rowMaterialized, composer, setModifier)

            val survey = this.survey
            val title = survey.title
            val description = survey.description
            // The weight is the literal 1.0, so this check never fires unless that literal
            // changes.
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = t.y0_2(1.0f, true)
            val typography = p0.q7_2.a
            p0.h7_2.b(
                title, weight, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                (composer.j(typography) as p0.p7).h, composer, 0, 24960, 110588,
            )
            // The slot has no keys, so EmptyAction is stored once and reused until the slot is
            // reset.
            var action = composer.Q()
            if (action === s0.j_2.a) {
                action = EmptyAction
                composer.l0(action)
            }
            val state = uiState
            p0.h1_2.b(
                action as Function0<*>,
                c1.p_2.d(1570641627, d5.n_2(8, state, survey), composer),
                null, false, null, null, null, null, null, composer, 54, 2044,
            )
            composer.p(true)
            // Whitespace-only descriptions count as blank. Both branches open a group with b0
            // under different keys, so the following p(false) always has a group to close.
            if (!description.isBlank()) {
                composer.b0(1523962012)
                p0.h7_2.b(
                    description, null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, composer, 0, 24960, 241658,
                )
            } else {
                composer.b0(1502254944)
            }
            composer.p(false)
            p0.h7_2.b(
                survey.questions.size.toString() + " " + Translations.text("questions", state.locale),
                null, ThemeColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.j(typography) as p0.p7).n, composer, 0, 0, 131066,
            )
            composer.p(true)
        } else {
            composer.W()
        }
    }
}
