// Stand-in for the app's backend: the calls an AI model answered in the original (chat, command
// routing, writing, work-card drafts, self-assessments, file import), worked out here by plain,
// deterministic rules from the request and the stored data; AI usage and billing (api.md §3.12,
// §3.14, §6). Billing verifies no purchase: every account stays on the free plan.
package stubs.backend

import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.util.Locale
import org.json.JSONObject

const val FREE_AI_LIMIT = 100
private val DATE_IN_TEXT = Regex("\\d{4}-\\d{2}-\\d{2}")
private val TIME_IN_TEXT = Regex("\\b([01]?\\d|2[0-3]):[0-5]\\d\\b")

/** The Monday (UTC) that starts this week, the period AI usage is counted in (the app's meter says "this week"). */
private fun weekStart(): LocalDate = LocalDate.parse(today()).with(java.time.DayOfWeek.MONDAY)

private fun Backend.usage(uid: String) = table("usage").getOrPut(uid + ":" + weekStart()) { obj("used" to 0, "input_tokens" to 0L, "output_tokens" to 0L) }

private fun tokens(text: String) = (text.length + 3) / 4L

/** Runs one AI-standing call: refused past the weekly limit, else counted with its token estimate. */
fun <T> Backend.meterAi(c: Call, input: String, work: () -> T): T {
    val usage = usage(c.uid)
    if (usage.optInt("used") >= FREE_AI_LIMIT) fail(429, "ai_quota_exceeded")
    val result = work()
    usage.put("used", usage.optInt("used") + 1).put("input_tokens", usage.optLong("input_tokens") + tokens(input))
        .put("output_tokens", usage.optLong("output_tokens") + tokens(result.toString()))
    return result
}

private val ROUTE_WORDS = linkedMapOf(
    "devotion" to listOf("devotion", "reading plan", "pray", "靈修", "灵修", "讀經", "读经", "禱告", "祷告"),
    "sermon" to listOf("sermon", "preach", "講道", "讲道", "證道", "证道"),
    "evangelism" to listOf("evangel", "gospel", "outreach", "福音"),
    "seeker" to listOf("seeker", "new believer", "慕道", "初信"),
    "service" to listOf("schedule", "service", "rehearsal", "meeting", "服事", "聚會", "聚会", "排班", "行程"),
    "pastoral" to listOf("visit", "care", "counsel", "hospital", "探訪", "探访", "關懷", "关怀", "輔導", "辅导"),
    "church_management" to listOf("budget", "site", "group", "member", "堂點", "堂点", "小組", "小组", "會友", "会友"),
    "profile" to listOf("profile", "password", "account", "avatar", "個人資料", "个人资料", "帳號", "账号", "密碼", "密码"),
    "discussion" to listOf("roundtable", "discuss", "圓桌", "圆桌", "討論", "讨论"),
    "knowledge" to listOf("bible", "theology", "verse", "聖經", "圣经", "神學", "神学", "經文", "经文"),
)
private val ACTION_WORDS = linkedMapOf(
    "create_person" to listOf("new person", "add person", "新朋友", "新增名單", "新增名单"),
    "record_pastoral_event" to listOf("record", "visited", "記錄", "记录", "探訪了", "探访了"),
    "schedule" to listOf("schedule", "remind", "tomorrow", "next week", "安排", "提醒", "明天", "下週", "下周"),
)

private fun hits(text: String, words: List<String>) = words.count { text.contains(it) }

/** The item a line of imported text most likely is, with its fields and what is still missing. */
private fun Backend.importItem(index: Int, block: String): JSONObject? {
    val lines = block.lines().map { it.trim() }.filter { it.isNotEmpty() }
    val date = DATE_IN_TEXT.find(block)?.value
    val first = if (date == null) lines.first() else lines.first().replace(DATE_IN_TEXT, "").replace(TIME_IN_TEXT, "")
    val title = first.trim(' ', '-', ':', '：', ',', '，').take(80)
    val time = TIME_IN_TEXT.find(block)?.value?.padStart(5, '0')
    val lower = block.lowercase()
    val book = data.bookMentioned(lower)
    val (destination, fields, confidence) = when {
        date != null -> Triple("schedule_event", obj("title" to title, "date" to date, "start_time" to (time ?: ""), "notes" to lines.drop(1).joinToString("\n")), if (time != null) 0.85 else 0.7)
        book != null -> Triple("devotion_plan", obj("title" to title, "book_id" to book, "reading_reference" to Regex("\\d+(:\\d+(-\\d+)?)?").find(lower)?.value.orEmpty()), 0.75)
        hits(lower, ROUTE_WORDS.getValue("pastoral")) > 0 -> Triple("work_card", obj("module" to "role", "person_name" to firstSentence(title, 40).split(' ', '，', ',').first(), "situation" to block.trim()), 0.7)
        block.length >= 200 -> Triple("writing_document", obj("title" to title, "content" to block.trim(), "category" to "custom"), 0.6)
        block.trim().length >= 8 -> Triple("notebook_note", obj("title" to title, "content" to block.trim()), 0.5)
        else -> return null
    }
    val missing = when (destination) {
        "schedule_event" -> listOfNotNull(if (time == null) "start_time" else null)
        "devotion_plan" -> listOf("start_date")
        else -> emptyList()
    }
    return obj(
        "id" to "import-${index + 1}", "destination" to destination, "title" to title, "summary" to firstSentence(block),
        "fields" to fields, "missing_fields" to missing, "confidence" to confidence, "selected" to (confidence >= 0.6 && missing.isEmpty()),
    )
}

/** Saves one confirmed import item where its destination keeps such records; returns the record id. */
private fun Backend.importRecord(item: JSONObject, uid: String): String {
    val f = item.optJSONObject("fields") ?: JSONObject()
    val title = f.optString("title").ifBlank { item.optString("title") }
    return when (item.optString("destination")) {
        "schedule_event" -> newId("event").also { id ->
            table("events")[id] = fillEvent(obj("id" to id, "owner_user_id" to uid, "created_at" to now(), "category" to "service", "scope" to "group", "status" to "todo", "reminder_minutes" to 0, "recurrence" to "none"), f.put("title", title), uid)
        }
        "devotion_plan" -> newId("plan").also { id ->
            table("plans")[id] = obj(
                "id" to id, "owner_user_id" to uid, "title" to title, "book_id" to f.optString("book_id"), "reading_reference" to f.optString("reading_reference"),
                "start_date" to f.optString("start_date").ifBlank { today() }, "frequency" to "daily", "status" to "active", "progress" to 0,
                "completion_dates" to emptyList<String>(), "created_at" to now(), "updated_at" to now(),
            )
        }
        "work_card" -> newId("card").also { id ->
            table("cards")[id] = fillCard(obj("id" to id, "owner_user_id" to uid, "module" to "role", "card_type" to "person", "sharing_scope" to "private", "created_at" to now()), f, uid)
        }
        "writing_document" -> newWriting(uid, f.optString("category", "custom"), title, f.optString("content")).optString("id")
        "notebook_note" -> newId("note").also { id ->
            table("notes")[id] = obj("id" to id, "owner_user_id" to uid, "title" to title, "content" to f.optString("content"), "visibility" to "private", "recipients" to emptyList<String>(), "created_at" to now(), "updated_at" to now())
        }
        else -> fail(400, "invalid_destination")
    }
}

fun Backend.assistantRoutes() {
    on("POST /rag") { c ->
        val question = c.s("question").trim().ifBlank { fail(400, "question_required") }
        val locale = c.locale
        val answer = meterAi(c, c.body.toString()) {
            val open = if (c.s("book").isNotBlank() && c.s("ref").isNotBlank()) data.passageText(c.s("book"), c.s("ref"), locale) else null
            val found = data.search(words(question), locale).take(3)
            buildString {
                if (open != null) append(open).append("\n\n")
                if (found.isEmpty()) {
                    append(tr(locale, "Nothing in the library matches \"$question\" yet. Try a book name or a word from the passage.", "書庫裡還沒有與「$question」相符的內容。請試試書卷名稱或經文中的字詞。"))
                } else {
                    append(tr(locale, "From the library on \"$question\":", "書庫中與「$question」相關的內容："))
                    found.forEach { (title, ref, text) -> append("\n— ").append(title).append(' ').append(ref).append(": ").append(text) }
                }
            }
        }
        obj("answer" to answer)
    }
    on("POST /api/commands/classify") { c ->
        val text = c.s("text").lowercase()
        val command = meterAi(c, text) {
            val route = ROUTE_WORDS.entries.maxByOrNull { hits(text, it.value) }?.takeIf { hits(text, it.value) > 0 }?.key
                ?: c.s("workspace").takeIf { it in ROUTE_WORDS } ?: "knowledge"
            val action = ACTION_WORDS.entries.firstOrNull { hits(text, it.value) > 0 }?.key
                ?: if (DATE_IN_TEXT.containsMatchIn(text)) "schedule" else null
            obj(
                "route" to route, "category" to (action ?: route), "writes_data" to (action != null),
                "assistant_message" to if (action != null) tr(c.locale, "I will draft a $action card from your text for you to check.", "我會依你的文字草擬一張「$action」卡片，請你確認。")
                else tr(c.locale, "This looks like a $route question.", "這看來是「$route」的問題。"),
            )
        }
        obj("command" to command)
    }
    on("GET /api/billing/usage") { c ->
        val usage = usage(c.uid)
        val used = usage.optInt("used")
        obj(
            "plan" to "free", "used" to used, "limit" to FREE_AI_LIMIT, "remaining" to maxOf(0, FREE_AI_LIMIT - used),
            "percent" to minOf(100, used * 100 / FREE_AI_LIMIT), "reset_at" to weekStart().plusWeeks(1).toString() + "T00:00:00Z",
            "input_tokens" to usage.optLong("input_tokens"), "output_tokens" to usage.optLong("output_tokens"),
        )
    }
    // No redeem code is valid and no Play purchase can be verified here, so nothing leaves the free plan.
    on("POST /api/billing/redeem") { fail(404, "invalid_redeem_code") }
    on("POST /api/billing/google-play/verify") { c ->
        if (c.s("purchase_token").isBlank()) fail(400, "purchase_token_required")
        val id = newId("purchase")
        table("purchases")[id] = obj("id" to id, "user_id" to c.uid, "status" to "pending_verification", "created_at" to now()).take(c.body, "purchase_token", "products", "package_name")
        obj("status" to "pending_verification", "expires_at" to "", "message" to "purchase_received")
    }
    on("GET /api/self-assessments") { c ->
        obj("assessments" to table("assessments").values.filter { it.optString("owner_user_id") == c.uid }.sortedByDescending { it.optLong("created_at") }
            .map { JSONObject().take(it, "id", "questions", "answers", "summary", "created_at") })
    }
    on("POST /api/self-assessments") { c ->
        val questions = c.body.optJSONArray("questions").objects()
        val answers = c.body.optJSONObject("answers") ?: JSONObject()
        if (questions.isEmpty()) fail(400, "questions_required")
        // Per category: the average of numeric answers (e.g. a 1–5 scale), else how many were answered.
        val summary = meterAi(c, c.body.toString()) {
            val lines = questions.groupBy { it.optString("category").ifBlank { "general" } }.map { (category, qs) ->
                val given = qs.map { answers.optString(it.optString("id")).trim() }.filter { it.isNotEmpty() }
                val average = given.mapNotNull { it.toDoubleOrNull() }.takeIf { it.isNotEmpty() }?.average()
                Triple(category, average, if (average != null) String.format(Locale.ROOT, "%s: %.1f", category, average)
                else tr(c.locale, "$category: ${given.size}/${qs.size} answered", "$category：已答 ${given.size}/${qs.size}"))
            }
            val scored = lines.filter { it.second != null }.sortedByDescending { it.second }
            (lines.map { it.third } + listOfNotNull(
                scored.firstOrNull()?.let { tr(c.locale, "Strongest: ${it.first}", "最強：${it.first}") },
                scored.takeIf { it.size > 1 }?.last()?.let { tr(c.locale, "Room to grow: ${it.first}", "可成長：${it.first}") },
            )).joinToString("\n")
        }
        val id = newId("assessment")
        val a = obj("id" to id, "owner_user_id" to c.uid, "questions" to questions.map { JSONObject().take(it, "id", "category", "prompt") }, "answers" to answers, "summary" to summary, "created_at" to now())
        table("assessments")[id] = a
        obj("assessment" to JSONObject().take(a, "id", "questions", "answers", "summary", "created_at"))
    }
    on("POST /api/writing/generate") { c ->
        val instruction = c.s("instruction").trim().ifBlank { fail(400, "instruction_required") }
        val content = c.s("current_content")
        // An outline from the instruction and the draft's most used words, or, for a paragraph, one paragraph.
        val answer = meterAi(c, c.body.toString()) {
            val terms = Regex("[\\p{L}]{4,}").findAll(content.lowercase()).map { it.value }.groupingBy { it }.eachCount()
                .entries.sortedByDescending { it.value }.take(3).map { it.key }
            val last = content.split(Regex("\\n\\s*\\n")).lastOrNull { it.isNotBlank() }?.trim().orEmpty()
            if (c.s("scope").contains("paragraph")) {
                firstSentence(instruction) + (if (last.isEmpty()) "" else " " + last)
            } else {
                (listOf(firstSentence(instruction, 80), "", "1. " + (firstSentence(content).ifBlank { instruction })) +
                    terms.mapIndexed { i, t -> "${i + 2}. " + t.replaceFirstChar { it.uppercase() } } +
                    listOf("${terms.size + 2}. " + tr(c.locale, "Application", "應用"))).joinToString("\n")
            }
        }
        obj("answer" to answer)
    }
    on("POST /api/work-cards/draft") { c ->
        // A card from free text: the name before the first separator, dated sentences as tasks.
        val text = c.s("text").trim().ifBlank { fail(400, "text_required") }
        val current = c.body.optJSONObject("current_card")
        val card = meterAi(c, c.body.toString()) {
            val module = c.s("module").ifBlank { current?.optString("module").orEmpty() }
            val base = (current?.copy() ?: obj("id" to newId("card"), "card_type" to "person", "sharing_scope" to "private",
                "relationship_scope" to if (module == "external") "external" else "group", "tasks" to emptyList<Any>())).put("module", module)
            val sentences = text.split(Regex("(?<=[.!?。！？])\\s*|\\n")).map { it.trim() }.filter { it.isNotEmpty() }
            val dated = sentences.mapNotNull { s -> DATE_IN_TEXT.find(s)?.let { s to it.value } }
            if (base.optString("person_name").isBlank()) base.put("person_name", text.split(Regex("[,，:：\\n]| - ")).first().trim().take(40))
            base.put("situation", listOf(base.optString("situation"), text).filter { it.isNotBlank() }.joinToString("\n"))
            if (dated.isNotEmpty()) base.put("review_date", dated.first().second).put("progress", "planned")
            else if (!base.has("progress")) base.put("progress", "understanding")
            dated.forEach { (s, d) ->
                base.getJSONArray("tasks").put(obj("id" to newId("task"), "title" to s.replace(d, "").replace(Regex("\\s+(?=[.,;!?。，])"), "").trim(' ', ',', '，').take(80), "due_date" to d, "status" to "todo", "priority" to "normal", "notes" to ""))
            }
            base
        }
        obj("card" to card)
    }
    on("POST /api/imports/preview") { c ->
        // The file is read for this answer only and not kept.
        val name = c.s("filename").ifBlank { "import.txt" }
        val bytes = decodeBase64(c.s("data_base64"), "invalid_import_file")
        if (bytes.isEmpty() || bytes.size > 5 * 1024 * 1024) fail(400, "invalid_import_file_size")
        val mime = c.s("mime_type")
        val textual = mime.startsWith("text/") || mime.endsWith("json") || mime.endsWith("csv") || name.endsWith(".txt") || name.endsWith(".md")
        val text = if (textual) String(bytes, StandardCharsets.UTF_8) else ""
        val preview = meterAi(c, text.ifEmpty { name }) {
            val blocks = text.split(Regex("\\n\\s*\\n")).flatMap { b -> if (DATE_IN_TEXT.findAll(b).count() > 1) b.lines() else listOf(b) }.filter { it.isNotBlank() }
            val items = blocks.mapIndexed { i, b -> b to importItem(i, b) }
            obj(
                "filename" to name, "items" to items.mapNotNull { it.second },
                "unclassified" to if (text.isBlank()) listOf(name) else items.filter { it.second == null }.map { it.first.trim() },
            )
        }
        obj("preview" to preview)
    }
    on("POST /api/imports/confirm") { c ->
        val created = ArrayList<JSONObject>()
        val skipped = ArrayList<JSONObject>()
        c.body.optJSONArray("items").objects().forEach { item ->
            if (!item.optBoolean("selected")) return@forEach
            try {
                created += obj("id" to item.optString("id"), "destination" to item.optString("destination"), "record_id" to importRecord(item, c.uid))
            } catch (error: ApiError) {
                skipped += obj("id" to item.optString("id"), "detail" to error.detail)
            }
        }
        obj("created" to created, "skipped" to skipped)
    }
}
