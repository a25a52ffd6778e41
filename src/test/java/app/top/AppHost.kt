package app.top

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.api.BASE_URL_PROPERTY
import app.settle
import app.storage.TestKeyStore
import church.jachin.app.MainActivity
import com.google.firebase.auth.Accounts
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager
import stubs.backend.BackendServer

/**
 * The program's start (README): the backend stand-in on this machine, the app pointed at it, and
 * MainActivity under Robolectric, its host here, started from the launcher, a jachin://survey link
 * or a shared text (the first argument). It reads one command a line from standard input and
 * after each prints the texts that the screen shows:
 * show | click TEXT | type LABEL=TEXT | back | verify | google ADDRESS NAME | open LINK | share TEXT | wait |
 * screenshot FILE | quit.
 * The screen keeps Robolectric's width of 320dp: under a wider one a dialog holding a text field
 * (the password reset, the phone country list) is measured again and again and never settles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp")
class AppHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        TestKeyStore.install()
        // Credential Manager asks Play services' provider (the stand-in), as on a device without the framework's.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val server = BackendServer.start(Integer.getInteger("jachin.port", 0))
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
        val start = System.getProperty("jachin.start").orEmpty()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intentFor(start).setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        val activity = controller.get()
        println("Backend stand-in at ${server.baseUrl}")
        settled(activity)
        while (true) {
            val line = readlnOrNull()?.trim() ?: break
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "")
            try {
                when (command) {
                    "click" -> compose.onAllNodes(hasText(argument, substring = true) or hasContentDescription(argument, substring = true))[0]
                        .apply { runCatching { performScrollTo() } }.performClick()
                    "type" -> compose.onAllNodes(hasText(argument.substringBefore('='), substring = true) and hasSetTextAction())[0].performTextInput(argument.substringAfter('='))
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
                    "screenshot" -> File(argument).outputStream().use { out ->
                        val view = activity.window.decorView
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    "quit" -> break
                }
                settled(activity)
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.first() ?: e}")
            }
        }
        controller.pause().stop().destroy()
        server.stop()
    }

    /** The launcher's intent for no argument, a link's ACTION_VIEW, else a shared text. */
    private fun intentFor(start: String): Intent = when {
        start.isEmpty() -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        start.startsWith("jachin:") -> Intent(Intent.ACTION_VIEW, Uri.parse(start))
        else -> Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, start)
    }

    /** Runs the main looper until the view models are done, then prints the screen's texts. */
    private fun settled(activity: MainActivity) {
        compose.waitForIdle()
        activity.assistantViewModel.settle()
        compose.waitForIdle()
        println("----")
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it) }
    }

    private fun print(node: SemanticsNode) {
        val texts = node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[${it.text}]") }
            ?: node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "($it)" }
            ?: emptyList()
        texts.filter { it.isNotBlank() }.forEach(::println)
        node.children.forEach { print(it) }
    }

    companion object {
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
