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

    /**
     * The kind of record the assistant's reference is, for its header: the text of the kind's key
     * in camel case ("writing", "roundtable", "devotion"...; "work_card" would be "workCard") where
     * the table holds one, else the generic reference label. The caller hands over no locale, so
     * the text is in the app locale nearest to the device's.
     */
    @JvmStatic
    fun describe(kind: String): String {
        val device = java.util.Locale.getDefault()
        val locale = when (device.language) {
            "zh" -> if (device.script == "Hant" || device.country in listOf("TW", "HK", "MO")) AppLocale.ZH_HANT else AppLocale.ZH_HANS
            "ja" -> AppLocale.JA
            "in", "id" -> AppLocale.ID
            else -> AppLocale.EN
        }
        val key = kind.trim().split('_', '-', ' ').filter { it.isNotEmpty() }
            .mapIndexed { i, part -> if (i == 0) part.lowercase() else part.lowercase().replaceFirstChar { it.uppercaseChar() } }
            .joinToString("")
        val text = if (key.isEmpty()) key else LocalizedStrings.translate(key, locale)
        return if (key.isNotEmpty() && text != key) text else referenceLabel(locale)
    }

    /**
     * The assistant panel's input bar: [ReaderComposables.ChatInput] with the draft the caller
     * owns, compact in the panel; [onImport] adds the import button.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun render(
        locale: AppLocale,
        sending: Boolean,
        onSend: (String) -> Unit,
        draft: String?,
        compact: Boolean,
        onDraftChange: (String) -> Unit,
        onImport: (() -> Unit)? = null,
    ) = ReaderComposables.ChatInput(locale, sending, onSend, draft, compact, onDraftChange, onImport)
}
