/*
 * Converts passage content to and from JSON strings for the content cache. toJson flattens a
 * PassageContent into one object holding its book fields and three arrays of verse, lecture and
 * audio objects. decodePassage reads those same key names back, so renaming a key on one side
 * requires renaming it on the other. decodeBooks and decodeVersions parse the array payloads that
 * PassageRepository builds, again relying on matching key names. Each decoder reads fields through
 * org.json opt accessors, so a missing string field becomes an empty string and a missing number
 * becomes 0, while text that is not valid JSON throws.
 */
package app.passage

import app.api.mapObjectsNotNull
import app.api.orEmpty
import app.model.ContentAudio
import app.model.ContentBook
import app.model.ContentLecture
import app.model.ContentVerse
import app.model.PassageContent
import app.model.ScriptureVersion
import org.json.JSONArray
import org.json.JSONObject

object PassageJson {
    fun toJson(value: PassageContent): String {
        // Each array keeps the order of its source list, and decodePassage rebuilds the lists in
        // that same order.
        val verses = JSONArray().apply {
            value.verses.forEach { verse ->
                put(JSONObject().put("reference", verse.reference).put("text", verse.text))
            }
        }
        val lectures = JSONArray().apply {
            value.lectures.forEach { lecture ->
                put(JSONObject().put("reference", lecture.reference).put("title", lecture.title).put("text", lecture.text))
            }
        }
        val audio = JSONArray().apply {
            value.audio.forEach { clip ->
                put(JSONObject().put("id", clip.id).put("title", clip.title).put("reference", clip.reference).put("url", clip.url))
            }
        }
        return JSONObject()
            .put("bookId", value.bookId)
            .put("bookName", value.bookName)
            .put("reference", value.reference)
            .put("verses", verses)
            .put("lectures", lectures)
            .put("audio", audio)
            .toString()
    }

    /** Reads back a payload of [toJson]; missing keys give empty values. */
    fun decodePassage(payload: String): PassageContent {
        // The JSONObject constructor throws JSONException if payload is not a JSON object;
        // PassageRepository.readAndApply turns that into a null result.
        val json = JSONObject(payload)
        return PassageContent(
            bookId = json.optString("bookId"),
            bookName = json.optString("bookName"),
            reference = json.optString("reference"),
            verses = json.optJSONArray("verses").orEmpty().mapObjectsNotNull { ContentVerse(it.optString("reference"), it.optString("text")) },
            lectures = json.optJSONArray("lectures").orEmpty().mapObjectsNotNull { ContentLecture(it.optString("reference"), it.optString("title"), it.optString("text")) },
            audio = json.optJSONArray("audio").orEmpty().mapObjectsNotNull { ContentAudio(it.optString("id"), it.optString("title"), it.optString("reference"), it.optString("url")) },
        )
    }

    /** Reads back the books payload that PassageRepository.cacheBooks writes. */
    fun decodeBooks(payload: String): List<ContentBook> =
        JSONArray(payload).mapObjectsNotNull {
            // Arguments are positional, so their order must follow the ContentBook constructor; a
            // count missing from the payload reads back as 0.
            ContentBook(it.optString("id"), it.optString("title"), it.optInt("verseRecords"), it.optInt("chapterCount"), it.optInt("lectureSections"))
        }

    /** Reads back the versions payload that PassageRepository.cacheVersions writes. */
    fun decodeVersions(payload: String): List<ScriptureVersion> =
        JSONArray(payload).mapObjectsNotNull { version ->
            ScriptureVersion(
                version.optString("code"),
                version.optString("locale"),
                version.optString("label"),
                version.optJSONArray("verses").orEmpty().mapObjectsNotNull { ContentVerse(it.optString("reference"), it.optString("text")) },
            )
        }
}
