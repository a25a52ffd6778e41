/*
 * Drives the full home screen with the assistant, reader, writing and Telrador view models and the
 * billing manager, all built over one account's API client. Sections are opened from the drawer or
 * the floating button, and each check covers both uiState.homeSection and what the screen draws.
 * Each test signs up accounts, seeds data through view model calls or raw API requests, then calls
 * home, which sets the content and waits on both the assistant and the reader. The Robolectric
 * qualifiers give a narrow, very tall screen, so most content fits without scrolling and the phone
 * layout applies.
 */
package app.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.api.ApiClient
import app.billing3.BillingManager
import app.chat.ReaderViewModel
import app.data.TelradorRepository
import app.data.WritingRepository
import app.model.AppLocale
import app.model.ContentType
import app.model.DevotionPlan
import app.model.NotebookNote
import app.model.ScheduleEvent
import app.model.WorkCard
import app.model.WorkTask
import app.passage.PassageRepository
import app.reminders.TestWorkManager
import app.screenRules
import app.settle
import app.storage.SecureStore
import app.telrador.TelradorViewModel
import app.ui5.EditorActionHandler
import app.ui5.HomeShell
import app.writing.WritingViewModel
import church.jachin.app.core.database.JachinDatabase
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home screen (HomeShell, what CardScreens.buildScreenContent draws for the HOME route) with
 * the assistant, reader, writing and Telrador view models and the billing manager as the app's DI
 * builds them, against the backend stand-in: Today, the drawer's sections, the notification centre,
 * the organization dashboard and the assistant as a phone opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeShellTest : AssistantFixture() {
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /** The app initialises WorkManager (the schedule's reminders); here a test WorkManager. */
    @get:Rule
    val workManager = TestWorkManager()

    /**
     * The in-memory Room database backs the reader's passage DAO. JUnit builds a new test instance
     * per test, so each test starts with an empty database, which closeDatabase closes afterwards.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, JachinDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    /** The home screen over [vm] and the other view models on [vm]'s client, in English. */
    private fun home(vm: AssistantViewModel): ReaderViewModel {
        vm.setLocale(AppLocale.EN)
        val client: ApiClient = vm.apiHolder.api
        // Mode 0 is Context.MODE_PRIVATE; the reader and the writing view model's SecureStore
        // share this one preferences file.
        val preferences = context.getSharedPreferences("sample_native", 0)
        // Each view model is built here by hand over vm's API client, so the whole screen works
        // against the same signed-in account.
        val reader = ReaderViewModel(PassageRepository(client, database.passageDao()), preferences, SavedStateHandle())
        val writing = WritingViewModel(WritingRepository(client), SecureStore(preferences), auth)
        val telrador = TelradorViewModel(TelradorRepository(client), context, SavedStateHandle())
        val billing = BillingManager(context, EditorActionHandler(vm, 0))
        // HomeShell receives the five objects directly. home returns the ReaderViewModel so tests
        // can wait on the reader's own state.
        compose.setContent { MaterialTheme { HomeShell(vm, reader, writing, telrador, billing) } }
        // The assistant settles first, then the test waits on the reader's loading flag, then
        // settles again. The reader finishing can start more recomposition and view model work,
        // and the second settle gives that work a turn.
        settled(vm)
        settle { !reader.uiState.value.loading }
        settled(vm)
        return reader
    }

    /**
     * Compose idle, view model settle, Compose idle again: work started on either side gets a turn
     * on the other before the test reads state.
     */
    private fun settled(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    /** Opens the drawer from the top bar's menu and picks the section labelled [label]. */
    private fun openFromDrawer(vm: AssistantViewModel, label: String) {
        // The same label can sit on several nodes, so both lookups keep only clickable ones and
        // take the first. performScrollTo brings drawer entries below the fold into view before
        // the click.
        compose.onAllNodes(hasContentDescription("Functions") and hasClickAction()).onFirst().performClick()
        settled(vm)
        compose.onAllNodes(hasText(label) and hasClickAction()).onFirst().performScrollTo().performClick()
        settled(vm)
    }

    @Test
    fun todayShowsTheDaysEventsTasksAndDailyReading() {
        val vm = signedUp("tabitha").apply { setLocale(AppLocale.EN) }
        // Both seeds are dated with today's local date so they fall on Today's agenda; the
        // expected card line reuses the same string.
        val today = LocalDate.now().toString()
        vm.saveScheduleEvent(ScheduleEvent("draft-" + UUID.randomUUID(), "Morning prayer", date = today, startTime = "07:00", endTime = "08:00"))
        vm.saveWorkCard(
            WorkCard(UUID.randomUUID().toString(), "external", "person", "Eli Friend", "", "", "group", "private", "", "", "", "",
                listOf(WorkTask("", "Call Eli", today, "todo", "normal", ""))),
        )
        vm.settle()
        home(vm)
        compose.onNodeWithText("Morning prayer").assertExists()
        compose.onNodeWithText("Call Eli").assertExists()
        // The task row shows the card's name and the task's date joined by a middle dot.
        compose.onNodeWithText("Eli Friend · $today").assertExists()
        compose.onNodeWithText("In the beginning was the Word", substring = true).assertExists()
        compose.onNodeWithText("Companion insight").assertExists()
        // A row of the day's agenda opens its section.
        compose.onNodeWithText("Morning prayer").performClick()
        settled(vm)
        // Clicking the agenda row must switch homeSection, not just draw the schedule screen.
        assertEquals(ContentType.SCHEDULE, vm.uiState.value.homeSection)
    }

    @Test
    fun eachHomeSectionOpensFromTheDrawer() {
        val vm = signedUp("drew").apply { setLocale(AppLocale.EN) }
        // A pending pastor: the church profile that People loads is refused, a message People does not draw.
        runBlocking { vm.apiHolder.api.request("/api/org/featured/apply", "POST", JSONObject().put("church_key", "harbor-light").put("role", "pastor")) }
        home(vm)
        openFromDrawer(vm, "People")
        // The chat opened next does not show it either.
        compose.onNodeWithText("J").performClick()
        settled(vm)
        assertEquals(ContentType.CHAT, vm.uiState.value.homeSection)
        // The generic failure text must stay absent after switching to the chat.
        compose.onNodeWithText("We could not complete that action. Please try again.").assertDoesNotExist()
        // Today comes last, so the final "This week" check reads Today after every other section
        // has replaced it.
        val sections = listOf(
            ContentType.SCHEDULE to "Schedule",
            ContentType.NOTEBOOK to "Notebook",
            ContentType.DOCUMENTS to "Shared files",
            ContentType.NOTIFICATIONS to "Notifications",
            ContentType.SETTINGS to "Settings",
            ContentType.TODAY to "Today",
        )
        // Each label is opened through a fresh drawer, and the check after each step pins which
        // label maps to which ContentType.
        for ((section, label) in sections) {
            openFromDrawer(vm, label)
            assertEquals(section, vm.uiState.value.homeSection)
        }
        // Each screen drew its own content: Today's agenda is back.
        compose.onNodeWithText("This week").assertExists()
    }

    @Test
    fun aNotificationCentreItemOpensItsSection() {
        val owner = signedUp("nadia").apply { setLocale(AppLocale.EN) }
        // The recipient skips setLocale here; home sets English for it.
        val vm = signedUp("nico")
        // The note is shared with the recipient's username for viewing, which is what puts it in
        // their notification centre.
        owner.saveNotebookNote(NotebookNote(UUID.randomUUID().toString(), title = "Hospital visit", content = "Ward 3", visibility = "shared"), listOf("nico"), "view")
        owner.settle()
        home(vm)
        openFromDrawer(vm, "Notifications")
        compose.onNodeWithText("Hospital visit").performClick()
        settled(vm)
        assertEquals(ContentType.NOTEBOOK, vm.uiState.value.homeSection)
        compose.onNodeWithText("Ward 3").assertExists()
    }

    @Test
    fun theOrganizationDashboardShowsItsCounts() {
        val pastor = signedUp("pastor", church = true)
        val member = signedUp("mila")
        runBlocking {
            // single throws unless the directory lists exactly one church with that name, so a
            // duplicate or missing name fails here.
            val key = member.apiHolder.api.fetchChurchDirectory().single { it.name == "Grace Church" }.key
            member.apiHolder.api.request("/api/org/featured/apply", "POST", JSONObject().put("church_key", key).put("role", "member"))
        }
        home(pastor)
        openFromDrawer(pastor, "Service")
        assertEquals(ContentType.SERVICE, pastor.uiState.value.homeSection)
        // The one member application gives a count of 1; any other pending application on this
        // church would change it.
        compose.onNodeWithText("Pending applications: 1").assertExists()
    }

    @Test
    fun aDevotionPlanTakesAMaterialThatTheSectionLoads() {
        val vm = signedUp("lois")
        val reader = home(vm)
        openFromDrawer(vm, "Personal devotion")
        // The materials load after the section opens, and the form needs them before one can be
        // chosen. first throws if none has the id "foundations".
        settle { reader.uiState.value.curriculumDocuments.isNotEmpty() }
        val material = reader.uiState.value.curriculumDocuments.first { it.id == "foundations" }.title
        compose.onNodeWithText("Create devotion plan").performClick()
        compose.onNodeWithText("Plan title").performTextInput("Foundations month")
        compose.onNodeWithText("Material").performClick()
        compose.onNodeWithText("Choose material").performClick()
        compose.onNodeWithText(material).performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settled(vm)
        // The plans table must hold exactly one row, and its material_title must be the title
        // chosen in the form.
        assertEquals(listOf(material), backend.server.backend.table("plans").values.map { it.getString("material_title") })
    }

    @Test
    fun aScripturePlanNamesItsBookOnTodayAndItsCard() {
        val vm = signedUp("eunice").apply { setLocale(AppLocale.EN) }
        // The plan carries the book key genesis and the value "23"; both Today and the devotion
        // card must render them as "Genesis 23".
        vm.saveDevotionPlan(DevotionPlan(UUID.randomUUID().toString(), "Abraham's faith", "genesis", "", "", "23", LocalDate.now().toString(), "", "daily", null, "07:00", 0, "active", null, emptyList(), 0L, 0L))
        vm.settle()
        home(vm)
        compose.onNodeWithText("Genesis 23").assertExists()
        openFromDrawer(vm, "Personal devotion")
        compose.onNodeWithText("Genesis 23").assertExists()
    }

    @Test
    fun anEventWithoutATitleIsRefusedAndKeepsWhatWasEntered() {
        val vm = signedUp("martha")
        home(vm)
        openFromDrawer(vm, "Schedule")
        compose.onNodeWithText("Add schedule item").performClick()
        compose.onNodeWithText("Location").performTextInput("Hall B")
        // Location is filled but Title is empty, so this save must be refused with the title
        // message.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settled(vm)
        compose.onNodeWithText("Please enter a title for the event.").assertExists()
        // The second save still carries the location typed earlier: the events table must hold one
        // row with both values, and the message must be gone.
        compose.onNodeWithText("Title").performTextInput("Choir rehearsal")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settled(vm)
        assertEquals(listOf("Choir rehearsal" to "Hall B"), backend.server.backend.table("events").values.map { it.getString("title") to it.getString("location") })
        compose.onNodeWithText("Please enter a title for the event.").assertDoesNotExist()
    }

    @Test
    fun theFloatingAssistantOpensTheChatOnAPhone() {
        val vm = signedUp("phoebe").apply { setLocale(AppLocale.EN) }
        home(vm)
        // On this phone-width screen the floating button labelled J opens the chat section.
        compose.onNodeWithText("J").performClick()
        settled(vm)
        assertEquals(ContentType.CHAT, vm.uiState.value.homeSection)
        compose.onNodeWithText("Ask about Scripture, pastoral care, or today's work…").assertExists()
    }

    @Test
    fun aWorkCardIsHandedToTheAssistant() {
        val vm = signedUp("paul").apply { setLocale(AppLocale.EN) }
        vm.saveWorkCard(WorkCard(UUID.randomUUID().toString(), "external", "person", "Eli Friend", "", "", "group", "private", "", "", "", "", emptyList()))
        vm.settle()
        home(vm)
        openFromDrawer(vm, "External care")
        // The card's ask button hands the card to the assistant as a reference: section CHAT, type
        // work_card, and the id of the one external card.
        compose.onAllNodes(hasText("Ask Jachin") and hasClickAction()).onFirst().performScrollTo().performClick()
        settled(vm)
        val state = vm.uiState.value
        assertEquals(listOf(ContentType.CHAT, "work_card", state.externalWorkCards.single().id), listOf(state.homeSection, state.assistantReferenceType, state.assistantReferenceId))
        compose.onNodeWithText("I’ve read the", substring = true).assertExists()
    }

    @Test
    fun theAssistantRecommendsADevotionPlan() {
        val vm = signedUp("tim").apply { setLocale(AppLocale.EN) }
        home(vm)
        openFromDrawer(vm, "Personal devotion")
        compose.onNodeWithText("Recommended devotion plan").performClick()
        settled(vm)
        // The recommendation button opens the chat with its own reference type and no card id
        // check.
        assertEquals(ContentType.CHAT to "jachin_recommended_devotion_plan", vm.uiState.value.let { it.homeSection to it.assistantReferenceType })
        compose.onNodeWithText("I’ll recommend the single best Jachin built-in plan", substring = true).assertExists()
    }

    @Test
    fun aRecordedVisitIsDraftedAmongThePeoplesCards() {
        val vm = signedUp("ruth").apply { setLocale(AppLocale.EN) }
        home(vm)
        compose.onNodeWithText("J").performClick()
        settled(vm)
        compose.onNode(hasSetTextAction()).performTextInput("Record that I visited Mr Chen in hospital, he needs prayer")
        compose.onNodeWithContentDescription("Send").performClick()
        settled(vm)
        // A typed request to record a visit ends in the People section with a draft whose module
        // is role, not in the chat.
        assertEquals(ContentType.PEOPLE to "role", vm.uiState.value.let { it.homeSection to it.workCardDraft?.module })
        compose.onNodeWithText("AI organized a draft. Review it before saving.").assertExists()
    }

    @Test
    fun theServiceSectionsChurchProfileButtonOpensTheChurchProfile() {
        // The invite is accepted before home is built, so the Service section has a church profile
        // to open.
        val vm = signedUp("sam").apply { acceptChurchInvite("HARBOR01") }
        vm.settle()
        home(vm)
        openFromDrawer(vm, "Service")
        compose.onNodeWithText("Church profile").performScrollTo().performClick()
        settled(vm)
        // The church profile opens inside the People section rather than as a section of its own.
        assertEquals(ContentType.PEOPLE, vm.uiState.value.homeSection)
        compose.onNodeWithText("Harbor Light Church").assertExists()
    }
}
