package app.api

import app.model.AppLocale
import app.model.CurriculumContent
import app.model.CurriculumDocument
import app.model.CurriculumPage
import app.model.DevotionPlan
import app.model.FormationSurvey
import app.model.ReadingAnnotation
import app.model.RegistrationForm
import app.model.RoundtableComment
import app.model.RoundtableDetail
import app.model.RoundtableTopic
import app.model.TelradorAssignment
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class ApiClient(
    private val session: ApiSession,
    private val httpClient: OkHttpClient,
    private val jsonMediaType: MediaType,
) {
    suspend fun postComment(locale: AppLocale, topicId: String, body: String): RoundtableComment {
        val response = apiRequest(
            "/api/roundtables/$topicId/comments",
            "POST",
            JSONObject().put("body", body).put("locale", locale.code),
            locale = locale,
        )
        // A missing "comment" object is parsed as an empty one rather than throwing, so callers
        // get defaults instead of an error.
        return parseTopicPost(response.optJSONObject("comment") ?: JSONObject())
    }

    suspend fun publishSurvey(id: String): FormationSurvey {
        val response = apiRequest("/api/formation-surveys/$id/publish", "POST")
        return parseSurvey(response.optJSONObject("survey") ?: JSONObject())
    }

    suspend fun createAssignment(assignment: TelradorAssignment): TelradorAssignment {
        val response = apiRequest(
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
        provider: IdTokenProvider,
        registration: RegistrationForm,
        locale: AppLocale,
    ): JSONObject {
        // This goes through apiAuthorizedRequest with the token provider; native sign-ups always
        // send is_telrador_student false and a JSON null student_id.
        return apiAuthorizedRequest(
            provider = provider,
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
                .put("locale", locale.code),
            locale = locale,
        )
    }

    suspend fun createFirebaseSession(provider: IdTokenProvider, locale: AppLocale): JSONObject {
        // The ID token is fetched before the request and passed as idToken, with no body.
        return apiRequest(
            "/api/auth/firebase/session",
            "POST",
            idToken = fetchIdToken(provider),
            locale = locale,
        )
    }

    suspend fun getDocument(id: String, locale: AppLocale): CurriculumContent {
        // The id and locale are URL-encoded because both go into the path or query string; a slash
        // or ampersand would otherwise change the route or add a parameter.
        val encodedId = URLEncoder.encode(id, StandardCharsets.UTF_8.toString())
        val encodedLocale = URLEncoder.encode(locale.code, StandardCharsets.UTF_8.toString())
        val response = apiRequest("/api/curriculum/documents/$encodedId?locale=$encodedLocale", locale = locale)
        val document = response.optJSONObject("document") ?: JSONObject()
        val audiences = document.optJSONArray("audiences") ?: JSONArray()
        val pages = document.optJSONArray("pages") ?: JSONArray()
        return CurriculumContent(
            documentId = document.optString("id").ifBlank { id },
            title = document.optString("title").ifBlank { id },
            audiences = (0 until audiences.length()).mapNotNull { index ->
                audiences.optString(index).takeIf { it.isNotBlank() }
            },
            pages = (0 until pages.length()).mapNotNull { index ->
                val item = pages.optJSONObject(index) ?: return@mapNotNull null
                // Pages with blank text are dropped, so the page list can be shorter than the
                // server's array and page numbers can skip.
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

    suspend fun getRoundtable(id: String, locale: AppLocale): RoundtableDetail {
        val response = apiRequest("/api/roundtables/$id", locale = locale)
        // The topic is parsed with the locale, while comments go through parseTopicPost without
        // it.
        val topic = parseTranslatedPost(response.optJSONObject("topic") ?: JSONObject(), locale)
        val comments = response.optJSONArray("comments") ?: JSONArray()
        return RoundtableDetail(
            topic = topic,
            comments = (0 until comments.length()).mapNotNull { index ->
                comments.optJSONObject(index)?.let(::parseTopicPost)
            },
        )
    }

    suspend fun listDocuments(): List<CurriculumDocument> {
        val response = apiRequest("/api/curriculum/documents")
        val documents = response.optJSONArray("documents") ?: JSONArray()
        // Entries with a blank id are skipped, since the id is what later requests use; a missing
        // page_count or section_count reads as 0.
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

    suspend fun listRoundtables(locale: AppLocale, query: String, category: String): List<RoundtableTopic> {
        // Empty query or category strings are still sent, as empty parameters.
        val encodedQuery = URLEncoder.encode(query, StandardCharsets.UTF_8.toString())
        val encodedCategory = URLEncoder.encode(category, StandardCharsets.UTF_8.toString())
        val response = apiRequest(
            "/api/roundtables?query=$encodedQuery&category=$encodedCategory",
            locale = locale,
        )
        val topics = response.optJSONArray("topics") ?: JSONArray()
        return (0 until topics.length()).mapNotNull { index ->
            topics.optJSONObject(index)?.let { parseTranslatedPost(it, locale) }
        }
    }

    suspend fun listDevotionPlans(): List<DevotionPlan> {
        val response = apiRequest("/api/devotion/plans")
        val plans = response.optJSONArray("plans") ?: JSONArray()
        return (0 until plans.length()).mapNotNull { index ->
            plans.optJSONObject(index)?.let { parseReadingPlan(it) }
        }
    }

    suspend fun updateAnnotation(annotation: ReadingAnnotation): ReadingAnnotation {
        val response = apiRequest(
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
        // Only note and color are read back from the response, and each falls back to the value
        // just sent when its key is missing; every other field echoes the argument.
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
}
