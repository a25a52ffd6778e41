package app.ui5

import app.model.AppLanguage
import app.model.DevotionPlan
import app.model.FormationSurvey
import app.model.NativeUiState

/**
 * Four composable bodies share this class. Kind 0 reads sessionState as a FormationSurvey and the
 * last kind reads it as a DevotionPlan. Kinds 1 and 2 only pass it to their click action.
 */
class SummaryContent(
    private val uiState: NativeUiState,
    private val sessionState: s0.v0_2<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * This has the same fields as the primary constructor, with the first two parameters in
     * swapped order.
     */
    constructor(sessionState: s0.v0_2<Any?>, uiState: NativeUiState, kind: Int) : this(uiState, sessionState, kind)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val currentUiState = uiState
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val locale = currentUiState.locale
                    // sessionState must hold a FormationSurvey here, or the cast throws.
                    p0.h7_2.b(
                        SurveyLabels.categoryLabel((sessionState.value as FormationSurvey).category, locale),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.W()
                }
            }

            1 -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val currentUiState = uiState
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val state = sessionState
                    val invalid = composer.f(state)
                    var onClick = composer.Q()
                    // The action is rebuilt only when the state object changed or nothing was
                    // cached. Recompositions otherwise reuse one instance.
                    if (invalid || onClick === s0.j_2.a) {
                        onClick = ButtonStateAction(29, state)
                        composer.l0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    p0.u_2.m(
                        onClick as () -> Unit, null, false, null, null, null,
                        c1.p_2.d(-1949956808, UsageScreenContent(currentUiState, 12), composer),
                        composer, 0x30000000, 0x1FE
                    )
                } else composer.W()
            }

            2 -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val currentUiState = uiState
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val state = sessionState
                    val invalid = composer.f(state)
                    var onClick = composer.Q()
                    if (invalid || onClick === s0.j_2.a) {
                        onClick = DialogStateAction(4, state)
                        composer.l0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    p0.u_2.m(
                        onClick as () -> Unit, null, false, null, null, null,
                        c1.p_2.d(-107219483, UsageScreenContent(currentUiState, 24), composer),
                        composer, 0x30000000, 0x1FE
                    )
                } else composer.W()
            }

            else -> {
                val composer = composerArg as s0.f0_2
                val changed = changedArg as Int
                val currentUiState = uiState
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val locale = currentUiState.locale
                    // completed counts the recorded sessions, while progress is the plan's stored
                    // percentage, and both are shown side by side. For example, 3 and 40 in
                    // English read "3 sessions completed · system progress 40%".
                    val completed = (sessionState.value as DevotionPlan).sessions.size
                    val progress = (sessionState.value as DevotionPlan).progressPercent
                    // Every AppLanguage value has a branch, so a new language will not compile
                    // until a string is added here.
                    p0.h7_2.b(when (locale) {
                        AppLanguage.TraditionalChinese -> "實際完成 $completed 次 · 系統計算進度 $progress%"
                        AppLanguage.SimplifiedChinese -> "实际完成 $completed 次 · 系统计算进度 $progress%"
                        AppLanguage.English -> "$completed sessions completed · system progress $progress%"
                        AppLanguage.Japanese -> "実績 $completed 回 · システム計算 $progress%"
                        AppLanguage.Indonesian -> "$completed sesi selesai · progres sistem $progress%"
                    }, t.b_2.u(i1.n_2.a, 13f), (composer.j(p0.m1_2.a) as p0.k1_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0x30, 0, 0x3FFF8)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
