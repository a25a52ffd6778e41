package app.model

import java.util.Locale

/**
 * Region code "us" yields U+1F1FA U+1F1F8; non-letters map outside the regional indicator range.
 */
data class CountryDialingOption(
    val regionCode: String,
    val callingCode: Int,
    val displayName: String,
) {
    // Maps each letter of the region code to its regional indicator symbol.
    fun toFlagEmoji(): String = regionCode.uppercase(Locale.ROOT)
        .map { char -> String(Character.toChars(0x1F1E6 - 'A'.code + char.code)) }
        .joinToString("")
}
