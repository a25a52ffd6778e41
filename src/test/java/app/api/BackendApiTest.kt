/*
 * Drives the app's backend calls feature by feature through real ApiClient instances against a
 * fresh BackendFixture server. Most tests use two clients signed in as different users, such as a
 * pastor and a member, an owner and a friend, or a teacher and a student. One user acts and the
 * other checks what they can see. Expected refusals are checked through `failure`, which returns
 * the ApiIoException message, for example "forbidden" or "document_not_found". Each client comes
 * from `appClient` with its own cookie jar, so each one holds a separate session.
 */
package app.api

import app.model.AppLocale
import app.model.CurriculumPage
import app.model.FormationAggregate
import app.model.FormationIndividualResult
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.model.NotebookNote
import app.model.ReadingAnnotation
import app.model.RegistrationForm
import app.model.ScheduleEvent
import app.model.TelradorAssignment
import app.model.TelradorAttendance
import app.model.WritingDocument
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each feature group of the app's backend calls, through ApiClient against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own backend
     * server. The base-URL property is set as this field is built, before any client is made.
     */
    private val backend = BackendFixture()

    @After
    fun stop() = backend.stop()

    /**
     * Uploads take the file content as a Base64 string, so test text is encoded here first.
     */
    private fun base64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    @Test
    fun signUpSessionsProfileAndLogout() = runBlocking {
        val user = backend.firebaseUser("anna")
        // The second argument of `RegistrationForm` is the user's e-mail. The same user is signed
        // in twice below, on two clients.
        val phone = appClient()
        // No account yet: the app sends the user to registration on exactly this code.
        assertEquals("account_not_found", failure { phone.createFirebaseSession(user, AppLocale.EN) })
        phone.registerFirebaseUser(user, RegistrationForm("anna", user.email!!, "", "secret-1", true, "2025-01"), AppLocale.EN)
        // `signUp` tries to register a second account under a username that is already taken, and
        // the backend refuses it.
        assertEquals("username_taken", failure { backend.signUp("anna") })

        // A second device signs in with the same user and gets a session of its own.
        val tablet = appClient()
        assertEquals("anna", tablet.createFirebaseSession(user, AppLocale.EN).getJSONObject("user").getString("username"))
        // The display name is sent with surrounding spaces and saved trimmed, and the empty second
        // argument does not block the save.
        val saved = tablet.updateProfile(" Anna Lee ", "", "Pastor", "important")
        assertEquals("Anna Lee", saved.getString("display_name"))
        assertEquals("important", saved.getString("notification_preference"))
        // The first client reads the profile by uid and sees the change made through the second
        // client, because both belong to one account.
        assertEquals("Anna Lee", phone.getPublicProfile(user.uid).displayName)
        assertEquals("sent", tablet.sendEmailVerification(user, AppLocale.EN).getString("status"))

        // Logging out ends only the tablet's session. Its next call fails with
        // "not_authenticated", while the phone's session still works.
        tablet.logout()
        assertEquals("not_authenticated", failure { tablet.getNotebooks() })
        assertTrue(phone.getNotebooks().isEmpty())
    }

    @Test
    fun formationSurveyFromTemplateToAppliedPlan() = runBlocking {
        val (pastor, member) = backend.churchWithMember()
        // The cast is unchecked, so a wrong element type would only show up when the list is used.
        @Suppress("UNCHECKED_CAST")
        val questions = pastor.fetchQuestionTemplates("member_formation", AppLocale.EN) as List<FormationQuestion>
        // The id is empty and the status is "draft". The member's inbox stays empty until
        // `publishSurvey` runs.
        val survey = pastor.createSurvey(FormationSurvey("", "member_formation", "Spring check-in", "", "", "", "", "en", questions, "draft", "2030-06-01", listOf<String>(), "", "", false, "", null, 0))
        assertTrue(survey.canManage)
        assertTrue(member.fetchFormationInbox().surveys.isEmpty())

        pastor.publishSurvey(survey.id)
        // The share token is the last path segment of the survey's share URL. A member opening it
        // cannot manage the survey.
        assertFalse(member.fetchFormationSurveyByToken(survey.shareUrl.substringAfterLast('/')).canManage)
        assertEquals(listOf(survey.id), member.fetchFormationInbox().surveys.map { it.id })
        // Only one of the two template answers is given, so the backend refuses it. The full
        // answer on the next line is accepted.
        assertEquals("required_answer_missing", failure { member.answerSurvey(survey.id, mapOf("faith_stage" to "Growing"), true, 90) })
        member.answerSurvey(survey.id, mapOf("faith_stage" to "Growing", "reading" to "Daily"), true, 90)

        val results = pastor.fetchFormationSurveyResults(survey.id)
        assertEquals(1, results.responseCount)
        // One response with "Growing" for "faith_stage" gives that option a count of 1 in its
        // aggregate.
        assertEquals(1, results.aggregates.map { it as FormationAggregate }.single { it.questionId == "faith_stage" }.counts["Growing"])
        assertEquals("Daily", (results.individuals.single() as FormationIndividualResult).answers["reading"])
        assertEquals("forbidden", failure { member.fetchFormationSurveyResults(survey.id) })
        // After the member withdraws consent, their individual answers no longer reach the pastor.
        member.updateResponseConsent(survey.id, false, 90)
        assertTrue(pastor.fetchFormationSurveyResults(survey.id).individuals.isEmpty())

        val plan = pastor.analyzeSurvey(survey.id, AppLocale.EN)
        assertEquals(1, plan.targetPeople)
        // The narrative begins with the response count, "1 response(s)", matching `responseCount`
        // above.
        assertTrue(plan.narrative.startsWith("1 response(s)"))
        assertEquals("applied", pastor.applySurvey(survey.id, "", "", "", listOf("Tuesday group")).status)
    }

    @Test
    fun sharedNotesAndDocumentsReachTheirRecipients() = runBlocking {
        val owner = backend.signUp("owner")
        val friend = backend.signUp("friend")
        // The client chooses the note id, and later calls refer to the note by it.
        val note = NotebookNote(id = UUID.randomUUID().toString(), title = "Prayer list", content = "Mary", tags = listOf("prayer"), visibility = "shared")
        // The note is shared with the user "friend" with "edit" rights. The friend receives it
        // unread and cannot manage its sharing.
        owner.saveNotebookEntry(note, listOf("friend"), "edit")
        val received = friend.getNotebooks().single()
        assertEquals("owner", received.sharedBy)
        assertTrue(received.unread)
        assertFalse(received.canManageSharing)
        // Posting to the read endpoint clears the unread flag on the friend's next listing.
        friend.request("/api/notebooks/${note.id}/read", "POST")
        assertFalse(friend.getNotebooks().single().unread)
        // Without sharing rights the client PATCHes the text only.
        friend.saveNotebookEntry(received.copy(content = "Mary, John"), emptyList<String>(), "view")
        // The owner reads the friend's edit, so both users reach one shared note.
        assertEquals("Mary, John", owner.getNotebooks().single().content)

        // A "private" document listed with the user "friend" and "view" rights still appears in
        // the friend's resources. For this plain-text upload, the extracted excerpt is the whole
        // text.
        val document = owner.uploadDocument("notes.txt", "text/plain", base64("Psalm 23 notes"), "", "", "study", listOf("psalms"), "private", listOf("friend"), "view")
        assertEquals("Psalm 23 notes", document.extractedExcerpt)
        assertEquals(listOf(document.id), friend.getResources().map { it.id })
        // `requestBytes` returns the stored file bytes, which decode back to the uploaded text.
        assertEquals("Psalm 23 notes", friend.requestBytes("/api/documents/${document.id}/file").decodeToString())
        owner.request("/api/documents/${document.id}", "DELETE")
        // After the owner deletes the document, the friend's download fails with the backend's
        // `detail` code.
        assertEquals("document_not_found", failure { friend.requestBytes("/api/documents/${document.id}/file") })
    }

    @Test
    fun writingIsVersionedAndSentToAnotherUserThroughTheInbox() = runBlocking {
        val author = backend.signUp("author")
        val friend = backend.signUp("friend")
        val draft = WritingDocument(UUID.randomUUID().toString(), "sermon", "Shepherd", "The Lord leads the flock.\n\nHe restores the flock.")
        // The first save gives version 1, and saving the returned copy with a new title gives
        // version 2.
        val saved = author.saveWritingDocument(draft)
        assertEquals(1, saved.version)
        assertEquals(2, author.saveWritingDocument(saved.copy(title = "The shepherd")).version)
        assertEquals(listOf(draft.id), author.getDocumentsByCategory("sermon").map { it.id })
        assertTrue(author.getDocumentsByCategory("prayer").isEmpty())
        val outline = author.generateWritingSuggestion(saved, "Outline a sermon on care", "whole_document", AppLocale.EN)
        // `lines()[3]` is the fourth line of the generated outline.
        assertEquals("2. Flock", outline.lines()[3])

        // Sharing goes through `/api/shares` by recipient username. It puts an item in the
        // friend's inbox, and accepting it clears the inbox.
        author.request("/api/shares", "POST", JSONObject().put("document_id", draft.id).put("recipient", "friend"))
        val item = friend.getShareInbox().single()
        assertEquals("author", item.senderName)
        friend.request("/api/shares/${item.id}/accept", "POST")
        // An empty category lists the friend's documents, including the sermon, which shows the
        // title from version 2.
        assertEquals(listOf("The shepherd"), friend.getDocumentsByCategory("").map { it.title })
        assertTrue(friend.getShareInbox().isEmpty())
        // Only the author's copy is checked after the delete.
        author.request("/api/writing/documents/${draft.id}", "DELETE")
        assertTrue(author.getDocumentsByCategory("").isEmpty())
    }

    @Test
    fun draftScheduleEventIsCreatedThenPatched() = runBlocking {
        val (pastor, member) = backend.churchWithMember()
        // "draft-1" is a local id. The first save creates the event, and the backend gives it an
        // id of its own.
        val created = pastor.saveScheduleEvent(ScheduleEvent(id = "draft-1", title = "Choir", date = "2030-03-01", startTime = "19:00", endTime = "20:00", scope = "church"))
        assertNotEquals("draft-1", created.id)
        // Saving with the backend's id changes the existing event, so the member's month view
        // shows one event with the new title.
        pastor.saveScheduleEvent(created.copy(title = "Choir rehearsal"))
        assertEquals(listOf("Choir rehearsal"), member.fetchScheduleEvents("2030-03-01", "2030-03-31").map { it.title })
        // The April range leaves out the 1 March event, so the list is empty.
        assertTrue(member.fetchScheduleEvents("2030-04-01", "2030-04-30").isEmpty())
        // "March" is not a date, so the save is refused with "invalid_date".
        assertEquals("invalid_date", failure { pastor.saveScheduleEvent(ScheduleEvent(id = "", title = "Later", date = "March", startTime = "", endTime = "")) })
        pastor.request("/api/schedule/events/${created.id}", "DELETE")
        assertTrue(pastor.fetchScheduleEvents("2030-03-01", "2030-03-31").isEmpty())
    }

    @Test
    fun telradorAssignmentSubmissionGradingAttendanceAndStudentCard() = runBlocking {
        val teacher = backend.signUp("teacher")
        val student = backend.signUp("student")
        assertTrue(teacher.getCountries().any { it.id == "ktm-bible-school" })
        // The code "S2001" bound under the role "teacher" matches no member, so the bind is
        // refused.
        assertEquals("member_not_found", failure { student.bindTelrador("ktm-bible-school", "teacher", "S2001") })
        assertTrue(teacher.bindTelrador("ktm-bible-school", "teacher", "T1001").permissions.gradeAssignments)
        // The code " s2001 " is given with spaces and in lower case, yet it binds the student
        // record.
        assertEquals("Sita Tamang", student.bindTelrador("ktm-bible-school", "student", " s2001 ").displayName)

        // The status "published" makes the assignment show on the student's dashboard.
        val assignment = teacher.createAssignment(TelradorAssignment("", "essay", "ktm-y1", "ot", "Psalm 23 reflection", "2030-01-01", "2030-01-10", "Psalms 23", listOf<String>(), "Write a page.", "shepherd comfort table", listOf("writing"), "published"))
        assertEquals(listOf(assignment.id), student.getTelradorDashboard().assignments.map { it.id })
        student.saveTelradorSubmission(assignment.id, "My reflection", "The shepherd gives comfort.", "w1")
        // After one submission, AI feedback yields one grade for the teacher, in state "ai_draft"
        // with a score of "80".
        val grade = teacher.getAiFeedback(assignment.id, AppLocale.EN).single()
        assertEquals("ai_draft", grade.state)
        assertEquals("80", grade.score)
        // Drafted feedback stays with the teacher until it is published.
        assertTrue(student.getTelradorAssignment(assignment.id).feedback.isEmpty())
        // Saving the grade with state "published" makes it visible to the student with the new
        // summary.
        teacher.saveStudentFeedback(assignment.id, "ktm-s1", grade.copy(state = "published", summary = "Well done"))
        assertEquals("Well done", student.getTelradorAssignment(assignment.id).feedback.single().summary)

        teacher.saveAttendance("ktm-y1", "2030-01-05", listOf(TelradorAttendance("", "ktm-y1", "2030-01-05", "ktm-s1", "present", "")))
        // Only "ktm-s1" was marked. The other student of the class comes back as "unmarked" rather
        // than missing.
        assertEquals(mapOf("ktm-s1" to "present", "ktm-s2" to "unmarked"), teacher.getAttendance("ktm-y1", "2030-01-05").map { it as TelradorAttendance }.associate { it.studentId to it.status })
        val sita = teacher.getClassStudents("ktm-y1").single { it.id == "ktm-s1" }
        val inferred = teacher.inferStudentProfile(sita, "en")
        assertEquals("on_track", inferred.learningStatus)
        // Saving with review status "reviewed" records the teacher's name in
        // `assessmentReviewedBy`.
        assertEquals("Ramesh Gurung", teacher.updateStudentProfile(inferred.copy(nextStep = "Mentor", assessmentReviewStatus = "reviewed")).assessmentReviewedBy)
        // Only the teacher may list the class, so the student's request is refused.
        assertEquals("forbidden", failure { student.getClassStudents("ktm-y1") })
    }

    @Test
    fun booksPassagesVersionsCurriculumAndAnnotations() = runBlocking {
        val api = backend.signUp("reader")
        // Book titles follow the locale passed in, here Traditional Chinese.
        assertEquals("約翰福音", api.getBooks(AppLocale.ZH_HANT).single { it.id == "john" }.title)
        val chapter = api.getChapter(AppLocale.EN, "psalms", 23)
        // Psalm 23 has six verses and one attached lecture.
        assertEquals(6, chapter.verses.size)
        assertEquals("The shepherd and the host", chapter.lectures.single().title)
        assertTrue(api.getPassage(AppLocale.ZH_HANT, "john", "3:16").verses.single().text.startsWith("神愛世人"))
        // The versions come in the order the backend lists them.
        assertEquals(listOf("kjv", "cuv"), api.getChapterVersions("john", 1).map { it.code })
        // John 2 does not exist on the backend, so the request fails with "chapter_not_found".
        assertEquals("chapter_not_found", failure { api.getChapter(AppLocale.EN, "john", 2) })
        val document = api.getDocument(api.listDocuments().first().id, AppLocale.EN)
        // The first page is read as a curriculum page. The cast fails if the page has another
        // type.
        assertEquals("Genesis 1:1-5", (document.pages.first() as CurriculumPage).reference)

        // The second field is the annotation kind and the third is the reading key, which
        // `getAnnotations` filters by below.
        val annotation = ReadingAnnotation(UUID.randomUUID().toString(), "highlight", "reading:psalms:23", "psalms", "23:1", "en", "The LORD is my shepherd", "memorise", "yellow")
        // `updateAnnotation` stores an annotation that did not exist before, so it also creates
        // one.
        api.updateAnnotation(annotation)
        assertEquals(listOf("memorise"), api.getAnnotations("reading:psalms:23", AppLocale.EN).map { it.note })
        api.request("/api/annotations/${annotation.id}", "DELETE")
        assertTrue(api.getAnnotations("reading:psalms:23", AppLocale.EN).isEmpty())
    }
}
