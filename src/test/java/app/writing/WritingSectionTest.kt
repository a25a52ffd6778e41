/*
 * Composes the full HomeShell on the writing section, with every view model it takes built on one
 * signed-up user's API client, and drives the writing library and editor through the UI. Each test
 * first creates files through the writing view model, then opens the shell, optionally tapping one
 * title to open that file. It then checks the writing state, the backend writing and shares
 * tables, started intents or bytes written to a registered content URI. settled is the sync point
 * between the composition, the assistant view model's pending work and a condition on writing
 * state. Export tests answer each document request by hand through the activity shadow and pass
 * back a URI whose output stream the test owns.
 */
package app.writing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.billing3.BillingManager
import app.chat.ReaderViewModel
import app.data.TelradorRepository
import app.data.WritingRepository
import app.model.AppLocale
import app.model.ContentType
import app.model.LocalizedStrings
import app.model.WritingDocument
import app.passage.PassageRepository
import app.reminders.TestWorkManager
import app.screenRules
import app.settle
import app.storage.SecureStore
import app.telrador.TelradorViewModel
import app.ui5.EditorActionHandler
import app.ui5.HomeShell
import church.jachin.app.core.database.JachinDatabase
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home's writing section (section 6, CardScreens.cardEditorScreen) inside HomeShell, over the
 * view models as the app's DI builds them (the writing one on the user's client) and the HTML and
 * cloud export launchers registered as TopLevelNavHost registers them, against the backend
 * stand-in: the library by category, a new file, editing (the draft is kept), saving, deleting,
 * an @Jachin rewrite, sending to a user, sharing as text and the Markdown and HTML exports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WritingSectionTest : AssistantFixture() {
    /**
     * An activity rule, because the export launchers and their results need compose.activity.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = screenRules(compose)

    @get:Rule
    val workManager = TestWorkManager()

    /**
     * An in-memory Room database that backs the reader's passage DAO; closeDatabase closes it
     * after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, JachinDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    private fun t(key: String) = LocalizedStrings.translate(key, AppLocale.EN)

    private lateinit var vm: AssistantViewModel
    private lateinit var writing: WritingViewModel

    /**
     * Each call builds a fresh instance over the same client and preferences file;
     * anEditedFileKeepsItsDraft relies on that to check what a new instance sees.
     */
    private fun writingOn(vm: AssistantViewModel) =
        WritingViewModel(WritingRepository(vm.apiHolder.api), SecureStore(context.getSharedPreferences("sample_native", 0)), auth)

    /** A new user's assistant and writing view models. */
    private fun user(name: String) {
        vm = signedUp(name).apply { setLocale(AppLocale.EN) }
        writing = writingOn(vm)
    }

    /** A file saved through the writing view model, then closed. */
    private fun saved(category: String, title: String, content: String): WritingDocument {
        // The new file starts as the active document; saving a titled copy and waiting for
        // "writing_saved" puts it on the server.
        writing.create(category)
        writing.save(writing.state.value.activeDocument!!.copy(title = title, content = content))
        settle { writing.state.value.message == "writing_saved" }
        val document = writing.state.value.activeDocument!!
        writing.selectDocument(null)
        // The message is cleared by hand so a later wait on a message is not satisfied by this
        // save's.
        writing.mutableState.update { it.copy(message = null) }
        return document
    }

    /** The home open on the writing section; [open] opens that file from the library. */
    private fun home(open: String? = null) {
        // The section is set before composing, so the shell opens straight on writing.
        vm.setHomeSection(ContentType.WRITING)
        val client = vm.apiHolder.api
        val preferences = context.getSharedPreferences("sample_native", 0)
        val reader = ReaderViewModel(PassageRepository(client, database.passageDao()), preferences, SavedStateHandle())
        val telrador = TelradorViewModel(TelradorRepository(client), context, SavedStateHandle())
        // The billing manager reports to the assistant view model through the same handler
        // FunctionReferencesTest calls directly.
        val billing = BillingManager(context, EditorActionHandler(vm, 0))
        // The activity is captured outside the composition for the result callbacks that write the
        // export.
        val activity: Activity = compose.activity
        val writingViewModel = writing
        compose.setContent {
            // As TopLevelNavHost registers them.
            val htmlExport = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/html")) { uri -> app.ui5.WritingExport.write(activity, uri, writingViewModel) }
            // The cloud launcher writes only on RESULT_OK; any other result leaves the file
            // untouched.
            val cloudExport = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> if (result.resultCode == Activity.RESULT_OK) app.ui5.WritingExport.write(activity, result.data?.data, writingViewModel) }
            MaterialTheme { HomeShell(vm, reader, writingViewModel, telrador, billing, htmlExport, cloudExport) }
        }
        // Waits for the library's first load before any node is looked up.
        settled { writing.state.value.initialized && !writing.state.value.loading }
        if (open != null) {
            compose.onNodeWithText(open).performScrollTo().performClick()
            // The file counts as open only once the active document carries the tapped title.
            settled { writing.state.value.activeDocument?.title == open }
        }
    }

    /**
     * Compose idles, the assistant view model settles, the condition is polled, and Compose idles
     * again; with the default condition it only syncs.
     */
    private fun settled(condition: () -> Boolean = { true }) {
        compose.waitForIdle()
        vm.settle()
        settle(condition)
        compose.waitForIdle()
    }

    private fun stored(): List<JSONObject> = backend.server.backend.table("writing").values.toList()

    /** The page's text field (the document's text, the one holding [text]). */
    private fun page(text: String) = compose.onNode(hasSetTextAction() and hasText(text, substring = true))

    /** A picked file the launcher's result hands over, and what gets written to it. */
    private fun pickedFile(name: String): Pair<Uri, ByteArrayOutputStream> {
        // Registering the URI with the shadow content resolver sends whatever the export writes
        // into out.
        val uri = Uri.parse("content://app.test.documents/$name")
        val out = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(uri, out)
        return uri to out
    }

    @Test
    fun theFilesAreListedByCategory() {
        user("lydia")
        saved("sermon", "The good shepherd", "Psalm 23.")
        saved("prayer", "Morning prayer", "Lord, guide this day.")
        home()
        compose.onNodeWithText("The good shepherd").assertExists()
        compose.onNodeWithText("Morning prayer").assertExists()
        // Tapping a category tab filters the list down to that category.
        compose.onNodeWithText(t("writingPrayer")).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Morning prayer").assertExists()
        compose.onNodeWithText("The good shepherd").assertDoesNotExist()
        compose.onNodeWithText(t("writingSeeker")).performClick()
        compose.waitForIdle()
        // An empty category shows the noWritingDocuments text in place of a list.
        compose.onNodeWithText(t("noWritingDocuments")).assertExists()
    }

    @Test
    fun aNewFileStartsInTheChosenCategory() {
        user("anna")
        home()
        // Choosing the tab before New is what makes the new file a "sermon".
        compose.onNodeWithText(t("writingSermon")).performClick()
        compose.onNodeWithText(t("newWriting")).performClick()
        settled()
        assertEquals("sermon", writing.state.value.activeDocument!!.category)
        compose.onNodeWithText(t("writingTitle")).assertExists()
        compose.onNodeWithText(t("atJachinHint")).assertExists()
    }

    @Test
    fun anEditedFileKeepsItsDraft() {
        user("silas")
        saved("sermon", "Shepherd", "The Lord leads.")
        home(open = "Shepherd")
        // Without substring, hasText needs the whole text, so this finds the title field only.
        compose.onNode(hasSetTextAction() and hasText("Shepherd")).performTextReplacement("Shepherd psalm")
        // The typed text is appended, giving "The Lord leads. He restores."
        page("The Lord leads.").performTextInput(" He restores.")
        // A range selected in the page stays selected.
        page("The Lord leads.").performTextInputSelection(TextRange(4, 8))
        // TextRange(4, 8) covers the word "Lord" in the page text.
        page("The Lord leads.").assert(SemanticsMatcher.expectValue(SemanticsProperties.TextSelectionRange, TextRange(4, 8)))
        settled()
        // The draft outlives the view model: a new one opens on it.
        settle { writingOn(vm).state.value.activeDocument?.content == "The Lord leads. He restores." }
        assertEquals("Shepherd psalm", writingOn(vm).state.value.activeDocument!!.title)
    }

    @Test
    fun aFileIsSavedOnceItHasATitle() {
        user("dorcas")
        home()
        compose.onNodeWithText(t("newWriting")).performClick()
        settled()
        compose.onNodeWithText("Save").performClick()
        // An untitled save sets a message and stores nothing, so the wait is for any message at
        // all.
        settled { writing.state.value.message != null }
        compose.onNodeWithText("Please enter a title.").assertExists()
        assertTrue(stored().isEmpty())
        compose.onNodeWithText(t("writingTitle")).performTextInput("Psalm 23")
        compose.onNodeWithText("Save").performClick()
        settled { writing.state.value.message == "writing_saved" }
        // A file made with New, with no tab chosen, gets the "custom" category.
        assertEquals(listOf("Psalm 23" to "custom"), stored().map { it.getString("title") to it.getString("category") })
        // The first successful save shows the version label "v1".
        compose.onNodeWithText("v1").assertExists()
    }

    @Test
    fun aFileIsDeleted() {
        user("rhoda")
        saved("pastoral", "Visit notes", "Call on Mark.")
        home(open = "Visit notes")
        compose.onNodeWithText(t("delete")).performScrollTo().performClick()
        // Deleting closes the file, and the row leaves the server.
        settled { writing.state.value.activeDocument == null }
        assertTrue(stored().isEmpty())
        compose.onNodeWithText(t("noWritingDocuments")).assertExists()
    }

    @Test
    fun jachinRewritesAPassageByAnInstruction() {
        user("phoebe")
        saved("sermon", "Grace", "Grace is a gift.")
        home(open = "Grace")
        page("Grace is a gift.").performTextInput("\n")
        // An @ typed on its own line becomes the assistant mention plus a space, which the next
        // lookup finds.
        page("Grace is a gift.").performTextInput("@")
        page("@Jachin ").performTextInput("add a closing prayer")
        compose.onNodeWithText("add a closing prayer").assertExists()
        compose.onNodeWithContentDescription("Run").performClick()
        // Done means generation has ended, no suggestion is pending, and the content has grown
        // past the original line and its newline.
        settled { !writing.state.value.generating && writing.state.value.suggestion == null && writing.state.value.activeDocument!!.content.length > "Grace is a gift.\n".length }
        val content = writing.state.value.activeDocument!!.content
        assertTrue(content, content.startsWith("Grace is a gift.\n"))
        // The mention is removed, and the new line after the original is shown in the page.
        assertFalse(content, content.contains("@Jachin"))
        page(content.substringAfter("\n")).assertExists()
    }

    @Test
    fun aFileIsSentToAnotherUser() {
        user("priscilla")
        // account returns the identifier the send field takes, typed below as the recipient.
        val friend = account("aquila")
        saved("seeker", "Why prayer", "Prayer is talking with God.")
        home(open = "Why prayer")
        compose.onNodeWithContentDescription(t("sendToJachinUser")).performClick()
        compose.onNodeWithText(t("usernameOrEmail")).performTextInput(friend)
        compose.onNodeWithText(t("send")).performClick()
        settled { writing.state.value.message == "share_sent" }
        val share = backend.server.backend.table("shares").values.single()
        assertEquals("Why prayer", share.getString("title"))
        compose.onNodeWithText("Sent.").assertExists()
    }

    @Test
    fun aFileIsSharedAsText() {
        user("mary")
        saved("prayer", "Evening prayer", "Keep us this night.")
        home(open = "Evening prayer")
        compose.onNodeWithContentDescription(t("share")).performClick()
        compose.waitForIdle()
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Evening prayer", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text is the title, a blank line, then the content.
        assertEquals("Evening prayer\n\nKeep us this night.", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aFileIsSavedAsMarkdown() {
        user("joanna")
        saved("sermon", "Shepherd", "The Lord leads.")
        home(open = "Shepherd")
        compose.onNodeWithContentDescription(t("moreActions")).performClick()
        compose.onNodeWithText("Save as Markdown").performClick()
        compose.waitForIdle()
        // The menu item starts a document request through the activity, which the shadow records
        // for the test to answer.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(listOf(Intent.ACTION_CREATE_DOCUMENT, "text/markdown", "Shepherd.md"), listOf(request.intent.action, request.intent.type, request.intent.getStringExtra(Intent.EXTRA_TITLE)))
        val (uri, out) = pickedFile("Shepherd.md")
        // Answering with the picked URI triggers the write into out.
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
        // The Markdown is a "# " heading of the title, a blank line, then the content.
        assertEquals("# Shepherd\n\nThe Lord leads.", out.toString("UTF-8"))
    }

    @Test
    fun aFileIsExportedAsHtmlToTheDevice() {
        user("susanna")
        saved("sermon", "Bread & wine", "Take and eat.\n\nDo this in remembrance.")
        home(open = "Bread & wine")
        // A destination that cannot be written is told, not lost (nor a crash).
        compose.onNodeWithContentDescription(t("moreActions")).performClick()
        compose.onNodeWithText("Local").performClick()
        compose.waitForIdle()
        val refused = Uri.parse("content://app.test.documents/read-only.html")
        // A stream that throws IOException on its first byte stands for a destination that cannot
        // be written.
        shadowOf(context.contentResolver).registerOutputStream(refused, object : OutputStream() { override fun write(b: Int) = throw IOException("read-only") })
        shadowOf(compose.activity).receiveResult(shadowOf(compose.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(refused))
        compose.waitForIdle()
        compose.onNodeWithText(t("genericError")).assertExists()
        compose.onNodeWithContentDescription(t("moreActions")).performClick()
        compose.onNodeWithText("Local").performClick()
        compose.waitForIdle()
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        // The suggested file name is the title plus ".html", with the "&" kept as is.
        assertEquals(listOf(Intent.ACTION_CREATE_DOCUMENT, "text/html", "Bread & wine.html"), listOf(request.intent.action, request.intent.type, request.intent.getStringExtra(Intent.EXTRA_TITLE)))
        val (uri, out) = pickedFile("bread.html")
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
        val html = out.toString("UTF-8")
        // Worked example: the "&" in the heading is escaped as "&amp;", and each
        // blank-line-separated paragraph becomes its own <p>.
        assertTrue(html, html.contains("<h1>Bread &amp; wine</h1>\n<p>Take and eat.</p>\n<p>Do this in remembrance.</p>"))
        // The earlier error is gone once an export succeeds.
        compose.onNodeWithText(t("genericError")).assertDoesNotExist()
    }

    @Test
    fun aFileIsExportedAsHtmlThroughTheCloud() {
        user("junia")
        saved("pastoral", "Hope", "He is near.")
        home(open = "Hope")
        compose.onNodeWithContentDescription(t("moreActions")).performClick()
        // The cloud path uses the other launcher, yet it still sends an ACTION_CREATE_DOCUMENT
        // request for text/html.
        compose.onNodeWithText("Cloud").performClick()
        compose.waitForIdle()
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(listOf(Intent.ACTION_CREATE_DOCUMENT, "text/html", "Hope.html"), listOf(request.intent.action, request.intent.type, request.intent.getStringExtra(Intent.EXTRA_TITLE)))
        val (uri, out) = pickedFile("hope.html")
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
        // contains rather than equals, since the written HTML holds more than these elements.
        assertTrue(out.toString("UTF-8").contains("<h1>Hope</h1>\n<p>He is near.</p>"))
    }
}
