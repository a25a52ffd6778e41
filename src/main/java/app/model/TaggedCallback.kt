package app.model

import java.util.Locale
import okhttp3.Cookie

/**
 * Single-argument callback that runs the handler selected by [kind] against [target]. The app's
 * kinds: 0 the country list's sort key, and the rest the cookie jar's match of a stored cookie
 * to a new one. The library kinds 1 to 14 stand in TaggedCallbackInternals.kt, out of the build.
 */
class TaggedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Lowercases with the target locale so case folding follows that language; this is the
            // same key supportedCountries sorts by.
            0 -> return (target as Locale).let { locale -> (p1 as CountryDialingOption).displayName.lowercase(locale) }
            else -> return run {
                val cookie = target as Cookie
                (p1 as Cookie).let {
                    // Matches on name, domain and path only; other fields are ignored.
                    it.name == cookie.name &&
                        it.domain == cookie.domain &&
                        it.path == cookie.path
                }
            }
        }
    }
}
