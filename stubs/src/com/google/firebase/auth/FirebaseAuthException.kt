// Stand-in for Firebase Auth's exceptions, with which the FirebaseAuth stand-in fails its tasks:
// an unknown user, a wrong password or unreadable credential, an email already in use. The
// message is the app's error key.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(message: String) : FirebaseException(message)

class FirebaseAuthInvalidUserException(message: String) : FirebaseAuthException(message)

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseAuthException(message)

class FirebaseAuthUserCollisionException(message: String) : FirebaseAuthException(message)
