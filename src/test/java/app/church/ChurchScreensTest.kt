/*
 * Drives the church screens (the onboarding churchScreen, ServiceChurchSection and
 * PeopleChurchProfile) under Robolectric, with each screen's untyped callbacks cast to the view
 * model's typed methods. Each test signs a user up and opens one screen through opened, which sets
 * English, composes, then waits, settles and waits again. It then clicks by visible text and
 * checks both uiState and the JSON the backend returns through the get extension. Some tests
 * change backend state directly with api.request before the screen opens, so the screen has to
 * load that state when it opens.
 */
package app.church

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.OrganizationChurchCreateRequest
import app.model.OrganizationRoleSetup
import app.screenRules
import app.settle
import app.ui5.PeopleChurchProfile
import app.ui5.ServiceChurchSection
import app.ui5.churchScreen
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The church screens as a user drives them: the onboarding church choice, the service section's
 * church part and the people section's church profile, over the view model as the app builds it,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChurchScreensTest : AssistantFixture() {
    /**
     * Handed to screenRules instead of being registered by itself.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * Ignores both arguments and returns Unit. It fills the slot parameter both sections take.
     */
    private val noSlot: (Any?, Any?) -> Any? = { _, _ -> Unit }

    /** [vm] in English, settled after the screen opened. */
    private fun opened(vm: AssistantViewModel, content: @androidx.compose.runtime.Composable () -> Unit) {
        // The locale is set before setContent, so the first composition is already in English.
        vm.setLocale(AppLocale.EN)
        compose.setContent(content)
        compose.waitForIdle()
        // Settling after the first frame lets the loads the screen starts on opening finish before
        // the test acts.
        vm.settle()
        compose.waitForIdle()
    }

    private fun onboarding(vm: AssistantViewModel) = opened(vm) {
        val state by vm.uiState.collectAsState()
        // The casts show the screen passes untyped values. A value of another type would throw
        // ClassCastException in the test.
        churchScreen(
            state,
            vm::loadFeaturedChurches,
            { vm.loadOrganizationSites(it as String) },
            { key, role, setup -> vm.applyToFeaturedChurch(key as String, role as String, setup as OrganizationRoleSetup) },
            { vm.createOrganizationChurch(it as OrganizationChurchCreateRequest) },
            { vm.acceptChurchInvite(it as String) },
            vm::signOut,
        )
    }

    private fun service(vm: AssistantViewModel) = opened(vm) {
        val state by vm.uiState.collectAsState()
        // The empty lambdas and noSlot fill callbacks that these tests never trigger.
        ServiceChurchSection(
            state, noSlot, {}, {}, {}, {}, { _, _, _, _ -> }, {},
            { key, role, setup -> vm.applyToFeaturedChurch(key as String, role as String, setup as OrganizationRoleSetup) },
            vm::loadFeaturedChurches, { vm.loadOrganizationSites(it as String) }, { vm.acceptChurchInvite(it as String) },
            { vm.approveOrganizationMembership(it as String) }, vm::loadOrganizationDashboard,
            { vm.saveOrganizationRoleSetup(it as OrganizationRoleSetup) }, {},
        )
    }

    private fun profile(vm: AssistantViewModel) = opened(vm) {
        val state by vm.uiState.collectAsState()
        PeopleChurchProfile(
            state, noSlot, {}, {}, {}, {}, { _, _, _, _ -> }, vm::loadChurchProfile,
            { vm.saveOrganizationRoleSetup(it as OrganizationRoleSetup) }, { vm.saveChurchProfile(it as app.model.ChurchProfile) }, {}, null,
        )
    }

    /** Clicks the node showing [text], scrolled into view where it sits in a scrolling column (a dialog's does not). */
    private fun click(text: String, vm: AssistantViewModel) {
        val node = compose.onNodeWithText(text)
        // performScrollTo fails for nodes outside a scrolling container, such as dialog buttons.
        // runCatching drops that failure so the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
    }

    /**
     * Reads JSON from the backend path, blocking the test thread, to check what the server stored
     * rather than what the UI shows.
     */
    private fun AssistantViewModel.get(path: String): JSONObject = runBlocking { apiHolder.api.request(path) }

    @Test
    fun browseTheFeaturedChurchesAndAChurchsSites() {
        val vm = signedUp("bea")
        onboarding(vm)
        // Clicking the church row loads that church's sites through loadOrganizationSites. Each
        // site's name and address must then be displayed.
        click("Harbor Light Church · Taiwan", vm)
        compose.onNodeWithText("Main site").assertIsDisplayed()
        compose.onNodeWithText("Harbor Road 1").assertIsDisplayed()
        compose.onNodeWithText("East site").assertIsDisplayed()
        compose.onNodeWithText("East Street 8").assertIsDisplayed()
    }

    @Test
    fun applyWithARoleThenThePendingStateShows() {
        val vm = signedUp("paul")
        onboarding(vm)
        click("Harbor Light Church · Taiwan", vm)
        // Selecting a site, then a role, then Continue sends the application through
        // applyToFeaturedChurch.
        click("Main site", vm)
        compose.onNodeWithText("Selected").assertIsDisplayed()
        click("Pastor / site leader", vm)
        click("Continue", vm)
        compose.onNodeWithText("Your church application was sent. It will connect automatically after approval.").assertExists()
        assertEquals("application_pending", vm.uiState.value.organizationStatus)
        val membership = vm.get("/api/org/context").getJSONArray("memberships").getJSONObject(0)
        // The stored membership must hold role, status and site id together: pastor, pending, and
        // the main site.
        assertEquals(listOf("pastor", "pending", "site-harbor-main"), listOf(membership.getString("role"), membership.getString("status"), membership.getString("site_id")))
        // A new sign-in finds the same pending state.
        vm.refresh(true)
        // settle's result is read as the settled state here.
        assertEquals("application_pending", vm.settle().organizationStatus)
    }

    @Test
    fun createAChurch() {
        val vm = signedUp("cora")
        onboarding(vm)
        // Scrolled first because the fields can sit below the visible part of the scrolling
        // column.
        compose.onNodeWithText("Church name").performScrollTo().performTextInput("Grace Church")
        compose.onNodeWithText("Site name").performScrollTo().performTextInput("North")
        click("Create and enter", vm)
        val state = vm.uiState.value
        // Comparing pairs checks both values in one assert: the creator becomes lead_pastor.
        assertEquals("church_created" to "lead_pastor", state.message to state.organizationRole)
        // single fails unless exactly one directory church has this name.
        val church = vm.get("/mobile/organizations/directory").getJSONArray("churches").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.single { it.getString("name") == "Grace Church" }
        }
        val sites = vm.get("/api/org/directory/${church.getString("key")}/sites").getJSONArray("sites")
        assertEquals("North", sites.getJSONObject(0).getString("name"))
    }

    @Test
    fun joinWithAnInviteCode() {
        val vm = signedUp("ivy")
        onboarding(vm)
        // "HARBOR0" must be rejected with the error message before a valid code is tried.
        compose.onNodeWithText("Church invitation code").performScrollTo().performTextInput("HARBOR0")
        click("Connect church", vm)
        compose.onNodeWithText("This invitation code is not valid.").assertExists()
        // The padded lower-case form is accepted, so neither the surrounding spaces nor the letter
        // case stop the match.
        compose.onNodeWithText("HARBOR0").performTextReplacement(" harbor01 ")
        click("Connect church", vm)
        val state = vm.uiState.value
        assertEquals("church_linked" to "church-harbor", state.organizationStatus to state.organizationChurchId)
        // The backend's active context must point at the linked church as well.
        assertEquals("church-harbor", vm.get("/api/org/context").getJSONObject("active").getString("church_id"))
    }

    @Test
    fun aPastorApprovesAPendingMemberAndTheCountsChange() {
        // With church = true the pastor has a church that the directory lists as "Grace Church",
        // which the member applies to.
        val pastor = signedUp("pastor", church = true)
        val member = signedUp("mara")
        runBlocking {
            val key = member.apiHolder.api.fetchChurchDirectory().single { it.name == "Grace Church" }.key
            // The member applies through the API as a plain member, so the pastor's service
            // section opens with one pending application.
            member.apiHolder.api.request("/api/org/featured/apply", "POST", JSONObject().put("church_key", key).put("role", "member"))
        }
        service(pastor)
        compose.onNodeWithText("Pending applications: 1").assertIsDisplayed()
        click("Approve", pastor)
        // The count drops to 0 after the approval and the re-settle in click.
        compose.onNodeWithText("Pending applications: 0").assertIsDisplayed()
        assertEquals("approved", member.get("/api/org/context").getJSONObject("active").getString("review_status"))
    }

    @Test
    fun setMyRoleSitesAndGroups() {
        val vm = signedUp("sam")
        // Links the church through the view model first, so the service section opens as a member
        // of it.
        vm.acceptChurchInvite("HARBOR01")
        vm.settle()
        service(vm)
        click("East site", vm)
        compose.onNodeWithText("Group name").performScrollTo().performTextInput("Youth")
        // One member per line: "Ann\nBen" is stored as two members, as the last assert checks.
        compose.onNodeWithText("Group members (one a line)").performScrollTo().performTextInput("Ann\nBen")
        click("Save", vm)
        compose.onNodeWithText("Your role setup is saved.").assertExists()
        // The summary shows the role and the chosen site, joined by " · ".
        compose.onNodeWithText("Participant / member · East site").assertExists()
        val setup = vm.get("/api/org/role-setup").getJSONObject("setup")
        assertEquals("site-harbor-east", setup.getJSONArray("site_ids").getString(0))
        assertEquals("Youth" to "member", setup.getString("group_name") to setup.getString("role"))
        // Two entries, one per typed line.
        assertEquals(2, setup.getJSONArray("group_members").length())
    }

    @Test
    fun viewAndEditTheChurchProfile() {
        val pastor = signedUp("pastor", church = true)
        profile(pastor)
        compose.onNodeWithText("Grace Church").assertIsDisplayed()
        // Edit turns on editing. The Introduction field is then typed into without a scroll.
        click("Edit", pastor)
        compose.onNodeWithText("Introduction").performTextInput("We meet on Sunday mornings.")
        click("Save", pastor)
        assertEquals("church_profile_saved", pastor.uiState.value.message)
        // The introduction must be stored on the backend and then shown in the profile.
        assertEquals("We meet on Sunday mornings.", pastor.get("/api/org/church-profile").getJSONObject("profile").getString("introduction"))
        compose.onNodeWithText("We meet on Sunday mornings.").assertIsDisplayed()
    }

    @Test
    fun shareTheChurchProfileAsText() {
        val pastor = signedUp("pastor", church = true)
        // Goals are written through the API before the screen opens, so the shared text includes
        // them.
        runBlocking { pastor.apiHolder.api.request("/api/org/church-profile", "PUT", JSONObject().put("goals", "Plant a second site.")) }
        profile(pastor)
        click("Share", pastor)
        // Robolectric's shadow application records started activities. nextStartedActivity returns
        // the chooser the Share button launched.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with only a key is deprecated on newer API levels; the suppression
        // covers that call.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Church profile", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text holds the "Goals" heading, a newline and then the stored goals.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Goals\nPlant a second site."))
    }
}
