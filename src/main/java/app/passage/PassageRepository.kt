/*
 * Fetches books, chapter versions and passages from the API, stores each result as a JSON payload
 * in the cache database, and returns the fetched data unchanged. Every write goes through insert,
 * which stamps the entry with the current time, and each public fetch ends with deleteOldEntries,
 * so the cache is pruned after every write. Keys take the forms "books:<language tag>",
 * "versions:<book>:<chapter>" and passageKey's "passage:..." form. readAndApply looks entries up
 * by these same keys and passes the payload to a decoder such as PassageJson.decodePassage.
 */
package app.passage

import app.api.ApiClient
import app.cache.CacheDatabase
import app.cache.ContentCacheEntity
import app.model.AppLocale
import app.model.ContentBook
import app.model.PassageContent
import app.model.ScriptureVersion
import org.json.JSONArray
import org.json.JSONObject

class PassageRepository(val api: ApiClient, private val database: CacheDatabase) {
    suspend fun cacheBooks(locale: AppLocale): List<ContentBook> {
        val books = api.getBooks(locale)
        val payload = JSONArray().apply {
            books.forEach { book ->
                put(JSONObject().put("id", book.id).put("title", book.title).put("verseRecords", book.verseRecords).put("chapterCount", book.chapterCount).put("lectureSections", book.lectureSections))
            }
        }.toString()
        insert("books:${locale.languageTag}", payload)
        deleteOldEntries()
        return books
    }

    suspend fun cacheVersions(bookId: String, chapter: Int): List<ScriptureVersion> {
        val versions = api.getChapterVersions(bookId, chapter)
        val payload = JSONArray().apply {
            versions.forEach { version ->
                put(JSONObject().put("code", version.code).put("locale", version.locale).put("label", version.label).put("verses", JSONArray().apply { version.verses.forEach { put(JSONObject().put("reference", it.reference).put("text", it.text)) } }))
            }
        }.toString()
        insert("versions:$bookId:$chapter", payload)
        deleteOldEntries()
        return versions
    }

    suspend fun loadPassage(locale: AppLocale, bookId: String, reference: String): PassageContent {
        // A numeric reference is requested as a whole chapter.
        val chapter = reference.toIntOrNull()
        // For example, reference "3" becomes chapter 3 and goes to getChapter, while "3:16" does
        // not parse as a number and goes to getPassage.
        val passage = if (chapter == null) {
            api.getPassage(locale, bookId, reference)
        } else {
            api.getChapter(locale, bookId, chapter)
        }
        val key = passageKey(locale, bookId, reference)
        insert(key, PassageJson.toJson(passage))
        // Also cache under the book and reference the result actually carries.
        if (passage.bookId != bookId || passage.reference != reference) {
            // A later lookup with either the requested or the returned book and reference then
            // finds the same payload.
            insert(passageKey(locale, passage.bookId, passage.reference), PassageJson.toJson(passage))
        }
        deleteOldEntries()
        return passage
    }

    suspend fun <T> readAndApply(cacheKey: String, decode: (String) -> T): T? {
        // Returns null when no entry exists; any exception from decode is caught and also
        // yields null, so an unreadable payload acts like a cache miss.
        val payload = database.observeByKey(cacheKey)?.payload ?: return null
        return runCatching { decode(payload) }.getOrNull()
    }

    private suspend fun insert(key: String, payload: String) {
        // This stored time is the value that deleteOlderThan compares against the cutoff.
        val entry = ContentCacheEntity(key, payload, System.currentTimeMillis())
        database.insert(entry)
    }

    // Removes cache entries older than 90 days.
    private suspend fun deleteOldEntries() {
        // Long literals keep the product, 7,776,000,000 ms, from overflowing Int.
        val cutoff = System.currentTimeMillis() - 90L * 24L * 60L * 60L * 1000L
        database.deleteOlderThan(cutoff)
    }

    companion object {
        @JvmStatic
        fun passageKey(locale: AppLocale, bookId: String, reference: String): String = "passage:${locale.languageTag}:$bookId:$reference"
    }
}
