package app.ui5

/**
 * Top-level screen pieces that lowered callers reach as `Screens.x(...)`; the groups that own
 * them add their members here.
 */
object Screens {
    /**
     * The language picker (the settings' language card, UiLambda's sign-in settings): one chip per
     * app language in its own name, the [locale] chosen; a tap hands the language to [onLocaleChange].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun languageSelector(locale: app.model.AppLocale, onLocaleChange: (app.model.AppLocale) -> Any?) =
        LanguageChips(locale, onLocaleChange)
}
