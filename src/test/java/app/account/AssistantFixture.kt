package app.account

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.imports.ImportClient
import app.api.ApiClient
import app.api.BackendFixture
import app.api.appClient
import app.api2.ApiHolder
import app.model.AppLocale
import app.model.RegistrationForm
import app.settle
import app.storage.SecureStore
import app.storage.TestKeyStore
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.Accounts
import com.google.firebase.auth.FirebaseAuth
import events.EventApi
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import remote.RemoteDataSource

/**
 * What the assistant view model's tests share: a fresh backend stand-in, the test key store, the
 * view model as BindingProvider builds it, and accounts signed up through the app's own calls.
 * The default FirebaseApp, its FirebaseAuth and the sign-in stand-in's accounts outlive a test, so
 * the default FirebaseAuth starts each test signed out and every address is new.
 */
abstract class AssistantFixture {
    protected val backend = BackendFixture()
    protected val context: Application = ApplicationProvider.getApplicationContext()
    protected val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    @Before
    fun setUpStandIns() {
        TestKeyStore.install()
        auth.signOut()
    }

    @After
    fun stopBackend() = backend.stop()

    /** The view model as BindingProvider builds it, its services sharing one ApiClient. */
    protected fun viewModel(auth: FirebaseAuth = this.auth): AssistantViewModel {
        val preferences = context.getSharedPreferences("sample_native", 0)
        val api = appClient()
        return AssistantViewModel(context, preferences, SecureStore(preferences), auth, ImportClient(api), EventApi(api), RemoteDataSource(api), ApiHolder(api), SavedStateHandle())
    }

    /** A FirebaseAuth of its own, so that several users can be signed in side by side. */
    protected fun newAuth(name: String): FirebaseAuth =
        FirebaseAuth.getInstance(FirebaseApp.initializeApp(context, FirebaseApp.getInstance().options, "test-$name-${UUID.randomUUID()}"))

    /** A verified account with its backend account, signed up through [client]; signed out again; the password is "secret-1". */
    protected fun account(name: String, client: ApiClient = appClient()): String {
        val address = "$name-${UUID.randomUUID()}@example.org"
        val user = auth.createUserWithEmailAndPassword(address, "secret-1").result.user!!
        auth.signOut()
        Accounts.byEmail(address)!!.emailVerified = true
        runBlocking { client.registerFirebaseUser(user, RegistrationForm(name, address, "", "", true, "2026-07-25"), AppLocale.EN) }
        return address
    }

    /** A view model signed in with [address] on the default FirebaseAuth. */
    protected fun signedIn(address: String): AssistantViewModel = viewModel().apply {
        signIn(address, "secret-1")
        settle()
    }

    /** A new verified account named [name] with its backend account, who founds a church where [church] is set; its view model is signed in on a FirebaseAuth of its own. */
    protected fun signedUp(name: String, church: Boolean = false): AssistantViewModel {
        val address = "$name-${UUID.randomUUID()}@example.org"
        val auth = newAuth(name)
        val user = auth.createUserWithEmailAndPassword(address, "secret-1").result.user!!
        Accounts.byEmail(address)!!.emailVerified = true
        runBlocking {
            val client = appClient()
            client.registerFirebaseUser(user, RegistrationForm(name, address, "", "", true, "2026-07-25"), AppLocale.EN)
            if (church) client.request("/api/org/churches", "POST", JSONObject().put("church_name", "Grace Church"))
        }
        return viewModel(auth).apply { refresh(true); settle() }
    }

    /** A pastor who founds a church, signed in, and a member who joins it by its invite code (not signed in yet). */
    protected fun church(): Pair<AssistantViewModel, String> = runBlocking {
        val pastorClient = appClient()
        val pastor = account("pastor", pastorClient)
        pastorClient.request("/api/org/churches", "POST", JSONObject().put("church_name", "Grace Church"))
        val code = pastorClient.request("/api/org/church-profile").getJSONObject("profile").getString("invite_code")
        val memberClient = appClient()
        val member = account("member", memberClient)
        memberClient.request("/api/org/invites/accept", "POST", JSONObject().put("code", code))
        signedIn(pastor) to member
    }

    /** The [church], whose pastor has saved and published a member survey; also the survey's id. */
    protected fun publishedSurvey(): Triple<AssistantViewModel, String, String> {
        val (pastor, member) = church()
        pastor.prepareFormationSurvey("member_formation")
        pastor.saveFormationSurvey(pastor.settle().activeFormationSurvey!!.copy(title = "Spring check-in"))
        val surveyId = pastor.settle().activeFormationSurvey!!.id
        pastor.publishFormationSurvey(surveyId)
        pastor.settle()
        return Triple(pastor, member, surveyId)
    }
}
