package app.api

import app.model.AiUsageStatus
import app.model.AppLocale
import app.model.AppUpdateInfo
import app.model.FormationPlan
import app.model.FormationResponse
import app.model.FormationSurvey
import app.model.ReadingAnnotation
import app.model.RoundtableTopic
import app.model.TelradorContext
import app.model.TelradorFeedback
import app.model.TelradorSubmission
import app.model.SharedDocument
import app.model.WorkCard
import java.io.Serializable
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

// Client for the remote service's HTTP API.
class ApiClient(
    private val session: ApiSession,
    private val httpClient: OkHttpClient,
    private val jsonMediaType: MediaType,
) {
    /**
     * Name, avatar URL and bio are trimmed before sending. The notification preference is sent
     * unchanged.
     */
    suspend fun updateProfile(displayName: String, avatarUrl: String, bio: String, notificationPreference: String): JSONObject {
        val json = request(
            path = "/api/auth/profile",
            method = "PATCH",
            body = JSONObject()
                .put("display_name", displayName.trim())
                .put("avatar_url", avatarUrl.trim())
                .put("bio", bio.trim())
                .put("notification_preference", notificationPreference),
        )
        // An absent "user" object yields an empty JSONObject, so callers never receive null.
        return json.optJSONObject("user") ?: JSONObject()
    }

    suspend fun getUsage(): AiUsageStatus {
        // Absent fields default to the free plan and zero counts, so a sparse reply still builds a
        // status instead of throwing.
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

    suspend fun updateResponseConsent(surveyId: String, shareAnswers: Boolean, consentDays: Int): FormationResponse {
        val json = request(
            path = "/api/formation-surveys/$surveyId/response-consent",
            method = "PATCH",
            body = JSONObject()
                .put("share_answers", shareAnswers)
                .put("consent_days", consentDays),
        )
        // Falls back to an empty FormationResponse when the reply has no "response" object or
        // parseResponse yields null.
        return parseResponse(json.optJSONObject("response")) ?: FormationResponse()
    }

    suspend fun analyzeSurvey(surveyId: String, locale: AppLocale): FormationPlan {
        // The locale is sent in the body and also through the locale argument of request.
        val json = request("/api/formation-surveys/$surveyId/analyze", "POST", JSONObject().put("locale", locale.id), locale = locale)
        return parseGrowthPlan(json.optJSONObject("analysis") ?: JSONObject())
    }

    suspend fun applySurvey(surveyId: String, membershipId: String, siteName: String, siteId: String, groupNames: List<String>): FormationSurvey {
        val body = JSONObject()
            .put("membership_id", membershipId)
            .put("site_name", siteName)
            .put("site_id", siteId)
            .put("group_names", JSONArray(groupNames))
        val json = request("/api/formation-surveys/$surveyId/apply", "POST", body)
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    suspend fun updateSurvey(survey: FormationSurvey): FormationSurvey {
        val questions = JSONArray()
        // Each question is converted by questionToJson in survey order, so the array holds one
        // JSON object per question.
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

    suspend fun checkAppVersion(currentVersionCode: Int, locale: AppLocale): AppUpdateInfo {
        // Missing version fields fall back to currentVersionCode, so an incomplete reply reads as
        // up to date and still supported. With current 42 and no version_code, latest is 42 and no
        // update is offered.
        val json = request("/mobile/android/version?current_version_code=$currentVersionCode&locale=${locale.id}", locale = locale)
        return AppUpdateInfo(
            latestVersionCode = json.optInt("version_code", currentVersionCode),
            minimumSupportedVersionCode = json.optInt("minimum_supported_version_code", currentVersionCode),
            latestVersionName = json.optString("version_name"),
            downloadUrl = json.optString("download_url"),
            releaseNotes = json.optString("release_notes"),
        )
    }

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

    suspend fun getAnnotations(sourceId: String, locale: AppLocale): List<ReadingAnnotation> {
        // sourceId is URL-encoded so characters such as & or = in it cannot split the query
        // string. locale.id is inserted as is.
        val query = "?source_id=${URLEncoder.encode(sourceId, StandardCharsets.UTF_8.toString())}&locale=${locale.id}"
        val json = request("/api/annotations$query")
        val array = json.optJSONArray("annotations") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                // Entries that are not JSON objects are skipped rather than failing the whole
                // list. A missing "annotations" key yields an empty list.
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
     * The file travels inline as Base64 text in the JSON body, which takes four characters per
     * three bytes. A 3 MB file becomes a 4 MB string.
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

    suspend fun getAiFeedback(assignmentId: String, locale: AppLocale): List<TelradorFeedback> {
        val query = "?locale=${URLEncoder.encode(locale.id, StandardCharsets.UTF_8.toString())}"
        // This POST carries no body. The locale travels both in the query and through the locale
        // argument.
        val json = request("/api/telrador/assignments/$assignmentId/ai-grade$query", method = "POST", locale = locale)
        val array = json.optJSONArray("feedback") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                // Non-object entries are skipped. A missing "feedback" key yields an empty list.
                val item = array.optJSONObject(index) ?: continue
                add(parseAssessment(item))
            }
        }
    }

    /**
     * Parameter names differ from the wire keys: accessScope is sent as "scope" and recipientIds
     * as "recipients".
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
     * Only memberNumber is trimmed. institutionId and role are sent as given.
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

    suspend fun getWorkCards(module: String): List<WorkCard> {
        val query = "?module=${URLEncoder.encode(module, StandardCharsets.UTF_8.toString())}"
        val json = request("/api/work-cards$query")
        val array = json.optJSONArray("cards") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                // Non-object entries are skipped. A missing "cards" key yields an empty list.
                val item = array.optJSONObject(index) ?: continue
                add(parseCareCard(item))
            }
        }
    }
}
