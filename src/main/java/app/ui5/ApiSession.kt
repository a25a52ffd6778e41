package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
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

    /** Sets the audio player's playing flag (PlaybackPreparer, once the clip is prepared). */
    @JvmStatic
    fun setPlaying(state: androidx.compose.runtime.MutableState<Boolean>, playing: Boolean) {
        state.value = playing
    }

    /**
     * A library cover: [kicker] over [title] and [subtitle] on a card in the [accent] colour (a
     * packed Color value); a tap calls [onClick].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun collectionCard(kicker: String, title: String, subtitle: String, accent: Long, onClick: () -> Unit) {
        androidx.compose.material3.Surface(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .clickable(onClick = onClick),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
            color = androidx.compose.ui.graphics.Color(accent.toULong()),
        ) {
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier.padding(16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
            ) {
                androidx.compose.material3.Text(kicker, color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.8f), style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
                androidx.compose.material3.Text(title, color = androidx.compose.ui.graphics.Color.White, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                androidx.compose.material3.Text(subtitle, color = androidx.compose.ui.graphics.Color.White, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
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

    /**
     * A devotion plan's section of entries (its days): [title] and [subtitle] over [EntryList] of
     * [items]; [onSelect] gets (title, index, item) of a tapped entry, [onConfirm] (title, items).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun EntrySection(title: String, subtitle: String, items: java.util.ArrayList<*>, onSelect: (Any?, Any?, Any?) -> Any?, onConfirm: (Any?, Any?) -> Any?) {
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp)) {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.labelLarge)
            androidx.compose.material3.Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            EntryList(title, subtitle, items, onSelect, onConfirm)
        }
    }

    /** The entries of [items] as rows to tick (an entry marked "✓ " is ticked); see [EntrySection]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun EntryList(title: String, subtitle: String, items: java.util.ArrayList<*>, onSelect: (Any?, Any?, Any?) -> Any?, onConfirm: (Any?, Any?) -> Any?) =
        EntryRows(title, items, onSelect, onConfirm)
}
