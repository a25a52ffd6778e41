/*
 * Composes CardScreens.noteEditor over a signed-in AssistantViewModel and drives the work-card
 * tabs with clicks and typing, then checks both the screen and the backend cards table. showCards
 * wires each slot to a view-model member, so a tap goes into the view model, which saves through
 * its API. The collected uiState then redraws the tabs. The local settle is the sync point between
 * the UI and the view model. The tall window qualifier gives long forms room, though most steps
 * still scroll to their node first.
 */
package app.work

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ContentType
import app.model.WorkCard
import app.model.WorkTask
import app.screenRules
import app.settle
import app.ui5.AssistantActionFunction
import app.ui5.CardScreens
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The work-card sections as NavigationHost draws them (the tabs of home section 5, external care
 * first; section 6 is the writing section), over the assistant view model as the app's DI builds
 * it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WorkCardScreensTest : AssistantFixture() {
    /**
     * The plain compose rule, with no activity of its own; it reaches JUnit through screenRules.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * English locale so nodes are found by their English labels.
     */
    private fun AssistantViewModel.ready(): AssistantViewModel = apply { setLocale(AppLocale.EN) }

    /** The work-card tabs, their slots wired to the view model as the home screen wires them. */
    private fun showCards(vm: AssistantViewModel) = compose.setContent {
        val state by vm.uiState.collectAsState()
        // Every slot is a view-model reference except the empty lambda, which does nothing when
        // its action fires; the trailing lambda adapts the four-argument assistant callback.
        CardScreens.noteEditor(state, vm::draftWorkCard, {}, vm::loadWorkCards, vm::setHomeSection, vm::saveWorkCard) { type, id, title, summary -> AssistantActionFunction(vm, 2)(type, id, title, summary) }
    }

    /**
     * The first wait lets a click dispatch its work, settle finishes that work, and the second
     * wait lets the redrawn state reach the nodes.
     */
    private fun settle(vm: AssistantViewModel) {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    private fun card(module: String, name: String, vararg tasks: String) =
        WorkCard(UUID.randomUUID().toString(), module, "person", name, "", "", "group", "private", "", "", "", "", tasks.map { WorkTask("", it, "", "todo", "normal", "") })

    /**
     * Every row of the server's cards table; tests use single() to require exactly one.
     */
    private fun storedCards(): List<JSONObject> = backend.server.backend.table("cards").values.toList()

    @Test
    fun theRoleServiceAndExternalCardsAreShown() {
        val vm = signedIn(account("martha")).ready()
        // Cards are saved before composing, so they are already on the server when the tabs load
        // them.
        vm.saveWorkCard(card("role", "Ruth Role"))
        vm.saveWorkCard(card("service", "Sam Service"))
        vm.saveWorkCard(card("external", "Eli External"))
        vm.settle()
        // The PEOPLE section opens on the role tab, which is why only the role card is checked
        // before any tab is tapped.
        vm.setHomeSection(ContentType.PEOPLE)
        showCards(vm)
        settle(vm)
        compose.onNodeWithText("Ruth Role").assertExists()
        compose.onNodeWithText("Service").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Sam Service").assertExists()
        compose.onNodeWithText("External care").performScrollTo().performClick()
        settle(vm)
        compose.onNodeWithText("Eli External").assertExists()
        // After switching tabs, the role card has no node at all, so only one tab's list is
        // composed at a time.
        assertTrue(compose.onAllNodesWithText("Ruth Role").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aCardAndItsTasksAreEditedAndSaved() {
        val vm = signedIn(account("mary")).ready()
        vm.saveWorkCard(card("service", "Martha", "Print name tags"))
        vm.settle()
        vm.setHomeSection(ContentType.SERVICE)
        showCards(vm)
        settle(vm)
        // A tap on the task's status advances it, and the card is saved at once.
        compose.onNodeWithText("To do").performScrollTo().performClick()
        settle(vm)
        // One tap moves the status one step, from To do to In progress, stored as "in_progress".
        compose.onNodeWithText("In progress").assertExists()
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        compose.onNodeWithText("Current situation").performScrollTo().performTextInput("Leads the welcome team")
        compose.onNodeWithText("Add task").performScrollTo().performClick()
        // Index 1 is the new, empty task field; index 0 belongs to the existing task.
        compose.onAllNodesWithText("What needs to be done")[1].performScrollTo().performTextInput("Confirm two helpers")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settle(vm)
        val stored = storedCards().single()
        assertEquals("Leads the welcome team", stored.getString("situation"))
        val tasks = stored.getJSONArray("tasks")
        assertEquals(listOf("Print name tags" to "in_progress", "Confirm two helpers" to "todo"), (0 until tasks.length()).map { tasks.getJSONObject(it).let { t -> t.getString("title") to t.getString("status") } })
        compose.onNodeWithText("Leads the welcome team").assertExists()
    }

    @Test
    fun aPastoralCareEntryIsSharedWithTheChurchsCaregivers() {
        // church() gives a pastor's view model and the address of a member of the same church.
        val (pastor, memberAddress) = church()
        pastor.ready().setHomeSection(ContentType.PEOPLE)
        showCards(pastor)
        settle(pastor)
        compose.onNodeWithText("Add person card").performScrollTo().performClick()
        compose.onNodeWithText("Person").performScrollTo().performTextInput("Anna Lee")
        compose.onNodeWithText("Current situation").performScrollTo().performTextInput("Recovering from surgery")
        // The Church choice sets sharing_scope to "church"; the module becomes "role" because the
        // card is added under PEOPLE.
        compose.onNodeWithText("Church").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settle(pastor)
        compose.onNodeWithText("Anna Lee").assertExists()
        val stored = storedCards().single()
        assertEquals(listOf("role", "Anna Lee", "church"), listOf(stored.getString("module"), stored.getString("person_name"), stored.getString("sharing_scope")))
        // A caregiver of the same church sees the entry.
        val member = signedIn(memberAddress)
        // The member loads role cards explicitly, and settle waits for them before names are
        // compared.
        member.loadWorkCards("role")
        assertEquals(listOf("Anna Lee"), member.settle().roleWorkCards.map { it.personName })
    }

    @Test
    fun aCardIsDraftedFromTextByTheAssistant() {
        val vm = signedIn(account("ben")).ready()
        // Opening on EXTERNAL_PASTORAL makes the saved card's module "external".
        vm.setHomeSection(ContentType.EXTERNAL_PASTORAL)
        compose.setContent {
            val state by vm.uiState.collectAsState()
            CardScreens.noteEditor(state, vm::draftWorkCard, {}, vm::loadWorkCards, vm::setHomeSection, vm::saveWorkCard) { type, id, title, summary -> AssistantActionFunction(vm, 2)(type, id, title, summary) }
        }
        settle(vm)
        // The free-text field is found by its placeholder text.
        compose.onNodeWithText("Enter a person outside the church, relationship context, current situation, and contact strategy.")
            .performScrollTo().performTextInput("Ben Carter, a neighbour, lost his job. Visit him on 2030-05-01.")
        compose.onNodeWithText("Organize with AI").performScrollTo().performClick()
        settle(vm)
        // The draft only fills the form; nothing is stored until Save is pressed.
        compose.onNodeWithText("AI organized a draft. Review it before saving.").assertExists()
        // The person field is replaced so the stored name is known exactly, whatever name the
        // draft proposed.
        compose.onNodeWithText("Person").performScrollTo().performTextReplacement("Ben Carter")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        settle(vm)
        val stored = storedCards().single()
        assertEquals(listOf("external", "Ben Carter"), listOf(stored.getString("module"), stored.getString("person_name")))
        // The date written in the free text ends up, unchanged, as the first task's due_date.
        assertEquals("2030-05-01", stored.getJSONArray("tasks").getJSONObject(0).getString("due_date"))
        compose.onNodeWithText("Ben Carter").assertExists()
    }
}
