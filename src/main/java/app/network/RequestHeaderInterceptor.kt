/*
 * Gives every outgoing request a new random UUID request-id header and a fixed User-Agent,
 * replacing any earlier values, then sends it on down the chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class RequestHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Jachin-Request-Id", UUID.randomUUID().toString())
            .header("User-Agent", "Lumen-Android/2.6.7 (41)")
            .build()
        return chain.proceed(request)
    }
}
