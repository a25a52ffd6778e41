package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale

/**
 * The missing UiKit object of the first commit: texts and list rows that lowered files of several
 * groups read (ButtonContent2's button labels and error text, ContentListBuilder's loading rows).
 * Each group adds the members its files call as a new block before the last `}`.
 */
object UiKit {
    /** One of five variants (zh-Hant, zh-Hans, en, id, ja) in [locale]. */
    @JvmStatic
    fun pickText(locale: AppLocale, traditionalChinese: String, simplifiedChinese: String, english: String, indonesian: String, japanese: String): String =
        CardScreens.localize(locale, traditionalChinese, simplifiedChinese, english, indonesian, japanese)

    /** The text of [key] in [locale]. */
    @JvmStatic
    fun translate(key: String, locale: AppLocale): String = CardScreens.localize(key, locale)

    /** The text of an error or message code in [locale] (empty when there is none). */
    @JvmStatic
    fun errorText(code: String?, locale: AppLocale): String = code?.let { telradorMessage(it, locale) }.orEmpty()

    /** A list's loading row: a spinner, centred. */
    @JvmField
    val primaryLoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** A list's loading row for a list already shown: a thin bar. */
    @JvmField
    val secondaryLoadingItem: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
