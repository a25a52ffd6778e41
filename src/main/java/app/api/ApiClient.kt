package app.api

import app.model.ChurchProfile
import app.model.DevotionPlan
import app.model.FormationPlan
import app.model.FormationQuestion
import app.model.FormationResponse
import app.model.FormationSurvey
import app.model.NotebookNote
import app.model.NotebookRecipient
import app.model.OrganizationRoleSetup
import app.model.OrganizationSiteOption
import app.model.OrganizationSiteProfile
import app.model.TelradorNotice
import app.model.TelradorStudent
import app.session.ApiSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class ApiClient(private val session: ApiSession, private val httpClient: OkHttpClient) {
    private companion object {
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
                        // An unconditional question still sends "show_if", as an empty object.
                        // Reading it back in parseQuestions gives a blank question id and the
                        // default "equals" operator, so the question stays unconditional on a
                        // round trip.
                        JSONObject()
                    } else {
                        JSONObject()
                            .put("question_id", question.showIfQuestionId)
                            .put("operator", question.showIfOperator)
                            .put("value", question.showIfValue)
                    }
                )

        /**
         * Blank entries are dropped, so the result can be shorter than the array and indexes may
         * not line up. Non-string entries are read as their text form.
         */
        fun parseStringList(array: JSONArray): List<String> = buildList {
            for (index in 0 until array.length()) {
                val value = array.optString(index)
                if (value.isNotBlank()) {
                    add(value)
                }
            }
        }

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
         * A missing array gives an empty list rather than failing.
         */
        fun parseOptionalStringList(array: JSONArray?): List<String> = parseStringList(array ?: JSONArray())

        fun parseSessionList(
            obj: JSONObject,
            key: String,
        ): List<TelradorNotice> = buildList {
            // A missing key gives an empty list. Entries that are not objects are skipped at the
            // next step.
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

        fun membershipToJson(
            setup: OrganizationRoleSetup,
            includeMembershipId: Boolean,
        ): JSONObject =
            JSONObject().apply {
                // When includeMembershipId is false, the key is left out entirely rather than sent
                // blank.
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
                // The church id, role and update time read by parseMembership are never written
                // back here. Only these setup fields and the site lists go out.
                put("group_name", setup.groupName)
                put("group_members", JSONArray(setup.groupMembers))
                put("ministry_areas", setup.ministryAreas)
                put("availability", setup.availability)
                put("expectations", setup.expectations)
                put("skipped", setup.skipped)
            }

        /**
         * Missing flags read as false, so canEdit and financialVisible stay off unless the server
         * grants them.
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
         * Missing fields fall back to a daily, active plan with progress 0 and timestamps 0.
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
         * Without explicit values the plan suggests one group of "8–12" people. The phase lists
         * are empty when their arrays are absent.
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
         * Entries that are not objects are skipped. Missing fields default to a required
         * "short_text" question with no options that is not sensitive.
         */
        fun parseQuestions(array: JSONArray): List<FormationQuestion> = buildList {
            for (index in 0 until array.length()) {
                val obj = array.optJSONObject(index) ?: continue
                // A question without "show_if" gets blank condition fields, which questionToJson
                // writes back as an empty object.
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

        fun parseResponse(obj: JSONObject?): FormationResponse? {
            // An empty object counts the same as a missing one. A server sending {} for
            // "own_response" leaves the survey with no response instead of one with blank fields.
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
            // The fallback applies only when the key is absent. Any key that is present overwrites
            // the student's current value, even with an empty string.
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
         * Only the narrative is taken from the nested "analysis" object. The survey defaults to
         * kind "member_formation", locale "zh-Hant" and status "draft".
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
         * A note defaults to private with no editing or sharing rights. Each recipient defaults to
         * "view" access.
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
                    // Recipient entries that are not objects are skipped.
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
                updatedAt = obj.optLong("updated_at", 0L)
            )
        }

        /**
         * The role defaults to "member" when the server omits it.
         */
        fun parseMembership(obj: JSONObject): OrganizationRoleSetup {
            val siteProfiles = obj.optJSONArray("site_profiles") ?: JSONArray()
            return OrganizationRoleSetup(
                membershipId = obj.optString("membership_id"),
                churchId = obj.optString("church_id"),
                role = obj.optString("role", "member"),
                siteIds = parseOptionalStringList(obj.optJSONArray("site_ids")),
                siteProfiles = buildList {
                    // Site profile entries that are not objects are skipped. Missing attendance
                    // and group counts read as 0.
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
         * Missing counts read as 0 and missing text fields as empty strings.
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
     * The charset is stated explicitly so JSON bodies are declared as UTF-8, which prompts and
     * answers with non-ASCII text need.
     */
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

}
