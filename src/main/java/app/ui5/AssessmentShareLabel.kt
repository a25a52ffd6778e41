package app.ui5

import androidx.compose.runtime.Composer
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.NativeUiState

/**
 * The labels of AssessmentSection's three share buttons (row content of the buttons): kind 28
 * "summary only", 29 "summary and answers", any other kind (0, the compact button) "stop sharing".
 * The first commit builds them as `StateContentLambda(state, 28|29)` and `StateLabelLambda(state, 0)`,
 * merged lambda classes no file holds; these are their survey kinds, written from the caller.
 */
class AssessmentShareLabel(@JvmField val state: NativeUiState, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            val locale = state.locale
            val label = when (kind) {
                28 -> SurveyUi.translate("summary", locale)
                29 -> SurveyUi.translate("full", locale)
                else -> CardScreens.localize(locale, "停止分享檢測", "停止分享检测", "Stop sharing assessment", "Berhenti membagikan penilaian", "評価の共有を停止")
            }
            Material3.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
