// Stand-in for the app's backend: roundtables and comments, notebooks, shared documents and the
// shares inbox (api.md §3.5, §3.6, §3.7).
package stubs.backend

import java.nio.charset.StandardCharsets
import org.json.JSONObject

val APP_LOCALES = listOf("zh-Hant", "zh-Hans", "en", "ja", "id")

/** Words (two letters or more) and, for Chinese or Japanese text, pairs of characters. */
fun words(text: String): Set<String> {
    val lower = text.lowercase()
    val latin = Regex("[\\p{L}\\p{N}]{2,}").findAll(lower.replace(Regex("[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}]"), " ")).map { it.value }
    val cjk = Regex("[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}]+").findAll(lower).flatMap { m -> m.value.windowed(2).ifEmpty { listOf(m.value) } }
    return (latin + cjk).toSet()
}

/** The first sentence of a text, at most [max] characters. */
fun firstSentence(text: String, max: Int = 120): String =
    text.trim().split(Regex("(?<=[.!?。！？])\\s*|\\n")).firstOrNull { it.isNotBlank() }.orEmpty().trim().take(max)

private fun Backend.topicVisible(t: JSONObject, uid: String): Boolean = when (t.optString("visibility")) {
    "public" -> true
    "private" -> t.optString("author_user_id") == uid || activeMembership(uid)?.optString("church_id") == t.optString("church_id")
    else -> t.optString("author_user_id") == uid
}

private fun Backend.topicManager(t: JSONObject, uid: String) = t.optString("author_user_id") == uid || leads(uid, t.optString("church_id"))

private fun Backend.topicOut(t: JSONObject, uid: String) = obj(
    "author_name" to userName(t.optString("author_user_id")),
    "comment_count" to table("comments").values.count { it.optString("topic_id") == t.optString("id") },
    "can_manage" to topicManager(t, uid),
    "translations" to APP_LOCALES.associateWith { obj("title" to t.optString("title"), "summary" to firstSentence(t.optString("body"))) },
).take(t, "id", "category", "visibility", "title", "body", "locale", "status", "author_user_id", "created_at", "updated_at")

private fun Backend.commentOut(m: JSONObject, topic: JSONObject, uid: String) = obj(
    "author_name" to userName(m.optString("author_user_id")),
    "can_manage" to (m.optString("author_user_id") == uid || topicManager(topic, uid)),
).take(m, "id", "topic_id", "body", "locale", "created_at")

/** When the user last opened a note or document; null if never. */
private fun Backend.readAt(record: JSONObject, uid: String): Long? = table("reads")[record.optString("id") + ":" + uid]?.optLong("read_at")

private fun Backend.markRead(record: JSONObject, uid: String) {
    table("reads")[record.optString("id") + ":" + uid] = obj("read_at" to now())
}

/** A note's or document's recipients, each with the record's share access. */
private fun Backend.recipientsOut(record: JSONObject) = record.strings("recipients").map { r ->
    obj("user_id" to r, "display_name" to userName(r), "email" to table("users")[r]?.optString("email").orEmpty(), "access_level" to record.optString("share_access", "view"))
}

private fun Backend.noteOut(n: JSONObject, uid: String): JSONObject {
    val owner = n.optString("owner_user_id") == uid
    val access = n.optString("share_access", "view")
    return obj(
        "owner_name" to userName(n.optString("owner_user_id")),
        "recipients" to recipientsOut(n),
        "can_edit" to (owner || access == "edit"), "can_manage_sharing" to owner, "share_access" to access,
        "shared_by" to if (owner) "" else userName(n.optString("owner_user_id")),
        "unread" to (!owner && (readAt(n, uid) ?: -1) < n.optLong("updated_at")),
    ).take(n, "id", "owner_user_id", "title", "content", "category", "timeline_date", "tags", "visibility", "created_at", "updated_at")
}

private fun Backend.noteVisible(n: JSONObject, uid: String) =
    n.optString("owner_user_id") == uid || (n.optString("visibility") == "shared" && uid in n.strings("recipients"))

/** User ids for typed recipients (id, username or email); an unknown one is an error. */
private fun Backend.recipientIds(keys: List<String>, uid: String) =
    keys.map { findUser(it)?.optString("id") ?: fail(404, "recipient_not_found") }.filter { it != uid }.distinct()

private fun Backend.documentVisible(d: JSONObject, uid: String) = inScope(d, uid, d.optString("scope")) || uid in d.strings("recipients")

private fun Backend.documentOut(d: JSONObject, uid: String): JSONObject {
    val owner = d.optString("owner_user_id") == uid
    val recipient = uid in d.strings("recipients")
    return obj(
        "owner_name" to userName(d.optString("owner_user_id")),
        "recipients" to recipientsOut(d),
        "can_edit" to (owner || (recipient && d.optString("share_access") == "edit")), "can_manage" to owner,
        "access_level" to if (owner) "manage" else if (recipient) d.optString("share_access", "view") else "view",
        "shared_by" to if (owner) "" else userName(d.optString("owner_user_id")),
        "unread" to (!owner && readAt(d, uid) == null),
    ).take(d, "id", "owner_user_id", "title", "description", "category", "tags", "scope", "church_id", "site_id", "group_id", "file_name", "mime_type", "file_size", "extracted_excerpt", "created_at", "updated_at")
}

fun Backend.sharingRoutes() {
    fun Call.topic(): JSONObject = table("topics")[p("id")]?.takeIf { topicVisible(it, uid) } ?: fail(404, "roundtable_not_found")
    on("GET /api/roundtables") { c ->
        val query = c.q("query").trim().lowercase()
        obj("topics" to table("topics").values.filter {
            topicVisible(it, c.uid) && it.optString("visibility") != "archived" &&
                (c.q("category").isEmpty() || it.optString("category") == c.q("category")) &&
                (query.isEmpty() || (it.optString("title") + "\n" + it.optString("body")).lowercase().contains(query))
        }.sortedByDescending { it.optLong("updated_at") }.map { topicOut(it, c.uid) })
    }
    on("GET /api/roundtables/similar") { c ->
        val wanted = words(c.q("title"))
        obj("topics" to table("topics").values.filter { it.optString("id") != c.q("exclude_id") && topicVisible(it, c.uid) && it.optString("visibility") != "archived" }
            .map { it to (words(it.optString("title") + " " + it.optString("body")) intersect wanted).size }
            .filter { it.second > 0 }.sortedByDescending { it.second }.take(5).map { topicOut(it.first, c.uid) })
    }
    on("POST /api/roundtables") { c ->
        if (c.s("title").isBlank()) fail(400, "roundtable_title_required")
        val visibility = c.s("visibility").ifBlank { "public" }
        if (visibility !in setOf("public", "private")) fail(400, "invalid_visibility")
        val church = activeMembership(c.uid)?.optString("church_id").orEmpty()
        if (visibility == "private" && church.isEmpty()) fail(403, "church_membership_required")
        val id = newId("topic")
        val t = obj(
            "id" to id, "category" to c.s("category").ifBlank { "other" }, "visibility" to visibility, "title" to c.s("title").trim(),
            "body" to c.s("body"), "locale" to c.s("locale").ifBlank { c.locale }, "status" to "open", "author_user_id" to c.uid,
            "church_id" to church, "created_at" to now(), "updated_at" to now(),
        )
        table("topics")[id] = t
        obj("topic" to topicOut(t, c.uid))
    }
    on("GET /api/roundtables/{id}") { c ->
        val t = c.topic()
        obj("topic" to topicOut(t, c.uid), "comments" to table("comments").values.filter { it.optString("topic_id") == t.optString("id") }.map { commentOut(it, t, c.uid) })
    }
    on("PATCH /api/roundtables/{id}") { c ->
        val t = c.topic()
        if (!topicManager(t, c.uid)) fail(403, "forbidden")
        if (c.body.has("visibility") && c.s("visibility") !in setOf("public", "private", "archived")) fail(400, "invalid_visibility")
        t.take(c.body, "category", "visibility", "title", "body", "status").put("updated_at", now())
        obj("topic" to topicOut(t, c.uid))
    }
    on("POST /api/roundtables/{id}/comments") { c ->
        val t = c.topic()
        if (t.optString("status") != "open" || t.optString("visibility") == "archived") fail(409, "roundtable_locked")
        if (c.s("body").isBlank()) fail(400, "comment_body_required")
        val id = newId("comment")
        val m = obj("id" to id, "topic_id" to t.optString("id"), "body" to c.s("body").trim(), "locale" to c.s("locale").ifBlank { c.locale }, "author_user_id" to c.uid, "created_at" to now())
        table("comments")[id] = m
        t.put("updated_at", now())
        obj("comment" to commentOut(m, t, c.uid))
    }
    on("POST /api/roundtables/{id}/comments/{commentId}/translate") { c ->
        val t = c.topic()
        val m = table("comments")[c.p("commentId")]?.takeIf { it.optString("topic_id") == t.optString("id") } ?: fail(404, "comment_not_found")
        val target = c.s("locale").ifBlank { c.locale }
        // No translation model here: the text comes back marked with its language pair.
        val translation = meterAi(c, m.optString("body")) {
            if (m.optString("locale") == target) m.optString("body") else "[${m.optString("locale")} → $target] ${m.optString("body")}"
        }
        obj("translation" to translation)
    }

    fun Call.note(): JSONObject = table("notes")[p("id")]?.takeIf { noteVisible(it, uid) } ?: fail(404, "notebook_not_found")
    on("GET /api/notebooks") { c ->
        obj("items" to table("notes").values.filter { noteVisible(it, c.uid) }.sortedByDescending { it.optLong("updated_at") }.map { noteOut(it, c.uid) })
    }
    on("PUT /api/notebooks/{id}") { c ->
        if (c.s("title").isBlank()) fail(400, "notebook_title_required")
        val n = upsert("notes", c.p("id"), c.uid)
        val visibility = c.s("visibility").ifBlank { "private" }
        n.take(c.body, "title", "content", "category", "timeline_date", "tags").put("visibility", visibility)
            .put("share_access", c.s("share_access").ifBlank { "view" })
            .put("recipients", arr(if (visibility == "shared") recipientIds(c.body.strings("recipients"), c.uid) else emptyList()))
            .put("updated_at", now())
        obj("item" to noteOut(n, c.uid))
    }
    on("PATCH /api/notebooks/{id}") { c ->
        val n = c.note()
        if (!noteOut(n, c.uid).optBoolean("can_edit")) fail(403, "forbidden")
        n.take(c.body, "title", "content", "category", "timeline_date", "tags").put("updated_at", now())
        markRead(n, c.uid)
        obj("item" to noteOut(n, c.uid))
    }
    on("POST /api/notebooks/{id}/read") { c ->
        val n = c.note()
        markRead(n, c.uid)
        obj("item" to noteOut(n, c.uid))
    }
    on("DELETE /api/notebooks/{id}") { c -> deleteOwned("notes", c.p("id"), c.uid, "notebook_not_found") }

    on("GET /api/documents") { c ->
        obj("items" to table("documents").values.filter { documentVisible(it, c.uid) }.sortedByDescending { it.optLong("updated_at") }.map { documentOut(it, c.uid) })
    }
    on("POST /api/documents") { c ->
        val name = c.s("file_name").trim().ifBlank { fail(400, "invalid_file") }
        val bytes = decodeBase64(c.s("data_base64"), "invalid_file")
        val mime = c.s("mime_type").ifBlank { "application/octet-stream" }
        val textual = mime.startsWith("text/") || mime.endsWith("json") || mime.endsWith("xml") || mime.endsWith("csv")
        val id = newId("doc")
        val d = obj(
            "id" to id, "owner_user_id" to c.uid, "title" to c.s("title").trim().ifBlank { name }, "description" to c.s("description"),
            "category" to c.s("category"), "tags" to c.body.strings("tags"), "scope" to c.s("scope").ifBlank { "private" },
            "file_name" to name, "mime_type" to mime, "file_size" to bytes.size,
            "extracted_excerpt" to if (textual) String(bytes, StandardCharsets.UTF_8).trim().take(280) else "",
            "recipients" to recipientIds(c.body.strings("recipients"), c.uid), "share_access" to c.s("share_access").ifBlank { "view" },
            "created_at" to now(), "updated_at" to now(),
        )
        stampScope(d, c.uid)
        table("documents")[id] = d
        files["doc/$id"] = bytes
        obj("item" to documentOut(d, c.uid))
    }
    on("GET /api/documents/{id}/file") { c ->
        val d = table("documents")[c.p("id")]?.takeIf { documentVisible(it, c.uid) } ?: fail(404, "document_not_found")
        markRead(d, c.uid)
        RawReply(files["doc/${d.optString("id")}"] ?: ByteArray(0), d.optString("mime_type"))
    }
    on("DELETE /api/documents/{id}") { c ->
        deleteOwned("documents", c.p("id"), c.uid, "document_not_found").also { files.remove("doc/" + c.p("id")) }
    }

    // Writing documents sent to another user wait in their inbox until accepted.
    on("POST /api/shares") { c ->
        val doc = owned("writing", c.s("document_id"), c.uid, "writing_document_not_found")
        val to = findUser(c.s("recipient"))?.optString("id") ?: fail(404, "recipient_not_found")
        if (to == c.uid) fail(400, "cannot_share_with_self")
        val id = newId("share")
        val share = obj(
            "id" to id, "sender_user_id" to c.uid, "recipient_user_id" to to, "kind" to "writing", "category" to doc.optString("category"),
            "title" to doc.optString("title"), "content" to doc.optString("content"), "status" to "pending", "created_at" to now(),
        )
        table("shares")[id] = share
        obj("share" to JSONObject().take(share, "id", "kind", "category", "title", "status", "created_at"))
    }
    on("GET /api/shares/inbox") { c ->
        obj("items" to table("shares").values.filter { it.optString("recipient_user_id") == c.uid && it.optString("status") == "pending" }.map {
            obj("sender_name" to userName(it.optString("sender_user_id"))).take(it, "id", "kind", "category", "title", "content", "created_at")
        })
    }
    fun Call.share(): JSONObject = table("shares")[p("id")]
        ?.takeIf { it.optString("recipient_user_id") == uid && it.optString("status") == "pending" } ?: fail(404, "share_not_found")
    on("POST /api/shares/{id}/accept") { c ->
        val share = c.share().put("status", "accepted")
        obj("document" to writingOut(newWriting(c.uid, share.optString("category"), share.optString("title"), share.optString("content"))))
    }
    on("POST /api/shares/{id}/dismiss") { c -> obj("share" to JSONObject().take(c.share().put("status", "dismissed"), "id", "status")) }
}
