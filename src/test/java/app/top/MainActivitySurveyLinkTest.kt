package app.top

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ContentType
import app.reminders.TestWorkManager
import app.settle
import church.jachin.app.MainActivity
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
 * MainActivity started from a jachin://survey/<token> link, signed in, with the view models from
 * the app's own DI, against the backend stand-in: the home opens the survey on its notification page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class MainActivitySurveyLinkTest : AssistantFixture() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val workManager = TestWorkManager()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun finish() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun settled(vm: AssistantViewModel): AssistantViewModel {
        compose.waitForIdle()
        vm.settle()
        compose.waitForIdle()
        return vm
    }

    @Test
    fun aSurveyLinkOpensItsSurvey() {
        val (pastor, member, surveyId) = publishedSurvey()
        val token = pastor.uiState.value.activeFormationSurvey!!.shareUrl.substringAfterLast('/')
        signedIn(member).setLocale(AppLocale.EN)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("jachin://survey/$token")).setClass(context, MainActivity::class.java)
        val started = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller = started
        val vm = settled(settled(started.get().assistantViewModel))
        assertEquals(surveyId, vm.uiState.value.activeFormationSurvey?.id)
        assertEquals(ContentType.NOTIFICATIONS, vm.uiState.value.homeSection)
        compose.onNodeWithText("Spring check-in").assertExists()
        compose.onNodeWithText("Complete survey").assertExists()
    }
}
