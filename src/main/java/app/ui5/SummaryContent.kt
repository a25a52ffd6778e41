/*
 * Supplies four composable bodies that draw parts of a summary from a shared NativeUiState and a
 * session MutableState; kind picks which body runs. Each body gets the Composer and the changed
 * bitmask as untyped arguments, then either emits its UI or skips its group. Kind 0 and the last
 * branch read the session value as a FormationSurvey or a DevotionPlan and show text from it.
 * Kinds 1 and 2 emit a text button whose click handler is built from the session state.
 */
package app.ui5

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.AppLocale
import app.model.DevotionPlan
import app.model.FormationSurvey
import app.model.NativeUiState
import app.ui.ToggleLambda

class SummaryContent(
    private val uiState: NativeUiState,
    private val sessionState: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the same arguments in another order and passes them on to the primary constructor, so
     * callers can give the session state first.
     */
    constructor(sessionState: MutableState<Any?>, uiState: NativeUiState, kind: Int) : this(uiState, sessionState, kind)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val currentUiState = uiState
                // shouldExecute is given bit 0 of changed and whether the low two bits equal 2. It
                // decides whether the body emits or jumps to the end of its group.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val locale = currentUiState.locale
                    // The session value must be a FormationSurvey; only its kind is shown, as a
                    // localized label.
                    Material3.text(
                        SurveyUi.kindLabel((sessionState.value as FormationSurvey).kind, locale),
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
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val currentUiState = uiState
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val state = sessionState
                    // composer.changed compares state with the value recorded at the previous
                    // composition, and rememberedValue is Composer.Empty on the first composition.
                    // The click handler is therefore built once and rebuilt only when a different
                    // state object arrives.
                    val invalid = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ToggleLambda(29, state)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ComposeRuntime.rememberLambda(-1949956808, UsageScreenContent(currentUiState, 12), composer),
                        composer, 0x30000000, 0x1FE
                    )
                } else composer.skipToGroupEnd()
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val currentUiState = uiState
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val state = sessionState
                    val invalid = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // This follows the same remembering scheme as kind 1, but the click
                        // handler is StateSetterAction with kind 4 over the session state.
                        onClick = StateSetterAction(4, state)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Material3.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ComposeRuntime.rememberLambda(-107219483, UsageScreenContent(currentUiState, 24), composer),
                        composer, 0x30000000, 0x1FE
                    )
                } else composer.skipToGroupEnd()
            }

            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val currentUiState = uiState
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val locale = currentUiState.locale
                    // Both numbers come from the same DevotionPlan but are not linked. completed
                    // counts the recorded completion dates, while progress is the plan's own
                    // figure. For example, three dates and progress 40 show "3 sessions completed
                    // · system progress 40%" in English.
                    val completed = (sessionState.value as DevotionPlan).completionDates.size
                    val progress = (sessionState.value as DevotionPlan).progress
                    // Every AppLocale value has a branch, so a new language will not compile
                    // until a string is added here.
                    Material3.text(when (locale) {
                        AppLocale.ZH_HANT -> "實際完成 $completed 次 · 系統計算進度 $progress%"
                        AppLocale.ZH_HANS -> "实际完成 $completed 次 · 系统计算进度 $progress%"
                        AppLocale.EN -> "$completed sessions completed · system progress $progress%"
                        AppLocale.JA -> "実績 $completed 回 · システム計算 $progress%"
                        AppLocale.ID -> "$completed sesi selesai · progres sistem $progress%"
                    }, Modifiers.padding(Modifier, 13f), (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0x30, 0, 0x3FFF8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
