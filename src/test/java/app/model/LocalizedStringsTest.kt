/*
 * Checks translation lookups: each AppLocale reads its own table, the simplified Chinese table is
 * derived from the traditional one, an unknown key comes back unchanged, and a church step code
 * turns into message text.
 */
package app.model

import app.ui5.CardScreens
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizedStringsTest {
    @Test
    fun eachLocaleReadsItsOwnTable() {
        assertEquals(
            listOf("歡迎回來", "欢迎回来", "Welcome back", "おかえりなさい", "Selamat datang kembali"),
            AppLocale.entries.map { LocalizedStrings.translate("loginTitle", it) },
        )
    }

    @Test
    fun simplifiedChineseIsConvertedFromTraditional() {
        assertEquals("牧养 · 读经 · 协作", LocalizedStrings.translate("appTagline", AppLocale.ZH_HANS))
    }

    @Test
    fun anUnknownKeyComesBackAsItself() {
        assertEquals("noSuchKey", LocalizedStrings.translate("noSuchKey", AppLocale.JA))
    }

    @Test
    fun aChurchStepsCodeReadsAsItsTextWhereverTheMessageShows() {
        // The Telrador header and the share editor show the last message after "Create and enter".
        assertEquals("The church is created.", CardScreens.localizedMessage("church_created", AppLocale.EN))
    }
}
