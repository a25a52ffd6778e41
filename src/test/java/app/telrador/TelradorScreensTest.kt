/*
 * Robolectric Compose tests drive the Telrador classroom section against the fixture's backend.
 * Each test signs up users, usually links a seminary identity, and then draws either the section
 * alone through show or the whole HomeShell through home. It clicks through the UI by visible text
 * and then checks both view-model state and the rows the backend stored. User groups one account's
 * Telrador, writing and assistant view models. Its settled has to follow every action that starts
 * a request before anything is asserted. shown scrolls a node into view only when a scrolling
 * ancestor exists, so the lookup helpers work both inside and outside lists.
 */
package app.telrador

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.AssistantFixture
import app.account.AssistantViewModel
import app.api.ApiClient
import app.billing3.BillingManager
import app.chat.ReaderViewModel
import app.data.TelradorRepository
import app.data.WritingRepository
import app.interop.DelegateFunction
import app.model.AppLocale
import app.model.ContentType
import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.passage.PassageRepository
import app.screenRules
import app.settle
import app.storage.SecureStore
import app.ui.ScreenActions
import app.ui.viewmodel.ViewModelBinding
import app.ui5.ActionRef
import app.ui5.CardScreens
import app.ui5.EditorActionHandler
import app.ui5.HomeShell
import app.ui5.ScriptureSelectionHandler
import app.writing.WritingViewModel
import church.jachin.app.core.database.JachinDatabase
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Telrador section (home section 20) as NavigationHost draws it, CardScreens.ClassroomScreen,
 * over the Telrador, assistant and writing view models as the app's DI builds them, against the
 * backend stand-in; its slots are the view models' function references the app binds. Where the
 * home's joining of the section is the job (what it loads, where its reset and writing lead), the
 * home screen draws it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h3000dp")
class TelradorScreensTest : AssistantFixture() {
    val compose = createComposeRule()

    @get:Rule
    val rules = screenRules(compose)

    /**
     * JUnit builds a new test instance per test method, so every test gets an empty in-memory
     * database; only its passage DAO is used, by the reader that home builds.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, JachinDatabase::class.java).build()

    @After
    fun closeDatabase() = database.close()

    /** One user's view models: the Telrador and writing view models share the user's client, as BindingProvider's do. */
    private inner class User(val client: ApiClient, saved: SavedStateHandle = SavedStateHandle()) {
        // The Telrador and writing repositories wrap the same client, so their calls act as the
        // same signed-up account; saved lets a test seed or read the Telrador view model's saved
        // keys.
        val telrador = TelradorViewModel(TelradorRepository(client), context, saved)
        val writing = WritingViewModel(WritingRepository(client), SecureStore(context.getSharedPreferences("sample_native", 0)), auth)
        // English is set before any screen is drawn, and the tests find the section's labels and
        // messages by their English text.
        val assistant: AssistantViewModel = viewModel().apply { setLocale(AppLocale.EN) }

        // The order matters: Compose first runs pending effects that may start loads, then the
        // test waits for the Telrador loading flag and the assistant's work, and finally Compose
        // recomposes with the new state. It returns the User so calls can chain.
        fun settled() = apply {
            compose.waitForIdle()
            settle { !telrador.state.value.loading }
            assistant.settle()
            compose.waitForIdle()
        }

        /** Links the identity through the view model, as a user did before. */
        fun bound(role: String, memberNumber: String) = apply {
            // If the backend refuses this institution, role and number, the message differs and
            // the assertion fails, so a test stops here before drawing anything.
            telrador.bindIdentity("ktm-bible-school", role, memberNumber)
            settle { !telrador.state.value.loading }
            assertEquals("telrador_identity_bound", telrador.state.value.message)
        }
    }

    /**
     * signUp suspends, so runBlocking waits for the client before the view models are built on it.
     */
    private fun user(name: String, saved: SavedStateHandle = SavedStateHandle()) = User(runBlocking { backend.signUp(name) }, saved)

    /** Picks a file for an assignment: what the app's file picker hands the view model. */
    private var pickedFile: Uri? = null

    /**
     * The section with its slots as the home screen binds them; the section's data loads when it
     * opens (the seminaries and, once linked, the identity, dashboard and students).
     */
    private fun show(user: User) {
        // Both loads start before setContent, so the settled() call at the end of show also waits
        // for them.
        user.telrador.loadInstitutions()
        user.telrador.loadAssignment("") {}
        compose.setContent {
            val app by user.assistant.uiState.collectAsState()
            val telrador by user.telrador.state.collectAsState()
            // The screen state is rebuilt from both flows on every recomposition, so a change in
            // either one redraws the section.
            val state = CardScreens.withTelrador(app, telrador)
            MaterialTheme {
                // The lambda slots cast their Any argument to the expected type and fail with
                // ClassCastException on anything else; they read state.locale from the composition
                // in which they were built.
                CardScreens.ClassroomScreen(
                    state,
                    DelegateFunction(user.telrador, 6),
                    ActionRef(user.telrador, 2),
                    { student -> user.telrador.inferStudentProfile(student as TelradorStudent, state.locale) },
                    ViewModelBinding(user.telrador),
                    DelegateFunction(user.telrador, 7),
                    ActionRef(user.assistant, 6),
                    ActionRef(user.telrador, 3),
                    user.telrador::reset,
                    ActionRef(user.telrador, 4),
                    ActionRef(user.assistant, 7),
                    DelegateFunction(user.telrador, 8),
                    ScreenActions(user.telrador, user.writing, user.assistant, 16),
                    { assignmentId -> user.telrador.uploadFile(pickedFile, assignmentId as String) },
                    { assignmentId -> user.telrador.gradeWithAi(assignmentId as String, state.locale) },
                    ViewModelBinding(user.assistant, 16),
                    ScriptureSelectionHandler({ _, _ -> }, user.assistant::setHomeSection, 1),
                    currentComposer,
                    0,
                )
            }
        }
        // This waits for the loads started above and for the first composition before a test looks
        // for nodes.
        user.settled()
    }

    /**
     * The home screen (HomeShell) over [user]'s view models and a reader, as the app joins them,
     * opened on the Telrador section; also the reader.
     */
    private fun home(user: User): ReaderViewModel {
        // The reader shares the user's client, so passages and curriculum are fetched as the same
        // account, and it caches through this test's database.
        val reader = ReaderViewModel(PassageRepository(user.client, database.passageDao()), context.getSharedPreferences("sample_native", 0), SavedStateHandle())
        // The home loads a section's data for a signed-in account only.
        user.assistant.signIn(account("home"), "secret-1")
        user.assistant.settle()
        // The section is chosen before setContent, so HomeShell opens on Telrador instead of
        // switching to it after its first frame.
        user.assistant.setHomeSection(ContentType.TELRADOR)
        compose.setContent { MaterialTheme { HomeShell(user.assistant, reader, user.writing, user.telrador, BillingManager(context, EditorActionHandler(user.assistant, 0))) } }
        user.settled()
        return reader
    }

    /** Scrolls [node] into view where it lies in a scrolling list (the header and the tabs do not). */
    private fun shown(node: SemanticsNodeInteraction): SemanticsNodeInteraction = node.also {
        // The walk checks every ancestor up to the root. A ScrollToIndex or ScrollBy action marks
        // a lazy list or scrollable container, and only then does the node get scrolled. Nodes
        // outside any scroller are left alone, because performScrollTo fails when no scrollable
        // ancestor exists.
        if (it.fetchSemanticsNode().let { n -> generateSequence(n.parent) { p -> p.parent }.any { p -> SemanticsActions.ScrollToIndex in p.config || SemanticsActions.ScrollBy in p.config } }) it.performScrollTo()
    }

    /**
     * onNodeWithText needs exactly one match, so duplicated text fails here; button takes an index
     * for those cases.
     */
    private fun text(value: String): SemanticsNodeInteraction = shown(compose.onNodeWithText(value))

    /**
     * The index counts clickable matches in semantics-tree order; for example, index 1 picks the
     * second Ask Jachin node on the grading screen.
     */
    private fun button(label: String, index: Int = 0): SemanticsNodeInteraction =
        shown(compose.onAllNodes(hasText(label) and hasClickAction())[index])

    private fun field(label: String): SemanticsNodeInteraction = shown(compose.onNodeWithText(label))

    /**
     * These are the map's values, so their order follows map iteration; tests sort the rows or
     * call single() instead of relying on that order.
     */
    private fun table(name: String): List<JSONObject> = backend.server.backend.table(name).values.toList()

    /**
     * The fields are positional; the title, the prompt text and the scripture Psalms 23 are the
     * strings later tests look for on screen, in the assistant summary and in the writing
     * document.
     */
    private fun psalm(classId: String = "ktm-y1") = TelradorAssignment(
        "", "essay", classId, "", "Psalm 23 reflection", "2030-01-01", "2030-01-10", "Psalms 23", listOf<String>(),
        "Write a page on the shepherd.", "shepherd comfort table", listOf("writing", "file"), "published",
    )

    /** A teacher who has created the Psalm 23 assignment; also the assignment. */
    private fun teacherWithAssignment(): Pair<User, TelradorAssignment> {
        // The identity is linked first, because the assignment is created through the teacher's
        // linked dashboard.
        val teacher = user("teacher").bound("teacher", "T1001")
        teacher.telrador.createAssignment(psalm())
        teacher.settled()
        // single() fails unless the refreshed dashboard holds exactly one assignment, and !!
        // throws if no dashboard has loaded; the returned copy carries the id the backend
        // assigned.
        return teacher to teacher.telrador.state.value.dashboard!!.assignments.single()
    }

    private fun openAssignment(title: String) {
        text("Assignments").performClick()
        text(title).performClick()
    }

    @Test
    fun linksMySeminaryIdentity() {
        val teacher = user("teacher")
        show(teacher)
        // The first commit's form (PlanListContent): the seminary menu (its entries the name and the
        // country), the role chips, the member number labelled by the role, and "Verify and link".
        text("Link your seminary identity").assertExists()
        // This is the seminary menu's button; its entry matches only as a substring because the
        // entry shows the country after the name.
        text("Choose telrador").performClick()
        compose.onNodeWithText("Kathmandu Bible School", substring = true).performClick()
        text("Teacher").performClick()
        text("Staff number").performTextInput("T1001")
        button("Verify and link").performClick()
        teacher.settled()
        text("Your seminary identity is linked.").assertExists()
        text("Ramesh Gurung · Teacher").assertExists()
        // The backend is expected to hold exactly one binding row, for this one institution.
        assertEquals(listOf("ktm-bible-school"), table("bindings").map { it.getString("institution_id") })
    }

    @Test
    fun showsTheDashboard() {
        val student = user("student").bound("student", "S2001")
        show(student)
        text("Kathmandu Bible School").assertExists()
        text("Daily reminders").assertExists()
        text("Old Testament survey").assertExists()
        text("Gospel of John").assertExists()
        text("Visit a village church").assertExists()
    }

    @Test
    fun showsTheStudentsOfAClass() {
        val teacher = user("teacher").bound("teacher", "T1001")
        show(teacher)
        text("Students").performClick()
        text("Sita Tamang").assertExists()
        text("Bikash Rai").assertExists()
    }

    @Test
    fun editsAStudentsPastoralAssessmentAndLetsTheAiInferAProfile() {
        val teacher = user("teacher").bound("teacher", "T1001")
        show(teacher)
        text("Students").performClick()
        // The student card's edit icon opens the first commit's PastoralAssessmentPanel.
        shown(compose.onAllNodesWithContentDescription("Edit")[0]).performClick()
        field("Pastoral summary").performTextInput("Serves in the youth choir")
        // Choosing Confirmed is stored as the review status confirmed, as the second assertion
        // checks.
        field("Confirmed").performClick()
        button("Save student card").performClick()
        teacher.settled()
        text("Student saved.").assertExists()
        text("Serves in the youth choir").assertExists()
        val profile = backend.server.backend.table("student_profiles")["ktm-p11"]!!
        assertEquals("Serves in the youth choir", profile.getString("pastoral_summary"))
        assertEquals("confirmed", profile.getString("assessment_review_status"))

        // The same first card's editor is opened again to reach the AI draft button.
        shown(compose.onAllNodesWithContentDescription("Edit")[0]).performClick()
        button("Draft daily and spiritual assessment").performClick()
        teacher.settled()
        text("AI drafted the student's profile. Review it.").assertExists()
        val sita = teacher.telrador.state.value.students.first { it.displayName == "Sita Tamang" }
        // With the backend's answer, the drafted status for Sita is not_enough_data, and the
        // screen shows that raw string; [0] allows for it appearing more than once.
        assertEquals("not_enough_data", sita.learningStatus)
        compose.onAllNodesWithText("not_enough_data")[0].assertExists()
    }

    @Test
    fun asksTheAssistantAboutAStudent() {
        val teacher = user("teacher").bound("teacher", "T1001")
        show(teacher)
        text("Students").performClick()
        // The first Ask Jachin on the Students tab hands the first student to the assistant: the
        // title is the name, the summary starts with a fixed prefix followed by the name and class
        // lines, and the mode becomes compact.
        button("Ask Jachin").performClick()
        teacher.settled()
        val state = teacher.assistant.uiState.value
        assertEquals("Sita Tamang", state.assistantReferenceTitle)
        assertTrue(state.assistantReferenceSummary.startsWith("神學院學生：Sita Tamang\n班級：ktm-y1"))
        assertEquals("compact", state.assistantMode)
    }

    @Test
    fun takesAttendance() {
        val teacher = user("teacher").bound("teacher", "T1001")
        show(teacher)
        text("Attendance").performClick()
        // The attendance tab loads today's sheet when it opens.
        compose.waitForIdle()
        // settled() alone can return before the sheet arrives, so the test first waits until
        // attendance rows exist and loading has cleared.
        settle { teacher.telrador.state.value.attendance.isNotEmpty() && !teacher.telrador.state.value.loading }
        teacher.settled()
        button("Mark all present").performClick()
        button("Save").performClick()
        teacher.settled()
        text("Attendance saved.").assertExists()
        // The rows are sorted by student id because table order is not fixed; both of the class's
        // students, ktm-s1 and ktm-s2, must be stored as present.
        assertEquals(listOf("ktm-s1" to "present", "ktm-s2" to "present"), table("attendance").map { it.getString("student_id") to it.getString("status") }.sortedBy { it.first })
        assertEquals(listOf("present", "present"), teacher.telrador.state.value.attendance.map { it.status })
    }

    @Test
    fun aTeacherCreatesAnAssignmentFromCurriculumMaterials() {
        val teacher = user("teacher").bound("teacher", "T1001")
        // The section loads the reader's books and materials when it opens.
        val reader = home(teacher)
        // Picking the foundations material below needs the curriculum list in the reader's state,
        // which loads on its own schedule.
        settle { reader.uiState.value.curriculumDocuments.isNotEmpty() }
        text("Assignments").performClick()
        button("Create assignment").performClick()
        // The first commit's sheet (AssignmentContent): type, title, due date, book and
        // chapter from its menu (verses 1-5 on the slider), materials and, for exegesis, the rubric.
        button("Exegesis").performClick()
        field("Assignment title").performTextInput("Foundations week 1")
        button("Due date").performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2030, 0, 10)
            // Sending BUTTON_POSITIVE to the dialog's own click handler fires its date-set
            // listener, just as pressing OK would.
            onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
        compose.waitForIdle()
        button("Book").performClick()
        // The library's titles are in the locale the server answers in.
        text(reader.uiState.value.books.first { it.id == "psalms" }.title).performClick()
        button("Chapter 1").performClick()
        // Choosing 23 in the opened chapter menu turns the Chapter 1 button into Chapter 23, which
        // the next line checks.
        text("23").performClick()
        text("Chapter 23").assertExists()
        field("Rubric").performTextInput("creator word light")
        text(reader.uiState.value.curriculumDocuments.first { it.id == "foundations" }.title).performClick()
        button("Publish assignment").performClick()
        teacher.settled()
        text("Assignment created.").assertExists()
        text("Foundations week 1").assertExists()
        val stored = table("assignments").single()
        // The book Psalms, chapter 23 and verses 1 to 5 combine into the stored reference Psalms
        // 23:1-5, and the class comes from the teacher's linked class ktm-y1.
        assertEquals(listOf("Foundations week 1", "Psalms 23:1-5", "ktm-y1"), listOf(stored.getString("title"), stored.getString("scripture_reference"), stored.getString("class_id")))
        assertEquals(listOf("exegesis", "2030-01-10", "creator word light"), listOf(stored.getString("assignment_type"), stored.getString("due_on"), stored.getString("rubric")))
        assertEquals("foundations", stored.getJSONArray("material_ids").getString(0))
    }

    @Test
    fun opensAnAssignmentAndAsksTheAssistantAboutIt() {
        val (_, assignment) = teacherWithAssignment()
        val student = user("student").bound("student", "S2001")
        show(student)
        openAssignment(assignment.title)
        student.settled()
        text("Write a page on the shepherd.").assertExists()
        button("Ask Jachin").performClick()
        student.settled()
        assertEquals("Psalm 23 reflection", student.assistant.uiState.value.assistantReferenceTitle)
        // Only containment is checked, since the summary holds more lines than the scripture one.
        assertTrue(student.assistant.uiState.value.assistantReferenceSummary.contains("經文：Psalms 23"))
        // The scripture opens in the reader.
        button("Psalms 23").performClick()
        student.settled()
        assertEquals(ContentType.BIBLE, student.assistant.uiState.value.homeSection)
    }

    @Test
    fun writesAnAssignmentInTheWritingToolAndSubmitsTheWriting() {
        val (_, assignment) = teacherWithAssignment()
        val saved = SavedStateHandle()
        // The same handle is shared with the view model, so the test can read the assignment id
        // that the writing handoff stores under telrador_writing_assignment_id.
        val student = user("student", saved).bound("student", "S2001")
        home(student)
        openAssignment(assignment.title)
        student.settled()
        button("Write in the writing tool").performClick()
        student.settled()
        val document = student.writing.state.value.activeDocument!!
        // The new document is typed as a Telrador assignment, titled after it, and seeded with the
        // scripture line followed by a blank line.
        assertEquals(listOf("telrador_assignment", "Psalm 23 reflection", "經文：Psalms 23\n\n"), listOf(document.category, document.title, document.content))
        assertEquals(ContentType.WRITING, student.assistant.uiState.value.homeSection)
        assertEquals(assignment.id, saved.get<String>("telrador_writing_assignment_id"))

        // The writing tool: the student writes, then saves the writing and submits it to the assignment.
        shown(compose.onNode(hasSetTextAction() and hasText("Psalms 23", substring = true))).performTextInput("The shepherd gives comfort at the table.")
        button("Save and submit").performClick()
        student.settled()
        assertEquals("telrador_assignment_submitted", student.telrador.state.value.message)
        // After a successful submission the saved assignment id reads as an empty string.
        assertEquals("", saved.get<String>("telrador_writing_assignment_id"))
        val submission = table("submissions").single()
        assertEquals(listOf("writing", "經文：Psalms 23\n\nThe shepherd gives comfort at the table."), listOf(submission.getString("mode"), submission.getString("content")))
        assertEquals(listOf("Psalm 23 reflection"), table("writing").map { it.getString("title") })
    }

    /** A picked document of [bytes] bytes, as the document picker hands it over: a content URI. */
    private fun fileOf(name: String, bytes: Int): Uri = Uri.parse("content://app.test.documents/$name").also {
        // Robolectric's content resolver returns this stream when the URI is opened, so only the
        // size matters here; the content is repeated 'a' bytes.
        shadowOf(context.contentResolver).registerInputStream(it, ByteArrayInputStream(ByteArray(bytes) { 'a'.code.toByte() }))
    }

    @Test
    fun submitsAFile() {
        val (_, assignment) = teacherWithAssignment()
        val student = user("student").bound("student", "S2001")
        show(student)
        openAssignment(assignment.title)
        student.settled()
        pickedFile = fileOf("reflection.txt", 2048)
        button("Submit a file").performClick()
        student.settled()
        text("Assignment submitted.").assertExists()
        val submission = table("submissions").single()
        assertEquals("file", submission.getString("mode"))
        // The opened assignment also refreshes, listing exactly one submission, in file mode.
        assertEquals(listOf("file"), student.telrador.state.value.activeAssignment!!.submissions.map { it.mode })
    }

    @Test
    fun refusesAFileOverEightMebibytes() {
        val (_, assignment) = teacherWithAssignment()
        val student = user("student").bound("student", "S2001")
        show(student)
        openAssignment(assignment.title)
        student.settled()
        // 8 * 1024 * 1024 + 1 is 8,388,609 bytes, one byte over the 8 MiB limit; the refusal must
        // leave the submissions table empty.
        pickedFile = fileOf("too-big.pdf", 8 * 1024 * 1024 + 1)
        button("Submit a file").performClick()
        student.settled()
        text("The file must be at most 8 MiB.").assertExists()
        assertTrue(table("submissions").isEmpty())
    }

    @Test
    fun aTeacherGradesWithAiSavesFeedbackAndHandsASubmissionToTheAssistant() {
        val (teacher, assignment) = teacherWithAssignment()
        // The handle is seeded with the assignment id, so submitWriting below attaches the writing
        // to this assignment without going through the writing tool.
        val saved = SavedStateHandle(mapOf("telrador_writing_assignment_id" to assignment.id))
        val student = user("student", saved).bound("student", "S2001")
        student.telrador.submitWriting(app.model.WritingDocument("doc-1", "telrador_assignment", "My reflection", "The shepherd gives comfort at the table."))
        student.settled()
        // The teacher's home is drawn only after the student's submission exists, so opening the
        // assignment loads it.
        home(teacher)
        openAssignment(assignment.title)
        teacher.settled()
        text("The shepherd gives comfort at the table.").assertExists()
        button("Grade with AI workspace").performClick()
        teacher.settled()
        text("AI drafted the grades.").assertExists()
        compose.onAllNodesWithText("AI draft", substring = true)[0].assertExists()
        assertEquals("ai_draft", table("feedback").single().getString("state"))

        // The first commit's grading form: the AI's draft is in it; the teacher rewrites the summary and publishes.
        button("Grade").performClick()
        compose.waitForIdle()
        // Replacement overwrites the summary the AI drafted into the field; typing instead would
        // append to it.
        field("Grading summary").performTextReplacement("Clear and grounded in the text.")
        button("Publish feedback").performClick()
        teacher.settled()
        text("Feedback saved.").assertExists()
        val feedback = table("feedback").single()
        // The same feedback row moves from ai_draft to published and now carries the teacher's
        // summary.
        assertEquals(listOf("published", "Clear and grounded in the text."), listOf(feedback.getString("state"), feedback.getString("summary")))

        // The chat opens with the submission and without Telrador's message.
        button("Ask Jachin", 1).performClick()
        teacher.settled()
        // Once the chat opens, neither Telrador's success message nor the generic failure message
        // may be on screen.
        compose.onNodeWithText("Feedback saved.").assertDoesNotExist()
        compose.onNodeWithText("We could not complete that action. Please try again.").assertDoesNotExist()
        val state = teacher.assistant.uiState.value
        assertEquals(ContentType.CHAT, state.homeSection)
        assertTrue(state.assistantReferenceTitle.endsWith("· Psalm 23 reflection"))
        assertTrue(state.assistantReferenceSummary.startsWith("神學院人工批改工作頁"))
        assertTrue(state.assistantReferenceSummary.contains("The shepherd gives comfort at the table."))
    }

    @Test
    fun resetsTheTelradorStateAndOffersTheSeminariesAgain() {
        val teacher = user("teacher").bound("teacher", "T1001")
        home(teacher)
        text("Kathmandu Bible School").assertExists()
        // Reset clears the linked dashboard, so the section falls back to the link form, and the
        // state below must be uninitialized with no dashboard and no students.
        button("Reset Telrador").performClick()
        teacher.settled()
        text("Link your seminary identity").assertExists()
        val state = teacher.telrador.state.value
        assertTrue(!state.initialized && state.dashboard == null && state.students.isEmpty())
        // The seminaries' load sets no loading flag for settled() to wait on.
        settle { teacher.telrador.state.value.institutions.isNotEmpty() }
        text("Choose telrador").performClick()
        // The seminary entry matches as a substring because it also shows the country, and it
        // appears again only after the reloaded seminaries arrive.
        compose.onNodeWithText("Kathmandu Bible School", substring = true).assertExists()
    }
}
