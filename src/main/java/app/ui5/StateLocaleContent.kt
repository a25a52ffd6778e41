package app.ui5

import androidx.compose.runtime.Composer
import app.adapters.Material3
import app.model.AppLocale
import app.model.NativeUiState

/**
 * A button label over a state, in [locale] (an R8-merged lambda class that no file of the first
 * commit holds, written from its callers): kind 2 the shared-text editor's save button
 * (HomeSectionContent; its state is the app's NativeUiState: "Saving…" while busy), kind 4 the
 * search button beside a query field (RequestFormContent kind 0; its state is the query). As a
 * button's content: (scope, composer, changed).
 */
class StateLocaleContent(private val state: Any?, private val locale: AppLocale, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val text = when (kind) {
            2 -> if ((state as NativeUiState).busy) {
                CardScreens.localize(locale, "儲存中…", "保存中…", "Saving…", "Menyimpan…", "保存中…")
            } else {
                CardScreens.localize("save", locale)
            }
            else -> CardScreens.localize("search", locale)
        }
        Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 262142)
        return Unit
    }
}
