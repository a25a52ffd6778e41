/*
 * Builds the app's Hilt application component through a component manager and, on first start,
 * takes the analytics tracker from it. onCreate sets up the default Firebase app, turns analytics
 * collection off, then turns Crashlytics collection on, saves that choice to preferences and
 * updates the pending "collection enabled" task. ensureObservability also makes the base
 * Application.onCreate call, so onCreate depends on it for that. Only the tracker lookup is
 * guarded by the flag; super.onCreate runs again on every call.
 */
package church.jachin.app

import android.app.Application
import android.content.SharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.billing2.ComponentSupplier
import app.account.ApplicationInjector
import app.account.ServiceLocator
import v6.AnalyticsTracker
import com.google.firebase.FirebaseApp

class JachinApplication : Application(), GeneratedComponentManagerHolder {

    lateinit var observability: AnalyticsTracker
    /**
     * Set on the first ensureObservability call, so the tracker lookup happens only once.
     */
    var initialized = false

    val componentProvider = ApplicationComponentManager(ComponentSupplier(this))

    fun ensureObservability() {
        if (!initialized) {
            initialized = true
            val applicationComponent = componentProvider.generatedComponent() as ApplicationInjector
            observability = (applicationComponent as ServiceLocator).observabilityProvider.get() as AnalyticsTracker
        }
        super.onCreate()
    }

    override fun componentManager() = componentProvider

    override fun generatedComponent(): Any? {
        return componentProvider.generatedComponent()
    }

    override fun onCreate() {
        // Android has FirebaseInitProvider build the default app before this runs; Robolectric
        // starts no content provider, and there this builds it.
        FirebaseApp.initializeApp(this)
        ensureObservability()
        // This needs observability to be assigned, which the ensureObservability call just above
        // does.
        observability.analytics.setAnalyticsCollectionEnabled(false)
        val crashlytics = FirebaseApp.getInstance()
            .get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // Turn crash report collection on and persist the choice
        val dataCollection = crashlytics.controller.dataCollection
        // Locks dataCollection while its fields and preferences change; the task is updated under
        // the nested taskLock.
        synchronized(dataCollection) {
            dataCollection.manifestOverride = false
            dataCollection.collectionEnabled = true
            val editor = (dataCollection.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            synchronized(dataCollection.taskLock) {
                // Which branch runs depends on isCollectionEnabled(). If enabled, the task is
                // completed only once, guarded by taskResolved. If disabled, a completed task is
                // replaced with a fresh one that stays pending.
                if (dataCollection.isCollectionEnabled()) {
                    if (!dataCollection.taskResolved) {
                        (dataCollection.enabledTask as TaskCompletionSource<Void?>).trySetResult(null)
                        dataCollection.taskResolved = true
                    }
                } else if (dataCollection.taskResolved) {
                    dataCollection.enabledTask = TaskCompletionSource<Void>()
                    dataCollection.taskResolved = false
                }
            }
        }
    }
}
