/*
 * Draws two onboarding items in a LazyColumn from the state of a newly signed-up account, then
 * checks the greeting, the church item and its link. The resolver is both the text source and the
 * action sink, so a click on the link shows up as a key handed to it.
 */
package app.home

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AssistantFixture
import app.model.AppLocale
import app.model.LocalizedStrings
import app.screenRules
import app.settle
import app.ui5.OnboardingItemContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home guide's items (OnboardingItemContent) over the state of a new account as the app's DI
 * builds its view model, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeGuideTest : AssistantFixture() {
    private val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    @Test
    fun theGuideGreetsTheUserAndItsChurchItemOpensTheChurchLink() {
        val vm = signedUp("lydia").apply { setLocale(AppLocale.EN) }
        vm.settle()
        // The state is read once here, so the items draw a fixed snapshot and do not recompose on
        // later view model changes.
        val state = vm.uiState.value
        val asked = mutableListOf<String>()
        // Keys starting with onboardingOpen are recorded instead of translated. The final
        // assertion needs exactly one such key, so drawing both items must ask for none and only
        // the click may add one.
        val resolver: (String) -> Any = { key ->
            if (key.startsWith("onboardingOpen")) asked.add(key) else LocalizedStrings.translate(key, AppLocale.EN)
        }
        compose.setContent {
            MaterialTheme {
                LazyColumn {
                    // Each item's content is invoked directly with the item scope and the current
                    // composer.
                    item { OnboardingItemContent(resolver, state, 5)(this, currentComposer, 0) }
                    item { OnboardingItemContent(resolver, state, 0)(this, currentComposer, 0) }
                }
            }
        }
        compose.onNodeWithText("Peace, ", substring = true).assertExists()
        compose.onNodeWithText("Church identity").assertExists()
        compose.onNodeWithText("Link").performClick()
        compose.waitForIdle()
        assertEquals(listOf("onboardingOpenChurchLink"), asked)
    }
}
