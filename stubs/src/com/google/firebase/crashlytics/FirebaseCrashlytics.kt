// Stand-in for Firebase Crashlytics (not served here, and its servers are out of reach): the
// instance the app builds, registered with FirebaseApp as the real library registers it, and the
// collection switch JachinApplication turns on. Nothing is collected or sent.
package com.google.firebase.crashlytics

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency

class FirebaseCrashlytics internal constructor(context: Context) {

    val controller =
        Controller(DataCollection(context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)))

    class Controller(val dataCollection: DataCollection)

    /**
     * Whether crash reports are collected (the choice is kept in [preferences]), and a task that
     * completes once they are.
     */
    class DataCollection(val preferences: SharedPreferences) {
        val taskLock = Any()
        var manifestOverride = false
        var collectionEnabled = preferences.getBoolean("firebase_crashlytics_collection_enabled", false)
        var enabledTask = TaskCompletionSource<Void>()
        var taskResolved = false

        fun isCollectionEnabled() = collectionEnabled
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
    }
}

/** Named in the manifest's ComponentDiscoveryService: gives each FirebaseApp its FirebaseCrashlytics. */
class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseCrashlytics::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { FirebaseCrashlytics(it.get(Context::class.java)) }
            .build(),
    )
}
