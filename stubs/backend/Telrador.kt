// Stand-in for the app's backend: Telrador schools (institutions, classes and rosters from
// data/telrador.json; bindings, student profiles, attendance, assignments, submissions and feedback
// kept in memory; api.md §3.11).
package stubs.backend

import java.nio.charset.StandardCharsets
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.json.JSONObject

/**
 * Serves the school routes by matching the calling user to roster people through stored bindings,
 * turning those people's roles into permissions, and checking those permissions and class
 * visibility on the student, attendance, assignment, submission and feedback routes. A user has to
 * call bind first, because the permission checks on those routes answer 403 until a binding
 * exists. A user keeps one school at a time: binding to another school removes the user's earlier
 * bindings. Attendance, submissions and feedback are stored under combined keys such as assignment
 * and student ids. The infer and ai-grade routes build their drafts from counts and word overlap
 * inside meterAi calls.
 */
private val PERMISSIONS = mapOf(
    "teacher" to setOf("view_dashboard", "view_assigned_students", "edit_student_cards", "manage_attendance", "create_assignments", "grade_assignments"),
    "admin" to setOf("view_dashboard", "view_all_students", "view_assigned_students", "edit_student_cards", "manage_attendance", "create_assignments", "grade_assignments", "view_church_leaders"),
    "student" to setOf("view_dashboard", "submit_assignments"),
    "parent" to setOf("view_dashboard"),
)
private val ALL_PERMISSIONS = PERMISSIONS.values.flatten().toSortedSet()
private val STUDENT_PROFILE_KEYS = arrayOf(
    "learning_status", "pastoral_summary", "next_step", "notes", "daily_result", "spiritual_assessment", "assessment_evidence",
    "assessment_confidence", "assessment_review_status", "assessment_questions",
)

/** Everyone on a school's roster. */
private fun rosterOf(institution: JSONObject) = institution.optJSONArray("people").objects()

/** The school people bound to a user (one school at a time). */
private class Binding(val institution: JSONObject, val people: List<JSONObject>) {
    val roster = rosterOf(institution)
    val roles = people.map { it.optString("role") }.distinct()
    val permissions = roles.flatMap { PERMISSIONS[it].orEmpty() }.toSet()
    val students = people.filter { it.optString("role") == "student" }.map { it.optString("id") }
    val children = people.flatMap { it.strings("children") }
    val classIds = (people.flatMap { it.strings("class_ids") } +
        roster.filter { it.optString("id") in children }.flatMap { it.strings("class_ids") }).distinct()
}

private fun Backend.binding(uid: String): Binding? {
    val mine = table("bindings").values.filter { it.optString("user_id") == uid }
    val institution = mine.firstOrNull()?.let { b -> data.institutions.firstOrNull { it.optString("id") == b.optString("institution_id") } } ?: return null
    val people = mine.filter { it.optString("institution_id") == institution.optString("id") }
        .mapNotNull { b -> rosterOf(institution).firstOrNull { it.optString("id") == b.optString("person_id") } }
    return Binding(institution, people)
}

private fun Binding?.require(permission: String): Binding = this?.takeIf { permission in it.permissions } ?: fail(403, "forbidden")

private fun institutionOut(i: JSONObject) = JSONObject().take(i, "id", "country_code", "country", "network_name", "name")

private fun Backend.contextOut(b: Binding?) = if (b == null) {
    obj("bound" to false, "roles" to emptyList<String>(), "class_ids" to emptyList<String>(), "permissions" to ALL_PERMISSIONS.associateWith { false })
} else {
    obj(
        "bound" to true, "institution" to institutionOut(b.institution), "roles" to b.roles, "class_ids" to b.classIds,
        "binding" to obj("display_name" to b.people.first().optString("display_name")),
        "permissions" to ALL_PERMISSIONS.associateWith { it in b.permissions },
    )
}

private fun Binding.classStudents(classId: String) =
    roster.filter { it.optString("role") == "student" && classId in it.strings("class_ids") }

private fun Binding.person(id: String) = roster.firstOrNull { it.optString("id") == id || it.optString("external_person_id") == id }

private fun Binding.seesClass(classId: String) = "view_all_students" in permissions || classId in classIds

private fun Backend.profile(person: JSONObject): JSONObject = table("student_profiles").getOrPut(person.optString("external_person_id")) {
    obj("assessment_confidence" to "low", "assessment_review_status" to "ai_draft", "assessment_generated_at" to 0, "assessment_reviewed_at" to 0)
}

private fun Backend.attendance(classId: String, date: String, studentId: String): JSONObject =
    table("attendance")["$classId:$date:$studentId"] ?: obj("id" to "", "class_id" to classId, "attendance_date" to date, "student_id" to studentId, "status" to "unmarked", "notes" to "")

private fun Backend.assignment(b: Binding, id: String): JSONObject =
    table("assignments")[id]?.takeIf { it.optString("institution_id") == b.institution.optString("id") && b.seesClass(it.optString("class_id")) }
        ?: fail(404, "assignment_not_found")

private fun Backend.submissions(assignmentId: String) = table("submissions").values.filter { it.optString("assignment_id") == assignmentId }

private fun Backend.feedback(assignmentId: String) = table("feedback").values.filter { it.optString("assignment_id") == assignmentId }

private val SUBMISSION_KEYS = arrayOf("id", "assignment_id", "student_id", "title", "mode", "content", "status", "submitted_at")
private val FEEDBACK_KEYS = arrayOf("id", "assignment_id", "student_id", "state", "summary", "detail", "score", "confidence")

/** Students see their own work; parents their children's; graders everyone's. Drafted feedback stays with graders. */
private fun Binding.mayView(studentId: String) = "grade_assignments" in permissions || studentId in students || studentId in children

private fun Backend.submit(b: Binding, assignment: JSONObject, fields: JSONObject): JSONObject {
    val student = b.students.firstOrNull { b.person(it)?.strings("class_ids")?.contains(assignment.optString("class_id")) == true }
        ?: fail(403, "forbidden")
    val key = assignment.optString("id") + ":" + student
    val s = table("submissions")[key] ?: obj("id" to newId("submission"), "assignment_id" to assignment.optString("id"), "student_id" to student)
    val late = assignment.optString("due_on").let { it.isNotEmpty() && it < today() }
    table("submissions")[key] = s.take(fields, "title", "mode", "content", "writing_document_id", "file_name", "mime_type")
        .put("status", if (late) "late" else "submitted").put("submitted_at", now())
    return s
}

/** The next date of a weekly timetable entry, given as a weekday name. */
private fun nextDate(weekday: String): String = runCatching {
    LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.valueOf(weekday.uppercase()))).toString()
}.getOrDefault("")

fun Backend.telradorRoutes() {
    on("GET /api/telrador/institutions") { obj("institutions" to data.institutions.map { institutionOut(it) }) }
    on("POST /api/telrador/bind") { c ->
        val institution = data.institutions.firstOrNull { it.optString("id") == c.s("institution_id") } ?: fail(404, "institution_not_found")
        val person = rosterOf(institution).firstOrNull {
            it.optString("member_number").equals(c.s("member_number").trim(), true) && it.optString("role") == c.s("role")
        } ?: fail(404, "member_not_found")
        val key = institution.optString("id") + ":" + person.optString("id")
        val taken = table("bindings").values.firstOrNull { it.optString("key") == key }
        if (taken != null && taken.optString("user_id") != c.uid) fail(409, "member_already_bound")
        // Binding to another school replaces the user's earlier school.
        table("bindings").values.removeIf { it.optString("user_id") == c.uid && it.optString("institution_id") != institution.optString("id") }
        table("bindings")[c.uid + ":" + key] = obj("key" to key, "user_id" to c.uid, "institution_id" to institution.optString("id"), "person_id" to person.optString("id"))
        obj("context" to contextOut(binding(c.uid)))
    }
    on("GET /api/telrador/context") { c -> contextOut(binding(c.uid)) }
    on("GET /api/telrador/dashboard") { c ->
        val b = binding(c.uid)
        val classes = b?.classIds.orEmpty()
        val assignments = table("assignments").values.filter { b != null && it.optString("institution_id") == b.institution.optString("id") && it.optString("class_id") in classes }
            .sortedBy { it.optString("due_on") }
        val soon = LocalDate.now().plusDays(7).toString()
        val reminders = assignments.mapNotNull { a ->
            val waiting = submissions(a.optString("id")).filter { s -> feedback(a.optString("id")).none { it.optString("student_id") == s.optString("student_id") && !it.optString("state").endsWith("_draft") } }
            when {
                b != null && "grade_assignments" in b.permissions && waiting.isNotEmpty() ->
                    obj("id" to "grade-" + a.optString("id"), "title" to tr(c.locale, "To grade: ${a.optString("title")} (${waiting.size})", "待批改：${a.optString("title")}（${waiting.size}）"))
                b != null && (b.students + b.children).any { s -> submissions(a.optString("id")).none { it.optString("student_id") == s } } &&
                    a.optString("due_on").let { it.isNotEmpty() && it <= soon } ->
                    obj("id" to "due-" + a.optString("id"), "title" to tr(c.locale, "Due ${a.optString("due_on")}: ${a.optString("title")}", "${a.optString("due_on")} 截止：${a.optString("title")}"))
                else -> null
            }?.put("notes", firstSentence(a.optString("instructions")))?.put("class_id", a.optString("class_id"))?.put("date", a.optString("due_on"))
                ?.put("start_time", "")?.put("end_time", "")
        }
        fun notices(key: String) = b?.institution?.optJSONArray(key).objects().filter { it.optString("class_id").let { id -> id.isEmpty() || id in classes } }.map {
            JSONObject().take(it, "id", "title", "notes", "class_id", "date", "start_time", "end_time").apply { if (it.has("weekday")) put("date", nextDate(it.optString("weekday"))) }
        }
        obj(
            "context" to contextOut(b), "reminders" to reminders, "timetable" to notices("timetable"), "mission_directives" to notices("mission_directives"),
            "assignments" to assignments.map { it.copy().apply { remove("institution_id") } },
        )
    }
    on("GET /api/telrador/students") { c ->
        val b = binding(c.uid).require("view_assigned_students")
        if (!b.seesClass(c.q("class_id"))) fail(403, "forbidden")
        obj("students" to b.classStudents(c.q("class_id")).map { p ->
            JSONObject().take(p, "id", "external_person_id", "display_name", "email", "class_ids").put("profile", profile(p))
        })
    }
    fun Call.student(b: Binding): JSONObject = b.person(p("id"))?.takeIf { it.optString("role") == "student" && it.strings("class_ids").any { id -> b.seesClass(id) } }
        ?: fail(404, "student_not_found")
    on("PATCH /api/telrador/students/{id}") { c ->
        val b = binding(c.uid).require("edit_student_cards")
        val profile = profile(c.student(b))
        val review = profile.optString("assessment_review_status")
        profile.take(c.body, *STUDENT_PROFILE_KEYS)
        if (profile.optString("assessment_review_status") != review && profile.optString("assessment_review_status") != "ai_draft") {
            profile.put("assessment_reviewed_at", now()).put("assessment_reviewed_by", b.people.first().optString("display_name"))
        }
        obj("profile" to profile)
    }
    on("POST /api/telrador/students/{id}/infer") { c ->
        // A draft read of the student from the school's own records: attendance, submissions, feedback.
        val b = binding(c.uid).require("edit_student_cards")
        val person = c.student(b)
        val id = person.optString("id")
        val marked = table("attendance").values.filter { it.optString("student_id") == id && it.optString("status") != "unmarked" }
        val present = marked.count { it.optString("status") == "present" || it.optString("status") == "late" }
        val assigned = table("assignments").values.filter { it.optString("class_id") in person.strings("class_ids") }
        val submitted = table("submissions").values.filter { it.optString("student_id") == id }
        val graded = table("feedback").values.filter { it.optString("student_id") == id && !it.optString("state").endsWith("_draft") }
        val points = marked.size + assigned.size
        val profile = meterAi(c, person.toString()) {
            profile(person).put("learning_status", when {
                points == 0 -> "not_enough_data"
                present * 5 >= marked.size * 4 && submitted.size >= assigned.size -> "on_track"
                else -> "needs_attention"
            }).put("daily_result", tr(c.locale, "Attendance $present/${marked.size}; assignments ${submitted.size}/${assigned.size}", "出席 $present/${marked.size}；作業 ${submitted.size}/${assigned.size}"))
                .put("spiritual_assessment", submitted.maxByOrNull { it.optLong("submitted_at") }?.let { firstSentence(it.optString("content")) }.orEmpty())
                .put("assessment_evidence", (submitted.map { "${it.optString("title")}: ${it.optString("status")}" } + graded.map { "${it.optString("summary")} (${it.optString("score")})" }).joinToString("\n"))
                .put("assessment_confidence", if (points < 3) "low" else if (points < 6) "medium" else "high")
                .put("assessment_review_status", "ai_draft")
                .put("assessment_questions", assigned.joinToString("\n") { tr(c.locale, "How is ${person.optString("display_name")} finding \"${it.optString("title")}\"?", "${person.optString("display_name")}在「${it.optString("title")}」上的情況如何？") })
                .put("assessment_generated_at", now())
        }
        obj("profile" to profile)
    }
    on("GET /api/telrador/attendance") { c ->
        val b = binding(c.uid).require("manage_attendance")
        if (!b.seesClass(c.q("class_id"))) fail(403, "forbidden")
        obj("entries" to b.classStudents(c.q("class_id")).map { attendance(c.q("class_id"), c.q("attendance_date"), it.optString("id")) })
    }
    on("PUT /api/telrador/attendance") { c ->
        val b = binding(c.uid).require("manage_attendance")
        val classId = c.s("class_id")
        val date = c.s("attendance_date")
        if (!b.seesClass(classId)) fail(403, "forbidden")
        if (parseDate(date) == null) fail(400, "invalid_date")
        val students = b.classStudents(classId).map { it.optString("id") }
        c.body.optJSONArray("entries").objects().forEach { e ->
            if (e.optString("student_id") !in students) fail(400, "student_not_found")
            if (e.optString("status") !in setOf("present", "absent", "late", "excused", "unmarked")) fail(400, "invalid_status")
        }
        c.body.optJSONArray("entries").objects().forEach { e ->
            val key = "$classId:$date:${e.optString("student_id")}"
            table("attendance")[key] = obj("id" to key, "class_id" to classId, "attendance_date" to date).take(e, "student_id", "status", "notes")
        }
        obj("entries" to students.map { attendance(classId, date, it) })
    }
    on("POST /api/telrador/assignments") { c ->
        val b = binding(c.uid).require("create_assignments")
        if (!b.seesClass(c.s("class_id"))) fail(403, "forbidden")
        if (c.s("title").isBlank()) fail(400, "assignment_title_required")
        val id = newId("assignment")
        val a = obj("id" to id, "institution_id" to b.institution.optString("id"), "status" to c.s("status").ifBlank { "published" }, "created_at" to now()).take(
            c.body, "assignment_type", "class_id", "course_id", "title", "published_on", "due_on", "scripture_reference", "material_ids",
            "instructions", "rubric", "allowed_submission_modes",
        )
        table("assignments")[id] = a
        obj("assignment" to a)
    }
    on("GET /api/telrador/assignments/{id}") { c ->
        val b = binding(c.uid) ?: fail(403, "forbidden")
        val a = assignment(b, c.p("id"))
        val grader = "grade_assignments" in b.permissions
        obj(
            "assignment" to a,
            "submissions" to submissions(a.optString("id")).filter { b.mayView(it.optString("student_id")) }.map { JSONObject().take(it, *SUBMISSION_KEYS) },
            "feedback" to feedback(a.optString("id")).filter { b.mayView(it.optString("student_id")) && (grader || !it.optString("state").endsWith("_draft")) }
                .map { JSONObject().take(it, *FEEDBACK_KEYS) },
        )
    }
    on("PUT /api/telrador/assignments/{id}/submission") { c ->
        val b = binding(c.uid).require("submit_assignments")
        val s = submit(b, assignment(b, c.p("id")), JSONObject().take(c.body, "title", "content", "writing_document_id").put("mode", c.s("mode").ifBlank { "writing" }))
        obj("submission" to JSONObject().take(s, *SUBMISSION_KEYS))
    }
    on("POST /api/telrador/assignments/{id}/submission-file") { c ->
        val b = binding(c.uid).require("submit_assignments")
        val a = assignment(b, c.p("id"))
        val name = c.s("file_name").trim()
        if (name.isEmpty() || name.length > 240) fail(400, "invalid_telrador_submission_file")
        val bytes = decodeBase64(c.s("data_base64"), "invalid_telrador_submission_file")
        if (bytes.isEmpty() || bytes.size > 8 * 1024 * 1024) fail(400, "invalid_telrador_submission_file_size")
        val mime = c.s("mime_type")
        val text = if (mime.startsWith("text/")) String(bytes, StandardCharsets.UTF_8) else name
        val s = submit(b, a, obj("title" to name, "mode" to "file", "content" to text, "file_name" to name, "mime_type" to mime))
        files["submission/" + s.optString("id")] = bytes
        obj("submission" to JSONObject().take(s, *SUBMISSION_KEYS))
    }
    on("PUT /api/telrador/assignments/{id}/students/{studentId}/feedback") { c ->
        val b = binding(c.uid).require("grade_assignments")
        val a = assignment(b, c.p("id"))
        if (b.classStudents(a.optString("class_id")).none { it.optString("id") == c.p("studentId") }) fail(404, "student_not_found")
        val key = a.optString("id") + ":" + c.p("studentId")
        val f = (table("feedback")[key] ?: obj("id" to newId("feedback"), "assignment_id" to a.optString("id"), "student_id" to c.p("studentId")))
            .take(c.body, "state", "summary", "detail", "score", "confidence")
        table("feedback")[key] = f
        obj("feedback" to JSONObject().take(f, *FEEDBACK_KEYS))
    }
    on("POST /api/telrador/assignments/{id}/ai-grade") { c ->
        // Draft grades from how much of the rubric each submission covers; teachers' own feedback stays.
        val b = binding(c.uid).require("grade_assignments")
        val a = assignment(b, c.p("id"))
        val rubric = words(a.optString("rubric").ifBlank { a.optString("instructions") })
        val subs = submissions(a.optString("id"))
        meterAi(c, a.toString() + subs.joinToString { it.optString("content") }) {
            subs.forEach { s ->
                val key = a.optString("id") + ":" + s.optString("student_id")
                if (table("feedback")[key]?.optString("state")?.endsWith("_draft") == false) return@forEach
                val content = words(s.optString("content"))
                val covered = rubric intersect content
                val missing = (rubric - content).sorted().take(8)
                table("feedback")[key] = obj(
                    "id" to (table("feedback")[key]?.optString("id") ?: newId("feedback")), "assignment_id" to a.optString("id"),
                    "student_id" to s.optString("student_id"), "state" to "ai_draft",
                    "summary" to tr(c.locale, "Covers ${covered.size} of ${rubric.size} rubric terms; ${content.size} distinct words.", "涵蓋評分要點 ${covered.size}/${rubric.size}；共 ${content.size} 個不同詞。"),
                    "detail" to if (missing.isEmpty()) "" else tr(c.locale, "Not addressed: ", "未提及：") + missing.joinToString(", "),
                    "score" to (if (rubric.isEmpty()) 0 else 40 + 60 * covered.size / rubric.size).toString(),
                    "confidence" to if (content.size < 30) "low" else if (content.size < 150) "medium" else "high",
                )
            }
        }
        obj("feedback" to feedback(a.optString("id")).map { JSONObject().take(it, *FEEDBACK_KEYS) })
    }
}
