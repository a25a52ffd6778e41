package app.api

import app.model.AppLocale
import app.model.RegistrationForm
import app.network.RequestHeaderInterceptor
import app.network.RetryInterceptor
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.UUID
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.fail
import stubs.backend.BackendServer

/** A fresh backend stand-in for one test, and app clients signed up to it through the app's own calls. */
class BackendFixture {
    val server = BackendServer.start().also { System.setProperty(BASE_URL_PROPERTY, it.baseUrl) }

    fun stop() {
        server.stop()
        System.clearProperty(BASE_URL_PROPERTY)
    }

    /** A user of the sign-in stand-in, with a unique e-mail address, signed in on the default FirebaseAuth. */
    fun firebaseUser(name: String): FirebaseUser =
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("$name-${UUID.randomUUID()}@example.org", "secret-1").result.user!!

    /** A registered account with its session; the username is [name]. */
    suspend fun signUp(name: String): ApiClient = appClient().also {
        val user = firebaseUser(name)
        it.registerFirebaseUser(user, RegistrationForm(name, user.email!!, "", "secret-1", true, "2025-01"), AppLocale.EN)
    }

    /** A pastor who founds a church with one site, and a member who joins it by its invite code. */
    suspend fun churchWithMember(): Pair<ApiClient, ApiClient> {
        val pastor = signUp("pastor")
        pastor.request("/api/org/churches", "POST", JSONObject().put("church_name", "Grace Church").put("sites", JSONArray().put(JSONObject().put("name", "North"))))
        val code = pastor.request("/api/org/church-profile").getJSONObject("profile").getString("invite_code")
        val member = signUp("member")
        member.request("/api/org/invites/accept", "POST", JSONObject().put("code", code))
        return pastor to member
    }
}

/** A client built as the app's dependency module builds it, with its own cookie jar. */
fun appClient(): ApiClient {
    val jar = InMemoryCookieJar()
    return ApiClient(jar, OkHttpClient.Builder().cookieJar(jar).addInterceptor(RequestHeaderInterceptor()).addInterceptor(RetryInterceptor()).build())
}

/** The error code an API call fails with. */
suspend fun failure(call: suspend () -> Any?): String? {
    try {
        call()
    } catch (error: ApiIoException) {
        return error.message
    }
    fail("no ApiIoException")
    return null
}
