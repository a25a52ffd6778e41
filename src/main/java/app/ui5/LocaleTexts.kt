package app.ui5

import app.model.AppLocale
import app.model.LocalizedStrings
import java.util.Locale

/** The platform locale of an app locale, for date and number formats ("zh-Hant", "en", ...). */
internal fun AppLocale.toJavaLocale(): Locale = Locale.forLanguageTag(languageTag)

/** The text of a label key in [locale]; a missing (null or blank) label is shown as empty. */
internal fun localizedLabel(label: String?, locale: AppLocale): String =
    if (label.isNullOrBlank()) "" else LocalizedStrings.translate(label, locale)
