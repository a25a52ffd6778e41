/*
 * Opens the home screen on its notification page through the drawer, with the same view models as
 * the home screen tests. The tests cover a survey, the guided self-assessment, survey codes and
 * the notification category switches. notificationPage asserts the page is showing, so a drawer
 * change fails there rather than in a later lookup. The assertions read the UI and also the stored
 * data, through the API client or the backend's tables.
 */
package app.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's notification page (section 18: CardScreens.ActivityFeed with the first commit's
 * LazyListContent rows and NotificationSectionItem's categories) over the view models as the app's
 * DI builds them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class NotificationPageTest : AssistantFixture() {
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    @get:Rule
    val workManager = TestWorkManager()

    /**
     * Each test instance gets a fresh in-memory database for the reader's passage DAO, closed
     * after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, JachinDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    /** The home screen over [vm], in English, opened on the notification page from the drawer. */
    private fun notificationPage(vm: AssistantViewModel) {
        vm.setLocale(AppLocale.EN)
        val client: ApiClient = vm.apiHolder.api
        // Mode 0 is Context.MODE_PRIVATE; the reader and the writing view model's SecureStore
        // share this preferences file.
        val preferences = context.getSharedPreferences("sample_native", 0)
        val reader = ReaderViewModel(PassageRepository(client, database.passageDao()), preferences, SavedStateHandle())
        val writing = WritingViewModel(WritingRepository(client), SecureStore(preferences), auth)
        val telrador = TelradorViewModel(TelradorRepository(client), context, SavedStateHandle())
        val billing = BillingManager(context, EditorActionHandler(vm, 0))
        compose.setContent { MaterialTheme { HomeShell(vm, reader, writing, telrador, billing) } }
        settled(vm)
        // The drawer is opened only after the reader stops loading, so the page is not opened
        // while the home screen is still filling in.
        settle { !reader.uiState.value.loading }
        // Label text can appear on several nodes, so only clickable ones are kept and the first is
        // taken; the Notifications entry is scrolled into view before the click.
        compose.onAllNodes(hasContentDescription("Functions") and hasClickAction()).onFirst().performClick()
        settled(vm)
        compose.onAllNodes(hasText("Notifications") and hasClickAction()).onFirst().performScrollTo().performClick()
        settled(vm)
        assertEquals(ContentType.NOTIFICATIONS, vm.uiState.value.homeSection)
    }

    private fun settled(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    @Test
    fun aSurveyFromTheNotificationPageListOpensItsForm() {
        // publishedSurvey gives three values: the first is ignored, the member signs in, and the
        // survey id is compared once the form opens.
        val (_, member, surveyId) = publishedSurvey()
        val vm = signedIn(member)
        notificationPage(vm)
        // The page is a lazy list, so the survey row may not be composed yet. The first scrollable
        // container scrolls until a node with that text exists.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Spring check-in"))
        // The title can sit on more than one node; only a clickable one opens the form.
        compose.onAllNodes(hasText("Spring check-in") and hasClickAction()).onFirst().performClick()
        settled(vm)
        // The non-null assertion throws if no survey became active, failing before the id is
        // compared.
        assertEquals(surveyId, vm.uiState.value.activeFormationSurvey!!.id)
        compose.onNodeWithText("Complete survey").assertExists()
    }

    @Test
    fun aMemberTakesTheSelfAssessmentFromThePageAndSeesItsHistory() {
        val (_, member) = church()
        // The assistant's button, moved to the top corner, leaves the questions' submit in the open.
        val vm = signedIn(member).apply { setAssistantIconPosition(0f, 0f) }
        notificationPage(vm)
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Start the guided questions"))
        compose.onNodeWithText("Start the guided questions").performClick()
        settled(vm)
        // The guided questions: one choice and one typed reflection, then submit.
        compose.onNode(hasText("3\u20134 days") and hasClickAction()).performScrollTo().performClick()
        // The first text field takes the reflection. The answer check below relies on the choice
        // being stored under scripture_prayer_1 and the typed text under spiritual_life_2.
        compose.onAllNodes(hasSetTextAction()).onFirst().performScrollTo().performTextInput("Grateful for the psalms.")
        compose.onNodeWithText("Submit and get suggestions").performClick()
        settled(vm)
        // Back on the page, the card counts the saved self-assessment; the server keeps it.
        val saved = vm.uiState.value.selfAssessmentHistory.single()
        // single fails unless exactly one self-assessment was saved, and the server must list that
        // same id and no other.
        compose.onNodeWithText("1 saved self-assessments").assertExists()
        assertEquals("3\u20134 days" to "Grateful for the psalms.", saved.answers["scripture_prayer_1"] to saved.answers["spiritual_life_2"])
        assertEquals(listOf(saved.id), runBlocking { vm.apiHolder.api.getSelfAssessments() }.map { it.id })
    }

    @Test
    fun aWrongSurveyCodeIsRefusedOnThePage() {
        val vm = signedUp("wren")
        notificationPage(vm)
        // Only a text field labelled Survey code matches, and it is scrolled into view before
        // typing.
        compose.onNode(hasSetTextAction() and hasText("Survey code")).performScrollTo().performTextInput("nosuchcode")
        // Open may appear on several nodes, so the first clickable one is used.
        compose.onAllNodes(hasText("Open") and hasClickAction()).onFirst().performClick()
        settled(vm)
        compose.onNodeWithText("No survey has this code.").assertExists()
    }

    @Test
    fun switchingOffNotificationCategoriesSavesThePreference() {
        val vm = signedUp("noa")
        notificationPage(vm)
        // Personal reminders and Roundtable off: church and system stay on, saved as "important".
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[1].performClick()
        settled(vm)
        compose.onAllNodes(hasText("Save") and hasClickAction()).onFirst().performClick()
        settled(vm)
        assertEquals("important", vm.uiState.value.notificationPreference)
        // The stored user is found by the signed-in username, and the preference must match what
        // the view model holds.
        val stored = backend.server.backend.table("users").values.first { it.optString("username") == vm.uiState.value.username }
        assertEquals("important", stored.optString("notification_preference"))
    }
}
