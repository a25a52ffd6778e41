package app.passage

import app.model.PassageContent
import org.json.JSONArray
import org.json.JSONObject

object PassageJson {
    /**
     * Empty lists become empty JSON arrays, not missing keys. Key names here are what cached
     * passage payloads contain, so renaming one changes what older cache entries hold.
     */
    fun toJson(value: PassageContent): String {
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
}
