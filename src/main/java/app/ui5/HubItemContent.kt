package app.ui5

import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * Lazy list header items; [variant] selects which header is drawn.
 */
class HubItemContent(
    @JvmField val state: NativeUiState,
    @JvmField val content: wc.a_2,
    @JvmField val variant: Int,
) : wc.f_2 {

    /**
     * Takes the arguments in the other order and always selects variant 0.
     */
    constructor(content: wc.a_2, state: NativeUiState) : this(state, content, 0)

    override fun a(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Variant 0 draws the hub header, 1 the primary card, and any other value the secondary
        // card.
        when (variant) {
            0 -> {
                val composer = o2 as s0.f0_2
                val changed = o3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val state = this.state
                    // The icon comes from DashboardItemRenderer variant 19, and content is passed
                    // as the first argument of p0.u_2.m.
                    val iconContent = c1.p_2.d(-1165048194, DashboardItemRenderer(state, 19), composer)
                    p0.u_2.m(content, null, false, null, null, null, iconContent, composer, 805306368, 510)
                    // Title and body both follow state.locale, through the "hub" and "hubBody"
                    // keys.
                    val hubTitle = SectionRenderer.localized("hub", state.locale)
                    val titleStyle = (composer.j(p0.q7_2.a) as p0.p7).f
                    p0.h7_2.b(
                        hubTitle, null, 0L, 0L, x2.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572864, 0, 131006
                    )
                    // Variant 0 uses 6 here, where variants 1 and 2 use 8 before their body text.
                    t.b_2.g(t.q1_2.g(i1.n_2.a, 6), composer)
                    p0.h7_2.b(
                        SectionRenderer.localized("hubBody", state.locale), null, (composer.j(p0.m1_2.a) as p0.k1_2).s,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
            // Draws a row holding a weighted column (kicker and title) and a button, followed by
            // body text. The else branch repeats this layout with secondaryCardText, so layout
            // changes belong in both.
            1 -> {
                val composer = o2 as s0.f0_2
                val changed = o3 as Int
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.a_3
                // Same gate as variant 0: changed = 16 goes to composer.W(), while 17 runs the
                // body.
                if (composer.T(forceBit, shouldRun)) {
                    val modifierCompanion = i1.n_2.a
                    val fillModifier = t.q1_2.e(modifierCompanion, 1.0f)
                    val rowPolicy = t.l1_2.a(t.g_2.f, i1.b_2.y, composer, 54)
                    val rowHash = composer.T
                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowModifier = i1.a_2.c(fillModifier, composer)
                    val nodeFactory = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = i2.f_2.f
                    s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = i2.f_2.e
                    s0.p_2.E(rowLocals, composer, setLocals)
                    val boxedRowKey: Int = rowKey
                    val setKey = i2.f_2.g
                    s0.p_2.E(boxedRowKey, composer, setKey)
                    val setKeyUpdater = i2.f_2.h
                    s0.p_2.A(composer, setKeyUpdater)
                    val setModifier = i2.f_2.d
                    s0.p_2.E(rowModifier, composer, setModifier)
                    // The weight is the literal 1.0, so this never fails.
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column gets weight 1.0 inside the row.
                    val columnWeight = t.y0_2(1.0f, true)
                    val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
                    val columnHash = composer.T
                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = i1.a_2.c(columnWeight, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(columnLocals, composer, setLocals)
                    // The column key goes through n.s_2.B with both setKey and setKeyUpdater,
                    // where the row used separate E and A calls.
                    n.s_2.B(columnKey, composer, setKey, composer, setKeyUpdater)
                    s0.p_2.E(columnModifier, composer, setModifier)
                    val state = this.state
                    val locale = state.locale
                    // Kicker, title and body come from primaryCardText under the keys "kicker",
                    // "title" and "body" in state.locale.
                    val kicker = ScreenTexts.primaryCardText("kicker", locale)
                    val accent = ThemeColors.accent
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        kicker, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).n, composer, 0, 0, 131066
                    )
                    p0.h7_2.b(
                        ScreenTexts.primaryCardText("title", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.j(typography) as p0.p7).e, composer, 0, 0, 131070
                    )
                    // The two e0 calls above are paired with this p(true) and the one after the
                    // button. The button is therefore emitted after the column closes and before
                    // the row does, and the body text follows both.
                    composer.p(true)
                    // StateContentLambda variant 6 fills the button, while the secondary card uses
                    // variant 27 and another key.
                    val buttonContent = c1.p_2.d(-269886895, StateContentLambda(state, 6), composer)
                    p0.u_2.b(content, null, false, null, null, null, null, null, buttonContent, composer, 805306368, 510)
                    composer.p(true)
                    t.b_2.g(t.q1_2.g(modifierCompanion, 8), composer)
                    // The body color is s from p0.m1_2.a, while the kicker uses
                    // ThemeColors.accent.
                    p0.h7_2.b(
                        ScreenTexts.primaryCardText("body", locale), null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
            else -> {
                // Mirrors variant 1 step for step. Only the text source, the key -448947046 and
                // StateContentLambda variant 27 differ.
                val composer = o2 as s0.f0_2
                val changed = o3 as Int
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.a_3
                if (composer.T(forceBit, shouldRun)) {
                    val modifierCompanion = i1.n_2.a
                    val fillModifier = t.q1_2.e(modifierCompanion, 1.0f)
                    val rowPolicy = t.l1_2.a(t.g_2.f, i1.b_2.y, composer, 54)
                    val rowHash = composer.T
                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowModifier = i1.a_2.c(fillModifier, composer)
                    val nodeFactory = i2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = i2.f_2.f
                    s0.p_2.E(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = i2.f_2.e
                    s0.p_2.E(rowLocals, composer, setLocals)
                    val boxedRowKey: Int = rowKey
                    val setKey = i2.f_2.g
                    s0.p_2.E(boxedRowKey, composer, setKey)
                    val setKeyUpdater = i2.f_2.h
                    s0.p_2.A(composer, setKeyUpdater)
                    val setModifier = i2.f_2.d
                    s0.p_2.E(rowModifier, composer, setModifier)
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    val columnWeight = t.y0_2(1.0f, true)
                    val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0)
                    val columnHash = composer.T
                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = i1.a_2.c(columnWeight, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    s0.p_2.E(columnLocals, composer, setLocals)
                    n.s_2.B(columnKey, composer, setKey, composer, setKeyUpdater)
                    s0.p_2.E(columnModifier, composer, setModifier)
                    val state = this.state
                    val locale = state.locale
                    // secondaryCardText takes the same "kicker", "title" and "body" keys as
                    // primaryCardText.
                    val kicker = ScreenTexts.secondaryCardText("kicker", locale)
                    val accent = ThemeColors.accent
                    val typography = p0.q7_2.a
                    p0.h7_2.b(
                        kicker, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as p0.p7).n, composer, 0, 0, 131066
                    )
                    p0.h7_2.b(
                        ScreenTexts.secondaryCardText("title", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.j(typography) as p0.p7).e, composer, 0, 0, 131070
                    )
                    composer.p(true)
                    val buttonContent = c1.p_2.d(-448947046, StateContentLambda(state, 27), composer)
                    p0.u_2.b(content, null, false, null, null, null, null, null, buttonContent, composer, 805306368, 510)
                    composer.p(true)
                    t.b_2.g(t.q1_2.g(modifierCompanion, 8), composer)
                    p0.h7_2.b(
                        ScreenTexts.secondaryCardText("body", locale), null, (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.W()
                }
                return ic.a0_2.a
            }
        }
    }
}
