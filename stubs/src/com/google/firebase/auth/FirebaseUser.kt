// Stand-in for Firebase Auth's FirebaseUser, AuthResult and GetTokenResult. The user is a
// snapshot of an account of the FirebaseAuth stand-in, renewed by reload(); a new password or
// address goes to the account at once. Its ID token is an unsigned JWT (alg "none") whose payload
// carries sub (the uid), email, email_verified, name, iat and exp: the backend stand-in decodes it
// to know the user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser internal constructor(val uid: String) {
    var email: String? = null
        private set
    var displayName: String? = null
        private set
    var isEmailVerified: Boolean = false
        private set
    private var token: GetTokenResult? = null

    init {
        copy(account())
    }

    /** Reads the account again, as the service holds it now. */
    fun reload(): Task<Void> {
        copy(account())
        return Tasks.forResult<Void>(null)
    }

    /** The cached token while it is valid for five more minutes, else (or when forced) a new one. */
    @Synchronized
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        val cached = token
        if (!forceRefresh && cached != null && cached.expiresAt - now > 300) return Tasks.forResult(cached)
        val account = account()
        val claims = JSONObject()
            .put("sub", account.uid)
            .put("email", account.email)
            .put("email_verified", account.emailVerified)
            .put("name", account.displayName)
            .put("iat", now)
            .put("exp", now + 3600)
        return Tasks.forResult(GetTokenResult(UnsignedJwt.encode(claims), now + 3600).also { token = it })
    }

    fun updatePassword(password: String): Task<Void> {
        account().password = password
        return Tasks.forResult<Void>(null)
    }

    /** The stand-in sends no mail, so the link counts as opened: the address changes, verified. */
    fun verifyBeforeUpdateEmail(email: String): Task<Void> = try {
        synchronized(Accounts) {
            if (Accounts.byEmail(email) != null) throw FirebaseAuthUserCollisionException("email_already_in_use")
            account().apply { this.email = email.trim().lowercase(); emailVerified = true }
        }
        Tasks.forResult<Void>(null)
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    private fun account(): Account = Accounts.byUid(uid) ?: throw IllegalStateException("user_not_found")

    private fun copy(account: Account) {
        email = account.email
        displayName = account.displayName
        isEmailVerified = account.emailVerified
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?, internal val expiresAt: Long)
