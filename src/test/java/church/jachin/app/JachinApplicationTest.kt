/*
 * Robolectric tests that start the application named in the manifest and check what it wires up at
 * launch. The first test checks two things: that the app and its component share one observability
 * object, and that crash reporting is switched on and saved. The second test builds the four view
 * models through a Hilt factory inside a real activity. It then checks, with identity comparisons
 * only, that all of them share one API client, one preferences file, one secure store and the
 * application itself.
 */
package church.jachin.app

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.account.AppComponent
import app.account.AssistantViewModel
import app.account.AuthComponent
import app.account.ServiceLocator
import app.billing2.ComponentBuilder
import app.chat.ReaderViewModel
import app.telrador.TelradorViewModel
import app.writing.WritingViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The application as the manifest names it, and the view models its component hands out. */
@RunWith(RobolectricTestRunner::class)
class JachinApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<JachinApplication>()
    /**
     * The cast throws if the generated component does not implement ServiceLocator, which fails
     * every test that reads it.
     */
    private val component get() = app.generatedComponent() as ServiceLocator

    @Test
    fun startsWithCrashReportingOnAndKept() {
        // assertSame compares identity, so this passes only when the provider hands back the very
        // object the application holds.
        assertSame(component.observabilityProvider.get(), app.observability)
        val dataCollection = FirebaseCrashlytics.getInstance().controller.dataCollection
        // Passes only if collection is enabled now and the task that enables it has already
        // completed.
        assertTrue(dataCollection.isCollectionEnabled() && dataCollection.enabledTask.task.isComplete)
        // The default is false, so a missing key fails the test.
        assertTrue(dataCollection.preferences.getBoolean("firebase_crashlytics_collection_enabled", false))
    }

    /** MainActivity's view-model factory, over an activity's store and saved state. */
    @Test
    fun handsOutTheFourViewModelsOverOneSetOfSingletons() {
        // setup() drives the activity through its lifecycle, which gives it a live view-model
        // store and saved state to build on.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val activityComponent = AuthComponent(component, AppComponent(component))
        val keys = listOf(ReaderViewModel::class.java, AssistantViewModel::class.java, TelradorViewModel::class.java, WritingViewModel::class.java)
        val builder = ComponentBuilder(5, activityComponent.holder, activityComponent.director, false)
        // Classes marked true in this map are built through the builder. Any other class falls
        // through to the activity's default factory.
        val factory = HiltViewModelFactory(keys.associateWith { true }, activity.defaultViewModelProviderFactory, builder)
        // The creation extras carry the saved-state owner, which view models that take a
        // SavedStateHandle need.
        val viewModels = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val reader = viewModels[ReaderViewModel::class.java]
        val assistant = viewModels[AssistantViewModel::class.java]
        val telrador = viewModels[TelradorViewModel::class.java]
        val writing = viewModels[WritingViewModel::class.java]

        val api = component.apiClientProvider.get()
        // Seven fields across the four view models must all be the one client the component
        // provides.
        for (client in listOf(reader.repository.api, assistant.importClient.api, assistant.eventApi.api, assistant.actionService.api, assistant.apiHolder.api, telrador.repository.api, writing.repository.api)) {
            assertSame(api, client)
        }
        assertSame(component.classifier.get(), reader.repository)
        // Mode 0 is private mode. Within one process the same name gives back the same cached
        // instance, so identity checks against the view models are meaningful.
        val preferences = app.getSharedPreferences("sample_native", 0)
        assertSame(preferences, reader.preferences)
        assertSame(preferences, assistant.preferences)
        assertSame(assistant.secureStore, writing.secureStore)
        assertSame(app, assistant.getApplication())
        assertSame(app, telrador.applicationContext)
        // A second lookup must come back from the activity's store, not from a fresh build.
        assertSame(reader, viewModels[ReaderViewModel::class.java])
    }
}
