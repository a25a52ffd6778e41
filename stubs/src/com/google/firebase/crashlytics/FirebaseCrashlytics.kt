// Stand-in for Firebase Crashlytics (not served here, and its servers are out of reach): the
// instance the app builds and the collection switch JachinApplication turns on. Nothing is
// collected or sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
