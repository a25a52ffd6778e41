// Stand-in for the app's backend: the data it ships (stubs/backend/data/*.json: Bible books and
// chapters, lectures, curriculum, survey templates, Telrador rosters, a directory church, the app
// version) and the content routes that serve it (api.md §3.13, §3.15).
package stubs.backend

import org.json.JSONArray
import org.json.JSONObject

/** A text given per locale tag: the requested one, then zh-Hant for zh-Hans, then en, then the first. */
fun localized(value: Any?, locale: String): Any? = when (value) {
    is JSONObject -> value.opt(locale) ?: (if (locale.startsWith("zh")) value.opt("zh-Hant") else null) ?: value.opt("en")
        ?: value.keys().asSequence().firstOrNull()?.let { value.opt(it) }
    else -> value
}

fun localizedText(value: Any?, locale: String): String = localized(value, locale)?.toString().orEmpty()

class ShippedData {
    private fun load(name: String): JSONObject = JSONObject(
        (ShippedData::class.java.classLoader.getResourceAsStream("stubs/backend/data/$name") ?: error("missing stubs/backend/data/$name"))
            .use { it.readBytes().toString(Charsets.UTF_8) },
    )

    private val bible = load("bible.json")
    val books: List<JSONObject> = bible.optJSONArray("books").objects()
    val versions: List<JSONObject> = bible.optJSONArray("versions").objects()
    val documents: List<JSONObject> = load("curriculum.json").optJSONArray("documents").objects()
    private val templates = load("formation-templates.json")
    val institutions: List<JSONObject> = load("telrador.json").optJSONArray("institutions").objects()
    val appVersion = load("app-version.json")
    private val churches = load("churches.json")

    fun seedChurches(backend: Backend) = churches.optJSONArray("churches").objects().forEach { church ->
        val id = church.optString("id")
        backend.table("churches")[id] = church.copy().apply { remove("sites"); put("updated_at", now()) }
        church.optJSONArray("sites").objects().forEach { backend.table("sites")[it.optString("id")] = it.copy().put("church_id", id) }
    }

    fun templates(kind: String, locale: String): JSONArray = localized(templates.optJSONObject(kind), locale) as? JSONArray ?: JSONArray()

    /** A book by id or by any of its titles. */
    fun book(key: String): JSONObject? = books.firstOrNull { b ->
        b.optString("book_id").equals(key.trim(), true) || b.optJSONObject("titles")?.let { t -> t.keys().asSequence().any { t.optString(it).equals(key.trim(), true) } } == true
    }

    /** The id of a book whose id or title the (lowercase) text names. */
    fun bookMentioned(text: String): String? = books.firstOrNull { b ->
        text.contains(b.optString("book_id")) || b.optJSONObject("titles")?.let { t -> t.keys().asSequence().any { text.contains(t.optString(it).lowercase()) } } == true
    }?.optString("book_id")

    /** The version read for a locale: one in that locale, else as [localized] falls back. */
    fun versionFor(locale: String): JSONObject? = versions.firstOrNull { it.optString("locale") == locale }
        ?: versions.firstOrNull { locale.startsWith("zh") && it.optString("locale") == "zh-Hant" }
        ?: versions.firstOrNull { it.optString("locale") == "en" } ?: versions.firstOrNull()

    fun verses(book: JSONObject, chapter: Int, version: String): List<Pair<Int, String>> {
        val verses = book.optJSONObject("chapters")?.optJSONObject(chapter.toString())?.optJSONObject(version) ?: return emptyList()
        return verses.keys().asSequence().map { it.toInt() to verses.optString(it) }.sortedBy { it.first }.toList()
    }

    /** A passage reply for "C", "C:V" or "C:V-W", in the locale's version; null when the book or chapter is not shipped. */
    fun passage(bookKey: String, ref: String, locale: String): JSONObject? {
        val book = book(bookKey) ?: return null
        val match = Regex("(\\d+)(?::(\\d+)(?:-(\\d+))?)?").matchEntire(ref.trim()) ?: return null
        val chapter = match.groupValues[1].toInt()
        val from = match.groupValues[2].toIntOrNull() ?: 1
        val to = match.groupValues[3].toIntOrNull() ?: match.groupValues[2].toIntOrNull() ?: Int.MAX_VALUE
        val version = versionFor(locale)?.optString("code").orEmpty()
        val verses = verses(book, chapter, version).filter { it.first in from..to }.ifEmpty { return null }
        val lectures = book.optJSONArray("lectures").objects().filter { it.optInt("chapter") == chapter }
        return obj(
            "passage" to obj(
                "book" to book.optString("book_id"), "book_name" to localizedText(book.optJSONObject("titles"), locale),
                "reference" to ref.trim(), "version" to version,
                "verses" to verses.map { (n, text) -> obj("reference" to "$chapter:$n", "text" to text) },
            ),
            "lectures" to lectures.map { obj("reference" to it.optString("reference"), "title" to localizedText(it.opt("title"), locale), "text" to localizedText(it.opt("text"), locale)) },
            "audio" to book.optJSONArray("audio").objects().filter { it.optInt("chapter") == chapter }.map { JSONObject().take(it, "id", "title", "reference", "url") },
        )
    }

    /** A passage as one line of text with its reference, for the chat. */
    fun passageText(bookKey: String, ref: String, locale: String): String? = passage(bookKey, ref, locale)?.optJSONObject("passage")?.let { p ->
        p.optString("book_name") + " " + p.optString("reference") + ": " + p.optJSONArray("verses").objects().joinToString(" ") { it.optString("text") }
    }

    /** Verses, lectures and curriculum pages sharing the most words with the query, as (title, reference, text). */
    fun search(query: Set<String>, locale: String): List<Triple<String, String, String>> {
        if (query.isEmpty()) return emptyList()
        val code = versionFor(locale)?.optString("code").orEmpty()
        val found = ArrayList<Pair<Int, Triple<String, String, String>>>()
        fun add(title: String, ref: String, text: String) {
            val score = (words(text) intersect query).size
            if (score > 0) found += score to Triple(title, ref, text)
        }
        books.forEach { book ->
            val title = localizedText(book.optJSONObject("titles"), locale)
            book.optJSONObject("chapters")?.keys()?.forEach { ch -> verses(book, ch.toInt(), code).forEach { (n, text) -> add(title, "$ch:$n", text) } }
            book.optJSONArray("lectures").objects().forEach { add(localizedText(it.opt("title"), locale), title + " " + it.optString("reference"), localizedText(it.opt("text"), locale)) }
        }
        documents.forEach { doc -> pages(doc, locale).forEach { add(localizedText(doc.opt("title"), locale), it.optString("reference"), it.optString("text")) } }
        return found.sortedByDescending { it.first }.map { it.second }
    }

    fun pages(doc: JSONObject, locale: String): List<JSONObject> = doc.optJSONArray("sections").objects().flatMap { it.optJSONArray("pages").objects() }
        .mapIndexed { i, page -> obj("page" to i + 1, "reference" to page.optString("reference"), "title" to localizedText(page.opt("title"), locale), "text" to localizedText(page.opt("text"), locale)) }
}

fun Backend.contentRoutes() {
    on("GET /mobile/content/books") {
        obj("books" to data.books.map { b ->
            val records = b.optJSONObject("chapters")?.let { chapters -> chapters.keys().asSequence().sumOf { ch -> data.versions.sumOf { v -> data.verses(b, ch.toInt(), v.optString("code")).size } } } ?: 0
            JSONObject().take(b, "book_id", "titles", "chapter_count").put("verse_records", records).put("lecture_sections", b.optJSONArray("lectures")?.length() ?: 0)
        })
    }
    on("GET /mobile/content/chapter") { c ->
        if (data.book(c.q("book")) == null) fail(404, "book_not_found")
        data.passage(c.q("book"), c.q("chapter"), c.locale) ?: fail(404, "chapter_not_found")
    }
    on("GET /mobile/content/passage") { c ->
        if (data.book(c.q("book")) == null) fail(404, "book_not_found")
        data.passage(c.q("book"), c.q("ref"), c.locale) ?: fail(404, "passage_not_found")
    }
    on("GET /mobile/content/chapter-versions") { c ->
        val book = data.book(c.q("book")) ?: fail(404, "book_not_found")
        val chapter = c.q("chapter").toIntOrNull() ?: fail(400, "invalid_chapter")
        obj("versions" to data.versions.map { v ->
            JSONObject().take(v, "code", "locale", "label").put("verses", arr(data.verses(book, chapter, v.optString("code")).map { (n, text) -> obj("reference" to "$chapter:$n", "text" to text) }))
        }.filter { it.getJSONArray("verses").length() > 0 })
    }
    on("GET /api/curriculum/documents") { c ->
        obj("documents" to data.documents.map { d ->
            obj("id" to d.optString("id"), "title" to localizedText(d.opt("title"), c.locale), "audiences" to d.strings("audiences"),
                "page_count" to data.pages(d, c.locale).size, "section_count" to (d.optJSONArray("sections")?.length() ?: 0))
        })
    }
    on("GET /api/curriculum/documents/{id}") { c ->
        val d = data.documents.firstOrNull { it.optString("id") == c.p("id") } ?: fail(404, "document_not_found")
        obj("document" to obj("id" to d.optString("id"), "title" to localizedText(d.opt("title"), c.locale), "audiences" to d.strings("audiences"), "pages" to data.pages(d, c.locale)))
    }
    on("GET /mobile/android/version") { c ->
        val v = data.appVersion
        JSONObject().take(v, "version_code", "minimum_supported_version_code", "version_name", "download_url")
            .put("release_notes", localizedText(v.opt("release_notes"), c.locale))
    }
}
