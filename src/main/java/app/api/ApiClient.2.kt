package app.api

import app.model.AppLocale
import app.model.ContentAudio
import app.model.ContentLecture
import app.model.ContentVerse
import app.model.PassageContent
import app.model.RoundtableComment
import app.model.RoundtableTopic
import app.model.ScheduleEvent
import app.model.SelfAssessment
import app.model.SelfAssessmentQuestion
import app.model.TelradorAssignment
import app.model.TelradorAttendance
import app.model.TelradorContext
import app.model.TelradorFeedback
import app.model.TelradorInstitution
import app.model.TelradorPermissions
import app.model.TelradorSubmission
import app.model.SharedDocument
import app.model.SharedDocumentRecipient
import app.model.WorkCard
import app.model.WorkTask
import app.model.WritingDocument
import app.session.ApiSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns app models into request JSON and server JSON back into models. Every parser reads with
 * opt* calls, so a missing key gives a default ("", 0, false or the named fallback) instead of
 * throwing.
 */
class ApiClient(
    private val session: ApiSession,
    private val jsonMediaType: MediaType,
) {
    suspend fun saveScheduleEvent(event: ScheduleEvent): ScheduleEvent {
        // An id that is blank or starts with "draft-" has never been stored on the server, so it
        // is created with POST on the collection path. Any other id is updated with PATCH on its
        // own path. A draft id sent as PATCH would target an event path that does not exist.
        val isNewEvent = event.id.isBlank() || event.id.startsWith("draft-")
        val body = JSONObject()
            .put("title", event.title)
            .put("category", event.category)
            .put("date", event.date)
            .put("start_time", event.startTime)
            .put("end_time", event.endTime)
            .put("scope", event.scope)
            .put("notes", event.notes)
            .put("location", event.location)
            .put("assignee", event.assignee)
            .put("status", event.status)
            .put("reminder_minutes", event.reminderMinutes)
            .put("recurrence", event.recurrence)
        // The cast throws ClassCastException if the reply is not a JSON object, so this call
        // expects an object even for PATCH.
        val json = request(
            path = if (isNewEvent) "/api/schedule/events" else "/api/schedule/events/${event.id}",
            method = if (isNewEvent) "POST" else "PATCH",
            body = body
        ) as JSONObject
        return parseScheduleEvent(json.optJSONObject("event") ?: JSONObject())
    }

    private fun parsePassage(json: JSONObject, fallbackBook: String, fallbackReference: String): PassageContent {
        val passage = json.optJSONObject("passage") ?: JSONObject()
        val verses = passage.optJSONArray("verses") ?: JSONArray()
        val parsedVerses = buildList {
            for (index in 0 until verses.length()) {
                val verse = verses.optJSONObject(index) ?: continue
                val text = verse.optString("text")
                // Verses with blank text are dropped, and so are entries that are not objects. The
                // list can end up shorter than the array, or empty.
                if (text.isNotBlank()) add(ContentVerse(verse.optString("reference"), text))
            }
        }
        val lectures = json.optJSONArray("lectures") ?: JSONArray()
        val parsedLectures = buildList {
            for (index in 0 until lectures.length()) {
                val lecture = lectures.optJSONObject(index) ?: continue
                val text = lecture.optString("text")
                if (text.isNotBlank()) {
                    add(ContentLecture(lecture.optString("reference"), lecture.optString("title"), text))
                }
            }
        }
        val audio = json.optJSONArray("audio") ?: JSONArray()
        val parsedAudio = buildList {
            for (index in 0 until audio.length()) {
                val item = audio.optJSONObject(index) ?: continue
                val url = item.optString("url")
                // An audio item is useless without a URL, so items with a blank "url" are skipped
                // even when they have an id or title.
                if (url.isNotBlank()) {
                    add(ContentAudio(item.optString("id"), item.optString("title"), item.optString("reference"), url))
                }
            }
        }
        return PassageContent(
            book = passage.optString("book").ifBlank { fallbackBook },
            title = passage.optString("book_name").ifBlank { passage.optString("title").ifBlank { fallbackBook } },
            reference = passage.optString("reference").ifBlank { fallbackReference },
            verses = parsedVerses,
            lectures = parsedLectures,
            audio = parsedAudio,
        )
    }

    /**
     * A comment without a "locale" is treated as written in "zh-Hant". The topic parser uses the
     * same default.
     */
    private fun parseTopicPost(json: JSONObject): RoundtableComment {
        return RoundtableComment(
            id = json.optString("id"),
            topicId = json.optString("topic_id"),
            body = json.optString("body"),
            authorLocale = json.optString("locale", "zh-Hant"),
            authorName = json.optString("author_name"),
            canManage = json.optBoolean("can_manage"),
        )
    }

    private fun parseTranslatedPost(json: JSONObject, locale: AppLocale): RoundtableTopic {
        val translations = json.optJSONObject("translations")
        // The translation is looked up by the exact locale tag. If "translations" is missing or
        // has no entry for that tag, both translated fields are empty strings rather than null.
        val translation = translations?.optJSONObject(locale.tag)
        return RoundtableTopic(
            id = json.optString("id"),
            category = json.optString("category", "other"),
            visibility = json.optString("visibility", "public"),
            title = json.optString("title"),
            body = json.optString("body"),
            authorLocale = json.optString("locale", "zh-Hant"),
            status = json.optString("status", "open"),
            authorUserId = json.optString("author_user_id"),
            authorName = json.optString("author_name"),
            commentCount = json.optInt("comment_count"),
            canManage = json.optBoolean("can_manage"),
            translatedTitle = translation?.optString("title").orEmpty(),
            translatedSummary = translation?.optString("summary").orEmpty(),
        )
    }

    private fun parseScheduleEvent(json: JSONObject): ScheduleEvent {
        return ScheduleEvent(
            id = json.optString("id"),
            title = json.optString("title"),
            category = json.optString("category", "service"),
            date = json.optString("date"),
            startTime = json.optString("start_time"),
            endTime = json.optString("end_time"),
            scope = json.optString("scope", "group"),
            notes = json.optString("notes"),
            location = json.optString("location"),
            assignee = json.optString("assignee"),
            status = json.optString("status", "todo"),
            reminderMinutes = json.optInt("reminder_minutes", 0),
            recurrence = json.optString("recurrence", "none"),
        )
    }

    private fun parseQuestionnaire(json: JSONObject): SelfAssessment {
        val answersJson = json.optJSONObject("answers") ?: JSONObject()
        // Each answer is stored as a string, whatever its JSON type. Keys are unique because they
        // come from one JSON object.
        val answers = buildMap {
            val keys = answersJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                put(key, answersJson.optString(key))
            }
        }
        val questionsJson = json.optJSONArray("questions") ?: JSONArray()
        val questions = buildList {
            for (index in 0 until questionsJson.length()) {
                // Questions that are not objects are skipped. Unlike verses, questions are kept
                // even when their prompt is blank.
                val question = questionsJson.optJSONObject(index) ?: continue
                add(
                    SelfAssessmentQuestion(
                        id = question.optString("id"),
                        category = question.optString("category"),
                        prompt = question.optString("prompt"),
                    ),
                )
            }
        }
        return SelfAssessment(
            id = json.optString("id"),
            questions = questions,
            answers = answers,
            summary = json.optString("summary"),
            createdAt = json.optLong("created_at"),
        )
    }

    private fun parseAssignment(json: JSONObject): TelradorAssignment {
        return TelradorAssignment(
            id = json.optString("id"),
            assignmentType = json.optString("assignment_type"),
            classId = json.optString("class_id"),
            courseId = json.optString("course_id"),
            title = json.optString("title"),
            publishedOn = json.optString("published_on"),
            dueOn = json.optString("due_on"),
            scriptureReference = json.optString("scripture_reference"),
            materialIds = parseOptionalStringList(json.optJSONArray("material_ids")),
            instructions = json.optString("instructions"),
            rubric = json.optString("rubric"),
            allowedSubmissionModes = parseOptionalStringList(json.optJSONArray("allowed_submission_modes")),
            status = json.optString("status", "published"),
        )
    }

    private fun parseAttendanceList(array: JSONArray): List<TelradorAttendance> {
        return buildList {
            for (index in 0 until array.length()) {
                val json = array.optJSONObject(index) ?: continue
                add(
                    TelradorAttendance(
                        id = json.optString("id"),
                        classId = json.optString("class_id"),
                        date = json.optString("attendance_date"),
                        studentId = json.optString("student_id"),
                        status = json.optString("status", "unmarked"),
                        notes = json.optString("notes"),
                    ),
                )
            }
        }
    }

    private fun parseUserProfile(json: JSONObject): TelradorContext {
        val institution = json.optJSONObject("institution")
        val binding = json.optJSONObject("binding")
        // A missing "permissions" object turns every permission off. A missing "institution" gives
        // a null institution rather than an empty one. A missing "binding" gives an empty display
        // name.
        val permissions = json.optJSONObject("permissions") ?: JSONObject()
        return TelradorContext(
            bound = json.optBoolean("bound"),
            institution = institution?.let { parseCountry(it) },
            roles = parseOptionalStringList(json.optJSONArray("roles")),
            classIds = parseOptionalStringList(json.optJSONArray("class_ids")),
            displayName = binding?.optString("display_name").orEmpty(),
            permissions = TelradorPermissions(
                viewDashboard = permissions.optBoolean("view_dashboard"),
                viewAllStudents = permissions.optBoolean("view_all_students"),
                viewAssignedStudents = permissions.optBoolean("view_assigned_students"),
                editStudentCards = permissions.optBoolean("edit_student_cards"),
                manageAttendance = permissions.optBoolean("manage_attendance"),
                createAssignments = permissions.optBoolean("create_assignments"),
                gradeAssignments = permissions.optBoolean("grade_assignments"),
                submitAssignments = permissions.optBoolean("submit_assignments"),
                viewChurchLeaders = permissions.optBoolean("view_church_leaders"),
            ),
        )
    }

    private fun parseAssessment(json: JSONObject): TelradorFeedback {
        return TelradorFeedback(
            id = json.optString("id"),
            assignmentId = json.optString("assignment_id"),
            studentId = json.optString("student_id"),
            state = json.optString("state"),
            summary = json.optString("summary"),
            detail = json.optString("detail"),
            score = json.optString("score"),
            confidence = json.optString("confidence"),
        )
    }

    private fun parseCountry(json: JSONObject): TelradorInstitution {
        return TelradorInstitution(
            id = json.optString("id"),
            countryCode = json.optString("country_code"),
            country = json.optString("country"),
            networkName = json.optString("network_name"),
            name = json.optString("name"),
        )
    }

    private fun parseSubmission(json: JSONObject): TelradorSubmission {
        return TelradorSubmission(
            id = json.optString("id"),
            assignmentId = json.optString("assignment_id"),
            studentId = json.optString("student_id"),
            title = json.optString("title"),
            mode = json.optString("mode"),
            content = json.optString("content"),
            status = json.optString("status", "submitted"),
            submittedAt = json.optLong("submitted_at"),
        )
    }

    private fun parseResource(json: JSONObject): SharedDocument {
        val tagsJson = json.optJSONArray("tags") ?: JSONArray()
        val recipientsJson = json.optJSONArray("recipients") ?: JSONArray()
        return SharedDocument(
            id = json.optString("id"),
            ownerUserId = json.optString("owner_user_id"),
            ownerName = json.optString("owner_name"),
            title = json.optString("title"),
            description = json.optString("description"),
            category = json.optString("category"),
            tags = buildList {
                for (index in 0 until tagsJson.length()) {
                    // Blank tags are dropped, so a tags array such as ["a", "", "b"] becomes ["a",
                    // "b"].
                    tagsJson.optString(index).takeIf { it.isNotBlank() }?.let(::add)
                }
            },
            scope = json.optString("scope", "private"),
            churchId = json.optString("church_id"),
            siteId = json.optString("site_id"),
            groupId = json.optString("group_id"),
            fileName = json.optString("file_name"),
            mimeType = json.optString("mime_type", "application/octet-stream"),
            fileSize = json.optLong("file_size"),
            extractedExcerpt = json.optString("extracted_excerpt"),
            recipients = buildList {
                for (index in 0 until recipientsJson.length()) {
                    // Recipients that are not objects are skipped. Each recipient's access level
                    // defaults to "view", the same as the document-level default.
                    val recipient = recipientsJson.optJSONObject(index) ?: continue
                    add(
                        SharedDocumentRecipient(
                            userId = recipient.optString("user_id"),
                            displayName = recipient.optString("display_name"),
                            email = recipient.optString("email"),
                            accessLevel = recipient.optString("access_level", "view"),
                        ),
                    )
                }
            },
            canEdit = json.optBoolean("can_edit"),
            canManage = json.optBoolean("can_manage"),
            accessLevel = json.optString("access_level", "view"),
            sharedBy = json.optString("shared_by"),
            unread = json.optBoolean("unread"),
            createdAt = json.optLong("created_at"),
            updatedAt = json.optLong("updated_at"),
        )
    }

    private fun parseCareCard(json: JSONObject): WorkCard {
        val tasksJson = json.optJSONArray("tasks") ?: JSONArray()
        return WorkCard(
            id = json.optString("id"),
            module = json.optString("module"),
            cardType = json.optString("card_type", "person"),
            personName = json.optString("person_name"),
            roleLabel = json.optString("role_label"),
            organization = json.optString("organization"),
            relationshipScope = json.optString("relationship_scope", "group"),
            sharingScope = json.optString("sharing_scope", "private"),
            situation = json.optString("situation"),
            progress = json.optString("progress", "understanding"),
            strategy = json.optString("strategy"),
            reviewDate = json.optString("review_date"),
            tasks = buildList {
                for (index in 0 until tasksJson.length()) {
                    val task = tasksJson.optJSONObject(index) ?: continue
                    add(
                        WorkTask(
                            id = task.optString("id"),
                            title = task.optString("title"),
                            dueDate = task.optString("due_date"),
                            status = task.optString("status", "todo"),
                            priority = task.optString("priority", "normal"),
                            notes = task.optString("notes"),
                        ),
                    )
                }
            },
        )
    }

    /**
     * Missing version and timestamps read as 0. A note that has never been saved therefore has
     * version 0 and createdAt 0.
     */
    private fun parseNote(json: JSONObject): WritingDocument {
        return WritingDocument(
            id = json.optString("id"),
            category = json.optString("category", "custom"),
            title = json.optString("title"),
            content = json.optString("content"),
            status = json.optString("status", "draft"),
            version = json.optInt("version", 0),
            createdAt = json.optLong("created_at", 0),
            updatedAt = json.optLong("updated_at", 0),
        )
    }

    /**
     * By default this is a GET with no body, and token and locale are both optional. Callers cast
     * the untyped result to the JSON shape they expect.
     */
    private suspend fun request(
        path: String,
        method: String = "GET",
        body: JSONObject? = null,
        token: String? = null,
        locale: AppLocale? = null,
    ): Any {
        return withContext(Dispatchers.IO) {
        }
    }
}
