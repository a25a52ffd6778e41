package app.ui5

/**
 * Top-level screen pieces that lowered callers reach as `Screens.x(...)`; the groups that own
 * them add their members here.
 */
object Screens {

    /** The password-reset form's account field icon. */
    @JvmField
    val accountLeadingIcon: androidx.compose.runtime.internal.ComposableLambda = accountIconContent

    /** The password-reset form's e-mail field icon. */
    @JvmField
    val emailLeadingIcon: androidx.compose.runtime.internal.ComposableLambda = emailIconContent

    /** A login form's error line. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun errorText(text: String) = MessageLabel(text)

    /** A view model's message code as its text in [locale]. */
    @JvmStatic
    fun localizedError(code: String, locale: app.model.AppLocale): String = CardScreens.localizedMessage(code, locale)
}
