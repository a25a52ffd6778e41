package church.jachin.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.EntryPoints
import app.chat.ReaderViewModel
import java.util.Objects
import app.telrador.TelradorViewModel
import app.billing2.ComponentBuilder
import app.writing.WritingViewModel
import app.account.ActivityCallback
import app.account.AuthComponent
import app.account.AssistantViewModel
import app.model.ContentType

class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Set by injectActivity and cleared in onDestroy.
     */
    var activityComponent: SavedStateHandleHolder? = null

    /**
     * Volatile, together with componentLock, supports the double-checked lazy creation in
     * componentManager().
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var componentInjected = false

    init {
        // Registered in init so the listener is in place when the base onCreate, called from
        // injectActivity, sends the context-available event.
        addOnContextAvailableListener(ActivityCallback(this))
    }

    override fun generatedComponent(): Any? {
        return componentManager().generatedComponent()
    }

    /**
     * The viewModels delegates are lazy: each model is made on first access through
     * defaultViewModelProviderFactory below.
     */
    val assistantViewModel by viewModels<AssistantViewModel>()
    val readerViewModel by viewModels<ReaderViewModel>()
    val telradorViewModel by viewModels<TelradorViewModel>()
    val writingViewModel by viewModels<WritingViewModel>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            // Every read of this property builds a new factory. HiltViewModelFactory makes only
            // the classes in keyMap through Hilt and passes any other class to the default
            // factory.
            val component = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AuthComponent
            // Class names of the view models this activity can create
            val keyMap = mapOf<Class<*>, Boolean>(ReaderViewModel::class.java to true, AssistantViewModel::class.java to true, TelradorViewModel::class.java to true, WritingViewModel::class.java to true)
            val builder = ComponentBuilder(5, component.holder, component.director, false)
            return HiltViewModelFactory(keyMap, Objects.requireNonNull(defaultFactory), builder)
        }

    override fun componentManager(): ActivityComponentManager {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both passed the outer check from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectActivity(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            TopLevelNavHost(
                viewModel = assistantViewModel,
                readerViewModel = readerViewModel,
                telradorViewModel = telradorViewModel,
                writingViewModel = writingViewModel,
            )
        }
        // Handles the launch intent; later intents arrive through onNewIntent.
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityComponent?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent first, so getIntent() returns the newest intent and not the
        // launch one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Called with false on every resume, including the first after onCreate.
        assistantViewModel.refresh(false)
    }

    override fun onStop() {
        // Before super.onStop, cancels the assistant's pending job and stores the current chat
        // draft under the key from currentSnapshot(). Then it cancels the writing save job and
        // saves the draft directly.
        assistantViewModel.pendingJob?.cancel()
        assistantViewModel.secureStore.putString(
            assistantViewModel.currentSnapshot(),
            assistantViewModel.uiState.value.chatDraft,
        )
        writingViewModel.saveJob?.cancel()
        // Only saves when a document is open.
        writingViewModel.mutableState.value.activeDocument?.let { doc ->
            writingViewModel.saveDraft(doc)
        }
        super.onStop()
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // A schedule reminder's notification (ScheduleReminderWorker) opens the schedule.
        if (intent.getBooleanExtra("open_schedule", false)) {
            assistantViewModel.setHomeSection(ContentType.SCHEDULE)
            // The flag is removed so handling the same intent again does not switch sections
            // again.
            intent.removeExtra("open_schedule")
        }
        // Deep links of the form jachin://survey/<token>
        val rawToken = when {
            intent.data == null -> null
            intent.data?.scheme != "jachin" || intent.data?.host != "survey" -> null
            else -> intent.data?.lastPathSegment
        }
        // null becomes "", so the blank check below covers a missing link too.
        val token = rawToken.orEmpty()
        if (token.isNotBlank()) {
            // Trimmed, then cut to at most 120 characters; "  abc123  " is stored as "abc123"
            // before processPendingToken runs.
            val trimmedToken = token.trim().take(120)
            if (trimmedToken.isNotBlank()) {
                assistantViewModel.tokenStore["pending_formation_token"] = trimmedToken
                assistantViewModel.processPendingToken()
            }
            // Clears the link so the token is not stored again if this intent is handled a second
            // time.
            intent.data = null
        }
        // SEND and SEND_MULTIPLE read the text extra, and PROCESS_TEXT reads its own extra. Any
        // other action, or a missing extra, gives "".
        val sharedText = when {
            intent.action == "android.intent.action.SEND" -> intent.getCharSequenceExtra("android.intent.extra.TEXT")?.toString()
            intent.action == "android.intent.action.PROCESS_TEXT" -> intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT")?.toString()
            intent.action == "android.intent.action.SEND_MULTIPLE" -> intent.getCharSequenceExtra("android.intent.extra.TEXT")?.toString()
            else -> null
        }?.trim().orEmpty()
        val subject = intent.getStringExtra(Intent.EXTRA_SUBJECT)?.trim().orEmpty()
        val streamUris = when {
            // SEND carries at most one stream Uri, which is wrapped in a list; SEND_MULTIPLE
            // carries a list; a missing extra gives an empty list.
            intent.action == "android.intent.action.SEND" -> intent.getParcelableExtra<Uri>("android.intent.extra.STREAM")?.let { listOf<Uri>(it) } ?: emptyList<Uri>()
            intent.action == "android.intent.action.SEND_MULTIPLE" -> intent.getParcelableArrayListExtra<Uri>("android.intent.extra.STREAM") ?: emptyList<Uri>()
            else -> emptyList<Uri>()
        }
        // Clip items without a Uri are skipped.
        val clipUris = ArrayList<Uri>().apply {
            intent.clipData?.let { clip ->
                for (index in 0 until clip.itemCount) {
                    clip.getItemAt(index).uri?.let(::add)
                }
            }
        }
        // Dedupes by string form and keeps the first copy, so a Uri found both as a stream and a
        // clip item appears once, in stream order.
        val uris = (streamUris + clipUris).distinctBy(Uri::toString)
        // A subject alone does not count as shared content.
        if (sharedText.isNotBlank() || uris.isNotEmpty()) {
            assistantViewModel.addSharedContent(subject, sharedText, uris)
            // Clears the action and content extras so the same intent is not added twice.
            intent.action = null
            intent.removeExtra("android.intent.extra.TEXT")
            intent.removeExtra("android.intent.extra.PROCESS_TEXT")
            intent.removeExtra("android.intent.extra.STREAM")
        }
    }

    fun injectActivity(savedInstanceState: Bundle?) {
        // Runs the base onCreate, so it must be the first thing onCreate does. That base call also
        // fires the context-available listener registered in init.
        super.onCreate(savedInstanceState)
        val retainedManager = componentManager()
        val component = retainedManager.savedStateHandleHolder
        activityComponent = component
        // Only an invalid holder gets the default creation extras.
        if (component.isInvalid) {
            val extras = defaultViewModelCreationExtras
            component.setExtras(extras)
        }
    }
}
