package app.api

import app.model.AppLocale
import app.model.FormationAggregate
import app.model.FormationAssessmentShare
import app.model.FormationIndividualResult
import app.model.FormationResults
import app.model.FormationSurvey
import app.model.ScheduleEvent
import app.model.TelradorAttendance
import app.model.TelradorFeedback
import app.model.TelradorStudent
import app.model.WorkCard
import app.model.WritingDocument
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONArray
import org.json.JSONObject

// Network calls for formation surveys, telrador attendance and feedback, student profiles,
// work cards, writing documents and schedule events. They rely on these members of the class:
//
// fun parseStringMap(json: JSONObject): Map
// fun parseGrowthPlan(json: JSONObject): FormationPlan
// fun parseQuestions(array: JSONArray): List
// fun mergeAssessment(student: TelradorStudent, json: JSONObject): TelradorStudent
// fun parseSurvey(json: JSONObject): FormationSurvey
// fun parseScheduleEvent(json: JSONObject): ScheduleEvent
// fun parseAttendanceList(array: JSONArray): List<TelradorAttendance>
// fun parseAssessment(json: JSONObject): TelradorFeedback
// fun parseCareCard(json: JSONObject): WorkCard
// fun parseNote(json: JSONObject): WritingDocument
// suspend fun request(url: String, method: String?, body: JSONObject?, header: String?, locale: AppLocale?): Any
class ApiClient {
    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    suspend fun fetchFormationSurveyResults(surveyId: String): FormationResults {
        val json = request("/api/formation-surveys/$surveyId/results") as JSONObject
        // A missing "results" object, or a missing array inside it, becomes empty, so a response
        // without results yields a count of 0 (the optInt default) and empty lists.
        val data = json.optJSONObject("results") ?: JSONObject()
        val aggregatesArray = data.optJSONArray("aggregates") ?: JSONArray()
        val individualArray = data.optJSONArray("individual_responses") ?: JSONArray()
        val sharesArray = data.optJSONArray("assessment_shares") ?: JSONArray()
        val responseCount = data.optInt("response_count")

        val aggregates = buildList {
            for (idx in 0 until aggregatesArray.length()) {
                // Array entries that are not JSON objects are skipped rather than failing the
                // whole result.
                val item = aggregatesArray.optJSONObject(idx) ?: continue
                val countsJson = item.optJSONObject("counts") ?: JSONObject()
                val countsMap = buildMap {
                    // Each key of "counts" maps to its tally, and a value that is not a number
                    // becomes 0. The map follows the order keys() yields, which org.json does not
                    // tie to the order in the response.
                    val keys = countsJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        put(key, countsJson.optInt(key))
                    }
                }
                add(
                    FormationAggregate(
                        questionId = item.optString("question_id"),
                        prompt = item.optString("prompt"),
                        type = item.optString("type"),
                        answerCount = item.optInt("answer_count"),
                        counts = countsMap
                    )
                )
            }
        }

        val individualResponses = buildList {
            for (idx in 0 until individualArray.length()) {
                val item = individualArray.optJSONObject(idx) ?: continue
                add(
                    FormationIndividualResult(
                        displayName = item.optString("display_name"),
                        answers = parseStringMap(item.optJSONObject("answers") ?: JSONObject()),
                        consentExpiresAt = item.optLong("consent_expires_at")
                    )
                )
            }
        }

        val assessmentShares = buildList {
            for (idx in 0 until sharesArray.length()) {
                val item = sharesArray.optJSONObject(idx) ?: continue
                add(
                    FormationAssessmentShare(
                        displayName = item.optString("display_name"),
                        level = item.optString("level"),
                        summary = item.optString("summary"),
                        answers = parseStringMap(item.optJSONObject("answers") ?: JSONObject()),
                        expiresAt = item.optLong("expires_at")
                    )
                )
            }
        }

        return FormationResults(
            responseCount = responseCount,
            aggregates = aggregates,
            individualResponses = individualResponses,
            assessmentShares = assessmentShares,
            plan = parseGrowthPlan(data.optJSONObject("plan") ?: JSONObject())
        )
    }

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
        // The cast throws ClassCastException if request returns anything other than a JSONObject.
        // The same holds for every call below.
        val json = request(
            url = "/api/telrador/attendance",
            method = "PUT",
            body = JSONObject()
                .put("class_id", classId)
                .put("attendance_date", attendanceDate)
                .put("entries", array)
        ) as JSONObject
        // The list is rebuilt from the server's "entries", not from the entries passed in, and it
        // is empty if the field is missing.
        return parseAttendanceList(json.optJSONArray("entries") ?: JSONArray())
    }

    suspend fun saveStudentFeedback(assignmentId: String, studentId: String, feedback: TelradorFeedback): TelradorFeedback {
        val json = request(
            url = "/api/telrador/assignments/$assignmentId/students/$studentId/feedback",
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

    suspend fun fetchFormationSurvey(surveyId: String): FormationSurvey {
        val json = request("/api/formation-surveys/$surveyId") as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    suspend fun updateStudentProfile(student: TelradorStudent): TelradorStudent {
        // Any property that is null is left out of this body rather than sent as JSON null.
        val json = request(
            url = "/api/telrador/students/${student.externalPersonId}",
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
        // The reply's "profile" is merged onto the passed-in student. A missing profile merges an
        // empty object.
        return mergeAssessment(student, json.optJSONObject("profile") ?: JSONObject())
    }

    suspend fun fetchFormationSurveyByToken(token: String): FormationSurvey {
        // The token is encoded because it forms a path segment, so characters such as '/' or '?'
        // cannot change the route.
        val encoded = URLEncoder.encode(token, StandardCharsets.UTF_8.toString())
        val json = request("/api/formation-surveys/by-token/$encoded") as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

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
            url = "/api/work-cards/${card.id}",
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

    suspend fun fetchQuestionTemplates(kind: String, locale: AppLocale): List<Any> {
        // Only kind is encoded. locale.code goes into the query as it is and is also passed to
        // request.
        val encoded = URLEncoder.encode(kind, StandardCharsets.UTF_8.toString())
        val json = request("/api/formation-surveys/templates?kind=$encoded&locale=${locale.code}", locale = locale) as JSONObject
        return parseQuestions(json.optJSONArray("questions") ?: JSONArray())
    }

    suspend fun saveWritingDocument(document: WritingDocument): WritingDocument {
        val json = request(
            url = "/api/writing/documents/${document.id}",
            method = "PUT",
            body = JSONObject()
                .put("category", document.category)
                .put("title", document.title)
                .put("content", document.content)
                .put("status", document.status)
        ) as JSONObject
        return parseNote(json.optJSONObject("document") ?: JSONObject())
    }

    suspend fun generateWritingSuggestion(
        document: WritingDocument,
        instruction: String,
        scope: String,
        locale: AppLocale
    ): String {
        val json = request(
            url = "/api/writing/generate",
            method = "POST",
            body = JSONObject()
                .put("category", document.category)
                .put("instruction", instruction.trim())
                .put("current_content", document.content)
                .put("scope", scope)
                .put("locale", locale.code),
            locale = locale
        ) as JSONObject
        // optString returns an empty string when "answer" is absent, so no answer reads as "".
        return json.optString("answer")
    }

    suspend fun fetchScheduleEvents(start: String, end: String): List<ScheduleEvent> {
        // start and end are encoded separately so a '&' or '=' inside either cannot split the
        // query.
        val json = request(
            "/api/schedule/events?start=${URLEncoder.encode(start, StandardCharsets.UTF_8.toString())}&end=${URLEncoder.encode(end, StandardCharsets.UTF_8.toString())}"
        ) as JSONObject
        val array = json.optJSONArray("events") ?: JSONArray()
        return buildList {
            for (idx in 0 until array.length()) {
                // Events that are not JSON objects are skipped, so the list can be shorter than
                // the array.
                val item = array.optJSONObject(idx) ?: continue
                add(parseScheduleEvent(item))
            }
        }
    }

    suspend fun inferStudentProfile(student: TelradorStudent, locale: String): TelradorStudent {
        val encodedLocale = URLEncoder.encode(locale, StandardCharsets.UTF_8.toString())
        // The POST carries an empty object and only the encoded locale, so the server works from
        // its own data for this student.
        val json = request(
            url = "/api/telrador/students/${student.externalPersonId}/infer?locale=$encodedLocale",
            method = "POST",
            body = JSONObject()
        ) as JSONObject
        return mergeAssessment(student, json.optJSONObject("profile") ?: JSONObject())
    }

}
