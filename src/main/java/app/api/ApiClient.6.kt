package app.api

import app.model.AppLocale
import app.model.ContentBook
import app.model.FileImportItem
import app.model.FileImportPreview
import app.model.FormationSurvey
import app.model.PassageContent
import app.model.PublicUserProfile
import app.model.RoundtableTopic
import app.model.WritingDocument
import app.model.ChurchProfile
import app.session.ApiSession
import app.coroutines.IdTokenProvider
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets

// Part of the ApiClient class: the suspend calls that send requests to the server
// and read back the results, for church profile, documents, commands, surveys,
// books, passages, imports, roundtables and public profiles. The helpers used here
// are declared in other parts:
//   suspend fun requestJson(url: String, method: String? = null, body: JSONObject? = null, token: String? = null, locale: AppLocale? = null): Any?
//   fun questionToJson(question: FormationQuestion): JSONObject
//   fun parseChurchProfile(json: JSONObject): ChurchProfile
//   fun parseSurvey(json: JSONObject): FormationSurvey
//   fun parsePassage(json: JSONObject, book: String, reference: String): PassageContent
//   fun parseTranslatedPost(json: JSONObject, locale: AppLocale): RoundtableTopic
//   fun parseNote(json: JSONObject): WritingDocument
//   suspend fun fetchAuthToken(provider: IdTokenProvider): String
class ApiClient(
    val session: ApiSession,
    val httpClient: OkHttpClient,
    val jsonMediaType: MediaType,
) {
    suspend fun getChurchProfile(): ChurchProfile {
        // A response that is not a JSON object fails at this cast. A missing "profile" key still
        // parses, from an empty object, into default values.
        val json = requestJson("/api/org/church-profile") as JSONObject
        return parseChurchProfile(json.optJSONObject("profile") ?: JSONObject())
    }

    suspend fun getDocumentsByCategory(category: String): List<WritingDocument> {
        // Form-encoding keeps '&', '=' or spaces in the category from splitting or corrupting the
        // query string.
        val encoded = java.net.URLEncoder.encode(category, StandardCharsets.UTF_8.toString())
        val json = requestJson("/api/writing/documents?category=$encoded") as JSONObject
        val list = json.optJSONArray("documents") ?: JSONArray()
        // Array entries that are not objects are skipped rather than failing the whole list.
        return (0 until list.length()).mapNotNull { list.optJSONObject(it)?.let(::parseNote) }
    }

    suspend fun classifyCommand(locale: AppLocale, text: String, workspace: String): JSONObject {
        val body = JSONObject()
            .put("text", text)
            .put("locale", locale.tag)
            .put("workspace", workspace)
            .put(
                "visible_context",
                JSONObject()
                    .put("native", true),
            )
        val json = requestJson("/api/commands/classify", method = "POST", body = body, locale = locale) as JSONObject
        // A reply without "command" gives an empty object, so callers must check for the keys they
        // need.
        return json.optJSONObject("command") ?: JSONObject()
    }

    suspend fun closeSurvey(surveyId: String): FormationSurvey {
        val json = requestJson("/api/formation-surveys/$surveyId/close", method = "POST") as JSONObject
        return parseSurvey(json.optJSONObject("survey") ?: JSONObject())
    }

    suspend fun completeFirebaseAuth(provider: IdTokenProvider, locale: AppLocale): Any? {
        // The id token is fetched before the request, and it is sent as the token for this call
        // only.
        val token = fetchAuthToken(provider)
        return requestJson("/api/auth/firebase/complete", method = "POST", token = token, locale = locale)
    }

    suspend fun getBooks(locale: AppLocale): List<ContentBook> {
        val json = requestJson("/mobile/content/books", locale = locale) as JSONObject
        val source = json.optJSONArray("books") ?: JSONArray()
        return (0 until source.length()).mapNotNull { index ->
            val item = source.optJSONObject(index) ?: return@mapNotNull null
            val id = item.optString("book_id")
            // Books without an id are dropped, so every returned book has a non-blank bookId.
            if (id.isBlank()) return@mapNotNull null
            val titles = item.optJSONObject("titles") ?: JSONObject()
            // Title falls back from the requested locale to zh-Hant, zh-Hans, en, then the book
            // id, so it is never blank. optString yields "" for a missing key, which ifBlank
            // treats like a blank title.
            val title = titles.optString(locale.tag).ifBlank {
                titles.optString("zh-Hant").ifBlank {
                    titles.optString("zh-Hans").ifBlank {
                        titles.optString("en").ifBlank { id }
                    }
                }
            }
            ContentBook(
                bookId = id,
                title = title,
                verseRecords = item.optInt("verse_records"),
                chapters = item.optInt("chapter_count"),
                lectureSections = item.optInt("lecture_sections"),
            )
        }
    }

    suspend fun getChapter(locale: AppLocale, book: String, chapter: Int): PassageContent {
        val encodedBook = java.net.URLEncoder.encode(book, StandardCharsets.UTF_8.toString())
        // The locale goes both in the query and to requestJson as a separate argument.
        val encodedLocale = java.net.URLEncoder.encode(locale.tag, StandardCharsets.UTF_8.toString())
        val json = requestJson(
            "/mobile/content/chapter?book=$encodedBook&chapter=$chapter&locale=$encodedLocale",
            locale = locale,
        ) as JSONObject
        // The chapter number doubles as the passage reference, e.g. chapter 3 becomes "3".
        return parsePassage(json, book, chapter.toString())
    }

    suspend fun getPassage(locale: AppLocale, book: String, reference: String): PassageContent {
        val encodedBook = java.net.URLEncoder.encode(book, StandardCharsets.UTF_8.toString())
        val encodedReference = java.net.URLEncoder.encode(reference, StandardCharsets.UTF_8.toString())
        val encodedLocale = java.net.URLEncoder.encode(locale.tag, StandardCharsets.UTF_8.toString())
        val json = requestJson(
            "/mobile/content/passage?book=$encodedBook&ref=$encodedReference&locale=$encodedLocale",
            locale = locale,
        ) as JSONObject
        return parsePassage(json, book, reference)
    }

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
        val json = requestJson("/api/formation-surveys", method = "POST", body = body) as JSONObject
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
            .put("locale", locale.tag)
        val preview = (requestJson("/api/imports/preview", method = "POST", body = body, locale = locale) as JSONObject)
            .optJSONObject("preview") ?: JSONObject()
        val itemsJson = preview.optJSONArray("items") ?: JSONArray()
        return FileImportPreview(
            filename = preview.optString("filename", filename),
            items = (0 until itemsJson.length()).mapNotNull { index ->
                val item = itemsJson.optJSONObject(index) ?: return@mapNotNull null
                // Blank missing-field names are dropped, so an entry of "" never shows as a
                // missing field.
                val missing = item.optJSONArray("missing_fields") ?: JSONArray()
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
            .put("locale", locale.tag)
        val json = requestJson("/api/roundtables", method = "POST", body = payload, locale = locale) as JSONObject
        // The topic is parsed for the same locale it was posted in.
        return parseTranslatedPost(json.optJSONObject("topic") ?: JSONObject(), locale)
    }

    suspend fun getPublicProfile(userId: String): PublicUserProfile {
        val json = requestJson("/api/users/$userId/public-profile") as JSONObject
        val profile = json.optJSONObject("profile") ?: JSONObject()
        // Absent profile fields become empty strings, not nulls.
        return PublicUserProfile(
            userId = profile.optString("user_id"),
            displayName = profile.optString("display_name"),
            avatarUrl = profile.optString("avatar_url"),
            bio = profile.optString("bio"),
        )
    }
}
