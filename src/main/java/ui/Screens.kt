package ui

import app.model.AppLocale
import app.model.LocalizedStrings

/** Texts and list pieces of the task and share screens (d5, c1), reached as `Screens.x(...)`. */
object Screens {

    /** The text of [key] in [locale]. */
    @JvmStatic
    fun translate(key: String, locale: AppLocale): String = LocalizedStrings.translate(key, locale)
}

/** Labels of screen tabs. */
object Localization {

    /** A tab's title: its key's text in [locale]. */
    @JvmStatic
    fun label(title: String, locale: AppLocale): String = LocalizedStrings.translate(title, locale)
}

/** Plain texts by key, e.g. the title of the share chooser. */
object Strings {

    @JvmStatic
    fun get(key: String, locale: AppLocale): String = LocalizedStrings.translate(key, locale)
}
