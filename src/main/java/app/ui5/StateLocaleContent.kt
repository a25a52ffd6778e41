package app.ui5

import androidx.compose.runtime.Composer
import app.adapters.Material3
import app.model.AppLocale
import app.model.NativeUiState

/**
 * A button label over a state, in [locale] (an R8-merged lambda class that no file of the first
 * commit holds, written from its callers): kind 2 the create-church request's submit button
 * (HomeSectionContent; its state is the app's NativeUiState: "Sending…" while busy), kind 4 the
 * search button beside a query field (RequestFormContent kind 0; its state is the query). As a
 * button's content: (scope, composer, changed).
 */
class StateLocaleContent(private val state: Any?, private val locale: AppLocale, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val text = when (kind) {
            2 -> if ((state as NativeUiState).busy) {
                CardScreens.localize(locale, "送出中…", "送出中…", "Sending…", "Mengirim…", "送信中…")
            } else {
                CardScreens.localize(locale, "送出申請", "提交申请", "Send request", "Kirim permintaan", "申請を送信")
            }
            else -> CardScreens.localize("search", locale)
        }
        Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 262142)
        return Unit
    }
}
