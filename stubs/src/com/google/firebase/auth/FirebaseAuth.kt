// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here and its servers are
// out of reach). Accounts live in this process, shared by every FirebaseAuth instance, so a user
// signed in on a secondary FirebaseApp can be moved to the main one with updateCurrentUser. Only
// the members the app calls; tasks complete through play-services-tasks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom

class FirebaseAuth private constructor() {

    /** The user signed in on this instance; each FirebaseApp's instance keeps its own. */
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = signIn {
        val account = Accounts.byEmail(email)
            ?: throw FirebaseAuthInvalidUserException("invalid_credentials")
        if (account.password == null || account.password != password) {
            throw FirebaseAuthInvalidCredentialsException("invalid_credentials")
        }
        account
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = signIn {
        Accounts.create(email, password, "", false)
    }

    /** Signs in with a Google ID token: the account with its email, or a new one. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = signIn {
        val claims = credential.idToken?.let(UnsignedJwt::decode)
            ?: throw FirebaseAuthInvalidCredentialsException("invalid_credentials")
        val email = claims.optString("email")
        val name = claims.optString("name")
        val verified = claims.optBoolean("email_verified")
        synchronized(Accounts) {
            Accounts.byEmail(email)?.also {
                if (verified) it.emailVerified = true
                if (it.displayName.isBlank()) it.displayName = name
            } ?: Accounts.create(email, null, name, verified)
        }
    }

    fun updateCurrentUser(user: FirebaseUser): Task<Void> {
        currentUser = user
        return Tasks.forResult<Void>(null)
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(find: () -> Account): Task<AuthResult> = try {
        val user = FirebaseUser(find().uid)
        currentUser = user
        Tasks.forResult(AuthResult(user))
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseAuth() } }
    }
}

/** One account as the sign-in service holds it. */
internal class Account(
    val uid: String,
    var email: String,
    var password: String?,
    var displayName: String,
    var emailVerified: Boolean,
)

/** The accounts of this process, by uid; emails are kept in lower case and are unique. */
internal object Accounts {
    private val byUid = LinkedHashMap<String, Account>()
    private val random = SecureRandom()
    private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    @Synchronized
    fun byUid(uid: String): Account? = byUid[uid]

    @Synchronized
    fun byEmail(email: String): Account? = email.trim().lowercase().let { key -> byUid.values.firstOrNull { it.email == key } }

    @Synchronized
    fun create(email: String, password: String?, displayName: String, emailVerified: Boolean): Account {
        if (byEmail(email) != null) {
            throw FirebaseAuthUserCollisionException("email_already_in_use")
        }
        val uid = String(CharArray(28) { UID_CHARS[random.nextInt(UID_CHARS.length)] })
        return Account(uid, email.trim().lowercase(), password, displayName, emailVerified).also { byUid[uid] = it }
    }
}
