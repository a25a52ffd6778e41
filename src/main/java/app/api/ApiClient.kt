/*
 * Turns app model objects into JSON requests for a backend HTTP API, and turns the JSON replies
 * back into model objects. The endpoint methods build a path, an optional JSONObject body and
 * optional token and locale, then hand them to request. request runs the call on the IO dispatcher
 * through the shared OkHttpClient and returns the reply as a JSONObject. Each method then passes
 * one sub-object or array of that reply to a parser. The parsers, in the companion object and the
 * private parse methods, read fields with org.json opt getters, so missing keys become empty
 * strings, zeros or stated defaults instead of errors. Firebase-based calls first fetch an ID
 * token through fetchAuthToken, and logout clears the cookie store of the jar passed in as
 * session.
 */
package app.api

import app.model.AiUsageStatus
import app.model.AppLocale
import app.model.AppUpdateInfo
import app.model.ChurchProfile
import app.model.ContentAudio
import app.model.ContentBook
import app.model.ContentLecture
import app.model.ContentVerse
import app.model.CurriculumContent
import app.model.CurriculumDocument
import app.model.CurriculumPage
import app.model.DevotionPlan
import app.model.FeaturedChurch
import app.model.FileImportItem
import app.model.FileImportPreview
import app.model.FormationAggregate
import app.model.FormationAssessmentShare
import app.model.FormationIndividualResult
import app.model.FormationPlan
import app.model.FormationQuestion
import app.model.FormationReminder
import app.model.FormationResponse
import app.model.FormationResults
import app.model.FormationSurvey
import app.model.NotebookNote
import app.model.NotebookRecipient
import app.model.OrganizationApplication
import app.model.OrganizationChurchCreateRequest
import app.model.OrganizationChurchSiteDraft
import app.model.OrganizationRoleSetup
import app.model.OrganizationSiteOption
import app.model.OrganizationSiteProfile
import app.model.PassageContent
import app.model.PublicUserProfile
import app.model.ReadingAnnotation
import app.model.RegistrationForm
import app.model.RoundtableComment
import app.model.RoundtableDetail
import app.model.RoundtableTopic
import app.model.ScheduleEvent
import app.model.ScriptureVersion
import app.model.SelfAssessment
import app.model.SelfAssessmentQuestion
import app.model.SharedDocument
import app.model.SharedDocumentRecipient
import app.model.SharedItem
import app.model.TelradorAssignment
import app.model.TelradorAssignmentDetail
import app.model.TelradorAttendance
import app.model.TelradorContext
import app.model.TelradorDashboard
import app.model.TelradorFeedback
import app.model.TelradorInstitution
import app.model.TelradorNotice
import app.model.TelradorPermissions
import app.model.TelradorStudent
import app.model.TelradorSubmission
import app.model.WorkCard
import app.model.WorkTask
import app.model.WritingDocument
import com.google.firebase.auth.FirebaseUser
import java.io.Serializable
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** The system property that holds the backend's base URL (see [ApiClient.baseUrl]). */
const val BASE_URL_PROPERTY = "jachin.api.baseUrl"

/**
 * Lets callers treat an absent array as an empty one. optJSONArray returns null both when the key
 * is missing and when it holds something that is not an array, so loops over the result then run
 * zero times instead of needing a null check.
 */
internal fun JSONArray?.orEmpty(): JSONArray = this ?: JSONArray()

/** Maps the entries that are JSON objects; other entries, and null results, are skipped. */
internal inline fun <T : Any> JSONArray.mapObjectsNotNull(transform: (JSONObject) -> T?): List<T> = buildList {
    // Walks every index in order. optJSONObject yields null for entries that are not objects, and
    // the first let skips them. The second let drops entries that the transform maps to null. Kept
    // results follow array order, so [{a}, 7, {b}] with an identity transform gives two items, a
    // then b.
    for (index in 0 until length()) optJSONObject(index)?.let(transform)?.let(::add)
}

/**
 * Besides the two constructor values and the fixed media type, instances hold no state of their
 * own. The cookie jar is used in the shown code only by logout, which clears it. httpClient is
 * public, so other code can issue calls through the same client.
 */
class ApiClient(private val session: InMemoryCookieJar, val httpClient: OkHttpClient) {
    /**
     * Stateless JSON converters used by the instance methods. None of them touches the network,
     * and because they sit in the companion they can be called without a client instance, for
     * example to build or read JSON elsewhere.
     */
    companion object {
        /**
         * Builds the wire form of a question for createSurvey and updateSurvey. A question with a
         * blank showIfQuestionId still gets a show_if key, holding an empty object. parseQuestions
         * reads that empty object back as a blank question id with operator equals and a blank
         * value, so a save-then-load round trip keeps the question unconditional.
         */
        fun questionToJson(question: FormationQuestion): JSONObject =
            JSONObject()
                .put("id", question.id)
                .put("prompt", question.prompt)
                .put("type", question.type)
                .put("required", question.required)
                .put("options", JSONArray(question.options))
                .put("sensitive", question.sensitive)
                .put(
                    "show_if",
                    if (question.showIfQuestionId.isBlank()) {
                        JSONObject()
                    } else {
                        JSONObject()
                            .put("question_id", question.showIfQuestionId)
                            .put("operator", question.showIfOperator)
                            .put("value", question.showIfValue)
                    }
                )

        /**
         * Keeps array order but drops blank strings, so ["a", "", " ", "b"] becomes [a, b].
         * optString turns numbers and booleans into their text, so [1, true] gives ["1", "true"]
         * rather than being skipped. Many parsers below rely on this to read tag lists, option
         * lists and plan steps.
         */
        fun parseStringList(array: JSONArray): List<String> = buildList {
            for (index in 0 until array.length()) {
                val value = array.optString(index)
                if (value.isNotBlank()) {
                    add(value)
                }
            }
        }

        /**
         * Flattens an answers object into strings keyed by question id. An array value is reduced
         * through parseStringList and joined with the ideographic comma; any other value is read
         * through optString. For example {"q1": ["a", "", "b"], "q2": 3} becomes q1 -> "a、b" and
         * q2 -> "3". An array holding only blanks gives an empty string, not a missing key.
         */
        fun parseStringMap(obj: JSONObject): Map<String, String> = buildMap {
            for (key in obj.keys()) {
                val value = obj.opt(key)
                put(
                    key,
                    if (value is JSONArray) parseStringList(value).joinToString("、") else obj.optString(key)
                )
            }
        }

        /**
         * Null-tolerant form of parseStringList for fields that may be absent, such as site_ids,
         * class_ids or material_ids; a missing or non-array value gives an empty list.
         */
        fun parseOptionalStringList(array: JSONArray?): List<String> = parseStringList(array ?: JSONArray())

        /**
         * Reads the array under key into notices, skipping entries that are not objects, and gives
         * an empty list when the key is missing. getTelradorDashboard calls it three times on the
         * same root, for reminders, timetable and mission_directives, so all three lists share
         * this one field layout.
         */
        fun parseSessionList(
            obj: JSONObject,
            key: String,
        ): List<TelradorNotice> = buildList {
            val array = obj.optJSONArray(key) ?: JSONArray()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                add(
                    TelradorNotice(
                        id = item.optString("id"),
                        title = item.optString("title"),
                        notes = item.optString("notes"),
                        classId = item.optString("class_id"),
                        date = item.optString("date"),
                        startTime = item.optString("start_time"),
                        endTime = item.optString("end_time")
                    )
                )
            }
        }

        /**
         * Serializes a role setup for the role-setup PUT. membership_id is written only when
         * includeMembershipId is true, and saveRoleSetup passes true. churchId, role and updatedAt
         * are never written here; they come only from the server and are read back by
         * parseMembership. Site profiles are sent as an array of objects in the setup's order.
         */
        fun membershipToJson(
            setup: OrganizationRoleSetup,
            includeMembershipId: Boolean,
        ): JSONObject =
            JSONObject().apply {
                if (includeMembershipId) put("membership_id", setup.membershipId)
                put("site_ids", JSONArray(setup.siteIds))
                put(
                    "site_profiles",
                    JSONArray(
                        setup.siteProfiles.map { profile ->
                            JSONObject()
                                .put("site_id", profile.siteId)
                                .put("attendance", profile.attendance)
                                .put("group_count", profile.groupCount)
                                .put("meeting_time", profile.meetingTime)
                                .put("goal", profile.goal)
                        }
                    )
                )
                put("group_name", setup.groupName)
                put("group_members", JSONArray(setup.groupMembers))
                put("ministry_areas", setup.ministryAreas)
                put("availability", setup.availability)
                put("expectations", setup.expectations)
                put("skipped", setup.skipped)
            }

        /**
         * Reads a church profile. canEdit and financialVisible are only read: updateChurchProfile
         * sends the descriptive texts but not these flags, nor the church id and name, so the
         * client cannot change them through this class.
         */
        fun parseChurchProfile(obj: JSONObject): ChurchProfile =
            ChurchProfile(
                churchId = obj.optString("church_id"),
                churchName = obj.optString("church_name"),
                composition = obj.optString("composition"),
                targetPeople = obj.optString("target_people"),
                introduction = obj.optString("introduction"),
                theology = obj.optString("theology"),
                goals = obj.optString("goals"),
                initiatives = obj.optString("initiatives"),
                donationScale = obj.optString("donation_scale"),
                donationSources = obj.optString("donation_sources"),
                canEdit = obj.optBoolean("can_edit"),
                financialVisible = obj.optBoolean("financial_visible"),
                updatedAt = obj.optLong("updated_at")
            )

        /**
         * Missing fields fall back to a daily plan with status active, progress 0 and no
         * completion dates, with timestamps 0. listDevotionPlans and updateDevotionPlan both read
         * plans through here, so a change of default affects both.
         */
        fun parseReadingPlan(obj: JSONObject): DevotionPlan =
            DevotionPlan(
                id = obj.optString("id"),
                title = obj.optString("title"),
                bookId = obj.optString("book_id"),
                materialId = obj.optString("material_id"),
                materialTitle = obj.optString("material_title"),
                readingReference = obj.optString("reading_reference"),
                startDate = obj.optString("start_date"),
                targetDate = obj.optString("target_date"),
                frequency = obj.optString("frequency", "daily"),
                customSchedule = obj.optString("custom_schedule"),
                reminderTime = obj.optString("reminder_time"),
                progress = obj.optInt("progress", 0),
                status = obj.optString("status", "active"),
                reflection = obj.optString("reflection"),
                completionDates = parseStringList(obj.optJSONArray("completion_dates") ?: JSONArray()),
                createdAt = obj.optLong("created_at", 0L),
                updatedAt = obj.optLong("updated_at", 0L)
            )

        /**
         * Used for the plan inside survey results and for analyzeSurvey's reply. Absent values
         * default to one suggested group and a group size of the text 8–12, and the target and
         * leader gap default to 0. The three phase lists keep only non-blank steps, in the
         * server's order.
         */
        fun parseGrowthPlan(obj: JSONObject): FormationPlan {
            return FormationPlan(
                targetPeople = obj.optInt("target_people"),
                suggestedGroupCount = obj.optInt("suggested_group_count", 1),
                suggestedGroupSize = obj.optString("suggested_group_size", "8–12"),
                groupLeaderGap = obj.optInt("group_leader_gap"),
                first30Days = parseStringList(obj.optJSONArray("first_30_days") ?: JSONArray()),
                days31To60 = parseStringList(obj.optJSONArray("days_31_to_60") ?: JSONArray()),
                days61To90 = parseStringList(obj.optJSONArray("days_61_to_90") ?: JSONArray()),
                narrative = obj.optString("narrative")
            )
        }

        /**
         * Entries that are not objects are skipped. With the defaults, a bare {"id": "q1"} becomes
         * a required short_text question with no options, not sensitive, and an unconditional
         * show_if: blank question id, operator equals and blank value. A missing show_if object
         * and an empty one give the same result.
         */
        fun parseQuestions(array: JSONArray): List<FormationQuestion> = buildList {
            for (index in 0 until array.length()) {
                val obj = array.optJSONObject(index) ?: continue
                val showIf = obj.optJSONObject("show_if") ?: JSONObject()
                add(
                    FormationQuestion(
                        id = obj.optString("id"),
                        prompt = obj.optString("prompt"),
                        type = obj.optString("type", "short_text"),
                        required = obj.optBoolean("required", true),
                        options = parseStringList(obj.optJSONArray("options") ?: JSONArray()),
                        sensitive = obj.optBoolean("sensitive", false),
                        showIfQuestionId = showIf.optString("question_id"),
                        showIfOperator = showIf.optString("operator", "equals"),
                        showIfValue = showIf.optString("value")
                    )
                )
            }
        }

        /**
         * Returns null both for a missing own_response and for an empty object, so the two are
         * treated alike. updateResponseConsent and answerSurvey turn that null into a default
         * FormationResponse, while parseSurvey keeps it as a null ownResponse.
         */
        fun parseResponse(obj: JSONObject?): FormationResponse? {
            if (obj == null || obj.length() == 0) return null
            return FormationResponse(
                id = obj.optString("id"),
                answers = parseStringMap(obj.optJSONObject("answers") ?: JSONObject()),
                shareAnswers = obj.optBoolean("share_answers"),
                consentExpiresAt = obj.optLong("consent_expires_at"),
                submittedAt = obj.optLong("submitted_at")
            )
        }

        // Keys missing from the response keep the student's current values.
        fun mergeAssessment(
            student: TelradorStudent,
            obj: JSONObject,
        ): TelradorStudent {
            // Besides the texts that updateStudentProfile sends, the timestamps and reviewer are
            // also merged here, so the server can update them. For example, a reply holding only
            // {"next_step": "x"} changes nextStep and leaves every other field, including
            // assessmentGeneratedAt, as it was.
            return student.copy(
                learningStatus = obj.optString("learning_status", student.learningStatus),
                pastoralSummary = obj.optString("pastoral_summary", student.pastoralSummary),
                nextStep = obj.optString("next_step", student.nextStep),
                notes = obj.optString("notes", student.notes),
                dailyResult = obj.optString("daily_result", student.dailyResult),
                spiritualAssessment = obj.optString("spiritual_assessment", student.spiritualAssessment),
                assessmentEvidence = obj.optString("assessment_evidence", student.assessmentEvidence),
                assessmentConfidence = obj.optString("assessment_confidence", student.assessmentConfidence),
                assessmentReviewStatus = obj.optString("assessment_review_status", student.assessmentReviewStatus),
                assessmentQuestions = obj.optString("assessment_questions", student.assessmentQuestions),
                assessmentGeneratedAt = obj.optLong("assessment_generated_at", student.assessmentGeneratedAt),
                assessmentReviewedAt = obj.optLong("assessment_reviewed_at", student.assessmentReviewedAt),
                assessmentReviewedBy = obj.optString("assessment_reviewed_by", student.assessmentReviewedBy)
            )
        }

        /**
         * The narrative is nested under analysis, while every other field sits at the top level; a
         * missing analysis gives a blank narrative. Defaults are a member_formation survey in
         * zh-Hant with status draft. ownResponse stays null unless own_response has at least one
         * key. Used for single surveys, inbox entries and the replies of create, update, publish,
         * close and apply.
         */
        fun parseSurvey(obj: JSONObject): FormationSurvey {
            val analysis = obj.optJSONObject("analysis") ?: JSONObject()
            return FormationSurvey(
                id = obj.optString("id"),
                kind = obj.optString("kind", "member_formation"),
                title = obj.optString("title"),
                description = obj.optString("description"),
                churchId = obj.optString("church_id"),
                siteId = obj.optString("site_id"),
                groupId = obj.optString("group_id"),
                locale = obj.optString("locale", "zh-Hant"),
                questions = parseQuestions(obj.optJSONArray("questions") ?: JSONArray()),
                status = obj.optString("status", "draft"),
                deadline = obj.optString("deadline"),
                reminderSchedule = parseStringList(obj.optJSONArray("reminder_schedule") ?: JSONArray()),
                shareUrl = obj.optString("share_url"),
                qrUrl = obj.optString("qr_url"),
                canManage = obj.optBoolean("can_manage"),
                analysisNarrative = analysis.optString("narrative"),
                ownResponse = parseResponse(obj.optJSONObject("own_response")),
                updatedAt = obj.optLong("updated_at")
            )
        }

        /**
         * Tags drop blank entries; recipients skip non-objects and default to view access.
         * canEdit, canManageSharing and unread default to false, and shareAccess to view. remoteId
         * is read from the same id field as id, so a parsed note always has the two equal.
         */
        fun parseSharedNote(obj: JSONObject): NotebookNote {
            val tags = obj.optJSONArray("tags") ?: JSONArray()
            val recipients = obj.optJSONArray("recipients") ?: JSONArray()
            return NotebookNote(
                id = obj.optString("id"),
                ownerUserId = obj.optString("owner_user_id"),
                ownerName = obj.optString("owner_name"),
                title = obj.optString("title"),
                content = obj.optString("content"),
                category = obj.optString("category"),
                timelineDate = obj.optString("timeline_date"),
                tags = parseStringList(tags),
                visibility = obj.optString("visibility", "private"),
                recipients = buildList {
                    for (index in 0 until recipients.length()) {
                        val item = recipients.optJSONObject(index) ?: continue
                        add(
                            NotebookRecipient(
                                userId = item.optString("user_id"),
                                displayName = item.optString("display_name"),
                                email = item.optString("email"),
                                accessLevel = item.optString("access_level", "view")
                            )
                        )
                    }
                },
                canEdit = obj.optBoolean("can_edit", false),
                canManageSharing = obj.optBoolean("can_manage_sharing", false),
                shareAccess = obj.optString("share_access", "view"),
                sharedBy = obj.optString("shared_by"),
                unread = obj.optBoolean("unread", false),
                createdAt = obj.optLong("created_at", 0L),
                updatedAt = obj.optLong("updated_at", 0L),
                remoteId = obj.optString("id")
            )
        }

        /**
         * Reads what membershipToJson writes, plus churchId, role (default member) and updatedAt,
         * which only the server supplies. Site profiles skip entries that are not objects, and
         * missing counts read as 0.
         */
        fun parseMembership(obj: JSONObject): OrganizationRoleSetup {
            val siteProfiles = obj.optJSONArray("site_profiles") ?: JSONArray()
            return OrganizationRoleSetup(
                membershipId = obj.optString("membership_id"),
                churchId = obj.optString("church_id"),
                role = obj.optString("role", "member"),
                siteIds = parseOptionalStringList(obj.optJSONArray("site_ids")),
                siteProfiles = buildList {
                    for (index in 0 until siteProfiles.length()) {
                        val item = siteProfiles.optJSONObject(index) ?: continue
                        add(
                            OrganizationSiteProfile(
                                siteId = item.optString("site_id"),
                                attendance = item.optInt("attendance"),
                                groupCount = item.optInt("group_count"),
                                meetingTime = item.optString("meeting_time"),
                                goal = item.optString("goal")
                            )
                        )
                    }
                },
                groupName = obj.optString("group_name"),
                groupMembers = parseOptionalStringList(obj.optJSONArray("group_members")),
                ministryAreas = obj.optString("ministry_areas"),
                availability = obj.optString("availability"),
                expectations = obj.optString("expectations"),
                skipped = obj.optBoolean("skipped"),
                updatedAt = obj.optLong("updated_at")
            )
        }

        /**
         * Used by getOrgDirectorySites and by both role-setup calls, which all return sites in
         * this shape. Missing attendance and group count read as 0.
         */
        fun parseSite(obj: JSONObject): OrganizationSiteOption =
            OrganizationSiteOption(
                id = obj.optString("id"),
                churchId = obj.optString("church_id"),
                name = obj.optString("name"),
                location = obj.optString("location"),
                attendance = obj.optInt("attendance"),
                groupCount = obj.optInt("group_count"),
                meetingTime = obj.optString("meeting_time"),
                goal = obj.optString("goal")
            )
    }

    /**
     * Content type for every JSON body that request sends. Calls without a body object either send
     * no body or an empty body with no media type, as chosen in request.
     */
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()


    /**
     * Chooses create or update from the id. A blank id, or one starting with draft-, is treated as
     * unsaved: an event with id draft-7 goes as a POST to /api/schedule/events, while id 42 goes
     * as a PATCH to /api/schedule/events/42. The returned event carries whatever id the server
     * sent, so that id decides the method of the next save.
     */
    suspend fun saveScheduleEvent(event: ScheduleEvent): ScheduleEvent {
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
        val json = request(
            path = if (isNewEvent) "/api/schedule/events" else "/api/schedule/events/${event.id}",
            method = if (isNewEvent) "POST" else "PATCH",
            body = body
        ) as JSONObject
        return parseScheduleEvent(json.optJSONObject("event") ?: JSONObject())
    }

    /**
     * Shared by getChapter and getPassage. Verses and lectures with blank text, and audio entries
     * with a blank url, are dropped. The header falls back to the request: bookId to the requested
     * book, bookName through book_name, then title, then the book, and reference to the requested
     * reference. For example, getChapter("john", 3) with an empty passage gives bookId and
     * bookName john and reference 3.
     */
    private fun parsePassage(json: JSONObject, fallbackBook: String, fallbackReference: String): PassageContent {
        val passage = json.optJSONObject("passage") ?: JSONObject()
        val verses = passage.optJSONArray("verses") ?: JSONArray()
        val parsedVerses = buildList {
            for (index in 0 until verses.length()) {
                val verse = verses.optJSONObject(index) ?: continue
                val text = verse.optString("text")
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
                if (url.isNotBlank()) {
                    add(ContentAudio(item.optString("id"), item.optString("title"), item.optString("reference"), url))
                }
            }
        }
        return PassageContent(
            bookId = passage.optString("book").ifBlank { fallbackBook },
            bookName = passage.optString("book_name").ifBlank { passage.optString("title").ifBlank { fallbackBook } },
            reference = passage.optString("reference").ifBlank { fallbackReference },
            verses = parsedVerses,
            lectures = parsedLectures,
            audio = parsedAudio,
        )
    }

    /**
     * A comment's locale defaults to zh-Hant when missing. Used for the comments in getRoundtable
     * and for the one returned by postComment.
     */
    private fun parseTopicPost(json: JSONObject): RoundtableComment {
        return RoundtableComment(
            id = json.optString("id"),
            topicId = json.optString("topic_id"),
            body = json.optString("body"),
            locale = json.optString("locale", "zh-Hant"),
            authorName = json.optString("author_name"),
            canManage = json.optBoolean("can_manage"),
        )
    }

    /**
     * Picks the entry for the caller's locale from the translations object, keyed by the language
     * tag. When translations or that entry is missing, translatedTitle and translatedSummary stay
     * empty while title and body keep the original text. For a zh-Hant caller, only
     * translations["zh-Hant"] is read. Each call here that returns topics passes its own locale
     * in.
     */
    private fun parseTranslatedPost(json: JSONObject, locale: AppLocale): RoundtableTopic {
        val translations = json.optJSONObject("translations")
        val translation = translations?.optJSONObject(locale.languageTag)
        return RoundtableTopic(
            id = json.optString("id"),
            category = json.optString("category", "other"),
            visibility = json.optString("visibility", "public"),
            title = json.optString("title"),
            body = json.optString("body"),
            locale = json.optString("locale", "zh-Hant"),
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

    /**
     * Answers are read as a flat string map keyed by question id. Unlike parseStringMap, an array
     * answer is not joined here: optString gives its raw JSON text, such as ["a","b"]. Question
     * entries that are not objects are skipped.
     */
    private fun parseQuestionnaire(json: JSONObject): SelfAssessment {
        val answersJson = json.optJSONObject("answers") ?: JSONObject()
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

    /**
     * Material ids and submission modes may be missing and then become empty lists, and status
     * defaults to published. createAssignment sends the same fields under the same names, so a
     * created assignment reads back in the same shape.
     */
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

    /**
     * The wire name attendance_date maps to date, and each entry's status defaults to unmarked.
     * saveAttendance and getAttendance both read the server's entries through here, skipping
     * entries that are not objects.
     */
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

    /**
     * Builds the caller's telrador context. institution stays null when absent and is read through
     * parseCountry otherwise; the display name comes from the nested binding object. The nine
     * permission flags are passed by position, so their order here must match the
     * TelradorPermissions constructor. A missing permissions object gives all nine as false.
     */
    private fun parseUserProfile(json: JSONObject): TelradorContext {
        val institution = json.optJSONObject("institution")
        val binding = json.optJSONObject("binding")
        val permissions = json.optJSONObject("permissions") ?: JSONObject()
        return TelradorContext(
            bound = json.optBoolean("bound"),
            institution = institution?.let { parseCountry(it) },
            roles = parseOptionalStringList(json.optJSONArray("roles")),
            classIds = parseOptionalStringList(json.optJSONArray("class_ids")),
            displayName = binding?.optString("display_name").orEmpty(),
            permissions = TelradorPermissions(
                permissions.optBoolean("view_dashboard"),
                permissions.optBoolean("view_all_students"),
                permissions.optBoolean("view_assigned_students"),
                permissions.optBoolean("edit_student_cards"),
                permissions.optBoolean("manage_attendance"),
                permissions.optBoolean("create_assignments"),
                permissions.optBoolean("grade_assignments"),
                permissions.optBoolean("submit_assignments"),
                permissions.optBoolean("view_church_leaders"),
            ),
        )
    }

    /**
     * Score and confidence stay strings, as sent. Used for saved feedback, for the feedback in an
     * assignment's detail and for AI grading results.
     */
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

    /**
     * Reads one institution entry. getCountries lists these, and parseUserProfile reads the bound
     * one.
     */
    private fun parseCountry(json: JSONObject): TelradorInstitution {
        return TelradorInstitution(
            id = json.optString("id"),
            countryCode = json.optString("country_code"),
            country = json.optString("country"),
            networkName = json.optString("network_name"),
            name = json.optString("name"),
        )
    }

    /**
     * Status defaults to submitted and submittedAt to 0. Used for text submissions, file
     * submissions and the submissions in an assignment's detail.
     */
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

    /**
     * Tags keep only non-blank entries, the MIME type defaults to application/octet-stream, and
     * both the document's and each recipient's access level default to view. Scope defaults to
     * private. getResources and uploadDocument read documents through here.
     */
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
     * version is read but not sent by saveWritingDocument; it defaults to 0, as do the timestamps.
     * Category defaults to custom and status to draft. Used for saved documents and for the
     * category listing.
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
     * By default this is a GET with no body, and token and locale are both optional. The token,
     * when given, goes out as the bearer token; the session itself rides on the cookie jar. A
     * status outside 200..299 throws ApiIoException with the body's "detail", or "request_failed"
     * when that is blank or the body is not JSON. An empty reply reads as an empty object.
     */
    suspend fun request(
        path: String,
        method: String = "GET",
        body: JSONObject? = null,
        token: String? = null,
        locale: AppLocale? = null,
    ): JSONObject {
        // The blocking execute call runs on the IO dispatcher, so a caller may invoke request from
        // a coroutine on the main thread without blocking it.
        return withContext(Dispatchers.IO) {
            // OkHttp rejects POST, PUT and PATCH without a body, and GET with one. So a call with
            // no body object gets a null body only for GET and DELETE, and an empty untyped body
            // otherwise. Passing a body object with GET would therefore fail inside the builder.
            val payload = body?.toString()?.toRequestBody(jsonMediaType)
                ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody(null)
            val builder = Request.Builder()
                .url(baseUrl.trimEnd('/') + path)
                .header("Accept", "application/json")
                .method(method, payload)
            if (token != null) builder.header("Authorization", "Bearer $token")
            if (locale != null) builder.header("Accept-Language", locale.languageTag)
            // use closes the response once the body text is read, on the success path and on the
            // throwing path alike.
            httpClient.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // runCatching covers error bodies that are not JSON, such as a plain-text
                    // page; they fall back to request_failed instead of raising a parse exception.
                    val detail = runCatching { JSONObject(text).optString("detail") }.getOrNull().orEmpty()
                    throw ApiIoException(detail.ifBlank { "request_failed" })
                }
                // A successful body that is not a JSON object, such as a top-level array, throws
                // JSONException here rather than ApiIoException.
                if (text.isBlank()) JSONObject() else JSONObject(text)
            }
        }
    }

    /** GETs a path as raw bytes (a document's file), failing the same way as [request]. */
    suspend fun requestBytes(path: String): ByteArray = withContext(Dispatchers.IO, RawGetRequest(path, this, null) as suspend CoroutineScope.() -> ByteArray)

    /** The backend's address: the system property [BASE_URL_PROPERTY], else the stand-in's default port on this machine. */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "http://127.0.0.1:8080"

    // Network calls for formation surveys, telrador attendance and feedback, student profiles,
    // work cards, writing documents and schedule events.
    suspend fun fetchFormationSurveyResults(surveyId: String): FormationResults {
        // Everything is read from the results object. Each aggregate carries a per-option count
        // map, so counts {"yes": 4, "no": 1} becomes yes -> 4, no -> 1, while answer_count is
        // taken as sent, not summed. Individual responses and assessment shares go through
        // parseStringMap, and the plan goes through parseGrowthPlan. A missing results object
        // yields zero responses and empty lists.
        val json = request("/api/formation-surveys/$surveyId/results") as JSONObject
        val data = json.optJSONObject("results") ?: JSONObject()
        val aggregatesArray = data.optJSONArray("aggregates") ?: JSONArray()
        val individualArray = data.optJSONArray("individual_responses") ?: JSONArray()
        val sharesArray = data.optJSONArray("assessment_shares") ?: JSONArray()
        val responseCount = data.optInt("response_count")

        val aggregates = buildList {
            for (idx in 0 until aggregatesArray.length()) {
                val item = aggregatesArray.optJSONObject(idx) ?: continue
                val countsJson = item.optJSONObject("counts") ?: JSONObject()
                val countsMap = buildMap {
                    val keys = countsJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        put(key, countsJson.optInt(key))
                    }
                }
                add(
                    FormationAggregate(
                        item.optString("question_id"),
                        item.optString("prompt"),
                        item.optString("type"),
                        item.optInt("answer_count"),
                        countsMap
                    )
                )
            }
        }

        val individualResponses = buildList {
            for (idx in 0 until individualArray.length()) {
                val item = individualArray.optJSONObject(idx) ?: continue
                add(
                    FormationIndividualResult(
                        item.optString("display_name"),
                        parseStringMap(item.optJSONObject("answers") ?: JSONObject()),
                        item.optLong("consent_expires_at")
                    )
                )
            }
        }

        val assessmentShares = buildList {
            for (idx in 0 until sharesArray.length()) {
                val item = sharesArray.optJSONObject(idx) ?: continue
                add(
                    FormationAssessmentShare(
                        item.optString("display_name"),
                        item.optString("level"),
                        item.optString("summary"),
                        parseStringMap(item.optJSONObject("answers") ?: JSONObject()),
                        item.optLong("expires_at")
                    )
                )
            }
        }

        return FormationResults(
            responseCount = responseCount,
            aggregates = aggregates,
            individuals = individualResponses,
            assessmentShares = assessmentShares,
            plan = parseGrowthPlan(data.optJSONObject("plan") ?: JSONObject())
        )
    }

    /**
     * Sends one entry per student with only student_id, status and notes. The class and date go
     * once at the top level, so each entry's own id, classId and date are not sent. The saved list
     * is read back from the server's entries.
     */
    suspend fun saveAttendance(classId: String, attendanceDate: String, entries: List<TelradorAttendance>): List<TelradorAttendance> {
        val array = JSONArray()
        entries.forEach {
            array.put(
                JSONObject()
                    .put("student_id", it.studentId)
                    .put("status", it.status)
                    .put("notes", it.notes)
            )
        }
        val json = request(
            path = "/api/telrador/attendance",
            method = "PUT",
            body = JSONObject()
                .put("class_id", classId)
                .put("attendance_date", attendanceDate)
                .put("entries", array)
        ) as JSONObject
        return parseAttendanceList(json.optJSONArray("entries") ?: JSONArray())
    }

    /**
     * A PUT for one student's feedback on one assignment. The path names both, so the ids inside
     * the feedback argument are not sent; only state, summary, detail, score and confidence are.
     */
    suspend fun saveStudentFeedback(assignmentId: String, studentId: String, feedback: TelradorFeedback): TelradorFeedback {
        val json = request(
            path = "/api/telrador/assignments/$assignmentId/students/$studentId/feedback",
            method = "PUT",
            body = JSONObject()
                .put("state", feedback.state)
                .put("summary", feedback.summary)
                .put("detail", feedback.detail)
                .put("score", feedback.score)
                .put("confidence", feedback.confidence)
        ) as JSONObject
        return parseAssessment(json.optJSONObject("feedback") ?: JSONObject())
    }

    /**
     * Loads one survey by id. The reply's survey object is parsed whole, including ownResponse and
     * the analysis narrative.
     */
    suspend fun fetchFormationSurvey(surveyId: String): FormationSurvey {
        val json = request("/api/formation-surveys/$surveyId") as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    /**
     * The path uses externalPersonId, not id. Only the editable assessment texts are sent. The
     * reply's profile is merged over the local student through mergeAssessment, so fields the
     * server leaves out keep their local values.
     */
    suspend fun updateStudentProfile(student: TelradorStudent): TelradorStudent {
        val json = request(
            path = "/api/telrador/students/${student.externalPersonId}",
            method = "PATCH",
            body = JSONObject()
                .put("learning_status", student.learningStatus)
                .put("pastoral_summary", student.pastoralSummary)
                .put("next_step", student.nextStep)
                .put("notes", student.notes)
                .put("daily_result", student.dailyResult)
                .put("spiritual_assessment", student.spiritualAssessment)
                .put("assessment_evidence", student.assessmentEvidence)
                .put("assessment_confidence", student.assessmentConfidence)
                .put("assessment_review_status", student.assessmentReviewStatus)
                .put("assessment_questions", student.assessmentQuestions)
        ) as JSONObject
        return mergeAssessment(student, json.optJSONObject("profile") ?: JSONObject())
    }

    /**
     * The share token is URL-encoded before it goes into the path, so a token holding / or + is
     * sent as one encoded segment.
     */
    suspend fun fetchFormationSurveyByToken(token: String): FormationSurvey {
        val encoded = URLEncoder.encode(token, StandardCharsets.UTF_8.toString())
        val json = request("/api/formation-surveys/by-token/$encoded") as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    /**
     * Always a PUT to the card's id path, so create and update take the same route. The full task
     * list is sent each time, and the card is parsed back from the reply.
     */
    suspend fun saveWorkCard(card: WorkCard): WorkCard {
        val tasks = JSONArray()
        card.tasks.forEach { task ->
            tasks.put(
                JSONObject()
                    .put("id", task.id)
                    .put("title", task.title)
                    .put("due_date", task.dueDate)
                    .put("status", task.status)
                    .put("priority", task.priority)
                    .put("notes", task.notes)
            )
        }
        val json = request(
            path = "/api/work-cards/${card.id}",
            method = "PUT",
            body = JSONObject()
                .put("module", card.module)
                .put("card_type", card.cardType)
                .put("person_name", card.personName)
                .put("role_label", card.roleLabel)
                .put("organization", card.organization)
                .put("relationship_scope", card.relationshipScope)
                .put("sharing_scope", card.sharingScope)
                .put("situation", card.situation)
                .put("progress", card.progress)
                .put("strategy", card.strategy)
                .put("review_date", card.reviewDate)
                .put("tasks", tasks)
        ) as JSONObject
        return parseCareCard(json.optJSONObject("card") ?: JSONObject())
    }

    suspend fun fetchQuestionTemplates(kind: String, locale: AppLocale): List<FormationQuestion> {
        // Only kind is encoded. locale.languageTag goes into the query as it is and is also passed to
        // request.
        val encoded = URLEncoder.encode(kind, StandardCharsets.UTF_8.toString())
        val json = request("/api/formation-surveys/templates?kind=$encoded&locale=${locale.languageTag}", locale = locale) as JSONObject
        return parseQuestions(json.optJSONArray("questions") ?: JSONArray())
    }

    /**
     * A PUT to the document's id path with only category, title, content and status. The server's
     * copy is returned, including its version and timestamps.
     */
    suspend fun saveWritingDocument(document: WritingDocument): WritingDocument {
        val json = request(
            path = "/api/writing/documents/${document.id}",
            method = "PUT",
            body = JSONObject()
                .put("category", document.category)
                .put("title", document.title)
                .put("content", document.content)
                .put("status", document.status)
        ) as JSONObject
        return parseNote(json.optJSONObject("document") ?: JSONObject())
    }

    /**
     * Sends the current draft text with the instruction, scope and locale. The instruction is
     * trimmed, the content is not. Returns an empty string when the reply has no answer.
     */
    suspend fun generateWritingSuggestion(
        document: WritingDocument,
        instruction: String,
        scope: String,
        locale: AppLocale
    ): String {
        val json = request(
            path = "/api/writing/generate",
            method = "POST",
            body = JSONObject()
                .put("category", document.category)
                .put("instruction", instruction.trim())
                .put("current_content", document.content)
                .put("scope", scope)
                .put("locale", locale.languageTag),
            locale = locale
        ) as JSONObject
        return json.optString("answer")
    }

    /**
     * Both range bounds are URL-encoded into the query. Entries that are not objects are skipped,
     * and the events keep the server's order.
     */
    suspend fun fetchScheduleEvents(start: String, end: String): List<ScheduleEvent> {
        val json = request(
            "/api/schedule/events?start=${URLEncoder.encode(start, StandardCharsets.UTF_8.toString())}&end=${URLEncoder.encode(end, StandardCharsets.UTF_8.toString())}"
        ) as JSONObject
        val array = json.optJSONArray("events") ?: JSONArray()
        return buildList {
            for (idx in 0 until array.length()) {
                val item = array.optJSONObject(idx) ?: continue
                add(parseScheduleEvent(item))
            }
        }
    }

    /**
     * Here the locale is a raw string, encoded into the query, and the POST has an empty JSON
     * body. The returned profile is merged over the student as in updateStudentProfile, so fields
     * the reply lacks keep their values.
     */
    suspend fun inferStudentProfile(student: TelradorStudent, locale: String): TelradorStudent {
        val encodedLocale = URLEncoder.encode(locale, StandardCharsets.UTF_8.toString())
        val json = request(
            path = "/api/telrador/students/${student.externalPersonId}/infer?locale=$encodedLocale",
            method = "POST",
            body = JSONObject()
        ) as JSONObject
        return mergeAssessment(student, json.optJSONObject("profile") ?: JSONObject())
    }


    // Endpoint calls that load chapter versions, self-assessments, telrador assignments, attendance,
    // notebooks, telrador and organization data, and logout.
    suspend fun getChapterVersions(book: String, chapter: Int): List<ScriptureVersion> {
        // The book is encoded and the chapter number is sent as is. Each version keeps only verses
        // with text, and a version left with none is dropped, so the result lists only versions
        // that have verses for this chapter, in server order.
        val encoded = URLEncoder.encode(book, StandardCharsets.UTF_8.toString())
        val raw = request("/mobile/content/chapter-versions?book=$encoded&chapter=$chapter")
        val versions = raw.optJSONArray("versions") ?: JSONArray()
        return buildList {
            for (index in 0 until versions.length()) {
                val item = versions.optJSONObject(index) ?: continue
                val verseArray = item.optJSONArray("verses") ?: JSONArray()
                val verses = buildList {
                    for (verseIndex in 0 until verseArray.length()) {
                        val verse = verseArray.optJSONObject(verseIndex) ?: continue
                        val text = verse.optString("text")
                        if (text.isBlank()) continue
                        add(
                            ContentVerse(
                                reference = verse.optString("reference"),
                                text = text
                            )
                        )
                    }
                }
                if (verses.isEmpty()) continue
                add(
                    ScriptureVersion(
                        code = item.optString("code"),
                        locale = item.optString("locale"),
                        label = item.optString("label"),
                        verses = verses
                    )
                )
            }
        }
    }

    /**
     * Each assessment goes through parseQuestionnaire. The continue inside add's argument skips
     * entries that are not objects before add runs.
     */
    suspend fun getSelfAssessments(): List<SelfAssessment> {
        val raw = request("/api/self-assessments")
        val assessments = raw.optJSONArray("assessments") ?: JSONArray()
        val list = buildList {
            for (index in 0 until assessments.length()) {
                add(parseQuestionnaire(assessments.optJSONObject(index) ?: continue))
            }
        }
        return list
    }

    /**
     * Reads the assignment, its submissions and its feedback from one reply. Entries of either
     * array that are not objects are skipped, and a missing assignment object gives one with blank
     * fields.
     */
    suspend fun getTelradorAssignment(assignmentId: String): TelradorAssignmentDetail {
        val raw = request("/api/telrador/assignments/$assignmentId")
        val submissions = raw.optJSONArray("submissions") ?: JSONArray()
        val feedback = raw.optJSONArray("feedback") ?: JSONArray()
        return TelradorAssignmentDetail(
            assignment = parseAssignment(raw.optJSONObject("assignment") ?: JSONObject()),
            submissions = buildList {
                for (index in 0 until submissions.length()) {
                    add(parseSubmission(submissions.optJSONObject(index) ?: continue))
                }
            },
            feedback = buildList {
                for (index in 0 until feedback.length()) {
                    add(parseAssessment(feedback.optJSONObject(index) ?: continue))
                }
            }
        )
    }

    suspend fun logout() {
        // A failed logout request still clears the local session.
        runCatching { request("/api/auth/logout", method = "POST") }
        // The lock is on the jar itself while the cookie store is cleared, so the clear does not
        // interleave with other code that synchronizes on the same jar. Afterwards no cookies
        // remain in that store.
        synchronized(session) { session.cookieStore.clear() }
    }

    /**
     * Both class id and date are encoded into the query, and the server's entries are parsed by
     * parseAttendanceList.
     */
    suspend fun getAttendance(classId: String, attendanceDate: String): List<*> {
        val array = request(
            "/api/telrador/attendance?class_id=${URLEncoder.encode(classId, StandardCharsets.UTF_8.toString())}&attendance_date=${URLEncoder.encode(attendanceDate, StandardCharsets.UTF_8.toString())}"
        ).optJSONArray("entries") ?: JSONArray()
        return parseAttendanceList(array)
    }

    /**
     * Each item is read by parseSharedNote, and items that are not objects are skipped.
     */
    suspend fun getNotebooks(): List<NotebookNote> {
        val raw = request("/api/notebooks")
        val items = raw.optJSONArray("items") ?: JSONArray()
        return buildList {
            for (index in 0 until items.length()) {
                add(parseSharedNote(items.optJSONObject(index) ?: continue))
            }
        }
    }

    /**
     * Here the context is the whole reply, while the dashboard and bind replies nest it under
     * context.
     */
    suspend fun getTelradorContext(): TelradorContext {
        return parseUserProfile(request("/api/telrador/context"))
    }

    /**
     * Only the role and the pending applications are read from the dashboard object. Applications
     * default to the member role with temporary access inactive, and entries that are not objects
     * are skipped.
     */
    suspend fun getOrgDashboard(): OrganizationDashboard {
        val raw = request("/api/org/dashboard")
        val dashboard = raw.optJSONObject("dashboard") ?: JSONObject()
        val pendingArray = dashboard.optJSONArray("pending_applications") ?: JSONArray()
        val role = dashboard.optString("role")
        val pending = buildList {
            for (index in 0 until pendingArray.length()) {
                val item = pendingArray.optJSONObject(index) ?: continue
                add(
                    OrganizationApplication(
                        membershipId = item.optString("membership_id"),
                        displayName = item.optString("display_name"),
                        role = item.optString("role", "member"),
                        churchName = item.optString("church_name"),
                        siteName = item.optString("site_name"),
                        groupName = item.optString("group_name"),
                        createdAt = item.optLong("created_at"),
                        temporaryAccessExpiresAt = item.optLong("temporary_access_expires_at"),
                        temporaryAccessActive = item.optBoolean("temporary_access_active", false)
                    )
                )
            }
        }
        return OrganizationDashboard(role = role, pendingApplications = pending)
    }

    /**
     * The context is nested under context here, while the three notice lists and the assignments
     * sit at the top level beside it.
     */
    suspend fun getTelradorDashboard(): TelradorDashboard {
        val raw = request("/api/telrador/dashboard")
        val assignments = raw.optJSONArray("assignments") ?: JSONArray()
        return TelradorDashboard(
            context = parseUserProfile(raw.optJSONObject("context") ?: JSONObject()),
            reminders = parseSessionList(raw, "reminders"),
            timetable = parseSessionList(raw, "timetable"),
            missionDirectives = parseSessionList(raw, "mission_directives"),
            assignments = buildList {
                for (index in 0 until assignments.length()) {
                    add(parseAssignment(assignments.optJSONObject(index) ?: continue))
                }
            }
        )
    }

    /**
     * The directory id is encoded as a single path segment before /sites is appended.
     */
    suspend fun getOrgDirectorySites(directoryId: String): List<OrganizationSiteOption> {
        val raw = request("/api/org/directory/" + URLEncoder.encode(directoryId, StandardCharsets.UTF_8.toString()) + "/sites")
        val array = raw.optJSONArray("sites") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                add(parseSite(array.optJSONObject(index) ?: continue))
            }
        }
    }

    /**
     * Picks the membership that drives the gate: the active one when present, else the latest
     * pending one. An entry is pending when review_status, or status if review_status is absent,
     * equals pending. The latest has the largest updated_at, falling back to created_at. For
     * pending entries with updated_at 100 and 200, the one at 200 wins. hasPendingMembership is
     * true only when there is no active membership.
     */
    suspend fun getOrgContext(): OrganizationGate {
        val raw = request("/api/org/context")
        val activeJson = raw.optJSONObject("active")
        val memberships = raw.optJSONArray("memberships") ?: JSONArray()
        val pendingMembership = buildList {
            for (index in 0 until memberships.length()) {
                val item = memberships.optJSONObject(index) ?: continue
                if (item.optString("review_status", item.optString("status")) != "pending") continue
                add(item)
            }
        }
        val latestPendingMembership =
            pendingMembership.maxWithOrNull(compareBy<JSONObject> { item -> item.optLong("updated_at", item.optLong("created_at")) })
        val gateMembership = activeJson ?: latestPendingMembership
        return OrganizationGate(
            hasActiveMembership = !raw.isNull("active"),
            hasPendingMembership = activeJson == null && latestPendingMembership != null,
            onboardingSkipped = raw.optBoolean("onboarding_skipped", false),
            membershipRole = gateMembership?.optString("role").orEmpty(),
            membershipStatus = gateMembership?.optString("review_status").orEmpty(),
            temporaryAccessExpiresAt = gateMembership?.optLong("temporary_access_expires_at") ?: 0L,
            membershipId = gateMembership?.optString("id").orEmpty(),
            churchId = gateMembership?.optString("church_id").orEmpty(),
            siteId = gateMembership?.optString("site_id").orEmpty(),
            siteName = gateMembership?.optString("site_name").orEmpty(),
            groupId = gateMembership?.optString("group_id").orEmpty(),
            groupName = gateMembership?.optString("group_name").orEmpty()
        )
    }


    // Client for the remote service's HTTP API.
    suspend fun updateProfile(displayName: String, avatarUrl: String, bio: String, notificationPreference: String): JSONObject {
        // display_name, avatar_url and bio are trimmed before sending, and notification_preference
        // is sent unchanged. The updated user is returned as raw JSON, or as an empty object when
        // the reply has none.
        val json = request(
            path = "/api/auth/profile",
            method = "PATCH",
            body = JSONObject()
                .put("display_name", displayName.trim())
                .put("avatar_url", avatarUrl.trim())
                .put("bio", bio.trim())
                .put("notification_preference", notificationPreference),
        )
        return json.optJSONObject("user") ?: JSONObject()
    }

    /**
     * Every counter defaults to 0 and the plan to free, so an empty reply reads as a free plan
     * with a zero limit and nothing used.
     */
    suspend fun getUsage(): AiUsageStatus {
        val json = request("/api/billing/usage")
        return AiUsageStatus(
            plan = json.optString("plan", "free"),
            used = json.optInt("used", 0),
            limit = json.optInt("limit", 0),
            remaining = json.optInt("remaining", 0),
            percent = json.optInt("percent", 0),
            resetAt = json.optString("reset_at"),
            inputTokens = json.optLong("input_tokens", 0),
            outputTokens = json.optLong("output_tokens", 0),
        )
    }

    /**
     * Changes only whether answers are shared and for how many days consent lasts. A reply without
     * a response, or with an empty one, gives a default FormationResponse rather than null.
     */
    suspend fun updateResponseConsent(surveyId: String, shareAnswers: Boolean, consentDays: Int): FormationResponse {
        val json = request(
            path = "/api/formation-surveys/$surveyId/response-consent",
            method = "PATCH",
            body = JSONObject()
                .put("share_answers", shareAnswers)
                .put("consent_days", consentDays),
        )
        return parseResponse(json.optJSONObject("response")) ?: FormationResponse()
    }

    /** Reminds the survey's audience members who have not answered; gives how many were reminded. */
    suspend fun remindSurvey(surveyId: String, message: String): Int =
        request("/api/formation-surveys/$surveyId/remind", "POST", JSONObject().put("message", message)).optInt("reminded")

    /** Shares the user's self-assessment with the survey's leaders at a level ("summary" or "full"); "none" revokes it. */
    suspend fun shareAssessment(surveyId: String, assessmentId: String, level: String) {
        request("/api/formation-surveys/$surveyId/assessment-share", "POST", JSONObject().put("assessment_id", assessmentId).put("level", level))
    }

    /**
     * The locale goes both in the body and in Accept-Language. The reply's analysis object is read
     * as a FormationPlan, so missing values take parseGrowthPlan's defaults.
     */
    suspend fun analyzeSurvey(surveyId: String, locale: AppLocale): FormationPlan {
        val json = request("/api/formation-surveys/$surveyId/analyze", "POST", JSONObject().put("locale", locale.languageTag), locale = locale)
        return parseGrowthPlan(json.optJSONObject("analysis") ?: JSONObject())
    }

    /**
     * Group names go as a JSON array in the given order, and the updated survey is returned.
     */
    suspend fun applySurvey(surveyId: String, membershipId: String, siteName: String, siteId: String, groupNames: List<String>): FormationSurvey {
        val body = JSONObject()
            .put("membership_id", membershipId)
            .put("site_name", siteName)
            .put("site_id", siteId)
            .put("group_names", JSONArray(groupNames))
        val json = request("/api/formation-surveys/$surveyId/apply", "POST", body)
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    /**
     * The PATCH sends only title, description, deadline, questions and reminder schedule. Kind,
     * site, group and locale are set at creation and are not sent. Each question goes through
     * questionToJson.
     */
    suspend fun updateSurvey(survey: FormationSurvey): FormationSurvey {
        val questions = JSONArray()
        survey.questions.forEach { questions.put(questionToJson(it)) }
        val json = request(
            path = "/api/formation-surveys/${survey.id}",
            method = "PATCH",
            body = JSONObject()
                .put("title", survey.title)
                .put("description", survey.description)
                .put("deadline", survey.deadline)
                .put("questions", questions)
                .put("reminder_schedule", JSONArray(survey.reminderSchedule)),
        )
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    /**
     * Fields missing from the reply default to the current version code, so an empty reply reads
     * as no newer version and no higher minimum. With current 12, versionCode and
     * minimumSupportedVersionCode then both become 12.
     */
    suspend fun checkAppVersion(currentVersionCode: Int, locale: AppLocale): AppUpdateInfo {
        val json = request("/mobile/android/version?current_version_code=$currentVersionCode&locale=${locale.languageTag}", locale = locale)
        return AppUpdateInfo(
            versionCode = json.optInt("version_code", currentVersionCode),
            minimumSupportedVersionCode = json.optInt("minimum_supported_version_code", currentVersionCode),
            versionName = json.optString("version_name"),
            downloadUrl = json.optString("download_url"),
            releaseNotes = json.optString("release_notes"),
        )
    }

    /**
     * Sends the editable fields of the topic, and parses the reply's topic with the caller's
     * locale so its translation is filled.
     */
    suspend fun updateRoundtable(locale: AppLocale, topic: RoundtableTopic): RoundtableTopic {
        val json = request(
            path = "/api/roundtables/${topic.id}",
            method = "PATCH",
            body = JSONObject()
                .put("category", topic.category)
                .put("visibility", topic.visibility)
                .put("title", topic.title)
                .put("body", topic.body)
                .put("status", topic.status),
            locale = locale,
        )
        return parseTranslatedPost(json.optJSONObject("topic") ?: JSONObject(), locale)
    }

    /**
     * The returned annotations are read field by field. Entries that are not objects are skipped,
     * and missing fields read as blank strings.
     */
    suspend fun getAnnotations(sourceId: String, locale: AppLocale): List<ReadingAnnotation> {
        // sourceId is URL-encoded so characters such as & or = in it cannot split the query
        // string. locale.languageTag is inserted as is.
        val query = "?source_id=${URLEncoder.encode(sourceId, StandardCharsets.UTF_8.toString())}&locale=${locale.languageTag}"
        val json = request("/api/annotations$query")
        val array = json.optJSONArray("annotations") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                add(
                    ReadingAnnotation(
                        id = item.optString("id"),
                        kind = item.optString("kind"),
                        sourceId = item.optString("source_id"),
                        bookId = item.optString("book_id"),
                        reference = item.optString("reference"),
                        locale = item.optString("locale"),
                        excerpt = item.optString("excerpt"),
                        note = item.optString("note"),
                        color = item.optString("color"),
                    ),
                )
            }
        }
    }

    /**
     * The file travels inside the JSON body as base64 text, so the body is larger than the file
     * itself. The submission is read from the reply.
     */
    suspend fun uploadSubmissionFile(assignmentId: String, fileName: String, mimeType: String, dataBase64: String): TelradorSubmission {
        val json = request(
            path = "/api/telrador/assignments/$assignmentId/submission-file",
            method = "POST",
            body = JSONObject()
                .put("file_name", fileName)
                .put("mime_type", mimeType)
                .put("data_base64", dataBase64),
        )
        return parseSubmission(json.optJSONObject("submission") ?: JSONObject())
    }

    /**
     * A POST with no body object, so request sends an empty body. The locale appears encoded in
     * the query and also in Accept-Language. Each feedback entry of the reply is returned.
     */
    suspend fun getAiFeedback(assignmentId: String, locale: AppLocale): List<TelradorFeedback> {
        val query = "?locale=${URLEncoder.encode(locale.languageTag, StandardCharsets.UTF_8.toString())}"
        val json = request("/api/telrador/assignments/$assignmentId/ai-grade$query", method = "POST", locale = locale)
        val array = json.optJSONArray("feedback") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                add(parseAssessment(item))
            }
        }
    }

    /**
     * accessScope goes out as scope, and recipientIds as recipients, a plain array of ids. The
     * file travels base64-encoded in the body, and the created document is read from item.
     */
    suspend fun uploadDocument(fileName: String, mimeType: String, dataBase64: String, title: String, description: String, category: String, tags: List<String>, accessScope: String, recipientIds: List<String>, shareAccess: String): SharedDocument {
        val json = request(
            path = "/api/documents",
            method = "POST",
            body = JSONObject()
                .put("file_name", fileName)
                .put("mime_type", mimeType)
                .put("data_base64", dataBase64)
                .put("title", title)
                .put("description", description)
                .put("category", category)
                .put("tags", JSONArray(tags))
                .put("scope", accessScope)
                .put("recipients", JSONArray(recipientIds))
                .put("share_access", shareAccess),
        )
        return parseResource(json.optJSONObject("item") ?: JSONObject())
    }

    /**
     * Only the member number is trimmed. The returned context is nested under context, as in the
     * dashboard reply.
     */
    suspend fun bindTelrador(institutionId: String, role: String, memberNumber: String): TelradorContext {
        val json = request(
            path = "/api/telrador/bind",
            method = "POST",
            body = JSONObject()
                .put("institution_id", institutionId)
                .put("role", role)
                .put("member_number", memberNumber.trim()),
        )
        return parseUserProfile(json.optJSONObject("context") ?: JSONObject())
    }

    /**
     * Lists the cards of one module; the module is encoded into the query, and entries that are
     * not objects are skipped.
     */
    suspend fun getWorkCards(module: String): List<WorkCard> {
        val query = "?module=${URLEncoder.encode(module, StandardCharsets.UTF_8.toString())}"
        val json = request("/api/work-cards$query")
        val array = json.optJSONArray("cards") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                add(parseCareCard(item))
            }
        }
    }

    // Part of the ApiClient class: the suspend calls that send requests to the server
    // and read back the results, for church profile, documents, commands, surveys,
    // books, passages, imports, roundtables and public profiles.
    suspend fun getChurchProfile(): ChurchProfile {
        // Reads the profile object; a reply without one gives a profile of blank fields with both
        // flags false.
        val json = request("/api/org/church-profile") as JSONObject
        return parseChurchProfile(json.optJSONObject("profile") ?: JSONObject())
    }

    /**
     * The category is encoded into the query. Entries are read by parseNote into WritingDocument,
     * and entries that are not objects are skipped.
     */
    suspend fun getDocumentsByCategory(category: String): List<WritingDocument> {
        val encoded = java.net.URLEncoder.encode(category, StandardCharsets.UTF_8.toString())
        val json = request("/api/writing/documents?category=$encoded") as JSONObject
        val list = json.optJSONArray("documents") ?: JSONArray()
        return (0 until list.length()).mapNotNull { list.optJSONObject(it)?.let(::parseNote) }
    }

    /**
     * visible_context carries only native true. The command object is returned as raw JSON, or as
     * an empty object when the reply has none.
     */
    suspend fun classifyCommand(locale: AppLocale, text: String, workspace: String): JSONObject {
        val body = JSONObject()
            .put("text", text)
            .put("locale", locale.languageTag)
            .put("workspace", workspace)
            .put(
                "visible_context",
                JSONObject()
                    .put("native", true),
            )
        val json = request("/api/commands/classify", method = "POST", body = body, locale = locale) as JSONObject
        return json.optJSONObject("command") ?: JSONObject()
    }

    /**
     * A POST with no body object, which request sends as an empty body; the closed survey is read
     * back from the reply.
     */
    suspend fun closeSurvey(surveyId: String): FormationSurvey {
        val json = request("/api/formation-surveys/$surveyId/close", method = "POST") as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    /**
     * The Firebase ID token is fetched first; fetchAuthToken throws before any request when it is
     * null. The POST has no body object, and the reply is returned as the raw JSON object.
     */
    suspend fun completeFirebaseAuth(provider: FirebaseUser, locale: AppLocale): Any? {
        val token = fetchAuthToken(provider)
        return request("/api/auth/firebase/complete", method = "POST", token = token, locale = locale)
    }

    /**
     * Books without a book_id are skipped. The title is chosen by locale: the tag's own title,
     * then zh-Hant, then zh-Hans, then en, then the id. So a book with only an en title shows that
     * title in every locale, and one with no titles shows its id.
     */
    suspend fun getBooks(locale: AppLocale): List<ContentBook> {
        val json = request("/mobile/content/books", locale = locale) as JSONObject
        val source = json.optJSONArray("books") ?: JSONArray()
        return (0 until source.length()).mapNotNull { index ->
            val item = source.optJSONObject(index) ?: return@mapNotNull null
            val id = item.optString("book_id")
            if (id.isBlank()) return@mapNotNull null
            val titles = item.optJSONObject("titles") ?: JSONObject()
            val title = titles.optString(locale.languageTag).ifBlank {
                titles.optString("zh-Hant").ifBlank {
                    titles.optString("zh-Hans").ifBlank {
                        titles.optString("en").ifBlank { id }
                    }
                }
            }
            ContentBook(
                id = id,
                title = title,
                verseRecords = item.optInt("verse_records"),
                chapterCount = item.optInt("chapter_count"),
                lectureSections = item.optInt("lecture_sections"),
            )
        }
    }

    /**
     * The chapter number doubles as the fallback reference, so an empty passage for chapter 3
     * shows reference 3.
     */
    suspend fun getChapter(locale: AppLocale, book: String, chapter: Int): PassageContent {
        val encodedBook = java.net.URLEncoder.encode(book, StandardCharsets.UTF_8.toString())
        val encodedLocale = java.net.URLEncoder.encode(locale.languageTag, StandardCharsets.UTF_8.toString())
        val json = request(
            "/mobile/content/chapter?book=$encodedBook&chapter=$chapter&locale=$encodedLocale",
            locale = locale,
        ) as JSONObject
        return parsePassage(json, book, chapter.toString())
    }

    /**
     * book, reference and locale are all encoded, so characters such as : or a space in a
     * reference stay inside the ref value.
     */
    suspend fun getPassage(locale: AppLocale, book: String, reference: String): PassageContent {
        val encodedBook = java.net.URLEncoder.encode(book, StandardCharsets.UTF_8.toString())
        val encodedReference = java.net.URLEncoder.encode(reference, StandardCharsets.UTF_8.toString())
        val encodedLocale = java.net.URLEncoder.encode(locale.languageTag, StandardCharsets.UTF_8.toString())
        val json = request(
            "/mobile/content/passage?book=$encodedBook&ref=$encodedReference&locale=$encodedLocale",
            locale = locale,
        ) as JSONObject
        return parsePassage(json, book, reference)
    }

    /**
     * Unlike updateSurvey, creation sends kind, site, group and locale. Each question goes through
     * questionToJson, and the reply's survey is returned with the id the server assigned.
     */
    suspend fun createSurvey(survey: FormationSurvey): FormationSurvey {
        val body = JSONObject()
            .put("kind", survey.kind)
            .put("title", survey.title)
            .put("description", survey.description)
            .put("site_id", survey.siteId)
            .put("group_id", survey.groupId)
            .put("locale", survey.locale)
            .put("deadline", survey.deadline)
            .put("questions", JSONArray().also { questions ->
                survey.questions.forEach { questions.put(questionToJson(it)) }
            })
            .put("reminder_schedule", JSONArray(survey.reminderSchedule))
        val json = request("/api/formation-surveys", method = "POST", body = body) as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    suspend fun previewImport(
        filename: String,
        mimeType: String,
        dataBase64: String,
        locale: AppLocale,
    ): FileImportPreview {
        val body = JSONObject()
            .put("filename", filename)
            .put("mime_type", mimeType)
            .put("data_base64", dataBase64)
            .put("locale", locale.languageTag)
        // The preview is nested under preview; a missing one still yields a preview named after
        // the uploaded filename, with no items.
        val preview = (request("/api/imports/preview", method = "POST", body = body, locale = locale) as JSONObject)
            .optJSONObject("preview") ?: JSONObject()
        val itemsJson = preview.optJSONArray("items") ?: JSONArray()
        return FileImportPreview(
            filename = preview.optString("filename", filename),
            items = (0 until itemsJson.length()).mapNotNull { index ->
                val item = itemsJson.optJSONObject(index) ?: return@mapNotNull null
                val missing = item.optJSONArray("missing_fields") ?: JSONArray()
                // Fields are kept as JSON text rather than parsed, and missing_fields drops blank
                // names. confidence defaults to 0.0 and selected to false, so items need the
                // server's flag to start selected.
                FileImportItem(
                    id = item.optString("id"),
                    destination = item.optString("destination"),
                    title = item.optString("title"),
                    summary = item.optString("summary"),
                    fieldsJson = (item.optJSONObject("fields") ?: JSONObject()).toString(),
                    missingFields = (0 until missing.length()).mapNotNull { missingIndex ->
                        missing.optString(missingIndex).takeIf { it.isNotBlank() }
                    },
                    confidence = item.optDouble("confidence", 0.0),
                    selected = item.optBoolean("selected", false),
                )
            },
            unclassified = preview.optJSONArray("unclassified")?.let { array ->
                (0 until array.length()).mapNotNull { index ->
                    array.optString(index).takeIf { it.isNotBlank() }
                }
            } ?: emptyList(),
        )
    }

    /**
     * Sends the topic with the caller's locale in the body, and returns the new topic read with
     * that locale's translation.
     */
    suspend fun createRoundtable(
        locale: AppLocale,
        category: String,
        visibility: String,
        title: String,
        body: String,
    ): RoundtableTopic {
        val payload = JSONObject()
            .put("category", category)
            .put("visibility", visibility)
            .put("title", title)
            .put("body", body)
            .put("locale", locale.languageTag)
        val json = request("/api/roundtables", method = "POST", body = payload, locale = locale) as JSONObject
        return parseTranslatedPost(json.optJSONObject("topic") ?: JSONObject(), locale)
    }

    /**
     * A missing profile object yields a profile of blank strings.
     */
    suspend fun getPublicProfile(userId: String): PublicUserProfile {
        val json = request("/api/users/$userId/public-profile") as JSONObject
        val profile = json.optJSONObject("profile") ?: JSONObject()
        return PublicUserProfile(
            userId = profile.optString("user_id"),
            displayName = profile.optString("display_name"),
            avatarUrl = profile.optString("avatar_url"),
            bio = profile.optString("bio"),
        )
    }

    /**
     * Sends the comment text and locale, and reads the created comment from the reply.
     */
    suspend fun postComment(locale: AppLocale, topicId: String, body: String): RoundtableComment {
        val response = request(
            "/api/roundtables/$topicId/comments",
            "POST",
            JSONObject().put("body", body).put("locale", locale.languageTag),
            locale = locale,
        )
        return parseTopicPost(response.optJSONObject("comment") ?: JSONObject())
    }

    /**
     * A POST with no body object; the published survey is read back from the reply.
     */
    suspend fun publishSurvey(id: String): FormationSurvey {
        val response = request("/api/formation-surveys/$id/publish", "POST")
        return parseSurvey(response.optJSONObject("survey") ?: JSONObject())
    }

    /**
     * Sends every assignment field except id, and returns the server's copy with its id.
     */
    suspend fun createAssignment(assignment: TelradorAssignment): TelradorAssignment {
        val response = request(
            "/api/telrador/assignments",
            "POST",
            JSONObject()
                .put("assignment_type", assignment.assignmentType)
                .put("class_id", assignment.classId)
                .put("course_id", assignment.courseId)
                .put("title", assignment.title)
                .put("published_on", assignment.publishedOn)
                .put("due_on", assignment.dueOn)
                .put("scripture_reference", assignment.scriptureReference)
                .put("material_ids", JSONArray(assignment.materialIds))
                .put("instructions", assignment.instructions)
                .put("rubric", assignment.rubric)
                .put("allowed_submission_modes", JSONArray(assignment.allowedSubmissionModes))
                .put("status", assignment.status),
        )
        return parseAssignment(response.optJSONObject("assignment") ?: JSONObject())
    }

    suspend fun registerFirebaseUser(
        provider: FirebaseUser,
        registration: RegistrationForm,
        locale: AppLocale,
    ): JSONObject {
        // The token comes from the signed-in Firebase user; native sign-ups always send
        // is_telrador_student false and a JSON null student_id.
        return request(
            token = fetchAuthToken(provider),
            path = "/api/auth/firebase/register",
            method = "POST",
            body = JSONObject()
                .put("username", registration.username)
                .put("email", registration.email)
                .put("phone", registration.phone)
                .put("is_telrador_student", false)
                .put("student_id", JSONObject.NULL)
                .put("privacy_policy_accepted", registration.privacyPolicyAccepted)
                .put("privacy_policy_version", registration.privacyPolicyVersion)
                .put("client_platform", "android_native")
                .put("locale", locale.languageTag),
            locale = locale,
        )
    }

    suspend fun createFirebaseSession(provider: FirebaseUser, locale: AppLocale): JSONObject {
        // The ID token is fetched before the request and passed as token, with no body.
        return request(
            "/api/auth/firebase/session",
            "POST",
            token = fetchAuthToken(provider),
            locale = locale,
        )
    }

    /**
     * id and title fall back to the requested id when blank. Pages with blank text are dropped,
     * and audiences keep only non-blank names. Id and locale are both encoded into the URL.
     */
    suspend fun getDocument(id: String, locale: AppLocale): CurriculumContent {
        val encodedId = URLEncoder.encode(id, StandardCharsets.UTF_8.toString())
        val encodedLocale = URLEncoder.encode(locale.languageTag, StandardCharsets.UTF_8.toString())
        val response = request("/api/curriculum/documents/$encodedId?locale=$encodedLocale", locale = locale)
        val document = response.optJSONObject("document") ?: JSONObject()
        val audiences = document.optJSONArray("audiences") ?: JSONArray()
        val pages = document.optJSONArray("pages") ?: JSONArray()
        return CurriculumContent(
            id = document.optString("id").ifBlank { id },
            title = document.optString("title").ifBlank { id },
            audiences = (0 until audiences.length()).mapNotNull { index ->
                audiences.optString(index).takeIf { it.isNotBlank() }
            },
            pages = (0 until pages.length()).mapNotNull { index ->
                val item = pages.optJSONObject(index) ?: return@mapNotNull null
                val text = item.optString("text")
                if (text.isBlank()) {
                    null
                } else {
                    CurriculumPage(
                        page = item.optInt("page"),
                        reference = item.optString("reference"),
                        title = item.optString("title"),
                        text = text,
                    )
                }
            },
        )
    }

    /**
     * Topic and comments come from one reply. The topic is read with the caller's translation, and
     * comments that are not objects are skipped.
     */
    suspend fun getRoundtable(id: String, locale: AppLocale): RoundtableDetail {
        val response = request("/api/roundtables/$id", locale = locale)
        val topic = parseTranslatedPost(response.optJSONObject("topic") ?: JSONObject(), locale)
        val comments = response.optJSONArray("comments") ?: JSONArray()
        return RoundtableDetail(
            topic = topic,
            comments = (0 until comments.length()).mapNotNull { index ->
                comments.optJSONObject(index)?.let(::parseTopicPost)
            },
        )
    }

    /**
     * Documents without an id are skipped, a blank title falls back to the id, and missing counts
     * read as 0.
     */
    suspend fun listDocuments(): List<CurriculumDocument> {
        val response = request("/api/curriculum/documents")
        val documents = response.optJSONArray("documents") ?: JSONArray()
        return (0 until documents.length()).mapNotNull { index ->
            val item = documents.optJSONObject(index) ?: return@mapNotNull null
            val id = item.optString("id")
            if (id.isBlank()) {
                null
            } else {
                val audiences = item.optJSONArray("audiences") ?: JSONArray()
                CurriculumDocument(
                    id = id,
                    title = item.optString("title").ifBlank { id },
                    audiences = (0 until audiences.length()).mapNotNull { audienceIndex ->
                        audiences.optString(audienceIndex).takeIf { it.isNotBlank() }
                    },
                    pageCount = item.optInt("page_count"),
                    sectionCount = item.optInt("section_count"),
                )
            }
        }
    }

    /**
     * Query and category are encoded even when blank, so an empty search sends query= and
     * category= with no values.
     */
    suspend fun listRoundtables(locale: AppLocale, query: String, category: String): List<RoundtableTopic> {
        val encodedQuery = URLEncoder.encode(query, StandardCharsets.UTF_8.toString())
        val encodedCategory = URLEncoder.encode(category, StandardCharsets.UTF_8.toString())
        val response = request(
            "/api/roundtables?query=$encodedQuery&category=$encodedCategory",
            locale = locale,
        )
        val topics = response.optJSONArray("topics") ?: JSONArray()
        return (0 until topics.length()).mapNotNull { index ->
            topics.optJSONObject(index)?.let { parseTranslatedPost(it, locale) }
        }
    }

    /**
     * Each plan goes through parseReadingPlan, and entries that are not objects are skipped.
     */
    suspend fun listDevotionPlans(): List<DevotionPlan> {
        val response = request("/api/devotion/plans")
        val plans = response.optJSONArray("plans") ?: JSONArray()
        return (0 until plans.length()).mapNotNull { index ->
            plans.optJSONObject(index)?.let { parseReadingPlan(it) }
        }
    }

    /**
     * The full annotation is sent, but only note and color are taken from the reply; every other
     * field, including id, is copied from the argument. A reply without an annotation object
     * returns the argument's values unchanged.
     */
    suspend fun updateAnnotation(annotation: ReadingAnnotation): ReadingAnnotation {
        val response = request(
            "/api/annotations/${annotation.id}",
            "PUT",
            JSONObject()
                .put("kind", annotation.kind)
                .put("source_id", annotation.sourceId)
                .put("book_id", annotation.bookId)
                .put("reference", annotation.reference)
                .put("locale", annotation.locale)
                .put("excerpt", annotation.excerpt)
                .put("note", annotation.note)
                .put("color", annotation.color),
        )
        val item = response.optJSONObject("annotation") ?: JSONObject()
        return ReadingAnnotation(
            id = annotation.id,
            kind = annotation.kind,
            sourceId = annotation.sourceId,
            bookId = annotation.bookId,
            reference = annotation.reference,
            locale = annotation.locale,
            excerpt = annotation.excerpt,
            note = item.optString("note", annotation.note),
            color = item.optString("color", annotation.color),
        )
    }

    /**
     * Entries that are not objects are skipped, and the verification status defaults to verified.
     */
    suspend fun fetchChurchDirectory(): List<FeaturedChurch> = request("/mobile/organizations/directory").let { completed ->
        val root = completed as JSONObject
        val array = root.optJSONArray("churches") ?: JSONArray()
        buildList {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                add(
                    FeaturedChurch(
                        key = item.optString("key"),
                        name = item.optString("name"),
                        alternateName = item.optString("alternate_name"),
                        countryCode = item.optString("country_code"),
                        country = item.optString("country"),
                        available = item.optBoolean("available"),
                        churchId = item.optString("church_id"),
                        verificationStatus = item.optString("verification_status", "verified")
                    )
                )
            }
        }
    }

    /**
     * Creates a church with its sites (the request's OrganizationChurchSiteDraft entries); the
     * caller becomes its lead pastor.
     */
    suspend fun createOrganizationChurch(church: OrganizationChurchCreateRequest): JSONObject = request(
        path = "/api/org/churches",
        method = "POST",
        body = JSONObject()
            .put("church_name", church.churchName)
            .put("country_code", church.countryCode)
            .put("country", church.country)
            .put("sites", JSONArray().apply {
                // Only entries of type OrganizationChurchSiteDraft are serialized, each as name,
                // location and attendance; any other element of sites is left out.
                church.sites.filterIsInstance<OrganizationChurchSiteDraft>().forEach { site ->
                    put(JSONObject().put("name", site.name).put("location", site.location).put("attendance", site.attendance))
                }
            })
            .put("pastor_count", church.pastorCount)
            .put("pastoral_expectations", church.pastoralExpectations)
            .put("growth_goals", church.growthGoals)
    )

    /**
     * currentCard may be null; org.json's put drops the key for a null value, so the request then
     * has no current_card at all. The draft text is trimmed, and the drafted card is read from the
     * reply's card through parseCareCard.
     */
    suspend fun createWorkCardDraft(
        module: String,
        text: String,
        locale: AppLocale,
        currentCard: WorkCard?
    ): WorkCard = request(
        path = "/api/work-cards/draft",
        method = "POST",
        body = JSONObject()
            .put("module", module)
            .put("text", text.trim())
            .put("locale", locale.languageTag)
            .put(
                "current_card",
                currentCard?.let { card ->
                    JSONObject()
                        .put("id", card.id)
                        .put("module", card.module)
                        .put("card_type", card.cardType)
                        .put("person_name", card.personName)
                        .put("role_label", card.roleLabel)
                        .put("organization", card.organization)
                        .put("relationship_scope", card.relationshipScope)
                        .put("sharing_scope", card.sharingScope)
                        .put("situation", card.situation)
                        .put("progress", card.progress)
                        .put("strategy", card.strategy)
                        .put("review_date", card.reviewDate)
                        .put(
                            "tasks",
                            JSONArray().apply {
                                card.tasks.forEach { task: WorkTask ->
                                    put(
                                        JSONObject()
                                            .put("id", task.id)
                                            .put("title", task.title)
                                            .put("due_date", task.dueDate)
                                            .put("status", task.status)
                                            .put("priority", task.priority)
                                            .put("notes", task.notes)
                                    )
                                }
                            }
                        )
                }
            ),
        locale = locale
    ).let { completed -> parseCareCard((completed as JSONObject).optJSONObject("card") ?: JSONObject()) }

    /**
     * Sends the setup with its membership id and returns both the saved setup and the site list
     * from the same reply. Site entries that are not objects are skipped.
     */
    suspend fun saveRoleSetup(setup: OrganizationRoleSetup): Pair<OrganizationRoleSetup, List<OrganizationSiteOption>> = request(
        path = "/api/org/role-setup",
        method = "PUT",
        body = membershipToJson(setup, true)
    ).let { completed ->
        val root = completed as JSONObject
        val sitesArray = root.optJSONArray("sites") ?: JSONArray()
        val savedSetup = parseMembership(root.optJSONObject("setup") ?: JSONObject())
        val sites = buildList {
            for (index in 0 until sitesArray.length()) {
                val item = sitesArray.optJSONObject(index) ?: continue
                add(parseSite(item))
            }
        }
        savedSetup to sites
    }

    /**
     * Sends only the eight descriptive text fields. Church id, name and the two flags are not sent
     * and come back from the reply's profile.
     */
    suspend fun updateChurchProfile(
        draft: ChurchProfile
    ): ChurchProfile = request(
        path = "/api/org/church-profile",
        method = "PUT",
        body = JSONObject()
            .put("composition", draft.composition)
            .put("target_people", draft.targetPeople)
            .put("introduction", draft.introduction)
            .put("theology", draft.theology)
            .put("goals", draft.goals)
            .put("initiatives", draft.initiatives)
            .put("donation_scale", draft.donationScale)
            .put("donation_sources", draft.donationSources)
    ).let { completed -> parseChurchProfile((completed as JSONObject).optJSONObject("profile") ?: JSONObject()) }

    /**
     * Sends the editable plan fields, including completion dates, but not progress or the
     * timestamps. The plan returned by the server, with its progress, is parsed back.
     */
    suspend fun updateDevotionPlan(plan: DevotionPlan): DevotionPlan = request(
        path = "/api/devotion/plans/${plan.id}",
        method = "PUT",
        body = JSONObject()
            .put("title", plan.title)
            .put("book_id", plan.bookId)
            .put("material_id", plan.materialId)
            .put("material_title", plan.materialTitle)
            .put("reading_reference", plan.readingReference)
            .put("start_date", plan.startDate)
            .put("target_date", plan.targetDate)
            .put("frequency", plan.frequency)
            .put("custom_schedule", plan.customSchedule)
            .put("reminder_time", plan.reminderTime)
            .put("status", plan.status)
            .put("reflection", plan.reflection)
            .put("completion_dates", JSONArray(plan.completionDates))
    ).let { completed -> parseReadingPlan((completed as JSONObject).optJSONObject("plan") ?: JSONObject()) }

    /**
     * forceRefresh is false, so Firebase returns its cached ID token unless it has expired. A null
     * token becomes ApiIoException firebase_token_required.
     */
    suspend fun fetchAuthToken(user: FirebaseUser): String =
        user.getIdToken(false).await().token
            ?: throw ApiIoException("firebase_token_required")

    suspend fun saveNotebookEntry(
        draft: NotebookNote,
        recipients: List<*>,
        shareAccess: String
    ): NotebookNote {
        val path = "/api/notebooks/${draft.id}"
        // Users who may manage sharing send a PUT that also carries visibility, share access and
        // recipients. Others send a PATCH whose body holds only title, content, category, timeline
        // date and tags.
        val method = if (draft.canManageSharing) "PUT" else "PATCH"
        val body = JSONObject()
            .put("title", draft.title)
            .put("content", draft.content)
            .put("category", draft.category)
            .put("timeline_date", draft.timelineDate)
            .put("tags", JSONArray(draft.tags))
        if (draft.canManageSharing) {
            body.put("visibility", draft.visibility)
            body.put("share_access", shareAccess)
            body.put("recipients", JSONArray(recipients))
        }
        return parseSharedNote(
            (request(path, method, body) as JSONObject).optJSONObject("item") ?: JSONObject()
        )
    }

    /**
     * Surveys and reminders come from two arrays of one reply, and entries that are not objects
     * are skipped in both.
     */
    suspend fun fetchFormationInbox(): FormationInbox {
        val root = request("/api/formation-surveys/inbox") as JSONObject
        val reminders = root.optJSONArray("reminders") ?: JSONArray()
        val surveys = root.optJSONArray("surveys") ?: JSONArray()
        val parsedSurveys = buildList {
            for (index in 0 until surveys.length()) {
                val item = surveys.optJSONObject(index) ?: continue
                add(parseSurvey(item))
            }
        }
        val parsedReminders = buildList {
            for (index in 0 until reminders.length()) {
                val item = reminders.optJSONObject(index) ?: continue
                add(
                    FormationReminder(
                        id = item.optString("id"),
                        surveyId = item.optString("survey_id"),
                        message = item.optString("message"),
                        createdAt = item.optLong("created_at")
                    )
                )
            }
        }
        return FormationInbox(surveys = parsedSurveys, reminders = parsedReminders)
    }


    /**
     * Institutions are read by parseCountry; a missing array gives an empty list.
     */
    suspend fun getCountries(): List<TelradorInstitution> =
        request("/api/telrador/institutions").optJSONArray("institutions")
            .orEmpty()
            .mapObjectsNotNull { parseCountry(it) }

    suspend fun getMembershipRoleSetup(membershipId: String): Pair<OrganizationRoleSetup, List<OrganizationSiteOption>> {
        // A blank membership id sends no query at all; otherwise the id is encoded as
        // membership_id. Sites are parsed from the same reply as the setup.
        val query = membershipId.takeIf { it.isNotBlank() }?.let { "?membership_id=${java.net.URLEncoder.encode(it, Charsets.UTF_8.name())}" }.orEmpty()
        val obj = request("/api/org/role-setup$query")
        val setup = parseMembership(obj.optJSONObject("setup") ?: JSONObject())
        val sites = obj.optJSONArray("sites")
            .orEmpty()
            .mapObjectsNotNull { parseSite(it) }
        return setup to sites
    }

    /**
     * Assessment fields come from the nested profile object. When that object is absent they are
     * blank, with confidence low and review status ai_draft.
     */
    suspend fun getClassStudents(classId: String): List<TelradorStudent> {
        val encoded = java.net.URLEncoder.encode(classId, Charsets.UTF_8.name())
        val obj = request("/api/telrador/students?class_id=$encoded")
        return obj.optJSONArray("students").orEmpty().mapObjectsNotNull { item ->
            val profile = item.optJSONObject("profile") ?: JSONObject()
            val id = item.optString("id")
            TelradorStudent(
                id = id,
                externalPersonId = item.optString("external_person_id"),
                displayName = item.optString("display_name"),
                email = item.optString("email"),
                classIds = parseOptionalStringList(item.optJSONArray("class_ids")),
                learningStatus = profile.optString("learning_status"),
                pastoralSummary = profile.optString("pastoral_summary"),
                nextStep = profile.optString("next_step"),
                notes = profile.optString("notes"),
                dailyResult = profile.optString("daily_result"),
                spiritualAssessment = profile.optString("spiritual_assessment"),
                assessmentEvidence = profile.optString("assessment_evidence"),
                assessmentConfidence = profile.optString("assessment_confidence", "low"),
                assessmentReviewStatus = profile.optString("assessment_review_status", "ai_draft"),
                assessmentQuestions = profile.optString("assessment_questions"),
                assessmentGeneratedAt = profile.optLong("assessment_generated_at"),
                assessmentReviewedAt = profile.optLong("assessment_reviewed_at"),
                assessmentReviewedBy = profile.optString("assessment_reviewed_by")
            )
        }
    }

    /** Sends a question with the chat history to the RAG backend (POST /rag)
     *  and returns the answer text. */
    suspend fun askQuestion(
        locale: AppLocale,
        question: String,
        history: ArrayList<Pair<String, String>>,
        workspace: String,
        visibleContext: JSONObject,
        book: String,
        ref: String
    ): String {
        // Earlier turns first, then the current question as the last user turn.
        val messages = JSONArray().apply {
            // For history [(user, hi), (assistant, hello)] and question q, messages becomes [user
            // hi, assistant hello, user q]; the question is also sent on its own as question.
            for ((role, content) in history)
                put(JSONObject().put("role", role).put("content", content))
            put(JSONObject().put("role", "user").put("content", question))
        }
        val obj = request(
            "/rag",
            method = "POST",
            body = JSONObject()
                .put("question", question)
                .put("locale", locale.languageTag)
                .put("workspace", workspace)
                .put("visible_context", visibleContext)
                .put("book", book)
                .put("ref", ref)
                .put("messages", messages),
            locale = locale
        )
        // The backend's `answer` field, else a `text` field, else the raw object.
        return obj.optString("answer").ifBlank { obj.optString("text") }.ifBlank { obj.toString() }
    }

    /**
     * Same token flow as the other Firebase calls: no body object, and the raw reply is returned.
     */
    suspend fun sendEmailVerification(tokenProvider: FirebaseUser, locale: AppLocale): JSONObject {
        val token = fetchAuthToken(tokenProvider)
        return request(
            path = "/api/auth/firebase/send-verification-email",
            method = "POST",
            token = token,
            locale = locale
        )
    }

    /**
     * Each item goes through parseResource, and a missing items array gives an empty list.
     */
    suspend fun getResources(): List<SharedDocument> =
        request("/api/documents").optJSONArray("items")
            .orEmpty()
            .mapObjectsNotNull { parseResource(it) }

    /**
     * Each share item defaults to kind generic, and entries that are not objects are skipped.
     */
    suspend fun getShareInbox(): List<SharedItem> =
        request("/api/shares/inbox").optJSONArray("items")
            .orEmpty()
            .mapObjectsNotNull { item ->
                SharedItem(
                    id = item.optString("id"),
                    senderName = item.optString("sender_name"),
                    kind = item.optString("kind", "generic"),
                    category = item.optString("category"),
                    title = item.optString("title"),
                    content = item.optString("content"),
                    createdAt = item.optLong("created_at")
                )
            }

    /**
     * The title and the id to exclude are both encoded into the query. Topics are read with the
     * caller's translation.
     */
    suspend fun getSimilarPosts(locale: AppLocale, title: String, excludeId: String): List<RoundtableTopic> {
        val encodedTitle = java.net.URLEncoder.encode(title, Charsets.UTF_8.name())
        val encodedExclude = java.net.URLEncoder.encode(excludeId, Charsets.UTF_8.name())
        val obj = request("/api/roundtables/similar?title=$encodedTitle&exclude_id=$encodedExclude", locale = locale)
        return obj.optJSONArray("topics").orEmpty()
            .mapObjectsNotNull { parseTranslatedPost(it, locale) }
    }

    /**
     * Answers are sent as a flat object of string values, and shareWithStudents goes out as
     * share_answers. The reply's response is returned, or a default one when it is missing or
     * empty.
     */
    suspend fun answerSurvey(surveyId: String, choices: Map<String, String>, shareWithStudents: Boolean, consentDays: Int): FormationResponse {
        val answers = JSONObject()
        choices.forEach { (key, value) -> answers.put(key, value) }
        val obj = request(
            "/api/formation-surveys/$surveyId/responses",
            method = "POST",
            body = JSONObject()
                .put("answers", answers)
                .put("share_answers", shareWithStudents)
                .put("consent_days", consentDays)
        )
        return parseResponse(obj.optJSONObject("response")) ?: FormationResponse()
    }

    /**
     * Sends each question's id, category and prompt with the answers, and reads the generated
     * assessment from the reply through parseQuestionnaire.
     */
    suspend fun generateSelfAssessmentQuiz(locale: AppLocale, questions: List<SelfAssessmentQuestion>, answers: Map<String, String>): SelfAssessment {
        val obj = request(
            "/api/self-assessments",
            method = "POST",
            body = JSONObject()
                .put("locale", locale.languageTag)
                .put("questions", JSONArray().apply {
                    questions.forEach { put(JSONObject().put("id", it.id).put("category", it.category).put("prompt", it.prompt)) }
                })
                .put("answers", JSONObject().apply {
                    answers.forEach { (key, value) -> put(key, value) }
                }),
            locale = locale
        )
        return parseQuestionnaire(obj.optJSONObject("assessment") ?: JSONObject())
    }

    /**
     * mode is always writing here, and documentId is sent as writing_document_id. File submissions
     * go through uploadSubmissionFile instead.
     */
    suspend fun saveTelradorSubmission(assignmentId: String, title: String, body: String, documentId: String): TelradorSubmission {
        val obj = request(
            "/api/telrador/assignments/$assignmentId/submission",
            method = "PUT",
            body = JSONObject()
                .put("mode", "writing")
                .put("title", title)
                .put("content", body)
                .put("writing_document_id", documentId)
        )
        return parseSubmission(obj.optJSONObject("submission") ?: JSONObject())
    }

    /**
     * Returns an empty string when the reply has no translation.
     */
    suspend fun translateComment(locale: AppLocale, topicId: String, commentId: String): String {
        val obj = request(
            "/api/roundtables/$topicId/comments/$commentId/translate",
            method = "POST",
            body = JSONObject().put("locale", locale.languageTag),
            locale = locale
        )
        return obj.optString("translation")
    }
}
