// Stand-in for the app's backend: devotion plans, writing documents, work cards, schedule events
// and reading annotations (api.md §3.4, §3.8, §3.9, §3.10, §3.13).
package stubs.backend

import java.time.DayOfWeek
import java.time.LocalDate
import org.json.JSONObject

/**
 * Backs the personal and shared workspace routes with tables. Plans, writing documents and
 * annotations are listed only for their owner. Work cards and schedule events are stamped with the
 * church, site and group of the owner's active membership, so inScope() can share them according
 * to their sharing_scope or scope field. upsert() lets a PUT with a client-made id create a record
 * or update one the caller owns. owned() and deleteOwned() answer 404 for a missing id and 403 for
 * another user's record. parseDate() and the time pattern check event dates and times before an
 * event is stored.
 */
private val DATE = Regex("\\d{4}-\\d{2}-\\d{2}")
private val TIME = Regex("([01]\\d|2[0-3]):[0-5]\\d")

fun parseDate(text: String): LocalDate? = if (text.matches(DATE)) runCatching { LocalDate.parse(text) }.getOrNull() else null

/** Copies the church, site and group of the user's active membership onto a scoped record. */
fun Backend.stampScope(record: JSONObject, uid: String) {
    val m = activeMembership(uid)
    record.put("church_id", m?.optString("church_id").orEmpty()).put("site_id", m?.optString("site_id").orEmpty())
        .put("group_id", m?.optString("group_id").orEmpty())
}

/** Whether the user may see a record: its owner, or a member of the church/site/group it is shared with. */
fun Backend.inScope(record: JSONObject, uid: String, scope: String): Boolean {
    if (record.optString("owner_user_id") == uid) return true
    val m = activeMembership(uid) ?: return false
    fun same(key: String) = record.optString(key).isNotEmpty() && record.optString(key) == m.optString(key)
    return when (scope) {
        "church" -> same("church_id")
        "site" -> same("church_id") && same("site_id")
        "group" -> same("church_id") && same("group_id")
        else -> false
    }
}

/** A record the user owns, or the reply for one that is missing or someone else's. */
fun Backend.owned(table: String, id: String, uid: String, missing: String): JSONObject {
    val record = table(table)[id] ?: fail(404, missing)
    return if (record.optString("owner_user_id") == uid) record else fail(403, "forbidden")
}

/** Deletes a record the user owns (see [owned]); the reply of the DELETE routes. */
fun Backend.deleteOwned(table: String, id: String, uid: String, missing: String): JSONObject {
    table(table).remove(owned(table, id, uid, missing).optString("id"))
    return obj("deleted" to true)
}

/** An existing record the user owns, or a new one with this id (client-made ids upsert). */
fun Backend.upsert(table: String, id: String, uid: String): JSONObject =
    table(table)[id]?.also { if (it.optString("owner_user_id") != uid) fail(403, "forbidden") }
        ?: obj("id" to id, "owner_user_id" to uid, "created_at" to now()).also { table(table)[id] = it }

/** Percent of the scheduled reading days from start to target date that are marked done. */
private fun progress(plan: JSONObject): Int {
    val start = parseDate(plan.optString("start_date")) ?: return 0
    val target = parseDate(plan.optString("target_date")) ?: return 0
    if (target < start) return 0
    val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it <= target }.filter {
        when (plan.optString("frequency")) {
            "weekdays" -> it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY
            "weekly" -> it.dayOfWeek == start.dayOfWeek
            else -> true
        }
    }.map { it.toString() }.toSet()
    return minOf(100, plan.strings("completion_dates").toSet().count { it in days } * 100 / maxOf(1, days.size))
}

fun Backend.writingOut(d: JSONObject) = JSONObject().take(d, "id", "category", "title", "content", "status", "version", "created_at", "updated_at")

fun Backend.newWriting(uid: String, category: String, title: String, content: String): JSONObject = newId("writing").let { id ->
    obj("id" to id, "owner_user_id" to uid, "category" to category, "title" to title, "content" to content, "status" to "draft", "version" to 1, "created_at" to now(), "updated_at" to now())
        .also { table("writing")[id] = it }
}

private val CARD_FIELDS = arrayOf("module", "card_type", "person_name", "role_label", "organization", "relationship_scope", "sharing_scope", "situation", "progress", "strategy", "review_date")

fun Backend.cardOut(card: JSONObject) = JSONObject().take(card, "id", "tasks", *CARD_FIELDS).put("owner_name", userName(card.optString("owner_user_id")))

/** Writes card fields from a body; tasks without an id get one. */
fun Backend.fillCard(card: JSONObject, body: JSONObject, uid: String): JSONObject {
    card.take(body, *CARD_FIELDS).put("updated_at", now())
    if (body.has("tasks")) card.put("tasks", arr(body.optJSONArray("tasks").objects().map { t ->
        JSONObject().take(t, "title", "due_date", "status", "priority", "notes").put("id", t.optString("id").ifBlank { newId("task") })
    }))
    stampScope(card, uid)
    return card
}

private val EVENT_FIELDS = arrayOf("title", "category", "date", "start_time", "end_time", "scope", "notes", "location", "assignee", "status", "reminder_minutes", "recurrence")

fun Backend.fillEvent(event: JSONObject, body: JSONObject, uid: String): JSONObject {
    event.take(body, *EVENT_FIELDS)
    if (event.optString("title").isBlank()) fail(400, "schedule_title_required")
    if (parseDate(event.optString("date")) == null) fail(400, "invalid_date")
    if (listOf("start_time", "end_time").any { event.optString(it).let { t -> t.isNotEmpty() && !t.matches(TIME) } }) fail(400, "invalid_time")
    stampScope(event.put("updated_at", now()), uid)
    return event
}

fun Backend.eventOut(e: JSONObject) = JSONObject().take(e, "id", *EVENT_FIELDS)

fun Backend.workspaceRoutes() {
    on("GET /api/devotion/plans") { c ->
        obj("plans" to table("plans").values.filter { it.optString("owner_user_id") == c.uid }.sortedByDescending { it.optLong("updated_at") })
    }
    on("PUT /api/devotion/plans/{id}") { c ->
        if (c.s("title").isBlank()) fail(400, "devotion_title_required")
        if (c.body.optString("frequency", "daily") !in setOf("daily", "weekdays", "weekly", "custom")) fail(400, "invalid_frequency")
        val plan = upsert("plans", c.p("id"), c.uid).take(
            c.body, "title", "book_id", "material_id", "material_title", "reading_reference", "start_date", "target_date",
            "frequency", "custom_schedule", "reminder_time", "status", "reflection", "completion_dates",
        )
        plan.put("progress", progress(plan)).put("updated_at", now())
        obj("plan" to plan.copy().apply { remove("owner_user_id") })
    }
    on("DELETE /api/devotion/plans/{id}") { c -> deleteOwned("plans", c.p("id"), c.uid, "devotion_plan_not_found") }

    on("GET /api/writing/documents") { c ->
        obj("documents" to table("writing").values.filter { it.optString("owner_user_id") == c.uid && (c.q("category").isEmpty() || it.optString("category") == c.q("category")) }
            .sortedByDescending { it.optLong("updated_at") }.map { writingOut(it) })
    }
    on("PUT /api/writing/documents/{id}") { c ->
        if (c.s("title").isBlank()) fail(400, "writing_title_required")
        val doc = upsert("writing", c.p("id"), c.uid)
        doc.take(c.body, "category", "title", "content", "status").put("version", doc.optInt("version") + 1).put("updated_at", now())
        obj("document" to writingOut(doc))
    }
    on("DELETE /api/writing/documents/{id}") { c -> deleteOwned("writing", c.p("id"), c.uid, "writing_document_not_found") }

    on("GET /api/work-cards") { c ->
        obj("cards" to table("cards").values.filter {
            (c.q("module").isEmpty() || it.optString("module") == c.q("module")) && inScope(it, c.uid, it.optString("sharing_scope"))
        }.sortedByDescending { it.optLong("updated_at") }.map { cardOut(it) })
    }
    on("PUT /api/work-cards/{id}") { c -> obj("card" to cardOut(fillCard(upsert("cards", c.p("id"), c.uid), c.body, c.uid))) }

    on("GET /api/schedule/events") { c ->
        val start = c.q("start")
        val end = c.q("end").ifEmpty { "9999-12-31" }
        obj("events" to table("events").values.filter {
            val date = it.optString("date")
            inScope(it, c.uid, it.optString("scope")) && date <= end && (date >= start || it.optString("recurrence", "none") != "none")
        }.sortedBy { it.optString("date") + it.optString("start_time") }.map { eventOut(it) })
    }
    on("POST /api/schedule/events") { c ->
        val id = newId("event")
        val event = fillEvent(obj("id" to id, "owner_user_id" to c.uid, "created_at" to now()), c.body, c.uid)
        table("events")[id] = event
        obj("event" to eventOut(event))
    }
    on("PATCH /api/schedule/events/{id}") { c ->
        obj("event" to eventOut(fillEvent(owned("events", c.p("id"), c.uid, "event_not_found"), c.body, c.uid)))
    }
    on("DELETE /api/schedule/events/{id}") { c -> deleteOwned("events", c.p("id"), c.uid, "event_not_found") }

    val annotationKeys = arrayOf("kind", "source_id", "book_id", "reference", "locale", "excerpt", "note", "color")
    on("GET /api/annotations") { c ->
        obj("annotations" to table("annotations").values.filter {
            it.optString("owner_user_id") == c.uid && (c.q("source_id").isEmpty() || it.optString("source_id") == c.q("source_id"))
        }.map { JSONObject().take(it, "id", *annotationKeys) })
    }
    on("PUT /api/annotations/{id}") { c ->
        val a = upsert("annotations", c.p("id"), c.uid).take(c.body, *annotationKeys).put("updated_at", now())
        obj("annotation" to JSONObject().take(a, "id", *annotationKeys))
    }
    on("DELETE /api/annotations/{id}") { c -> deleteOwned("annotations", c.p("id"), c.uid, "annotation_not_found") }
}
