package app.ui5

/**
 * Top-level screen pieces that lowered callers reach as `Screens.x(...)`; the groups that own
 * them add their members here.
 */
object Screens {
    /** The AI file-import preview as UiLambda hands it: the same dialog as CardScreens.previewDialog. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun importPreview(
        state: app.model.NativeUiState,
        preview: app.model.FileImportPreview,
        onToggle: (String) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) = ImportPreviewDialog(state, preview, onToggle, onConfirm, onDismiss)

    /**
     * The language picker (the settings' language card, UiLambda's sign-in settings): one chip per
     * app language in its own name, the [locale] chosen; a tap hands the language to [onLocaleChange].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun languageSelector(locale: app.model.AppLocale, onLocaleChange: (app.model.AppLocale) -> Any?) =
        LanguageChips(locale, onLocaleChange)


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

    /**
     * A schedule event's card: when and where, its category, scope, assignee, status, recurrence
     * and reminder; [onEdit] opens it in the editor, [onSave] takes (event, addToCalendar) (marking
     * it done, or putting it in the phone calendar), [onDelete] deletes it.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun eventCard(locale: app.model.AppLocale, event: app.model.ScheduleEvent, onEdit: () -> Any?, onSave: (Any?, Any?) -> Any?, onDelete: () -> Any?) =
        EventCard(locale, event, onEdit, onSave, onDelete)

    // ---- TOP: the members UiLambda restarts ----

    /** The app's top level as UiLambda kind 9 restarts it: [TopLevelNavHost] over the four view models. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun mainScreen(
        activity: android.app.Activity,
        assistant: app.account.AssistantViewModel,
        reader: app.chat.ReaderViewModel,
        telrador: app.telrador.TelradorViewModel,
        writing: app.writing.WritingViewModel,
    ) = church.jachin.app.TopLevelNavHost(assistant, reader, telrador, writing)

    /** The e-mail verification reminder as a dialog (UiLambda kind 5): check, resend, not now. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun stateDialog(
        state: app.model.NativeUiState,
        strings: (Any?) -> Any?,
        onConfirm: () -> Any?,
        onCancel: () -> Any?,
        onDismiss: () -> Any?,
    ) = VerificationDialog(state, strings, onConfirm, onCancel, onDismiss)

    /** A send button's content (UiLambda kind 3): the send icon. */
    @JvmField
    val submitButtonContent: androidx.compose.runtime.internal.ComposableLambda = sendIconContent
}
