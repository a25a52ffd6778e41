package app.ui5

import app.model.AppLocale
import app.model.LocalizedStrings

/**
 * The screens' session helpers (not the API session of app.api): texts and pieces of UI that
 * lowered callers reach as `ApiSession.x(...)`.
 */
object ApiSession {

    /** Label before the title of the reference the assistant answers about. */
    @JvmStatic
    fun referenceLabel(locale: AppLocale): String = LocalizedStrings.translate("referenceLabel", locale)
}
