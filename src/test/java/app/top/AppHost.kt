package app.top

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.BASE_URL_PROPERTY
import app.settle
import app.storage.TestKeyStore
import church.jachin.app.MainActivity
import com.android.billingclient.api.PlayStore
import com.google.firebase.auth.Accounts
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.Job
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * The program's start (README): the backend stand-in on this machine, the app pointed at it, and
 * MainActivity under Robolectric, its host here, started from the launcher, a jachin://survey link
 * or a shared text (the first argument). It reads one command a line from standard input and
 * after each prints the texts that the screen shows, then the intents the app started and a new
 * toast or clipboard text: show | click [N] TEXT | click #N | type LABEL=TEXT | back | verify |
 * google ADDRESS NAME | open LINK | share TEXT [-- FILE...] | pick FILE... | cancel | date YYYY-MM-DD [HH:MM] |
 * restart | wait | screenshot FILE | quit.
 * The screen keeps Robolectric's width of 320dp: under a wider one a dialog holding a text field
 * (the password reset, the phone country list) is measured again and again and never settles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp")
class AppHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private var request: ShadowActivity.IntentForResult? = null
    private var marks = listOf<Int>()
    private var toasts = 0
    private var clip: CharSequence? = null
    private var flows = 0

    /** A list keeps some nodes that it no longer places (bounds of zero): nothing there to press. */
    private val placed = SemanticsMatcher("is placed") { it.layoutInfo.isPlaced }

    @Test
    fun run() {
        TestKeyStore.install()
        // Credential Manager asks Play services' provider (the stand-in), as on a device without the framework's.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val server = BackendServer.start(Integer.getInteger("jachin.port", 0))
        Robolectric.setupContentProvider(Files::class.java, Files.AUTHORITY)
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
        // Android creates the manifest's content providers as the app starts (WorkManager's start-up among them).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        controller = launch(intentFor(System.getProperty("jachin.start").orEmpty()))
        println("Backend stand-in at ${server.baseUrl}")
        settled()
        while (true) {
            val line = readlnOrNull()?.trim() ?: break
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "")
            val activity = controller.get()
            try {
                when (command) {
                    // A control's own click action: a floating button over it takes no tap meant for it, and a
                    // list that a focused field holds in place still lets it be pressed. A closed drawer's
                    // items, beside the screen, and a disabled control are not pressed.
                    "click" -> target(argument).let {
                        val node = it.fetchSemanticsNode()
                        val beside = node.positionInRoot.x !in 0f..activity.window.decorView.width.toFloat()
                        if (!beside && SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config) it.performSemanticsAction(SemanticsActions.OnClick) else it.performClick()
                    }
                    "type" -> target(argument.substringBefore('='), hasSetTextAction()).performTextReplacement(argument.substringAfter('='))
                    "back" -> activity.onBackPressedDispatcher.onBackPressed()
                    // The sign-in stand-in sends no mail: this stands for opening its verification link.
                    "verify" -> Accounts.byUid(FirebaseAuth.getInstance().currentUser!!.uid)!!.emailVerified = true
                    // A Google account on the device, which the Credential Manager stand-in hands out.
                    "google" -> AccountManager.get(activity).let { manager ->
                        val account = Account(argument.substringBefore(' '), "com.google")
                        shadowOf(manager).addAccount(account)
                        manager.setUserData(account, "name", argument.substringAfter(' ', ""))
                    }
                    "open", "share" -> controller.newIntent(intentFor(argument))
                    // The picker that the app started last answers with the files, or is cancelled; a
                    // permission request is granted or denied.
                    "pick", "cancel" -> request!!.also { request = null }.let { picked ->
                        val uris = argument.split(' ').filter { it.isNotEmpty() }.map(Files::uri)
                        val data = Intent().setData(uris.firstOrNull())
                        if (uris.size > 1) data.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
                        val granted = command == "pick"
                        picked.intent.getStringArrayExtra(PERMISSION_NAMES)?.let { names ->
                            if (granted) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
                            val grant = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                            data.putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, IntArray(names.size) { grant })
                        }
                        shadowOf(activity).receiveResult(picked.intent, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
                    }
                    "date" -> argument.split(' ').forEach { part ->
                        val numbers = part.split('-', ':').map { it.toInt() }
                        when (val dialog = ShadowDialog.getLatestDialog()) {
                            is DatePickerDialog -> dialog.updateDate(numbers[0], numbers[1] - 1, numbers[2])
                            is TimePickerDialog -> dialog.updateTime(numbers[0], numbers[1])
                        }
                        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                        shadowOf(android.os.Looper.getMainLooper()).idle()
                    }
                    "restart" -> {
                        controller.pause().stop().destroy()
                        controller = launch(intentFor(""))
                    }
                    "screenshot" -> File(argument).outputStream().use { out ->
                        val view = activity.window.decorView
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    "quit" -> break
                }
                settled()
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.first() ?: e}")
            }
        }
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()

    /** The launcher's intent for no argument, a link's ACTION_VIEW, else a share: `TEXT [-- FILE...]`, the files as its streams. */
    private fun intentFor(start: String): Intent = when {
        start.isEmpty() -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        start.startsWith("jachin:") -> Intent(Intent.ACTION_VIEW, Uri.parse(start))
        else -> {
            val text = start.substringBefore("--").trim()
            val uris = start.substringAfter("--", "").split(' ').filter { it.isNotEmpty() }.map(Files::uri)
            when (uris.size) {
                0 -> Intent(Intent.ACTION_SEND).setType("text/plain")
                1 -> Intent(Intent.ACTION_SEND).setType(app.contentResolver.getType(uris[0])).putExtra(Intent.EXTRA_STREAM, uris[0])
                else -> Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            }.apply { if (text.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, text) }
        }
    }

    /**
     * The node that `[N] TEXT` names (the Nth whose text or description holds TEXT, [also] holding),
     * or the control that `show` marked `<#N>`; a list is scrolled to it first.
     */
    private fun target(argument: String, also: SemanticsMatcher? = null): SemanticsNodeInteraction {
        if (argument.startsWith("#")) return compose.onNode(SemanticsMatcher("mark $argument") { it.id == marks[argument.drop(1).toInt() - 1] }, useUnmergedTree = true).apply { runCatching { performScrollTo() } }
        fun matcher(text: String, substring: Boolean) = (hasText(text, substring = substring) or hasContentDescription(text, substring = substring)).let { if (also == null) it else it and also } and placed
        fun found(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size
        // "30 min" is a text that some node holds; "2 Delete" the second "Delete".
        val number = argument.substringBefore(' ').toIntOrNull()?.takeIf { ' ' in argument && found(matcher(argument, true)) == 0 }
        val text = if (number == null) argument else argument.substringAfter(' ')
        // A node whose whole text is TEXT comes before those that hold it in a longer text.
        val matcher = matcher(text, false).takeIf { found(it) > 0 } ?: matcher(text, true)
        if (found(matcher) < (number ?: 1)) {
            compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach { runCatching { compose.onAllNodes(hasScrollToNodeAction())[it].performScrollToNode(matcher) } }
        }
        return compose.onAllNodes(matcher)[(number ?: 1) - 1].apply { runCatching { performScrollTo() } }
    }

    /** Runs the main looper until the four view models are done, then prints the screen's texts and what the app handed to Android. */
    private fun settled() {
        val activity = controller.get()
        val viewModels = listOf<ViewModel>(activity.assistantViewModel, activity.readerViewModel, activity.telradorViewModel, activity.writingViewModel)
        compose.waitForIdle()
        settle { viewModels.all { vm -> vm.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } } }
        compose.waitForIdle()
        println("----")
        marks = emptyList()
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it) }
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("> ${describe(it)}") }
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { request = it }
        if (ShadowToast.shownToastCount() > toasts) println("> toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is ComponentDialog }?.let { println("> dialog: ${it.javaClass.simpleName}") }
        app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text.takeIf { it != clip }?.let { clip = it; println("> clipboard: $it") }
        PlayStore.flows(app).also { all -> all.drop(flows).forEach { (offer, account) -> println("> purchase flow: offer $offer, account $account") }; flows = all.size }
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type).joinToString(" ") +
        intent.extras?.keySet().orEmpty().joinToString("") { key ->
            " $key=" + when (val value = intent.extras!!.get(key)) {
                is Intent -> "{${describe(value)}}"
                is Array<*> -> value.joinToString(",")
                else -> value
            }
        }

    private fun print(node: SemanticsNode) {
        val texts = node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[${it.text}]") }
            ?: node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "($it)" }
            ?: emptyList()
        texts.filter { it.isNotBlank() }.forEach(::println)
        if (SemanticsActions.OnClick in node.config && !labelled(node)) {
            marks = marks + node.id
            println("<#${marks.size}>")
        }
        node.children.forEach { print(it) }
    }

    /** Whether [node] or a node inside it has a text or a description. */
    private fun labelled(node: SemanticsNode): Boolean = SemanticsProperties.Text in node.config ||
        SemanticsProperties.ContentDescription in node.config || SemanticsProperties.EditableText in node.config || node.children.any(::labelled)

    /** This machine's files as a picker or a share hands them over: content addresses whose name, size and type the app reads. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String = URLConnection.guessContentTypeFromName(uri.path) ?: "application/octet-stream"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { File(uri.path!!).let { addRow(arrayOf(it.name, it.length())) } }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.parseMode(mode))
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "app.top.files"
            fun uri(path: String): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(File(path).absolutePath).build()
        }
    }

    companion object {
        // PackageManager's hidden extras of a permission request and its answer.
        private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

        /** `java ... app.top.AppHost [link or text]`: runs [run] under Robolectric. */
        @JvmStatic
        fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("jachin.start", it) }
            val result = JUnitCore.runClasses(AppHost::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
