package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.AppLocale
import app.model.LocalizedStrings
import java.util.Locale

/**
 * The chat input bar's send action (SearchFieldContent's round button), kind 4: sends the trimmed
 * [text], then clears the local draft and the caller's draft. Any other kind does the same.
 */
class SendDraftAction(
    @JvmField val onSend: (String) -> Unit,
    @JvmField val text: String,
    @JvmField val onDraftChange: (String) -> Unit,
    @JvmField val localDraft: androidx.compose.runtime.MutableState<String>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSend(text.trim())
        localDraft.value = ""
        onDraftChange("")
    }
}

/**
 * The round send button's content in SearchFieldContent: a small white spinner while [sending],
 * else the white send arrow. Its description is "send" in the device's language, the nearest of the
 * app's (nothing hands the bar's locale to it; guess).
 */
class SendButtonIcon(@JvmField val text: String, @JvmField val sending: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            val white = Color.White.value.toLong()
            if (sending) {
                composer.startReplaceGroup(-1_052_104_115)
                Material3.circularProgressIndicator(Modifiers.size(Modifier, 16), white, 2f, 0L, 0, 0f, composer, 0, 56)
            } else {
                composer.startReplaceGroup(-1_051_870_003)
                val configuration = ComposeRuntime.consume(composer, LocalConfiguration)
                val language = configuration.locales[0] ?: Locale.getDefault()
                Material3.icon(Icons.AutoMirrored.Filled.Send, LocalizedStrings.translate("send", appLocaleOf(language)),
                    Modifiers.size(Modifier, 18), white, composer, 0, 0)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** The app's language nearest to [locale]: Chinese by script or region, Japanese, Indonesian, else English. */
internal fun appLocaleOf(locale: Locale): AppLocale = when (locale.language) {
    "zh" -> if (locale.script == "Hans" || locale.country == "CN" || locale.country == "SG") AppLocale.ZH_HANS else AppLocale.ZH_HANT
    "ja" -> AppLocale.JA
    "in", "id" -> AppLocale.ID
    else -> AppLocale.EN
}
