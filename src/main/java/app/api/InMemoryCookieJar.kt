package app.api

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Holds the backend's session cookies in memory only: they are lost when the process dies and
 * cleared on logout, so each start signs in again.
 */
class InMemoryCookieJar : CookieJar {
    val cookieStore = mutableListOf<Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(this) {
            for (cookie in cookies) {
                // A new cookie replaces the one with the same name, domain and path.
                cookieStore.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                cookieStore.add(cookie)
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(this) {
        cookieStore.removeAll { it.expiresAt <= System.currentTimeMillis() }
        cookieStore.filter { it.matches(url) }
    }
}
