package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Repeats a GET request once when it fails with an I/O error
 * or when the response code is 502, 503 or 504.
 */
class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method

        try {
            val response = chain.proceed(request)
            // Only GET is repeated. The first response is closed before the retry so its body is
            // released.
            if (method == "GET" && response.code in RETRYABLE_CODES) {
                response.close()
                // The second response is returned as is, even if it is again 502, 503 or 504.
                return chain.proceed(request)
            }
            return response
        } catch (e: IOException) {
            // An I/O failure is retried once, and only for a GET whose call is not cancelled. Otherwise
            // it is rethrown.
            if (method == "GET" && !chain.call().isCanceled()) {
                return chain.proceed(request)
            }
            throw e
        }
    }

    companion object {
        @JvmField
        val RETRYABLE_CODES = setOf(502, 503, 504)
    }
}
