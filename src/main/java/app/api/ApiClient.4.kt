package app.api

import app.model.ContentVerse
import app.model.NotebookNote
import app.model.OrganizationApplication
import app.model.OrganizationSiteOption
import app.model.ScriptureVersion
import app.model.SelfAssessment
import app.model.TelradorAssignmentDetail
import app.model.TelradorContext
import app.model.TelradorDashboard
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

// Endpoint calls that load chapter versions, self-assessments, telrador assignments, attendance,
// notebooks, telrador and organization data, and logout.
class ApiClient(
    private val session: InMemoryCookieJar,
    private val httpClient: OkHttpClient,
    private val jsonMediaType: MediaType
) {
    suspend fun getChapterVersions(book: String, chapter: Int): List<ScriptureVersion> {
        // URLEncoder does form encoding, so "1 John" becomes "1+John".
        val encoded = URLEncoder.encode(book, StandardCharsets.UTF_8.toString())
        val raw = requestJson("/mobile/content/chapter-versions?book=$encoded&chapter=$chapter")
        val versions = raw.optJSONArray("versions") ?: JSONArray()
        return buildList {
            for (index in 0 until versions.length()) {
                // Elements that are not objects are skipped rather than failing the whole list.
                val item = versions.optJSONObject(index) ?: continue
                val verseArray = item.optJSONArray("verses") ?: JSONArray()
                val verses = buildList {
                    for (verseIndex in 0 until verseArray.length()) {
                        val verse = verseArray.optJSONObject(verseIndex) ?: continue
                        val text = verse.optString("text")
                        // Blank verses are dropped before the version is judged empty.
                        if (text.isBlank()) continue
                        add(
                            ContentVerse(
                                reference = verse.optString("reference"),
                                text = text
                            )
                        )
                    }
                }
                // A version whose verses were all blank or missing is left out entirely.
                if (verses.isEmpty()) continue
                add(
                    ScriptureVersion(
                        code = item.optString("code"),
                        locale = item.optString("locale"),
                        label = item.optString("label"),
                        verses = verses
                    )
                )
            }
        }
    }

    suspend fun getSelfAssessments(): List<SelfAssessment> {
        val raw = requestJson("/api/self-assessments")
        val assessments = raw.optJSONArray("assessments") ?: JSONArray()
        val list = buildList {
            for (index in 0 until assessments.length()) {
                add(parseQuestionnaire(assessments.optJSONObject(index) ?: continue))
            }
        }
        return list
    }

    suspend fun getTelradorAssignment(assignmentId: String): TelradorAssignmentDetail {
        val raw = requestJson("/api/telrador/assignments/$assignmentId")
        val submissions = raw.optJSONArray("submissions") ?: JSONArray()
        val feedback = raw.optJSONArray("feedback") ?: JSONArray()
        return TelradorAssignmentDetail(
            assignment = parseAssignment(raw.optJSONObject("assignment") ?: JSONObject()),
            submissions = buildList {
                for (index in 0 until submissions.length()) {
                    add(parseSubmission(submissions.optJSONObject(index) ?: continue))
                }
            },
            feedback = buildList {
                for (index in 0 until feedback.length()) {
                    add(parseAssessment(feedback.optJSONObject(index) ?: continue))
                }
            }
        )
    }

    suspend fun logout() {
        // A failed logout request still clears the local session.
        runCatching { requestJson("/api/auth/logout", method = "POST") }
        // The cookie store is cleared while holding the session's monitor, so code that also
        // synchronizes on the session never sees it half-cleared.
        synchronized(session) { session.cookieStore.clear() }
    }

    suspend fun getAttendance(classId: String, attendanceDate: String): List<*> {
        // Both query values are URL-encoded, and a missing "entries" array yields an empty list.
        val array = requestJson(
            "/api/telrador/attendance?class_id=${URLEncoder.encode(classId, StandardCharsets.UTF_8.toString())}&attendance_date=${URLEncoder.encode(attendanceDate, StandardCharsets.UTF_8.toString())}"
        ).optJSONArray("entries") ?: JSONArray()
        return parseAttendanceList(array)
    }

    suspend fun getNotebooks(): List<NotebookNote> {
        val raw = requestJson("/api/notebooks")
        val items = raw.optJSONArray("items") ?: JSONArray()
        return buildList {
            for (index in 0 until items.length()) {
                add(parseSharedNote(items.optJSONObject(index) ?: continue))
            }
        }
    }

    suspend fun getTelradorContext(): TelradorContext {
        // The whole response body is the context here, whereas the dashboard nests it under
        // "context".
        return parseUserProfile(requestJson("/api/telrador/context"))
    }

    suspend fun getOrgDashboard(): OrganizationDashboard {
        val raw = requestJson("/api/org/dashboard")
        val dashboard = raw.optJSONObject("dashboard") ?: JSONObject()
        val pendingArray = dashboard.optJSONArray("pending_applications") ?: JSONArray()
        val role = dashboard.optString("role")
        val pending = buildList {
            for (index in 0 until pendingArray.length()) {
                val item = pendingArray.optJSONObject(index) ?: continue
                // A missing role defaults to "member", missing timestamps to 0, and
                // temporaryAccessActive to false.
                add(
                    OrganizationApplication(
                        membershipId = item.optString("membership_id"),
                        displayName = item.optString("display_name"),
                        role = item.optString("role", "member"),
                        churchName = item.optString("church_name"),
                        siteName = item.optString("site_name"),
                        groupName = item.optString("group_name"),
                        createdAt = item.optLong("created_at"),
                        temporaryAccessExpiresAt = item.optLong("temporary_access_expires_at"),
                        temporaryAccessActive = item.optBoolean("temporary_access_active", false)
                    )
                )
            }
        }
        return OrganizationDashboard(role = role, pendingApplications = pending)
    }

    suspend fun getTelradorDashboard(): TelradorDashboard {
        val raw = requestJson("/api/telrador/dashboard")
        val assignments = raw.optJSONArray("assignments") ?: JSONArray()
        return TelradorDashboard(
            context = parseUserProfile(raw.optJSONObject("context") ?: JSONObject()),
            reminders = parseSessionList(raw, "reminders"),
            timetable = parseSessionList(raw, "timetable"),
            missionDirectives = parseSessionList(raw, "mission_directives"),
            assignments = buildList {
                for (index in 0 until assignments.length()) {
                    add(parseAssignment(assignments.optJSONObject(index) ?: continue))
                }
            }
        )
    }

    suspend fun getOrgDirectorySites(directoryId: String): List<OrganizationSiteOption> {
        // The directory id is encoded because it forms a path segment.
        val raw = requestJson("/api/org/directory/" + URLEncoder.encode(directoryId, StandardCharsets.UTF_8.toString()) + "/sites")
        val array = raw.optJSONArray("sites") ?: JSONArray()
        return buildList {
            for (index in 0 until array.length()) {
                add(parseSite(array.optJSONObject(index) ?: continue))
            }
        }
    }

    suspend fun getOrgContext(): OrganizationGate {
        val raw = requestJson("/api/org/context")
        val activeJson = raw.optJSONObject("active")
        val memberships = raw.optJSONArray("memberships") ?: JSONArray()
        val pendingMembership = buildList {
            for (index in 0 until memberships.length()) {
                val item = memberships.optJSONObject(index) ?: continue
                // Review_status takes precedence and status is read only when review_status is
                // absent; entries that are not JSON objects are skipped.
                if (item.optString("review_status", item.optString("status")) != "pending") continue
                add(item)
            }
        }
        // Missing updated_at falls back to created_at, and missing both counts as 0. An empty list
        // gives null, and on a tie the first entry in array order wins.
        val latestPendingMembership =
            pendingMembership.maxWithOrNull(compareBy<JSONObject> { item -> item.optLong("updated_at", item.optLong("created_at")) })
        // An active membership always outranks a pending one for the fields below.
        val gateMembership = activeJson ?: latestPendingMembership
        // hasActiveMembership is true whenever "active" is present and not JSON null, even if it
        // is not an object, so it does not depend on activeJson.
        return OrganizationGate(
            hasActiveMembership = !raw.isNull("active"),
            hasPendingMembership = activeJson == null && latestPendingMembership != null,
            onboardingSkipped = raw.optBoolean("onboarding_skipped", false),
            membershipRole = gateMembership?.optString("role").orEmpty(),
            membershipStatus = gateMembership?.optString("review_status").orEmpty(),
            temporaryAccessExpiresAt = gateMembership?.optLong("temporary_access_expires_at") ?: 0L,
            membershipId = gateMembership?.optString("id").orEmpty(),
            churchId = gateMembership?.optString("church_id").orEmpty(),
            siteId = gateMembership?.optString("site_id").orEmpty(),
            siteName = gateMembership?.optString("site_name").orEmpty(),
            groupId = gateMembership?.optString("group_id").orEmpty(),
            groupName = gateMembership?.optString("group_name").orEmpty()
        )
    }

}
