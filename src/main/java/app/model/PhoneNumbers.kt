/*
 * Wraps the shared libphonenumber instance to build a country picker list, choose a starting
 * region and normalize typed numbers to E.164. The methods keep no state of their own.
 * supportedCountries and defaultRegion take the app locale, and formatNumber takes a region code
 * of the kind defaultRegion returns.
 */
package app.model

import java.util.Locale
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumbers {
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    fun supportedCountries(locale: AppLocale): List<CountryDialingOption> {
        // Display names follow the app locale's language, not the device's.
        val displayLocale = Locale.forLanguageTag(locale.languageTag)
        // Options are sorted case-insensitively by display name in that language, with ties broken
        // by region code, and a blank display name falls back to the region code.
        return buildList {
            phoneUtil.supportedRegions.forEach { regionCode ->
                val region = Locale.Builder().setRegion(regionCode).build()
                add(
                    CountryDialingOption(
                        callingCode = phoneUtil.getCountryCodeForRegion(regionCode),
                        regionCode = regionCode,
                        displayName = region.getDisplayCountry(displayLocale).ifBlank { regionCode },
                    ),
                )
            }
        }.sortedWith(compareBy({ it.displayName.lowercase(displayLocale) }, { it.regionCode }))
    }

    fun defaultRegion(locale: AppLocale): String {
        // The device locale takes precedence, and an empty or unsupported country drops to the
        // per-locale fallback.
        val localeRegion = Locale.getDefault().country.uppercase()
        return if (localeRegion in phoneUtil.supportedRegions) {
            localeRegion
        } else {
            // Fallback region for each app locale, in declaration order.
            when (locale.ordinal) {
                0 -> "TW"
                1 -> "CN"
                2 -> "US"
                3 -> "JP"
                4 -> "ID"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun formatNumber(input: String, selectedRegion: String): String? {
        val value = input.trim()
        if (value.isBlank()) return null
        // Parse exceptions and numbers that parse but fail validation both come back as null.
        return runCatching {
            // "ZZ" makes the parser take the region from the leading country code.
            val defaultRegion = if (value.startsWith("+")) {
                "ZZ"
            } else {
                selectedRegion
            }
            val phoneNumber = phoneUtil.parse(value, defaultRegion)
            if (phoneUtil.isValidNumber(phoneNumber)) {
                // For example, " 0912 345 678 " with region TW is trimmed, parsed and, if valid,
                // returned as "+886" followed by the digits without the leading 0.
                phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            } else {
                null
            }
        }.getOrNull()
    }
}
