// Stand-in for Firebase Auth's AuthCredential and GoogleAuthProvider: a credential carrying the
// Google ID token that FirebaseAuth.signInWithCredential reads (see the Credential Manager
// stand-in, CredentialProviderPlayServicesImpl, which hands such tokens out).
package com.google.firebase.auth

class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
