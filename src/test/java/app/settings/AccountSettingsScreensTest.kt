/*
 * Exercises the profile and settings cards composed straight from CardScreens, their callbacks
 * wired to an AssistantViewModel and a BillingManager. Each test checks the view model's state,
 * the backend's users and purchases tables, and what PlayStore recorded. openAccount and
 * openSettings compose a section and then call settled(), which returns the state once view-model
 * work has finished. click, clickInList, shown and shownInList first bring nodes in the scrolling
 * list into view, then act on them. PickerStandIn answers the photo picker's launch at once, and
 * PlayStore.flows lists the purchase flows launched, by offer and account, so a test can check
 * which offers were started.
 */
package app.settings

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasScrollAction
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.viewModelScope
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.account.saveProfile
import app.billing3.BillingManager
import app.model.AppLocale
import app.model.AppTheme
import app.screenRules
import app.settle
import app.ui5.AssistantActionFunction
import app.ui5.CardScreens
import app.ui5.EditorActionHandler
import app.ui5.ImagePickerLauncher
import app.ui.ScreenActions
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.Accounts
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account and settings sections (home sections ACCOUNT and SETTINGS) as NavigationHost draws
 * them through CardScreens, with the view model as the app builds it and BillingManager over the
 * Play Billing stand-in (which answers unpaid), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsScreensTest : AssistantFixture() {
    /**
     * An activity-backed rule, because the plan purchase callback hands compose.activity to
     * ScreenActions.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * Idles Compose and the view model twice over: state changes from the first pass can launch
     * more view-model work, and the state returned is the one after the last pass.
     */
    private fun settled(vm: AssistantViewModel): app.model.NativeUiState {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
        return vm.settle().also { compose.waitForIdle() }
    }

    /**
     * Each test signs in a freshly named account and switches to English, since every expected
     * text below is English.
     */
    private fun user(name: String): AssistantViewModel = signedIn(account(name)).apply { setLocale(AppLocale.EN) }

    /**
     * Finds the row by username rather than by id; first throws when no row matches, failing the
     * test.
     */
    private fun backendUser(vm: AssistantViewModel) =
        backend.server.backend.table("users").values.first { it.optString("username") == vm.uiState.value.username }

    /** The account section, its photo picker answering with [photo]. */
    private fun openAccount(vm: AssistantViewModel, photo: Uri? = null) {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            // In the save callback a null avatar or bio becomes an empty string; saveProfile takes
            // the avatar before the bio, the reverse of the callback's order.
            CardScreens.showProfileSection(
                state,
                { name, bio, avatar, preference -> vm.launchTask { vm.saveProfile(name, avatar.orEmpty(), bio.orEmpty(), preference) } },
                ImagePickerLauncher(PickerStandIn(photo) { EditorActionHandler(vm, 2)(it) }, 0),
                { vm.checkForUpdates(true) },
                vm::setHomeSection,
                vm::signOut,
            )
        }
        // Waits for the first state collection and for any loading the section starts when shown.
        settled(vm)
    }

    /** The settings section, the Play product loaded through [billing] when it opens. */
    private fun openSettings(vm: AssistantViewModel, billing: BillingManager = BillingManager(context, EditorActionHandler(vm, 0))) {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            val billingState by billing.uiState.collectAsState()
            // A plan's purchase as the home binds it: ScreenActions kind 17 over the app's state.
            val session = remember { mutableStateOf(state) }.apply { value = state }
            // Each callback casts its untyped argument to the type the view model takes, so a slot
            // bound in the wrong order fails with ClassCastException when used, not at compile
            // time.
            CardScreens.showSettingsScreen(
                state,
                billingState,
                { vm.setLocale(it as AppLocale) },
                { vm.setTheme(it as AppTheme) },
                { vm.setReadingMode(it as String) },
                { ScreenActions(billing, compose.activity, session, 17)(it) },
                { vm.redeemMembershipCode(it as String) },
                { vm.checkForUpdates(true) },
                { change -> (change as List<*>).let { AssistantActionFunction(vm, 0)(it[0]!!, it[1]!!, it[2]!!, it[3]!!) } },
                { x, y -> vm.setAssistantIconPosition(x as Float, y as Float) },
                {
                    // Runs when the section opens; the paywall test needs the product's offers and
                    // the usage test the AI usage, both loaded here.
                    billing.queryMonthlyProduct()
                    vm.loadAiUsage()
                },
                vm::signOut,
                currentComposer,
                0,
            )
        }
        settled(vm)
    }

    /** Clicks the first node showing [text], scrolled into view where it sits in a scrolling column. */
    private fun click(text: String) {
        val node = compose.onAllNodesWithText(text).onFirst()
        // performScrollTo throws for a node outside any scrolling container; such a node can still
        // be clicked directly, so the failure is ignored.
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
    }

    /** Scrolls the settings list to the node showing [text] and clicks it. */
    private fun clickInList(text: String) {
        // The first scrollable node is taken as the settings list; performScrollToNode asks it to
        // bring a matching item into view, reaching items that a plain text lookup would not find
        // yet.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))
        click(text)
    }

    private fun shown(text: String) {
        // Waits up to 5 seconds for text that appears only after asynchronous work; waitUntil
        // throws on timeout, failing the test.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** [text] shown in the section's list, scrolled into view. */
    private fun shownInList(text: String) {
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))
        shown(text)
    }

    private fun membershipPage() = click("Membership")

    @Test
    fun editTheProfile() {
        val vm = user("ruth")
        openAccount(vm)
        // Replacement clears whatever name the field already holds, while the bio is typed onto
        // the field as it stands.
        compose.onNodeWithText("Display name").performTextReplacement("Ruth of Moab")
        compose.onNodeWithText("Bio (optional)").performTextInput("Gleaner in the fields of Boaz")
        click("Save")
        settled(vm)
        // message holds a key; the screen shows the English text for it.
        assertEquals("profile_saved", vm.uiState.value.message)
        shownInList("Saved")
        // Choosing Important only saves the notification preference, checked below as important in
        // both the backend row and the state.
        clickInList("Important only")
        settled(vm)
        val stored = backendUser(vm)
        assertEquals("Ruth of Moab", stored.optString("display_name"))
        assertEquals("Gleaner in the fields of Boaz", stored.optString("bio"))
        assertEquals("important", stored.optString("notification_preference"))
        assertEquals("important", vm.uiState.value.notificationPreference)
        shownInList("App version 2.6.7")
    }

    @Test
    fun uploadAnAvatarPhoto() {
        val vm = user("naomi")
        // A 1200 x 800 PNG written to the cache directory, larger on both sides than the 512 limit
        // checked below.
        val picture = BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB)
        val file = File(context.cacheDir, "naomi.png").apply { ImageIO.write(picture, "png", this) }
        openAccount(vm, Uri.fromFile(file))
        // The picker answers at once with the file's Uri, so the upload starts within this click.
        click("Choose profile photo")
        settled(vm)
        assertEquals("avatar_saved", vm.uiState.value.message)
        shownInList("Profile photo updated.")
        val url = backendUser(vm).optString("avatar_url")
        assertTrue(url.isNotBlank())
        assertEquals(url, vm.uiState.value.avatarUrl)
        // The picked 1200 x 800 picture was resized to at most 512 before it was sent.
        val sent = backend.server.backend.files.entries.single { it.key.startsWith("avatar/") }.value
        val image = ImageIO.read(ByteArrayInputStream(sent))
        // Only the longer side is checked: 1200 scaled to 512, which would make the 800 side about
        // 341.
        assertEquals(512, maxOf(image.width, image.height))
    }

    @Test
    fun changeTheAccountNameEmailAndPasswordAndARefusedName() {
        val vm = user("orpah")
        openSettings(vm)
        // The nanoTime suffix keeps the new address unlike any other address used in the same run.
        val newAddress = "orpah-new-${System.nanoTime()}@example.org"
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Update account"))
        // One character is below the 2–60 range, so the update is refused with
        // invalid_display_name.
        compose.onNodeWithText("Display name").performScrollTo().performTextReplacement("O")
        click("Update account")
        settled(vm)
        assertEquals("invalid_display_name", vm.uiState.value.message)
        shownInList("Use 2–60 characters for the display name.")
        // The list is scrolled again because the refusal message now stands in it, so the fields
        // may no longer be in view.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Update account"))
        compose.onNodeWithText("Display name").performScrollTo().performTextReplacement("Orpah of Moab")
        compose.onNodeWithText("Email").performScrollTo().performTextReplacement(newAddress)
        compose.onNodeWithText("New password").performScrollTo().performTextInput("a-longer-secret")
        compose.onNodeWithText("New password again").performScrollTo().performTextInput("a-longer-secret")
        click("Update account")
        settled(vm)
        assertEquals("Orpah of Moab", backendUser(vm).optString("display_name"))
        assertEquals(newAddress, vm.uiState.value.email)
        // Looks up the sign-in account under the new address, so its password shows that both
        // changes reached sign-in; the !! fails if the address did not move.
        assertEquals("a-longer-secret", Accounts.byEmail(newAddress)!!.password)
        // The session made again (as on resume) brings back the new address, which the backend now holds.
        vm.refresh(true)
        // The pair compares the state's address and the backend row's address in one assertion.
        assertEquals(newAddress to newAddress, settled(vm).email to backendUser(vm).optString("email"))
    }

    @Test
    fun chooseLanguageThemeReadingModeAndAssistantButtonPlace() {
        val vm = user("boaz")
        openSettings(vm)
        // 日本語 is clicked last because after it the labels turn Japanese and the English texts
        // could no longer be found.
        clickInList("Night")
        clickInList("Verse cards")
        clickInList("Top left")
        clickInList("日本語")
        settled(vm)
        // 言語 appearing shows the screen recomposed in Japanese.
        shown("言語")
        val state = vm.uiState.value
        assertEquals(AppTheme.Dark, state.theme)
        assertEquals("cards", state.readingMode)
        // Top left stores the assistant button at fraction 0 on both axes.
        assertEquals(0f, state.assistantIconXFraction)
        assertEquals(0f, state.assistantIconYFraction)
        // The choices outlive the view model.
        val next = viewModel().uiState.value
        assertEquals(AppLocale.JA, next.locale)
        assertEquals(AppTheme.Dark, next.theme)
        assertEquals("cards", next.readingMode)
    }

    @Test
    fun thePaywallShowsTheMonthlyProductWithItsTrialAndPrices() {
        val vm = user("jesse")
        openSettings(vm)
        membershipPage()
        // The offer line comes from the monthly product that queryMonthlyProduct loaded when the
        // section opened.
        shown("Google Play: 7-day free trial, then $9.00 / month")
        shown("Choose a membership plan")
        shown("7-day free trial")
        shown("US$9 / month")
        shown("US$19 / month")
    }

    @Test
    fun eachPlanBuysItsOwnOfferComesBackCancelledAndThePlanStaysFree() {
        val vm = user("obed")
        openSettings(vm)
        membershipPage()
        shown("7-day free trial")
        // All three cards carry Choose this plan, so clicking by index launches each card's flow
        // in turn.
        for (card in 0..2) {
            compose.onAllNodesWithText("Choose this plan")[card].performScrollTo().performClick()
            settled(vm)
        }
        // Each card's own offer, for the SHA-256 of the account id.
        val account = MessageDigest.getInstance("SHA-256").digest(vm.uiState.value.activeAccountUid.toByteArray()).joinToString("") { "%02x".format(it) }
        // Flows are compared in launch order, one offer per card; none completes, so the purchases
        // table stays empty and the status stays free.
        assertEquals(listOf("trial", "monthly_9", "monthly_19").map { "jachin_member_monthly:$it" to account }, PlayStore.flows(context))
        assertTrue(backend.server.backend.table("purchases").isEmpty())
        assertEquals("free", vm.uiState.value.membershipStatus)
        // Settings leaves the membership page for the list where the plan line is shown.
        click("Settings")
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Free plan."))
        shown("Free plan.")
    }

    @Test
    fun aPurchaseOnTheDeviceIsRestoredSentForVerificationAndRefused() {
        // A purchased token and a pending one are on the device before the view model opens; only
        // the purchased token is expected to be sent.
        PlayStore.setPurchase(context, "jachin_member_monthly", "device-token")
        PlayStore.setPurchase(context, "jachin_member_monthly", "pending-token", Purchase.PurchaseState.PENDING)
        val vm = user("mahlon")
        openSettings(vm)
        settled(vm)
        val sent = backend.server.backend.table("purchases").values.toList()
        assertEquals(listOf("device-token"), sent.map { it.optString("purchase_token") })
        // The sent purchase waits for verification, and meanwhile the plan stays free.
        assertEquals("pending_verification", sent.single().optString("status"))
        shownInList("Google Play purchase received; it is being verified.")
        shownInList("Free plan.")
        // The refreshed session must still report free, since the purchase was never verified.
        vm.refresh(true)
        assertEquals("free", settled(vm).membershipStatus)
    }

    @Test
    fun redeemAMembershipCode() {
        val vm = user("chilion")
        openSettings(vm)
        membershipPage()
        // A code that is refused: the message key is invalid_redeem_code and the status stays
        // free.
        compose.onNodeWithText("Membership code").performScrollTo().performTextInput("SPRING-2026")
        click("Redeem")
        settled(vm)
        assertEquals("invalid_redeem_code", vm.uiState.value.message)
        shown("This membership code is not valid.")
        assertEquals("free", vm.uiState.value.membershipStatus)
    }

    @Test
    fun theAiUsage() {
        val vm = user("elimelech")
        // One chat request first, so the usage count is above zero when settings load it.
        vm.sendChat("Who was Ruth?")
        vm.settle()
        openSettings(vm)
        val usage = vm.uiState.value.aiUsage
        assertNotNull(usage)
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("AI usage"))
        shown("AI usage")
        // The line is built from the loaded numbers, with a weekly limit of 100 requests.
        shown("${usage!!.used} of 100 requests used this week; ${usage.remaining} remaining.")
        assertTrue(usage.used > 0)
        // The app version card (SettingsCardContent) sits at the list's end.
        shownInList("App version 2.6.7")
        shownInList("Check for updates")
    }

    /** The system photo picker's stand-in: answers a launch with [picked] at once. */
    private class PickerStandIn(private val picked: Uri?, private val onResult: (Uri) -> Unit) : ActivityResultLauncher<Any?>() {
        override fun launch(input: Any?, options: ActivityOptionsCompat?) {
            // Fails the test unless the launch asks for images only; with [picked] null nothing is
            // delivered, so the photo stays unchanged.
            assertTrue(input is PickVisualMediaRequest)
            assertEquals(ActivityResultContracts.PickVisualMedia.ImageOnly, (input as PickVisualMediaRequest).mediaType)
            picked?.let(onResult)
        }

        /**
         * Nothing was registered, so there is nothing to release.
         */
        override fun unregister() {}

        /**
         * The cast is unchecked because this launcher takes Any?, while PickVisualMedia takes a
         * PickVisualMediaRequest.
         */
        @Suppress("UNCHECKED_CAST")
        override val contract: ActivityResultContract<Any?, *>
            get() = ActivityResultContracts.PickVisualMedia() as ActivityResultContract<Any?, *>
    }
}
