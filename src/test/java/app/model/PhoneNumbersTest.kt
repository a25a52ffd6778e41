/*
 * Checks formatting of phone numbers to E.164 in a chosen region, the default region taken from
 * the device locale or the app locale, and the sorted country list. The tests change the
 * process-wide default Locale, so it is saved when the test is built and put back after each test.
 */
package app.model

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumbersTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun localNumbersBecomeE164InTheSelectedRegion() {
        // Surrounding spaces, inner spaces and punctuation are dropped, and the national leading 0
        // gives way to the region's calling code.
        assertEquals("+886912345678", PhoneNumbers.formatNumber(" 0912 345 678 ", "TW"))
        assertEquals("+14155552671", PhoneNumbers.formatNumber("(415) 555-2671", "US"))
    }

    @Test
    fun aLeadingPlusTakesTheRegionFromTheNumber() {
        // A number starting with + keeps its own country code even when the given region differs.
        assertEquals("+819012345678", PhoneNumbers.formatNumber("+81 90-1234-5678", "TW"))
    }

    @Test
    fun blankInvalidAndUnparseableNumbersGiveNull() {
        assertNull(PhoneNumbers.formatNumber("   ", "TW"))
        // A blank number, a two-digit number and letters all give null rather than a formatted
        // string.
        assertNull(PhoneNumbers.formatNumber("12", "TW"))
        assertNull(PhoneNumbers.formatNumber("not a number", "TW"))
    }

    @Test
    fun defaultRegionPrefersTheDeviceCountryElseTheLocales() {
        Locale.setDefault(Locale("en", "GB"))
        assertEquals("GB", PhoneNumbers.defaultRegion(AppLocale.JA))
        // A locale with a language but no country makes the region fall back to one per AppLocale,
        // in entries order.
        Locale.setDefault(Locale("en"))
        assertEquals(
            listOf("TW", "CN", "US", "JP", "ID"),
            AppLocale.entries.map { PhoneNumbers.defaultRegion(it) },
        )
    }

    @Test
    fun countriesAreNamedInTheAppLocaleAndSorted() {
        val countries = PhoneNumbers.supportedCountries(AppLocale.EN)
        val japan = countries.single { it.regionCode == "JP" }
        assertEquals(81, japan.callingCode)
        assertEquals("Japan", japan.displayName)
        assertEquals("\uD83C\uDDEF\uD83C\uDDF5", japan.toFlagEmoji())
        val names = countries.map { it.displayName.lowercase(Locale.ENGLISH) }
        // Order is checked on English-lowercased names, so letter case does not affect the sort.
        assertTrue(names.zipWithNext().all { (a, b) -> a <= b })
    }
}
