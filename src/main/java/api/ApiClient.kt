package api

import auth.IdTokenProvider
import app.model.AppLocale
import app.model.FormationResponse
import app.model.OrganizationRoleSetup
import app.model.OrganizationSiteOption
import app.model.RoundtableTopic
import app.model.SelfAssessment
import app.model.SelfAssessmentQuestion
import app.model.TelradorInstitution
import app.model.TelradorStudent
import app.model.TelradorSubmission
import app.model.SharedDocument
import app.model.SharedItem
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class ApiClient(
    val session: ApiSession,
    val httpClient: OkHttpClient,
    val mediaType: MediaType
) {

    /**
     * A missing "institutions" array gives an empty list rather than an error.
     */
    suspend fun getCountries(): List<TelradorInstitution> =
        request("/api/telrador/institutions").optJSONArray("institutions")
            .orEmpty()
            .mapObjectsNotNull { parseCountry(it) }

    suspend fun getMembershipRoleSetup(membershipId: String): Pair<OrganizationRoleSetup, List<OrganizationSiteOption>> {
        // A blank membershipId sends no query string at all. Otherwise the id is form-encoded, so
        // "a b&c" becomes "a+b%26c" and cannot add extra parameters.
        val query = membershipId.takeIf { it.isNotBlank() }?.let { "?membership_id=${java.net.URLEncoder.encode(it, Charsets.UTF_8.name())}" }.orEmpty()
        val obj = request("/api/org/role-setup$query")
        // A response without "setup" is parsed as an empty object, so this call does not fail on
        // that field.
        val setup = parseMembership(obj.optJSONObject("setup") ?: JSONObject())
        val sites = obj.optJSONArray("sites")
            .orEmpty()
            .mapObjectsNotNull { parseSite(it) }
        return setup to sites
    }

    suspend fun getClassStudents(classId: String): List<TelradorStudent> {
        val encoded = java.net.URLEncoder.encode(classId, Charsets.UTF_8.name())
        val obj = request("/api/telrador/students?class_id=$encoded")
        // A student without "profile" is read against an empty object. The profile strings then
        // come back empty, the confidence is "low", the review status is "ai_draft", and both
        // timestamps are 0.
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
                spiritualAssessmentEvidence = profile.optString("assessment_evidence"),
                spiritualAssessmentConfidence = profile.optString("assessment_confidence", "low"),
                spiritualAssessmentReviewStatus = profile.optString("assessment_review_status", "ai_draft"),
                spiritualAssessmentQuestions = profile.optString("assessment_questions"),
                spiritualAssessmentGeneratedAt = profile.optLong("assessment_generated_at"),
                spiritualAssessmentReviewedAt = profile.optLong("assessment_reviewed_at"),
                spiritualAssessmentReviewedBy = profile.optString("assessment_reviewed_by")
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
            // Each history pair is read as (role, content).
            for ((role, content) in history)
                put(JSONObject().put("role", role).put("content", content))
            put(JSONObject().put("role", "user").put("content", question))
        }
        // The question travels twice: as "question" and as the final user entry of "messages".
        val obj = request(
            "/rag",
            method = "POST",
            body = JSONObject()
                .put("question", question)
                .put("locale", locale.code)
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

    suspend fun sendEmailVerification(tokenProvider: IdTokenProvider, locale: AppLocale): JSONObject {
        // The token is obtained before the request and sent as its bearer token.
        val token = fetchAuthToken(tokenProvider)
        return request(
            path = "/api/auth/firebase/send-verification-email",
            method = "POST",
            bearerToken = token,
            locale = locale
        )
    }

    suspend fun getResources(): List<SharedDocument> =
        request("/api/documents").optJSONArray("items")
            .orEmpty()
            .mapObjectsNotNull { parseResource(it) }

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
                    preview = item.optString("content"),
                    createdAt = item.optLong("created_at")
                )
            }

    suspend fun getSimilarPosts(locale: AppLocale, title: String, excludeId: String): List<RoundtableTopic> {
        // The title and the excluded id are encoded separately, so a title such as "faith & works"
        // arrives as "faith+%26+works" instead of splitting into an extra parameter.
        val encodedTitle = java.net.URLEncoder.encode(title, Charsets.UTF_8.name())
        val encodedExclude = java.net.URLEncoder.encode(excludeId, Charsets.UTF_8.name())
        val obj = request("/api/roundtables/similar?title=$encodedTitle&exclude_id=$encodedExclude", locale = locale)
        return obj.optJSONArray("topics").orEmpty()
            .mapObjectsNotNull { parseTranslatedPost(it, locale) }
    }

    suspend fun answerSurvey(surveyId: String, choices: Map<String, String>, shareWithStudents: Boolean, consentDays: Int): FormationResponse {
        val answers = JSONObject()
        // Each choice key becomes one field of "answers". The map cannot hold duplicate keys.
        choices.forEach { (key, value) -> answers.put(key, value) }
        val obj = request(
            "/api/formation-surveys/$surveyId/responses",
            method = "POST",
            body = JSONObject()
                .put("answers", answers)
                .put("share_answers", shareWithStudents)
                .put("consent_days", consentDays)
        )
        // A response without a "response" object yields a default FormationResponse instead of
        // null.
        return parseResponse(obj.optJSONObject("response")) ?: FormationResponse()
    }

    suspend fun generateSelfAssessmentQuiz(locale: AppLocale, questions: List<SelfAssessmentQuestion>, answers: Map<String, String>): SelfAssessment {
        val obj = request(
            "/api/self-assessments",
            method = "POST",
            body = JSONObject()
                .put("locale", locale.code)
                .put("questions", JSONArray().apply {
                    // Only id, category and prompt are sent for each question.
                    questions.forEach { put(JSONObject().put("id", it.id).put("category", it.category).put("prompt", it.prompt)) }
                })
                .put("answers", JSONObject().apply {
                    answers.forEach { (key, value) -> put(key, value) }
                }),
            locale = locale
        )
        // A missing "assessment" object is parsed as an empty one.
        return parseQuestionnaire(obj.optJSONObject("assessment") ?: JSONObject())
    }

    suspend fun saveTelradorSubmission(assignmentId: String, title: String, body: String, documentId: String): TelradorSubmission {
        // Submissions from here are always sent in "writing" mode and carry the document id
        // alongside the text.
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

    suspend fun translateComment(locale: AppLocale, topicId: String, commentId: String): String {
        val obj = request(
            "/api/roundtables/$topicId/comments/$commentId/translate",
            method = "POST",
            body = JSONObject().put("locale", locale.code),
            locale = locale
        )
        // An absent "translation" field returns an empty string, not null.
        return obj.optString("translation")
    }

}
