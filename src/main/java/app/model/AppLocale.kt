package app.model

/**
 * The app's languages. Code dispatches on the ordinal (LocalizedStrings, PhoneNumbers), so the
 * order is fixed: traditional Chinese, simplified Chinese, English, Japanese, Indonesian.
 */
enum class AppLocale(val languageTag: String) {
    ZH_HANT("zh-Hant"),
    ZH_HANS("zh-Hans"),
    EN("en"),
    JA("ja"),
    ID("id"),
}
