// Stand-in for the app's backend (the server behind app.api.ApiClient), not part of the app: a
// small in-memory HTTP server on 127.0.0.1 that keeps what the app creates and answers from it.
// Start it with BackendServer.start() (tests) or BackendServer.main (by hand, see README.md).
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class BackendServer private constructor(val backend: Backend, private val http: HttpServer, private val pool: ExecutorService) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        /** Starts a fresh server with empty stores; port 0 takes a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val backend = Backend()
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool()
            http.createContext("/") { exchange -> backend.serve(exchange) }
            http.executor = pool
            http.start()
            return BackendServer(backend, http, pool)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in listening on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

class ApiError(val status: Int, val detail: String) : RuntimeException(detail)

fun fail(status: Int, detail: String): Nothing = throw ApiError(status, detail)

/** A reply that is not JSON (file downloads). */
class RawReply(val bytes: ByteArray, val contentType: String)

class Call(
    val backend: Backend,
    private val exchange: HttpExchange,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JSONObject,
) {
    val setCookies = ArrayList<String>()
    val baseUrl: String = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1")

    fun header(name: String): String = exchange.requestHeaders.getFirst(name).orEmpty()

    fun p(name: String): String = params.getValue(name)

    fun q(name: String): String = query[name].orEmpty()

    fun s(key: String): String = body.optString(key)

    /** The locale from the query, else the body, else Accept-Language, else zh-Hant. */
    val locale: String
        get() = q("locale").ifBlank { s("locale") }.ifBlank { header("Accept-Language").substringBefore(',').substringBefore(';').trim() }
            .ifBlank { "zh-Hant" }

    fun bearer(): String = header("Authorization").let { if (it.startsWith("Bearer ", true)) it.substring(7).trim() else "" }

    fun sessionToken(): String = header("Cookie").split(';').map { it.trim() }
        .firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=').orEmpty()

    /** The signed-in user, by the session cookie that the sign-in calls set. */
    val user: JSONObject by lazy {
        backend.table("sessions")[sessionToken()]?.let { backend.table("users")[it.optString("user_id")] } ?: fail(401, "not_authenticated")
    }

    val uid: String get() = user.optString("id")

    /** The claims of the bearer ID token (an unsigned JWT from the sign-in stand-in). */
    fun idToken(): JSONObject {
        val claims = decodeIdToken(bearer()) ?: fail(401, "invalid_token")
        val exp = claims.optLong("exp")
        if (claims.optString("sub").isBlank() || (exp > 0 && exp < now())) fail(401, "invalid_token")
        return claims
    }

    /** Signs the user in: a new session, whose cookie goes with the reply, and the session payload. */
    fun startSession(user: JSONObject): JSONObject {
        val token = randomToken()
        backend.table("sessions")[token] = obj("id" to token, "user_id" to user.optString("id"), "created_at" to now())
        setCookies += "$SESSION_COOKIE=$token; Path=/; HttpOnly"
        return backend.sessionPayload(user)
    }
}

const val SESSION_COOKIE = "jachin_session"

fun decodeIdToken(token: String): JSONObject? = runCatching {
    val parts = token.split('.')
    if (parts.size < 2) return null
    JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
}.getOrNull()

private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any)

/** The server's state and routes. All requests run one at a time under [lock]. */
class Backend {
    val data = ShippedData()
    private val lock = Any()
    private val tables = HashMap<String, LinkedHashMap<String, JSONObject>>()
    val files = HashMap<String, ByteArray>()
    private val routes = ArrayList<Route>()

    fun table(name: String): LinkedHashMap<String, JSONObject> = tables.getOrPut(name) { LinkedHashMap() }

    fun on(spec: String, handler: (Call) -> Any) {
        val (method, path) = spec.split(' ')
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    init {
        accountRoutes()
        organizationRoutes()
        formationRoutes()
        workspaceRoutes()
        sharingRoutes()
        telradorRoutes()
        assistantRoutes()
        contentRoutes()
        data.seedChurches(this)
    }

    fun serve(exchange: HttpExchange) {
        var call: Call? = null
        val reply: Any = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { decode(it) }
            val matches = routes.mapNotNull { route -> match(route.segments, segments)?.let { route to it } }
            val (route, params) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: fail(if (matches.isEmpty()) 404 else 405, if (matches.isEmpty()) "not_found" else "method_not_allowed")
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
            val text = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)
            val body = if (text.isBlank()) JSONObject() else runCatching { JSONObject(text) }.getOrElse { fail(400, "invalid_json") }
            call = Call(this, exchange, params, query, body)
            synchronized(lock) {
                // Every /api route and the chat need a signed-in user, except the sign-in calls.
                val open = segments.getOrNull(0) == "mobile" || segments.getOrNull(0) == "media" ||
                    (segments.getOrNull(1) == "auth" && segments.getOrNull(2) == "firebase")
                if (!open) call.user
                route.handler(call)
            }
        } catch (error: ApiError) {
            error
        } catch (error: Exception) {
            error.printStackTrace()
            ApiError(500, "server_error")
        }
        call?.setCookies?.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
        val (status, type, bytes) = when (reply) {
            is RawReply -> Triple(200, reply.contentType, reply.bytes)
            is ApiError -> Triple(reply.status, JSON_TYPE, obj("detail" to reply.detail).toString().toByteArray())
            else -> Triple(200, JSON_TYPE, reply.toString().toByteArray())
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((p, s) in pattern.zip(segments)) {
            if (p.startsWith('{')) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }

    private fun decode(text: String) = URLDecoder.decode(text, StandardCharsets.UTF_8.name())

    private companion object {
        const val JSON_TYPE = "application/json; charset=utf-8"
    }
}

// Small JSON and value helpers shared by the route files.

fun now(): Long = System.currentTimeMillis() / 1000

fun today(): String = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()

fun newId(prefix: String): String = prefix + "-" + UUID.randomUUID().toString()

private val random = SecureRandom()

fun randomToken(): String = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

/** A JSON object from pairs; lists and maps become arrays and objects, null becomes JSON null. */
fun obj(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject().apply {
    pairs.forEach { (key, value) -> put(key, if (value == null) JSONObject.NULL else JSONObject.wrap(value)) }
}

fun arr(items: Iterable<Any?>): JSONArray = JSONArray().apply { items.forEach { put(if (it == null) JSONObject.NULL else JSONObject.wrap(it)) } }

fun JSONObject.copy(): JSONObject = JSONObject(toString())

fun JSONObject.strings(key: String): List<String> = optJSONArray(key).strings()

fun JSONArray?.strings(): List<String> = if (this == null) emptyList() else (0 until length()).map { optString(it) }.filter { it.isNotBlank() }

fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it) }

/** Copies the given keys from [source] into this object, where [source] has them. */
fun JSONObject.take(source: JSONObject, vararg keys: String): JSONObject = apply {
    keys.forEach { key -> if (source.has(key)) put(key, source.opt(key)) }
}

fun decodeBase64(text: String, error: String): ByteArray =
    runCatching { Base64.getDecoder().decode(text.trim()) }.getOrElse { fail(400, error) }
