package app.top

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import app.model.WritingDocument
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.work.testing.WorkManagerTestInitHelper
import app.model.AuthMode
import app.model.ScheduleEvent
import app.model.SelfAssessmentQuestion
import app.reminders.ReminderScheduler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.api.appClient
import app.model.AppLocale
import app.model.AuthStage
import app.model.ContentType
import app.reminders.TestWorkManager
import app.settle
import church.jachin.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * MainActivity as Android starts it (from the launcher, a jachin://survey/<token> link, a share),
 * with the view models from the app's own DI, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AssistantFixture() {
    /**
     * An empty rule launches no activity itself; it finds the composition of whatever activity
     * start() builds through Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app initialises WorkManager (the schedule's reminders); here a test WorkManager. */
    @get:Rule
    val workManager = TestWorkManager()

    /**
     * Stays null in a test that never calls start, and finish then has nothing to tear down.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun finish() {
        // Runs pause, stop and destroy in Android's order, so each test's activity ends before the
        // next test starts.
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts MainActivity from [intent] (the launcher's by default), in English. */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): AssistantViewModel {
        // Set before the activity is built, so the screen shows the English texts that the tests
        // search for.
        viewModel().setLocale(AppLocale.EN)
        // Makes the intent explicit for MainActivity while keeping its action, data, category and
        // extras, which the activity reads as though Android delivered them.
        intent.setClass(context, MainActivity::class.java)
        // setup() carries the activity through create, start and resume and makes it visible, so
        // its content is composed before the first wait.
        val started = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller = started
        // Returns the activity's own view model, from the app's DI, rather than the fixture's,
        // after the first screen has settled.
        return settled(started.get().assistantViewModel)
    }

    /**
     * Waits for composition, then for the view model's work, then for composition again. Without
     * the second wait, an assertion could read texts from the frame before that work's state
     * arrived.
     */
    private fun settled(vm: AssistantViewModel): AssistantViewModel {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
        return vm
    }

    /** Signs in on the sign-in screen with [address] (password "secret-1"). */
    private fun signIn(vm: AssistantViewModel, address: String) {
        compose.onNodeWithText("Email").performTextInput(address)
        compose.onNodeWithText("Password").performTextInput("secret-1")
        // The button can lie below the viewport, so it is scrolled into view before the click.
        compose.onNodeWithText("Sign in to Jachin").performScrollTo().performClick()
        // Signing in calls the backend, so the wait must finish before any assertion reads the
        // stage.
        settled(vm)
    }

    @Test
    fun signedOutOpensOnSignInThenHomeOnceSignedIn() {
        // The account exists before launch, but nobody is signed in yet, so the first screen is
        // the sign-in screen.
        val address = pastor()
        val vm = start()
        compose.onNodeWithText("Welcome back").assertExists()
        signIn(vm, address)
        assertEquals(AuthStage.HOME, vm.uiState.value.stage)
        // "Functions" is the drawer button that openSection presses, so finding it shows that the
        // home screen is up.
        compose.onAllNodes(hasContentDescription("Functions")).fetchSemanticsNodes().isNotEmpty().let { assertEquals(true, it) }
    }

    /**
     * The tall screen lets more of the page be laid out, since a lazy list composes only the items
     * that fit and a text outside them cannot be found.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aSurveyLinkOpensItsSurvey() {
        val (pastor, member, surveyId) = publishedSurvey()
        val token = pastor.uiState.value.activeFormationSurvey!!.shareUrl.substringAfterLast('/')
        // The member answers question q1 with "4" before the activity starts, so the survey page
        // has a saved self-assessment to offer.
        signedIn(member).apply { submitSelfAssessment(listOf(SelfAssessmentQuestion("q1", "prayer", "How much do you pray?")), mapOf("q1" to "4")) }.settle()
        val vm = settled(start(Intent(Intent.ACTION_VIEW, Uri.parse("jachin://survey/$token"))))
        // A survey link lands in the NOTIFICATIONS section, with that survey active.
        assertEquals(surveyId to ContentType.NOTIFICATIONS, vm.uiState.value.let { it.activeFormationSurvey?.id to it.homeSection })
        compose.onNodeWithText("Spring check-in").assertExists()
        compose.onNodeWithText("Complete survey").assertExists()
        // The survey offers the member's saved self-assessment, which the page loaded.
        compose.onNodeWithText("Share summary only").assertExists()
    }

    @Test
    fun textSharedFromAnotherAppOpensTheDraftEditorAndIsSavedAsANote() {
        val address = pastor()
        // The subject is expected to become the note's title and the text its content, as the
        // assertion at the end checks.
        val vm = start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Sermon seed").putExtra(Intent.EXTRA_TEXT, "Grace upon grace"))
        // The share arrives while signed out; the editor showing the text after sign-in proves the
        // share was kept across it.
        signIn(vm, address)
        compose.onNodeWithText("Grace upon grace").assertExists()
        // Save sits further down a scrollable list inside the dialog. Limiting the search to the
        // dialog keeps the scrollable screen behind it from being picked.
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasText("Save"))
        compose.onNodeWithText("Save").performClick()
        settled(vm)
        // single() fails if the share saved no note or more than one.
        val note = runBlocking { vm.apiHolder.api.getNotebooks() }.single()
        assertEquals("Sermon seed" to "Grace upon grace", note.title to note.content)
    }

    @Test
    fun aGuestsGatedActionAsksTheGuestToRegister() {
        val vm = start()
        // Skipping the sign-in makes the user a guest.
        compose.onNodeWithText("Skip — try Jachin").performScrollTo().performClick()
        settled(vm)
        // The floating assistant button: a guest is asked to register first.
        compose.onNodeWithText("J").performClick()
        // Dismissing the prompt leaves the user a guest with the prompt hidden.
        compose.onNodeWithText("Continue preview").performClick()
        assertEquals(true to false, vm.uiState.value.let { it.isGuest to it.registrationPromptVisible })
        // The notebook, a guest's own, asks the same.
        openSection("Notebook")
        settled(vm)
        compose.onNodeWithText("Create a full account").performClick()
        settled(vm)
        compose.onNodeWithText("Create a personal account").assertExists()
        // The notebook's prompt switches the sign-in screen to registration, with no message set.
        assertEquals(Triple(AuthStage.AUTH, AuthMode.REGISTER, null), vm.uiState.value.let { Triple(it.stage, it.authMode, it.message) })
    }

    @Test
    fun signingOutFromTheSettingsShowsTheSignInScreenWithoutAnError() {
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        openSection("Settings")
        // Sign out sits at the foot of the settings list, so the list is scrolled to it first.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Sign out"))
        compose.onNodeWithText("Sign out").performClick()
        settled(vm)
        compose.onNodeWithText("Welcome back").assertExists()
        // A null message means that signing out surfaced no error.
        assertEquals(AuthStage.AUTH to null, vm.uiState.value.let { it.stage to it.message })
    }

    @Test
    fun aGoogleSignInAsksForTheMissingProfile() {
        val address = "grace-${UUID.randomUUID()}@example.org"
        // The device's Google account, handed out by the Credential Manager stand-in.
        val google = Account(address, "com.google")
        shadowOf(AccountManager.get(context)).addAccount(google)
        AccountManager.get(context).setUserData(google, "name", "Grace Hopper")
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val vm = start()
        compose.onNodeWithText("Continue with Google").performScrollTo().performClick()
        settled(vm)
        // The name comes prefilled without its space; the number and the consent are still missing.
        compose.onNodeWithText("GraceHopper").assertExists()
        // Replacement, not input, because the field may already hold a prefilled value.
        compose.onNodeWithText("Username").performTextReplacement("grace")
        compose.onNodeWithText("Continue").performClick()
        // The first Continue is refused because the number is still missing, and the error text
        // shows.
        compose.onNodeWithText("Choose the correct country or region and enter a valid mobile number.").assertExists()
        // Entered with spaces and a country code; the account is expected to store it as
        // "+14155552671".
        compose.onNodeWithText("Mobile number").performTextInput("+1 415 555 2671")
        // The consent checkbox is taken as the only toggleable node on the page; onNode fails if
        // there are more.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Continue").performClick()
        val state = settled(vm).uiState.value
        assertEquals(AuthStage.ONBOARDING, state.stage)
        // What the backend stored for the new account comes back with the session.
        assertEquals("grace" to "+14155552671", state.username to state.phone)
    }

    @Test
    fun aReminderNotificationsTapOpensTheSchedule() {
        // Tomorrow's date keeps the 10:00 reminder, 15 minutes ahead, in the future. Locale.US
        // formats the yyyy-MM-dd date with ASCII digits.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val event = ScheduleEvent(id = "e1", title = "Prayer meeting", date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start.time),
            startTime = "10:00", endTime = "11:00", reminderMinutes = 15, recurrence = "none", status = "todo")
        ReminderScheduler.scheduleReminderIfNeeded(context, event)
        // Scheduling enqueues a work request with a delay. The test driver marks that delay as
        // met, so the worker runs now. single() requires exactly one request for "e1".
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(workManager.reminders("e1").single().id)
        // The lookup uses no tag and the hashCode of "e1" as the notification id, so the test
        // depends on the worker posting under that id.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(null, "e1".hashCode())
        val address = pastor()
        // savedIntent is the intent inside the notification's PendingIntent; starting from it is
        // what a tap on the notification does.
        val vm = start(shadowOf(shown.contentIntent).savedIntent)
        signIn(vm, address)
        assertEquals(AuthStage.HOME to ContentType.SCHEDULE, vm.uiState.value.let { it.stage to it.homeSection })
    }

    @Test
    fun anUpdateTheBackendReportsOpensTheDialogWhoseInstallOpensTheDownload() {
        backend.server.backend.data.appVersion.put("version_code", 42).put("version_name", "2.7.0").put("download_url", "https://example.org/jachin.apk")
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        compose.onNodeWithText("A new Jachin version is available").assertExists()
        compose.onNodeWithText("Download and update").performClick()
        // The install button is expected to start ACTION_VIEW on the download URL, which is read
        // from the activity's queue of started intents.
        val opened = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/jachin.apk", opened.action to opened.dataString)
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aBackupIsWrittenToAFileAndRestoredFromIt() {
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        // The conversation holds "Hello" and whatever the assistant answered. It is captured after
        // the wait so that the reply is included.
        vm.sendChat("Hello")
        val conversation = settled(vm).uiState.value.chatMessages
        val file = File(context.cacheDir, "backup.json")
        openSection("Settings")
        compose.onNodeWithText("Back up and restore").performClick()
        compose.onNodeWithText("Export").performClick()
        // Export starts a file launcher; answering it with this file's URI makes the app write the
        // backup there.
        pick(file, vm)
        // Deleting every message gives the restore something to bring back, which the last
        // assertion compares with the captured conversation.
        conversation.forEach { vm.deleteChatMessage(it.id) }
        // A file that is no backup is refused; the backup then restored leaves no error.
        compose.onNodeWithText("Back up and restore").performClick()
        compose.onNodeWithText("Import").performClick()
        // Plain text rather than a backup, so the import is expected to fail.
        pick(File(context.cacheDir, "notes.txt").apply { writeText("Grace") }, vm)
        compose.onNodeWithText("We could not complete that action. Please try again.").assertExists()
        compose.onNodeWithText("Back up and restore").performClick()
        compose.onNodeWithText("Import").performClick()
        pick(file, vm)
        compose.onNodeWithText("We could not complete that action. Please try again.").assertDoesNotExist()
        // Checks that the backup's first conversation entry reads "Hello" and that the restored
        // messages equal those captured before the deletion.
        assertEquals(listOf("Hello") to conversation, JSONObject(file.readText()).getJSONArray("conversation").getJSONObject(0).getString("content").let(::listOf) to vm.uiState.value.chatMessages)
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aBookShareIsExportedAndImported() {
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        val writing = controller!!.get().writingViewModel
        writing.save(WritingDocument(UUID.randomUUID().toString(), "sermon", "Advent hope", "Light in darkness"))
        // Waits until the writing view model reports the save, since the export must include this
        // document.
        settle { writing.state.value.message == "writing_saved" }
        val file = File(context.cacheDir, "book.json")
        openSection("Settings")
        compose.onNodeWithText("Share my writings as a book").performClick()
        compose.onNodeWithText("Export").performClick()
        pick(file, vm)
        // The export is written asynchronously, so the test waits until the file has content
        // before parsing it.
        settle { file.length() > 0 }
        val shared = JSONObject(file.readText())
        // The language is "en" because start() set the English locale.
        assertEquals("en" to "Advent hope", shared.getString("language") to shared.getJSONArray("documents").getJSONObject(0).getString("title"))
        writing.delete(writing.state.value.activeDocument!!)
        settle { writing.state.value.activeDocument == null }
        // A file that is no book share is refused; the book share then imported leaves no error in Writing.
        compose.onNodeWithText("Share my writings as a book").performClick()
        compose.onNodeWithText("Import").performClick()
        pick(File(context.cacheDir, "notes.txt").apply { writeText("Grace") }, vm)
        // Any message from the writing view model marks the refusal of the text file.
        settle { writing.state.value.message != null }
        compose.onNodeWithText("Share my writings as a book").performClick()
        compose.onNodeWithText("Import").performClick()
        pick(file, vm)
        // Waits until the imported share has brought back a document with the same title and
        // content.
        settle { writing.state.value.documents.any { it.title == "Advent hope" && it.content == "Light in darkness" } }
        openSection("Writing")
        settled(vm)
        compose.onNodeWithText("Advent hope").assertExists()
        compose.onNodeWithText("We could not complete that action. Please try again.").assertDoesNotExist()
    }

    @Test
    fun anotherAccountSignsInWithoutTheFormerAccountsWritingDraft() {
        val first = pastor()
        val second = pastor("timothy")
        val vm = start()
        signIn(vm, first)
        val writing = controller!!.get().writingViewModel
        // A draft is created for the first account; the second account's null active document
        // after sign-in shows that the draft was not carried over.
        writing.create("sermon")
        vm.signOut()
        settled(vm)
        signIn(vm, second)
        assertEquals(AuthStage.HOME to null, vm.uiState.value.stage to writing.state.value.activeDocument)
    }

    @Test
    fun addASecondAccountAndSwitch() {
        val dan = pastor("dan")
        val eve = pastor("eve")
        val vm = start()
        signIn(vm, dan)
        // Kept so the test can check that switching back restores this exact user.
        val danUid = auth.currentUser!!.uid
        openSection("Account")
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Add account"))
        compose.onNodeWithText("Add account").performClick()
        compose.onNodeWithText("Email").performTextInput(eve)
        compose.onNodeWithText("Password").performTextInput("secret-1")
        compose.onNodeWithText("Sign in and switch").performScrollTo().performClick()
        settled(vm)
        // Both accounts are listed on the device in the order they were added, and only eve is
        // current.
        assertEquals("eve" to listOf(dan to false, eve to true), vm.uiState.value.let { it.username to it.deviceAccounts.map { a -> a.email to a.current } })
        // The chooser lists both; a tap on the other one switches back.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(dan))
        // Requiring a click action picks the chooser's row rather than some other node that shows
        // the same address.
        compose.onNode(hasText(dan) and hasClickAction()).performScrollTo().performClick()
        settled(vm)
        // The username, the active account and FirebaseAuth's current user must all be dan again.
        assertEquals(Triple("dan", danUid, danUid), vm.uiState.value.let { Triple(it.username, it.activeAccountUid, auth.currentUser!!.uid) })
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aProfilePhotoUploadShowsNoErrorBesideTheAccountChooser() {
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        openSection("Account")
        compose.onNodeWithText("Choose profile photo").performScrollTo().performClick()
        // ImageIO writes a 64 by 64 RGB PNG, so the app receives a decodable image.
        pick(File(context.cacheDir, "me.png").apply { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", this) }, vm)
        // Scrolling to the chooser composes the region where the upload's message is shown.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Add account"))
        compose.onNodeWithText("Profile photo updated.").assertExists()
        compose.onNodeWithText("We could not complete that action. Please try again.").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aDocumentIsImportedWithTheAiAndSomeItemsConfirmed() {
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        val file = File(context.cacheDir, "plan.txt").apply {
            // A dated line, a plain line, then, after a blank line, a thought, which gives the AI
            // both a schedule item and a note to propose.
            writeText("Choir rehearsal 2030-05-01 19:00\nBring the new hymn books\n\nThoughts on kindness for Sunday")
        }
        compose.onNodeWithText("J").performClick()
        // An empty file is refused, in the chat.
        compose.onNodeWithContentDescription("Import document").performClick()
        // An empty file is refused before any preview is shown.
        pick(File(context.cacheDir, "empty.txt").apply { writeText("") }, vm)
        compose.onNodeWithText("We could not complete that action. Please try again.").assertExists()
        compose.onNodeWithContentDescription("Import document").performClick()
        pick(file, vm)
        // The rehearsal came preselected; take the note instead.
        val toggles = compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))
        // The first toggle is the preselected rehearsal, which this tap clears; the second is the
        // note, which this tap selects.
        toggles[0].performClick()
        toggles[1].performClick()
        compose.onNodeWithText("Confirm and import").performClick()
        settled(vm)
        compose.onNodeWithText("The selected items were imported.").assertExists()
        assertEquals(listOf("Thoughts on kindness for Sunday"), runBlocking { vm.apiHolder.api.getNotebooks() }.map { it.title })
        // No choir event in 2030 and a null preview show that only the note was imported and that
        // the preview closed.
        assertEquals(true to null, runBlocking { vm.apiHolder.api.fetchScheduleEvents("2030-01-01", "2030-12-31") }.none { it.title.contains("Choir") } to vm.uiState.value.importPreview)
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun twoPickedFilesGoWithTheTypedMessage() {
        val address = pastor()
        val vm = start()
        signIn(vm, address)
        val files = listOf("hymns.txt", "psalms.txt").map { File(context.cacheDir, it).apply { writeText("Grace") } }
        compose.onNodeWithText("J").performClick()
        // The message is typed before the files are picked, so it goes with them as one user
        // message.
        compose.onNode(hasSetTextAction()).performTextInput("What do these say about grace?")
        compose.onNodeWithContentDescription("Import document").performClick()
        pick(files[0], vm, files[1])
        // Exactly one user message and one assistant reply, so the two files did not each start an
        // exchange.
        assertEquals(listOf("user", "assistant"), vm.uiState.value.chatMessages.map { it.role })
        compose.onNodeWithText("What do these say about grace?").assertExists()
    }

    /** Opens the home section labelled [label] from the drawer. */
    private fun openSection(label: String) {
        compose.onNodeWithContentDescription("Functions").performClick()
        // Drawer items can lie below its viewport, so each one is scrolled into view before the
        // click.
        compose.onNodeWithText(label).performScrollTo().performClick()
    }

    /** Answers the file launcher that the last click started with [file] (and the [more] files a multiple choice adds). */
    private fun pick(file: File, vm: AssistantViewModel, vararg more: File) {
        // Uses the activity from the last start, so pick works only after start.
        val activity = shadowOf(controller!!.get())
        val result = Intent().setData(Uri.fromFile(file))
        // The data holds the first file. With more files, clipData starts from the first and gains
        // one item each: two files give data file0 and clip items file0 and file1.
        more.forEach { result.clipData = (result.clipData ?: ClipData.newRawUri(null, Uri.fromFile(file))).apply { addItem(ClipData.Item(Uri.fromFile(it))) } }
        // Takes the next pending request off the shadow's queue, so each pick answers one launch.
        // If no click started a launcher, the request is null and the call throws.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        // The app reads or writes the file in response, so the wait must finish before anything is
        // asserted.
        settled(vm)
    }

    /** A pastor's account with a church (so that signing in lands on the home screen); its address. */
    private fun pastor(name: String = "pastor"): String {
        val client = appClient()
        val address = account(name, client)
        // The church request goes through the same client that account() used, and the church is
        // what lets this account's sign-in land on home.
        runBlocking { client.request("/api/org/churches", "POST", JSONObject().put("church_name", "Grace Church")) }
        return address
    }
}
