package church.jachin.app

import android.app.Application
import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.tasks.TaskCompletionSource
import dc.ComponentProvider
import fc.AppLocale
import ja.CrashlyticsComponent
import app.billing2.ComponentSupplier
import app.account.ApplicationComponent
import app.account.ServiceLocator
import v6.Observability
import app.executor.ComponentRegistry

class JachinApplication : Application(), AppLocale {

    lateinit var observability: Observability
    var initialized = false

    val componentProvider = ComponentProvider(ComponentSupplier(this))

    fun ensureObservability() {
        // The flag is set before the lookup, so a lookup that throws is never retried and
        // observability stays unset.
        if (!initialized) {
            initialized = true
            val applicationComponent = componentProvider.component() as ApplicationComponent
            observability = (applicationComponent as ServiceLocator).observabilityProvider.get() as Observability
        }
        // super.onCreate runs on every call to this method, not only the first; onCreate calls it
        // exactly once.
        super.onCreate()
    }

    override fun component(): Any? {
        return componentProvider.component()
    }

    override fun onCreate() {
        ensureObservability()
        val measurementClient = observability.analytics.a
        measurementClient.a(i7_2(measurementClient, false))
        val crashlytics = ComponentRegistry.getInstance()
            .get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // Turn crash report collection on and persist the choice
        val dataCollection = crashlytics.controller.dataCollection
        synchronized(dataCollection) {
            dataCollection.manifestOverride = false
            dataCollection.collectionEnabled = true
            val editor = (dataCollection.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            // Lock order is dataCollection, then taskLock.
            synchronized(dataCollection.taskLock) {
                if (dataCollection.isCollectionEnabled()) {
                    // The enabled task is completed at most once; taskResolved records that.
                    if (!dataCollection.taskResolved) {
                        (dataCollection.enabledTask as TaskCompletionSource<Void?>).trySetResult(null)
                        dataCollection.taskResolved = true
                    }
                } else if (dataCollection.taskResolved) {
                    // When collection is off, a resolved task is swapped for a fresh one so later
                    // waiters block again.
                    dataCollection.enabledTask = TaskCompletionSource<Void>()
                    dataCollection.taskResolved = false
                }
            }
        }
    }
}
