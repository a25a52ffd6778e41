// Stand-in for the app's backend: formation surveys, responses, results and growth plans
// (api.md §3.3).
package stubs.backend

import org.json.JSONArray
import org.json.JSONObject

/** The question types the app's survey editor offers. */
private val QUESTION_TYPES = setOf("short_text", "long_text", "single_choice", "multiple_choice", "scale", "ranking", "date", "time_grid")
private val SURVEY_KINDS = mapOf(
    "site_setup" to setOf("lead_pastor", "pastor"),
    "group_setup" to setOf("lead_pastor", "pastor", "site_leader"),
    "member_formation" to setOf("lead_pastor", "pastor", "site_leader", "group_leader"),
)

/** Picks the Chinese text for Chinese locales, else the English one. */
fun tr(locale: String, en: String, zh: String) = if (locale.startsWith("zh")) zh else en

private fun questionsFrom(array: JSONArray?): JSONArray = arr(array.objects().mapIndexed { index, q ->
    val type = q.optString("type", "short_text")
    if (type !in QUESTION_TYPES) fail(400, "invalid_question_type")
    obj(
        "id" to q.optString("id").ifBlank { "q${index + 1}" }, "prompt" to q.optString("prompt"), "type" to type,
        "required" to q.optBoolean("required", true), "options" to q.strings("options"), "sensitive" to q.optBoolean("sensitive"),
        "show_if" to (q.optJSONObject("show_if") ?: JSONObject()),
    )
})

/** The separate choices in an answer (multiple choices arrive joined in one string). */
private fun choices(answer: String) = answer.split('、', ',', '\n').map { it.trim() }.filter { it.isNotEmpty() }

private fun shown(question: JSONObject, answers: JSONObject): Boolean {
    val cond = question.optJSONObject("show_if") ?: return true
    if (cond.optString("question_id").isBlank()) return true
    val hit = cond.optString("value") in choices(answers.optString(cond.optString("question_id")))
    return if (cond.optString("operator", "equals") == "not_equals") !hit else hit
}

fun Backend.canManageSurvey(s: JSONObject, uid: String) =
    s.optString("owner_user_id") == uid || leads(uid, s.optString("church_id"), s.optString("site_id"))

private fun Backend.inAudience(s: JSONObject, uid: String): Boolean = activeMembership(uid)?.let { m ->
    m.optString("church_id") == s.optString("church_id") &&
        (s.optString("site_id").isEmpty() || s.optString("site_id") == m.optString("site_id")) &&
        (s.optString("group_id").isEmpty() || s.optString("group_id") == m.optString("group_id"))
} ?: false

/** The request to answer a survey, as reminders word it. */
private fun answerRequest(locale: String, s: JSONObject) = tr(locale, "Please answer \"${s.optString("title")}\"", "請填寫「${s.optString("title")}」")

/** Until when shared answers are shown: consent_days (90 unless given) from now; 0 when not shared. */
private fun Call.consentExpiry(share: Boolean) = if (share) now() + body.optInt("consent_days", 90) * 86400L else 0L

/** The user's response to a survey, if any. */
private fun Backend.response(surveyId: String, uid: String): JSONObject? = table("responses")["$surveyId:$uid"]

private fun Backend.responses(surveyId: String) = table("responses").values.filter { it.optString("survey_id") == surveyId }

private fun responseOut(r: JSONObject?) = if (r == null) JSONObject() else
    JSONObject().take(r, "id", "answers", "share_answers", "consent_expires_at", "submitted_at")

fun Backend.surveyOut(s: JSONObject, uid: String) = obj(
    "share_url" to "jachin://survey/" + s.optString("token"), "qr_url" to "",
    "can_manage" to canManageSurvey(s, uid),
    "analysis" to obj("narrative" to s.optJSONObject("analysis")?.optString("narrative").orEmpty()),
    "own_response" to responseOut(response(s.optString("id"), uid)),
).take(s, "id", "kind", "title", "description", "church_id", "site_id", "group_id", "locale", "questions", "status", "deadline", "reminder_schedule", "updated_at")

/** A 30/60/90-day plan worked out from the survey's responses and the church's groups. */
private fun Backend.growthPlan(s: JSONObject, locale: String): JSONObject {
    val responses = responses(s.optString("id"))
    val title = s.optString("title")
    val numbers = responses.flatMap { r -> r.optJSONObject("answers")?.let { a -> a.keys().asSequence().mapNotNull { a.optString(it).trim().toIntOrNull() }.toList() }.orEmpty() }
    val target = if (s.optString("kind") == "member_formation" || numbers.isEmpty()) responses.size else numbers.max()
    val groupCount = maxOf(1, (target + 9) / 10)
    val existing = table("groups").values.count { it.optString("church_id") == s.optString("church_id") && (s.optString("site_id").isEmpty() || it.optString("site_id") == s.optString("site_id")) }
    val gap = maxOf(0, groupCount - existing)
    val tops = s.optJSONArray("questions").objects().filter { it.optString("type").endsWith("choice") }.mapNotNull { q ->
        val counts = q.strings("options").associateWith { o -> responses.count { o in choices(it.optJSONObject("answers")?.optString(q.optString("id")).orEmpty()) } }
        counts.maxByOrNull { it.value }?.takeIf { it.value > 0 }?.let { (option, n) ->
            tr(locale, "Plan around \"$option\" ($n of ${responses.size} chose it for \"${q.optString("prompt")}\")", "以「$option」為重點（${responses.size} 人中 $n 人在「${q.optString("prompt")}」選了它）")
        }
    }
    return obj(
        "target_people" to target, "suggested_group_count" to groupCount, "suggested_group_size" to "8–12", "group_leader_gap" to gap,
        "first_30_days" to listOf(tr(locale, "Meet each of the ${responses.size} respondents in person", "逐一與 ${responses.size} 位回覆者見面")) + tops,
        "days_31_to_60" to listOfNotNull(
            tr(locale, "Form $groupCount group(s) of 8–12 people", "組成 $groupCount 個 8–12 人的小組"),
            if (gap > 0) tr(locale, "Train $gap new group leader(s)", "培訓 $gap 位新小組長") else null,
        ),
        "days_61_to_90" to listOf(tr(locale, "Review care needs with each group leader and run \"$title\" again", "與各小組長檢視牧養需要，並再次進行「$title」")),
        "narrative" to tr(
            locale,
            "${responses.size} response(s) to \"$title\". About $target people: $groupCount group(s) of 8–12 suggested, $gap more group leader(s) needed.",
            "「$title」共 ${responses.size} 份回覆。約 $target 人：建議 $groupCount 個 8–12 人的小組，尚需 $gap 位小組長。",
        ),
    )
}

fun Backend.formationRoutes() {
    fun Call.survey(manage: Boolean = false): JSONObject {
        val s = table("surveys")[p("id")] ?: fail(404, "survey_not_found")
        val allowed = canManageSurvey(s, uid) || (!manage && (inAudience(s, uid) || response(s.optString("id"), uid) != null))
        return if (allowed) s else fail(403, "forbidden")
    }
    on("GET /api/formation-surveys/inbox") { c ->
        val surveys = table("surveys").values.filter { canManageSurvey(it, c.uid) || (it.optString("status") == "published" && inAudience(it, c.uid)) }
            .sortedByDescending { it.optLong("updated_at") }
        // A reminder for each past reminder date of an open survey the user has not answered.
        val reminders = surveys.filter { it.optString("status") == "published" && response(it.optString("id"), c.uid) == null }
            .flatMap { s ->
                s.strings("reminder_schedule").filter { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) && it <= today() }.map { date ->
                    obj(
                        "id" to s.optString("id") + ":" + date, "survey_id" to s.optString("id"),
                        "message" to answerRequest(c.locale, s) +
                            s.optString("deadline").let { if (it.isBlank()) "" else tr(c.locale, " by $it", "（截止 $it）") },
                        "created_at" to java.time.LocalDate.parse(date).toEpochDay() * 86400,
                    )
                }
            }
        // And the reminders a leader sent to those who had not answered yet.
        val sent = table("survey_reminders").values.filter { r ->
            r.optString("user_id") == c.uid && surveys.any { it.optString("id") == r.optString("survey_id") && it.optString("status") == "published" } &&
                response(r.optString("survey_id"), c.uid) == null
        }.map { JSONObject().take(it, "id", "survey_id", "message", "created_at") }
        obj("reminders" to reminders + sent, "surveys" to surveys.map { surveyOut(it, c.uid) })
    }
    on("GET /api/formation-surveys/templates") { c -> obj("questions" to data.templates(c.q("kind"), c.locale)) }
    on("POST /api/formation-surveys") { c ->
        val m = requireMembership(c.uid)
        val kind = c.s("kind").ifBlank { "member_formation" }
        val roles = SURVEY_KINDS[kind] ?: fail(400, "invalid_kind")
        if (m.optString("role") !in roles || m.optString("review_status") != "approved") fail(403, "forbidden")
        if (c.s("title").isBlank()) fail(400, "survey_title_required")
        val id = newId("survey")
        val s = obj(
            "id" to id, "kind" to kind, "title" to c.s("title").trim(), "description" to c.s("description"), "church_id" to m.optString("church_id"),
            "site_id" to c.s("site_id"), "group_id" to c.s("group_id"), "locale" to c.s("locale").ifBlank { c.locale },
            "questions" to questionsFrom(c.body.optJSONArray("questions")), "status" to "draft", "deadline" to c.s("deadline"),
            "reminder_schedule" to c.body.strings("reminder_schedule"), "token" to randomToken().take(12), "owner_user_id" to c.uid,
            "created_at" to now(), "updated_at" to now(),
        )
        table("surveys")[id] = s
        obj("survey" to surveyOut(s, c.uid))
    }
    on("GET /api/formation-surveys/by-token/{token}") { c ->
        val s = table("surveys").values.firstOrNull { it.optString("token") == c.p("token") } ?: fail(404, "survey_not_found")
        obj("survey" to surveyOut(s, c.uid))
    }
    on("GET /api/formation-surveys/{id}") { c -> obj("survey" to surveyOut(c.survey(), c.uid)) }
    on("PATCH /api/formation-surveys/{id}") { c ->
        val s = c.survey(manage = true)
        if (s.optString("status") != "draft" && s.optString("status") != "published") fail(409, "survey_closed")
        s.take(c.body, "title", "description", "deadline")
        if (c.body.has("questions")) s.put("questions", questionsFrom(c.body.optJSONArray("questions")))
        if (c.body.has("reminder_schedule")) s.put("reminder_schedule", arr(c.body.strings("reminder_schedule")))
        obj("survey" to surveyOut(s.put("updated_at", now()), c.uid))
    }
    on("POST /api/formation-surveys/{id}/publish") { c ->
        val s = c.survey(manage = true)
        if (s.optJSONArray("questions").objects().isEmpty()) fail(400, "survey_questions_required")
        obj("survey" to surveyOut(s.put("status", "published").put("updated_at", now()), c.uid))
    }
    on("POST /api/formation-surveys/{id}/close") { c ->
        obj("survey" to surveyOut(c.survey(manage = true).put("status", "closed").put("updated_at", now()), c.uid))
    }
    on("POST /api/formation-surveys/{id}/responses") { c ->
        val s = table("surveys")[c.p("id")] ?: fail(404, "survey_not_found")
        if (s.optString("status") != "published") fail(409, "survey_not_open")
        val answers = c.body.optJSONObject("answers") ?: JSONObject()
        s.optJSONArray("questions").objects().forEach { q ->
            if (q.optBoolean("required", true) && shown(q, answers) && answers.optString(q.optString("id")).isBlank()) fail(400, "required_answer_missing")
        }
        val key = s.optString("id") + ":" + c.uid
        val share = c.body.optBoolean("share_answers")
        val r = obj(
            "id" to (table("responses")[key]?.optString("id") ?: newId("response")), "survey_id" to s.optString("id"), "user_id" to c.uid,
            "answers" to answers, "share_answers" to share,
            "consent_expires_at" to c.consentExpiry(share), "submitted_at" to now(),
        )
        table("responses")[key] = r
        obj("response" to responseOut(r))
    }
    on("PATCH /api/formation-surveys/{id}/response-consent") { c ->
        val r = response(c.p("id"), c.uid) ?: fail(404, "response_not_found")
        val share = c.body.optBoolean("share_answers")
        r.put("share_answers", share).put("consent_expires_at", c.consentExpiry(share))
        obj("response" to responseOut(r))
    }
    on("POST /api/formation-surveys/{id}/remind") { c ->
        val s = c.survey(manage = true)
        if (s.optString("status") != "published") fail(409, "survey_not_open")
        val message = c.s("message").trim().ifBlank { answerRequest(s.optString("locale"), s) }
        val waiting = table("users").keys.filter { it != c.uid && inAudience(s, it) && response(s.optString("id"), it) == null }
        waiting.forEach { uid ->
            val id = newId("reminder")
            table("survey_reminders")[id] = obj("id" to id, "survey_id" to s.optString("id"), "user_id" to uid, "message" to message, "created_at" to now())
        }
        obj("reminded" to waiting.size)
    }
    on("POST /api/formation-surveys/{id}/assessment-share") { c ->
        // A member lets the survey's leaders see their latest (or the given) self-assessment for 90 days.
        val s = c.survey()
        val key = s.optString("id") + ":" + c.uid
        val level = c.s("level")
        if (level !in setOf("summary", "full", "none")) fail(400, "invalid_level")
        if (level == "none") {
            table("assessment_shares").remove(key)
            return@on obj("share" to obj("level" to "none", "expires_at" to 0))
        }
        val own = table("assessments").values.filter { it.optString("owner_user_id") == c.uid }
        val assessment = (if (c.s("assessment_id").isBlank()) own.maxByOrNull { it.optLong("created_at") } else own.firstOrNull { it.optString("id") == c.s("assessment_id") })
            ?: fail(404, "assessment_not_found")
        val share = obj("survey_id" to s.optString("id"), "user_id" to c.uid, "assessment_id" to assessment.optString("id"), "level" to level, "expires_at" to now() + 90 * 86400L)
        table("assessment_shares")[key] = share
        obj("share" to JSONObject().take(share, "level", "expires_at"))
    }
    on("GET /api/formation-surveys/{id}/results") { c ->
        val s = c.survey(manage = true)
        val responses = responses(s.optString("id"))
        val aggregates = s.optJSONArray("questions").objects().map { q ->
            val answers = responses.map { it.optJSONObject("answers")?.optString(q.optString("id")).orEmpty() }.filter { it.isNotBlank() }
            obj(
                "question_id" to q.optString("id"), "prompt" to q.optString("prompt"), "type" to q.optString("type"), "answer_count" to answers.size,
                "counts" to if (q.optString("type").endsWith("choice")) q.strings("options").associateWith { o -> answers.count { o in choices(it) } } else emptyMap(),
            )
        }
        val individual = responses.filter { it.optBoolean("share_answers") && it.optLong("consent_expires_at") > now() }.map {
            obj("display_name" to userName(it.optString("user_id"))).take(it, "answers", "consent_expires_at")
        }
        val shares = table("assessment_shares").values.filter { it.optString("survey_id") == s.optString("id") && it.optLong("expires_at") > now() }.mapNotNull { share ->
            table("assessments")[share.optString("assessment_id")]?.let { a ->
                obj(
                    "display_name" to userName(share.optString("user_id")), "level" to share.optString("level"), "summary" to a.optString("summary"),
                    "answers" to if (share.optString("level") == "full") a.optJSONObject("answers") else JSONObject(), "expires_at" to share.optLong("expires_at"),
                )
            }
        }
        obj("results" to obj(
            "response_count" to responses.size, "aggregates" to aggregates, "individual_responses" to individual,
            "assessment_shares" to shares, "plan" to (s.optJSONObject("analysis") ?: growthPlan(s, c.locale)),
        ))
    }
    on("POST /api/formation-surveys/{id}/analyze") { c ->
        val s = c.survey(manage = true)
        val plan = meterAi(c, s.toString()) { growthPlan(s, c.locale) }
        s.put("analysis", plan).put("updated_at", now())
        obj("analysis" to plan)
    }
    on("POST /api/formation-surveys/{id}/apply") { c ->
        // Turns the plan into the church's structure: the site (found or made) and its groups. A
        // site survey's site is the one it names (made when the church has none of that name).
        val s = c.survey(manage = true)
        val churchId = s.optString("church_id")
        val named = c.s("site_name").trim().takeIf { it.isNotEmpty() }
        val siteSurvey = s.optString("kind") == "site_setup" && named != null
        val site = (if (siteSurvey) churchSites(churchId).firstOrNull { it.optString("name") == named } else table("sites")[c.s("site_id")])
            ?.takeIf { it.optString("church_id") == churchId }
            ?: named?.let {
                if (!leads(c.uid, churchId)) fail(403, "forbidden")
                newSite(churchId, it)
            }
        val siteId = site?.optString("id") ?: s.optString("site_id")
        val plan = s.optJSONObject("analysis") ?: growthPlan(s, c.locale)
        val names = c.body.strings("group_names").ifEmpty {
            if (s.optString("kind") == "member_formation") emptyList()
            else (1..plan.optInt("suggested_group_count", 1)).map { tr(c.locale, "${site?.optString("name") ?: s.optString("title")} group $it", "${site?.optString("name") ?: s.optString("title")} 第 $it 小組") }
        }
        names.forEach { groupFor(churchId, siteId, it) }
        site?.put("group_count", table("groups").values.count { it.optString("site_id") == siteId })
        table("memberships")[c.s("membership_id")]?.takeIf { it.optString("church_id") == churchId && site != null }?.let { m ->
            touch(m.put("site_id", siteId).put("site_ids", arr((m.strings("site_ids") + siteId).distinct())))
        }
        obj("survey" to surveyOut(s.put("status", "applied").put("updated_at", now()), c.uid))
    }
}
