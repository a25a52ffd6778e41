/*
 * Invokes the screens' reference and action objects directly, without composing any UI, and checks
 * what each one changes on an AssistantViewModel built by the fixture. Each test makes a view
 * model (signed up, signed in or over a fresh auth), calls one reference with arguments, and
 * settles when the member starts background work. It then reads uiState, preferences, secure
 * storage or the saved conversation. References that screens build from a class, member name and
 * JVM descriptor are constructed here the same way, so the descriptor strings must match the
 * members' parameter lists.
 */
package app.ui5

import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.interop.DelegateFunction
import app.model.AppLocale
import app.model.AuthStage
import app.model.ContentType
import app.model.TelradorStudent
import app.settle
import app.ui.viewmodel.ViewModelBinding
import com.android.billingclient.api.PlayStore
import com.google.firebase.auth.Accounts
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens' function references and action lambdas reach the assistant view model's members. */
@RunWith(RobolectricTestRunner::class)
class FunctionReferencesTest : AssistantFixture() {
    @Test
    fun viewModelActionRefSetsTheSectionAndSavesASurvey() {
        val pastor = signedUp("pastor", church = true)
        // The section changes synchronously, so uiState is read without settling.
        ViewModelActionRef(pastor, 7)(ContentType.PEOPLE)
        assertEquals(ContentType.PEOPLE, pastor.uiState.value.homeSection)

        // Starting from the "member_formation" template drafts a survey only after settle; the !!
        // fails if no draft appeared.
        ViewModelActionRef(pastor, 24)("member_formation")
        val draft = pastor.settle().activeFormationSurvey!!
        // Saving an edited copy of the draft; the message and new title together show the save ran
        // and its result replaced the active survey.
        ViewModelActionRef(pastor, 27)(draft.copy(title = "Spring check-in"))
        val state = pastor.settle()
        assertEquals("formation_survey_saved", state.message)
        assertEquals("Spring check-in", state.activeFormationSurvey!!.title)
    }

    @Test
    fun actionRefAsksTheAssistantAboutAStudent() {
        val vm = viewModel(newAuth("guest"))
        val student = TelradorStudent(
            "s1", "p1", "Anna Lee", "anna@example.org", listOf("Greek I", "Homiletics"), "steady", "", "Read Mark 1",
            "", "Led the prayer", "Growing in patience", "Serves weekly", "low", "ai_draft", "Ask about her family", 0L, 0L, "",
        )
        // This reference fills the assistant reference fields at once, so no settle is needed
        // before reading state.
        ActionRef(vm, 6)(student)
        val state = vm.uiState.value
        assertEquals("Anna Lee", state.assistantReferenceTitle)
        // Worked example: the class list is joined with ", ", each field becomes its own labelled
        // line joined by "\n", and the judgement line carries "ai_draft" and "low" in its label.
        assertEquals(
            "神學院學生：Anna Lee\n班級：Greek I, Homiletics\n學習狀況：steady\n下一步：Read Mark 1\n日常結果：Led the prayer" +
                "\n屬靈判斷（ai_draft／low）：Growing in patience\n判斷依據：Serves weekly\n待確認：Ask about her family",
            state.assistantReferenceSummary,
        )
    }

    @Test
    fun viewModelBindingMovesTheAssistantIcon() {
        val vm = viewModel(newAuth("guest"))
        // Out-of-range fractions are clamped: 1.3 becomes 1 and -0.2 becomes 0, both in state and
        // in preferences.
        ViewModelBinding(vm, 7)(1.3f, -0.2f)
        assertEquals(1f to 0f, vm.uiState.value.let { it.assistantIconXFraction to it.assistantIconYFraction })
        // The default of -1 makes a missing key fail the check instead of passing silently.
        assertEquals(1f, vm.preferences.getFloat("assistant_icon_x_fraction", -1f))
    }

    @Test
    fun delegateFunctionCompletesTheGoogleProfile() {
        val auth = newAuth("grace")
        // A random address keeps runs from colliding with an account already made under the same
        // email.
        val address = "grace-${UUID.randomUUID()}@example.org"
        // A verified user without a backend account yet, as Google sign-in leaves a new one.
        val user = auth.createUserWithEmailAndPassword(address, "secret-1").result.user!!
        // Verified on the account record, then reload so the signed-in user object picks the flag
        // up.
        Accounts.byEmail(address)!!.emailVerified = true
        user.reload()
        val vm = viewModel(auth)
        // As the profile form's screen builds it.
        val complete = DelegateFunction(3, vm, AssistantViewModel::class.java, "completeGoogleProfile", "completeGoogleProfile(Ljava/lang/String;Ljava/lang/String;Z)V", 0, 9)
        // After settle, the phone comes back with its spaces stripped, and the stage moves to
        // ONBOARDING.
        complete("grace", "+1 415 555 2671", true)
        val state = vm.settle()
        assertEquals(AuthStage.ONBOARDING, state.stage)
        assertEquals("grace" to "+14155552671", state.username to state.phone)
    }

    @Test
    fun assistantActionFunctionOpensTheAssistantOnACard() {
        val vm = viewModel(newAuth("guest"))
        vm.setLocale(AppLocale.EN)
        // The id arrives padded with spaces and is stored trimmed, while the title and summary are
        // kept as given.
        AssistantActionFunction(vm, 2)("work_card", " card-1 ", "Visit Anna", "Hospital visit on Friday")
        val state = vm.uiState.value
        assertEquals(listOf("work_card", "card-1", "Visit Anna", "Hospital visit on Friday"),
            listOf(state.assistantReferenceType, state.assistantReferenceId, state.assistantReferenceTitle, state.assistantReferenceSummary))
        assertEquals("I’ve read the “Visit Anna” card. Would you like to ask about it, add or change something, or get suggestions?", state.chatMessages.last().content)
        // The greeting is persisted: the saved conversation matches the in-memory chat message for
        // message.
        assertEquals(state.chatMessages.map { it.content }, vm.savedConversation().map { it.content })
        assertEquals("card-1", vm.secureStore.getString("assistant_reference_id", ""))
    }

    @Test
    fun taskSaveReferenceSavesTheIncomingShare() {
        val vm = signedUp("dora")
        // The share is only queued here; settle lets it land in pendingExternalShare before the
        // save reads it.
        vm.addSharedContent("Prayer", "Pray for Anna", emptyList())
        vm.settle()
        // As the share editor's screen builds it.
        val save = TaskSaveReference(7, 0, AssistantViewModel::class.java, vm, "saveIncomingShare",
            "saveIncomingShare(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;)V")
        // The seven arguments follow the descriptor's order: String, String, List, String, String,
        // List, String.
        save("Prayer", "care", listOf("prayer"), "", "private", emptyList(), "view")
        val state = vm.settle()
        assertEquals("notebook_saved", state.message)
        // The note's content comes from the queued share, not from any argument passed to save.
        assertEquals("Pray for Anna", state.notebookNotes.single().content)
        assertNull(state.pendingExternalShare)
    }

    @Test
    fun editorActionHandlerHasThePurchaseVerified() {
        val vm = signedUp("paul")
        // The store's purchase JSON names its token "purchaseToken" and its products "productIds".
        EditorActionHandler(vm, 0)(PlayStore.setPurchase(context, "jachin_member_monthly", "unpaid-token"))
        // A purchase with an unpaid token leaves the membership pending verification after settle.
        assertEquals("pending_verification", vm.settle().membershipStatus)
    }
}
