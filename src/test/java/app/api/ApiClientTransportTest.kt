/*
 * Starts a small HTTP server on a free loopback port and points the app's base-URL system property
 * at it, then checks what ApiClient actually sends. The handler records each request in `seen` and
 * answers from the `replies` queue, one queued status/body pair per request, in order. Each test
 * therefore queues exactly as many replies as the client should send requests, retries included. A
 * request arriving with nothing queued makes `removeFirst` throw inside the handler. `start` sets
 * the property and builds the client; `stop` stops the server and clears the property.
 */
package app.api

import app.model.AppLocale
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What goes over the wire, seen by a small local server of the test's own (the backend stand-in
 * shows neither headers nor a way to fail on purpose).
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTransportTest {
    /**
     * One recorded request. Header names are lowercased so lookups do not depend on the case the
     * client used, and a header sent with several values is kept as one comma-joined string.
     */
    private class Seen(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    /**
     * The handler writes to this list inside `synchronized(seen)`, because the server handles
     * exchanges on its own thread, not the test's.
     */
    private val seen = mutableListOf<Seen>()
    /**
     * Each pair is a status code and a response body. The head of the queue is taken for the next
     * request, so a test that expects a retry queues the failing reply before the good one.
     */
    private val replies = ArrayDeque<Pair<Int, String>>()
    private lateinit var server: HttpServer
    private lateinit var client: ApiClient

    @Before
    fun start() {
        // Port 0 lets the system pick any free port, so tests never collide on a fixed one. A
        // backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.joinToString(",") }
            synchronized(seen) {
                seen += Seen(exchange.requestMethod, exchange.requestURI.toString(), headers, exchange.requestBody.readBytes().decodeToString())
            }
            val (code, text) = synchronized(replies) { replies.removeFirst() }
            val bytes = text.toByteArray()
            // In HttpServer a length of -1 means no body at all, while 0 would mean chunked. So an
            // empty reply text such as `""` is sent as a bodiless status.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The port is read after `start()`, once the server is bound. The URL ends in "/", and
        // request paths such as "/api/roundtables" are checked as the server sees them.
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        client = appClient()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(BASE_URL_PROPERTY)
    }

    @Test
    fun jsonRequestCarriesTheAppHeadersAndItsLocale() = runBlocking {
        // The reply carries an English translation, and the assertions below expect
        // `translatedTitle` to take it rather than the plain title.
        replies += 200 to """{"topic":{"id":"t1","title":"Grace","translations":{"en":{"title":"Grace (en)"}}}}"""

        val topic = client.createRoundtable(AppLocale.EN, "bible", "public", "Grace é", "Body")

        assertEquals("t1", topic.id)
        assertEquals("Grace (en)", topic.translatedTitle)
        val request = seen.single()
        assertEquals("POST", request.method)
        assertEquals("/api/roundtables", request.path)
        assertEquals("application/json; charset=utf-8", request.headers["content-type"])
        assertEquals("en", request.headers["accept-language"])
        assertEquals("Lumen-Android/2.6.7 (41)", request.headers["user-agent"])
        // Only the length of the request id is fixed here, 36 characters, because its value is not
        // known in advance.
        assertEquals(36, request.headers["x-jachin-request-id"]?.length)
        // This client has not signed in, so no Authorization header may appear.
        assertFalse(request.headers.containsKey("authorization"))
        val body = JSONObject(request.body)
        assertEquals("Grace é", body.getString("title"))
        assertEquals("en", body.getString("locale"))
    }

    @Test
    fun getIsSentOnceMoreOnGatewayErrorsButOtherMethodsAreNot() = runBlocking {
        // For each gateway code, the failure is queued ahead of a success. The GET still returns
        // "p1", and the server has seen two requests: the first try and one repeat.
        for (code in listOf(502, 503, 504)) {
            seen.clear()
            replies += code to ""
            replies += 200 to """{"plans":[{"id":"p1"}]}"""
            assertEquals(listOf("p1"), client.listDevotionPlans().map { it.id })
            assertEquals(2, seen.size)
        }

        // A second failure is the answer; its detail reaches the caller.
        seen.clear()
        // Both attempts fail here. The second reply's `detail` field, "maintenance", becomes the
        // exception message that `failure` returns.
        replies += 503 to ""
        replies += 503 to """{"detail":"maintenance"}"""
        assertEquals("maintenance", failure { client.listDevotionPlans() })
        assertEquals(2, seen.size)

        // A POST is never repeated, and a failure without a detail reads "request_failed".
        seen.clear()
        // The body is plain text with no `detail` field, so the message falls back to
        // "request_failed".
        replies += 503 to "Service Unavailable"
        assertEquals("request_failed", failure { client.publishSurvey("s1") })
        assertEquals(1, seen.size)
        // An empty queue shows every reply was used and that the POST consumed no second one.
        assertTrue(replies.isEmpty())
    }

    @Test
    fun fileDownloadGivesTheRawBytesOrTheDetail() = runBlocking {
        // The non-ASCII character checks that the bytes come back unchanged rather than
        // reinterpreted as text.
        replies += 200 to "%PDF-1.4 ✓"
        assertEquals("%PDF-1.4 ✓", client.requestBytes("/api/documents/d1/file").decodeToString())
        assertEquals("*/*", seen.single().headers["accept"])

        // On an error status the JSON `detail` becomes the failure, instead of the error body
        // being returned as file bytes.
        replies += 404 to """{"detail":"document_not_found"}"""
        assertEquals("document_not_found", failure { client.requestBytes("/api/documents/d2/file") })
    }
}
