package app.ui5

import app.model.AppLanguage
import app.model.NativeUiState
import app.theme.AccentColor

/**
 * The secondary constructor used decides kind: the (uiState, selected, onVersionSelected) order
 * gives 0 and the (selected, onVersionSelected, uiState) order gives 1.
 */
class VersionListContent private constructor(
    private val kind: Int,
    private val uiState: NativeUiState,
    private val selected: s0.v0_2<String?>,
    private val onVersionSelected: () -> Unit,
) : (Any?, Any?) -> Any? {

    constructor(uiState: NativeUiState, selected: s0.v0_2<String?>, onVersionSelected: () -> Unit) :
        this(0, uiState, selected, onVersionSelected)

    constructor(selected: s0.v0_2<String?>, onVersionSelected: () -> Unit, uiState: NativeUiState) :
        this(1, uiState, selected, onVersionSelected)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val currentUiState = uiState
                // The body runs only when this check on the low bits of changed passes; otherwise
                // W is called instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = i1.n_2.a
                    val scrollModifier = n.m_2.r(t.q1_2.i(modifier, 0.0f, 520f, 1), n.m_2.o(composer))
                    val measurePolicy = t.q_2.a(t.g_2.g(12f), i1.b_2.A, composer, 6)
                    val keyHash = composer.T
                    // This folds the 64-bit key into an Int by XORing its high and low halves. For
                    // example, 0x1_0000_0002 gives 3.
                    val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = i1.a_2.c(scrollModifier, composer)
                    val nodeFactory = i2.f_2.b
                    // Emit the column node: create it while inserting, otherwise reuse it, then apply its properties.
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f)
                    s0.p_2.E(locals, composer, i2.f_2.e)
                    s0.p_2.E(compoundKey, composer, i2.f_2.g)
                    s0.p_2.A(composer, i2.f_2.h)
                    s0.p_2.E(materialized, composer, i2.f_2.d)
                    val locale = currentUiState.locale
                    p0.h7_2.b(
                        when (locale) {
                            AppLanguage.TraditionalChinese -> "一次閱讀一個版本；尚未收錄的版本會保留在清單中並標註暫缺。"
                            AppLanguage.SimplifiedChinese -> "一次阅读一个版本；尚未收录的版本会保留在清单中并标注暂缺。"
                            AppLanguage.English -> "Read one version at a time. Versions not yet included remain listed as unavailable."
                            AppLanguage.Japanese -> "一度に一つの版を読みます。未収録の版には「未収録」と表示されます。"
                            AppLanguage.Indonesian -> "Baca satu versi pada satu waktu. Versi yang belum tersedia tetap ditampilkan."
                        },
                        null,
                        (composer.j(p0.m1_2.a) as p0.k1_2).s,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.j(p0.q7_2.a) as p0.p7).l,
                        composer, 0, 0, 131066
                    )
                    // Each branch opens a group with its own key, and the single p(false) below
                    // closes whichever one ran. The spinner shows only while versions are loading.
                    if (currentUiState.versionsLoading) {
                        composer.b0(778104403)
                        p0.g5_2.a(t.q1_2.m(modifier, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                    } else {
                        composer.b0(717456902)
                    }
                    composer.p(false)
                    // This group stays open for the whole loop and is closed by the first p(false)
                    // after it.
                    composer.b0(1133489237)
                    BibleVersions.optionsFor(locale, currentUiState.versionCatalog).forEach { version ->
                        val resolvedSelection = selected.value ?: BibleVersions.defaultFor(locale)
                        val selectionState = resolvedSelection == version.id
                        val fillWidth = t.q1_2.e(modifier, 1.0f)
                        val available = version.available
                        // The cached handler is rebuilt only when a captured value changed or
                        // nothing is cached yet. Otherwise the stored instance is reused.
                        val invalid = composer.f(selected) or composer.f(version) or composer.f(onVersionSelected)
                        var onClick = composer.Q()
                        if (invalid || onClick === s0.j_2.a) {
                            onClick = c1.b_2(version, onVersionSelected, selected, 7)
                            composer.l0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = n.m_2.j(fillWidth, available, null, onClick as () -> Unit, 14)
                        val shape = z.e_2.a(14f)
                        val containerColor: Long
                        // A selected row gets the accent color at 0.12 for its fill and 0.6 for
                        // its border. Other rows take the theme colors.
                        if (selectionState) {
                            composer.b0(-1855336112)
                            composer.p(false)
                            containerColor = p1.t_2.c(0.12f, AccentColor)
                        } else {
                            composer.b0(-1855227705)
                            containerColor = (composer.j(p0.m1_2.a) as p0.k1_2).r
                            composer.p(false)
                        }
                        val borderWidth = 1f
                        val borderColor: Long
                        if (selectionState) {
                            composer.b0(-1854966871)
                            composer.p(false)
                            borderColor = p1.t_2.c(0.6f, AccentColor)
                        } else {
                            composer.b0(-1854851706)
                            borderColor = (composer.j(p0.m1_2.a) as p0.k1_2).A
                            composer.p(false)
                        }
                        p0.y6_2.a(
                            clickable, shape, containerColor,
                            0L, 0.0f, 0.0f, n.m_2.a(borderWidth, borderColor),
                            c1.p_2.d(-783067216, FeedbackLambda(1, version, currentUiState, selectionState), composer),
                            composer, 0xC00000, 0x38
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                } else composer.W()
            }

            else -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val currentUiState = uiState
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // This uses the same caching rule as the rows above, keyed on selected and
                    // onVersionSelected.
                    val invalid = composer.f(selected) or composer.f(onVersionSelected)
                    var onClick = composer.Q()
                    if (invalid || onClick === s0.j_2.a) {
                        onClick = StepClickAction(onVersionSelected, selected, 3)
                        composer.l0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    p0.u_2.m(
                        onClick as () -> Unit, null, false, null, null, null,
                        c1.p_2.d(-331974022, UsageScreenContent(currentUiState, 13), composer),
                        composer, 0x30000000, 0x1FE
                    )
                } else composer.W()
            }
        }
        return Unit
    }
}
