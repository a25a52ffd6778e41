// Stand-in for the app's backend: accounts, sessions, profiles, churches, memberships and role
// setups (api.md §3.1, §3.2).
package stubs.backend

import org.json.JSONObject

val ROLES = listOf("lead_pastor", "pastor", "site_leader", "group_leader", "coworker", "member")
val PASTOR_ROLES = setOf("lead_pastor", "pastor")
const val TEMPORARY_ACCESS_SECONDS = 14 * 86400L

fun Backend.userOut(user: JSONObject): JSONObject = obj(
    "id" to user.optString("id"),
    "membership_status" to "free",
    "trial_ends_at" to null,
    "is_guest" to false,
).take(user, "username", "display_name", "email", "email_verified", "phone", "avatar_url", "bio", "notification_preference", "created_at")

fun Backend.sessionPayload(user: JSONObject) = obj("user" to userOut(user), "organization" to orgContext(user.optString("id")))

/** The registered user whom the ID token's claims name. */
private fun Backend.registered(claims: JSONObject) = table("users")[claims.optString("sub")] ?: fail(404, "account_not_found")

fun Backend.userName(uid: String): String = table("users")[uid]?.let { it.optString("display_name").ifBlank { it.optString("username") } }.orEmpty()

/** A user by id, username or email (case-insensitive), as share targets are typed. */
fun Backend.findUser(key: String): JSONObject? = key.trim().takeIf { it.isNotEmpty() }?.let { k ->
    table("users")[k] ?: table("users").values.firstOrNull { it.optString("username").equals(k, true) || it.optString("email").equals(k, true) }
}

fun Backend.accountRoutes() {
    on("POST /api/auth/firebase/session") { c ->
        val claims = c.idToken()
        val user = registered(claims)
        // An address the sign-in service has changed and verified replaces the stored one.
        if (claims.optBoolean("email_verified") && claims.optString("email").isNotBlank()) user.put("email", claims.optString("email"))
        c.startSession(user)
    }
    on("POST /api/auth/firebase/complete") { c ->
        val claims = c.idToken()
        val user = registered(claims)
        if (claims.has("email_verified")) user.put("email_verified", claims.optBoolean("email_verified"))
        if (user.optString("email").isBlank()) user.put("email", claims.optString("email"))
        c.startSession(user)
    }
    on("POST /api/auth/firebase/register") { c ->
        val claims = c.idToken()
        val uid = claims.optString("sub")
        if (table("users").containsKey(uid)) fail(409, "account_exists")
        val username = c.s("username").trim()
        if (username.isEmpty()) fail(400, "invalid_username")
        if (table("users").values.any { it.optString("username").equals(username, true) }) fail(409, "username_taken")
        if (!c.body.optBoolean("privacy_policy_accepted")) fail(400, "privacy_consent_required")
        val user = obj(
            "id" to uid, "username" to username, "display_name" to claims.optString("name").ifBlank { username },
            "email" to c.s("email").trim().ifBlank { claims.optString("email") },
            "email_verified" to claims.optBoolean("email_verified"), "phone" to c.s("phone").trim(),
            "avatar_url" to "", "bio" to "", "notification_preference" to "all",
            "privacy_policy_version" to c.s("privacy_policy_version"), "client_platform" to c.s("client_platform"),
            "locale" to c.locale, "created_at" to now(),
        )
        table("users")[uid] = user
        c.startSession(user)
    }
    on("POST /api/auth/firebase/send-verification-email") { c ->
        val claims = c.idToken()
        val email = table("users")[claims.optString("sub")]?.optString("email").orEmpty().ifBlank { claims.optString("email") }
        if (email.isBlank()) fail(400, "email_required")
        val id = newId("mail")
        table("verification_emails")[id] = obj("id" to id, "user_id" to claims.optString("sub"), "email" to email, "sent_at" to now())
        obj("status" to "sent", "email" to email)
    }
    on("POST /api/auth/firebase/password-reset") { c ->
        // The answer is the same whether or not the account exists; a match is recorded.
        val user = table("users").values.firstOrNull {
            it.optString("username").equals(c.s("username").trim(), true) && it.optString("email").equals(c.s("email").trim(), true)
        }
        if (user != null) {
            val id = newId("reset")
            table("password_resets")[id] = obj("id" to id, "user_id" to user.optString("id"), "requested_at" to now())
        }
        obj("status" to "sent")
    }
    on("POST /api/auth/logout") { c ->
        table("sessions").remove(c.sessionToken())
        c.setCookies += "$SESSION_COOKIE=; Path=/; Max-Age=0"
        obj("status" to "signed_out")
    }
    on("PATCH /api/auth/profile") { c ->
        val preference = c.body.optString("notification_preference", c.user.optString("notification_preference"))
        if (preference !in setOf("all", "important", "none")) fail(400, "invalid_notification_preference")
        c.user.take(c.body, "display_name", "avatar_url", "bio").put("notification_preference", preference).put("updated_at", now())
        obj("user" to userOut(c.user))
    }
    on("POST /api/auth/avatar") { c ->
        if (!c.s("mime_type").startsWith("image/")) fail(400, "invalid_avatar_image")
        val bytes = decodeBase64(c.s("data_base64"), "invalid_avatar_image")
        if (bytes.isEmpty() || bytes.size > 2 * 1024 * 1024) fail(400, "invalid_avatar_image")
        val name = newId("avatar") + ".jpg"
        files["avatar/$name"] = bytes
        c.user.put("avatar_url", "${c.baseUrl}/media/avatars/$name").put("updated_at", now())
        obj("user" to userOut(c.user))
    }
    on("GET /media/avatars/{name}") { c -> RawReply(files["avatar/${c.p("name")}"] ?: fail(404, "not_found"), "image/jpeg") }
    on("GET /api/users/{id}/public-profile") { c ->
        val user = table("users")[c.p("id")] ?: fail(404, "user_not_found")
        obj("profile" to obj("user_id" to user.optString("id")).take(user, "display_name", "avatar_url", "bio"))
    }
}

// Churches, sites, groups and memberships.

fun Backend.memberships(uid: String) = table("memberships").values.filter { it.optString("user_id") == uid }

private val touches = java.util.concurrent.atomic.AtomicLong()

/** Marks a membership as changed now; the last one changed is the one the user works in. */
fun touch(m: JSONObject): JSONObject = m.put("updated_at", now()).put("touched", touches.incrementAndGet())

/** The user's active membership: status active and, for temporary access, not yet expired. */
fun Backend.activeMembership(uid: String): JSONObject? = memberships(uid).filter {
    it.optString("status") == "active" && it.optLong("temporary_access_expires_at").let { exp -> exp == 0L || exp > now() }
}.maxByOrNull { it.optLong("touched") }

fun Backend.requireMembership(uid: String): JSONObject = activeMembership(uid) ?: fail(403, "church_membership_required")

/** Whether the user leads the church (approved pastor), or the given site as its site leader. */
fun Backend.leads(uid: String, churchId: String, siteId: String = ""): Boolean = activeMembership(uid)?.let { m ->
    m.optString("church_id") == churchId && m.optString("review_status") == "approved" &&
        (m.optString("role") in PASTOR_ROLES || (m.optString("role") == "site_leader" && siteId.isNotEmpty() && m.optString("site_id") == siteId))
} ?: false

fun Backend.membershipOut(m: JSONObject) = obj(
    "church_name" to table("churches")[m.optString("church_id")]?.optString("name").orEmpty(),
    "site_name" to table("sites")[m.optString("site_id")]?.optString("name").orEmpty(),
    "group_name" to table("groups")[m.optString("group_id")]?.optString("name").orEmpty(),
).take(m, "id", "church_id", "site_id", "group_id", "role", "status", "review_status", "temporary_access_expires_at", "created_at", "updated_at")

fun Backend.siteOut(site: JSONObject) = JSONObject().take(site, "id", "church_id", "name", "location", "attendance", "group_count", "meeting_time", "goal")

fun Backend.churchSites(churchId: String) = table("sites").values.filter { it.optString("church_id") == churchId }

fun Backend.setupOut(m: JSONObject) = obj(
    "membership_id" to m.optString("id"),
    "site_ids" to m.strings("site_ids"),
    "site_profiles" to m.strings("site_ids").mapNotNull { table("sites")[it] }.map {
        JSONObject().put("site_id", it.optString("id")).take(it, "attendance", "group_count", "meeting_time", "goal")
    },
    "group_name" to table("groups")[m.optString("group_id")]?.optString("name").orEmpty(),
    "group_members" to m.strings("group_members"),
).take(m, "church_id", "role", "ministry_areas", "availability", "expectations", "skipped", "updated_at")

fun Backend.groupFor(churchId: String, siteId: String, name: String): JSONObject =
    table("groups").values.firstOrNull { it.optString("church_id") == churchId && it.optString("site_id") == siteId && it.optString("name") == name }
        ?: newId("group").let { id -> obj("id" to id, "church_id" to churchId, "site_id" to siteId, "name" to name).also { table("groups")[id] = it } }

fun Backend.newSite(churchId: String, name: String, location: String = "", attendance: Int = 0): JSONObject = newId("site").let { id ->
    obj("id" to id, "church_id" to churchId, "name" to name, "location" to location, "attendance" to attendance, "group_count" to 0, "meeting_time" to "", "goal" to "")
        .also { table("sites")[id] = it }
}

/** Applies a role-setup body to a membership; only church or site leaders change site figures. */
fun Backend.applySetup(m: JSONObject, body: JSONObject, uid: String) {
    val churchId = m.optString("church_id")
    if (body.has("site_ids")) {
        val ids = body.strings("site_ids").filter { table("sites")[it]?.optString("church_id") == churchId }
        m.put("site_ids", arr(ids)).put("site_id", ids.firstOrNull().orEmpty())
    }
    body.optJSONArray("site_profiles").objects().forEach { profile ->
        val site = table("sites")[profile.optString("site_id")] ?: return@forEach
        if (site.optString("church_id") == churchId && leads(uid, churchId, site.optString("id"))) {
            site.take(profile, "attendance", "group_count", "meeting_time", "goal")
        }
    }
    if (body.has("group_name")) {
        val name = body.optString("group_name").trim()
        m.put("group_id", if (name.isEmpty()) "" else groupFor(churchId, m.optString("site_id"), name).optString("id"))
    }
    touch(m.take(body, "group_members", "ministry_areas", "availability", "expectations", "skipped"))
    if (body.optBoolean("skipped")) table("users")[uid]?.put("onboarding_skipped", true)
}

fun Backend.newMembership(uid: String, churchId: String, role: String, status: String, review: String, expires: Long) = newId("mem").let { id ->
    obj(
        "id" to id, "user_id" to uid, "church_id" to churchId, "role" to role, "status" to status, "review_status" to review,
        "temporary_access_expires_at" to expires, "site_id" to "", "site_ids" to emptyList<String>(), "group_id" to "",
        "created_at" to now(),
    ).also { table("memberships")[id] = touch(it) }
}

fun Backend.orgContext(uid: String) = obj(
    "active" to activeMembership(uid)?.let { membershipOut(it) },
    "memberships" to memberships(uid).map { membershipOut(it) },
    "onboarding_skipped" to (table("users")[uid]?.optBoolean("onboarding_skipped") ?: false),
)

fun Backend.directoryEntry(church: JSONObject) = obj("church_id" to church.optString("id"))
    .take(church, "key", "name", "alternate_name", "country_code", "country", "available", "verification_status")

fun Backend.churchProfileOut(church: JSONObject, uid: String): JSONObject {
    val pastor = leads(uid, church.optString("id"))
    return obj("church_id" to church.optString("id"), "church_name" to church.optString("name"), "can_edit" to pastor, "financial_visible" to pastor)
        .take(church, "composition", "target_people", "introduction", "theology", "goals", "initiatives", "updated_at")
        .apply { if (pastor) take(church, "donation_scale", "donation_sources", "invite_code") }
}

fun Backend.organizationRoutes() {
    on("GET /mobile/organizations/directory") { obj("churches" to table("churches").values.map { directoryEntry(it) }) }
    on("GET /api/org/directory/{key}/sites") { c ->
        val church = table("churches").values.firstOrNull { it.optString("key") == c.p("key") || it.optString("id") == c.p("key") }
            ?: fail(404, "church_not_found")
        obj("sites" to churchSites(church.optString("id")).map { siteOut(it) })
    }
    on("POST /api/org/churches") { c ->
        // Creates a church with its sites; the caller becomes its approved lead pastor.
        val name = c.s("church_name").trim().ifBlank { fail(400, "church_name_required") }
        val id = newId("church")
        val church = obj(
            "id" to id, "key" to name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifBlank { "church" } + "-" + id.takeLast(6),
            "name" to name, "alternate_name" to "", "country_code" to c.s("country_code"), "country" to c.s("country"),
            "available" to true, "verification_status" to "pending", "invite_code" to randomToken().filter { it.isLetterOrDigit() }.take(8).uppercase(),
            "composition" to "", "target_people" to "", "introduction" to "", "theology" to "", "goals" to c.s("growth_goals"),
            "initiatives" to c.s("pastoral_expectations"), "donation_scale" to "", "donation_sources" to "", "updated_at" to now(),
        )
        table("churches")[id] = church
        val sites = c.body.optJSONArray("sites").objects().filter { it.optString("name").isNotBlank() }
            .map { newSite(id, it.optString("name").trim(), it.optString("location"), it.optInt("attendance")) }
        val m = newMembership(c.uid, id, "lead_pastor", "active", "approved", 0)
        m.put("site_ids", arr(sites.map { it.optString("id") })).put("site_id", sites.firstOrNull()?.optString("id").orEmpty())
        obj("church" to directoryEntry(church).put("invite_code", church.optString("invite_code")), "membership" to membershipOut(m), "sites" to sites.map { siteOut(it) })
    }
    on("POST /api/org/featured/apply") { c ->
        val church = table("churches").values.firstOrNull { it.optString("key") == c.s("church_key") } ?: fail(404, "church_not_found")
        if (!church.optBoolean("available")) fail(409, "church_unavailable")
        val role = c.s("role").ifBlank { "member" }
        if (role !in ROLES) fail(400, "invalid_role")
        if (memberships(c.uid).any { it.optString("church_id") == church.optString("id") }) fail(409, "already_applied")
        // Leadership roles wait for review; other roles get temporary access until a leader approves.
        val leader = role in PASTOR_ROLES || role == "site_leader"
        val m = if (leader) newMembership(c.uid, church.optString("id"), role, "pending", "pending", 0)
        else newMembership(c.uid, church.optString("id"), role, "active", "pending", now() + TEMPORARY_ACCESS_SECONDS)
        applySetup(m, c.body, c.uid)
        obj("membership" to membershipOut(m))
    }
    on("POST /api/org/invites/accept") { c ->
        val code = c.s("code").trim()
        val church = table("churches").values.firstOrNull { code.isNotEmpty() && it.optString("invite_code").equals(code, true) }
            ?: fail(404, "invalid_invite_code")
        val m = memberships(c.uid).firstOrNull { it.optString("church_id") == church.optString("id") }
            ?: newMembership(c.uid, church.optString("id"), "member", "active", "approved", 0)
        touch(m.put("status", "active").put("review_status", "approved").put("temporary_access_expires_at", 0))
        obj("membership" to membershipOut(m))
    }
    fun Call.membershipFor(id: String): JSONObject = if (id.isNotBlank()) {
        table("memberships")[id]?.takeIf { it.optString("user_id") == uid } ?: fail(404, "membership_not_found")
    } else {
        activeMembership(uid) ?: memberships(uid).maxByOrNull { it.optLong("touched") } ?: fail(404, "membership_not_found")
    }
    fun setupReply(m: JSONObject) = obj("setup" to setupOut(m), "sites" to churchSites(m.optString("church_id")).map { siteOut(it) })
    on("GET /api/org/role-setup") { c ->
        val m = c.membershipFor(c.q("membership_id"))
        setupReply(m)
    }
    on("PUT /api/org/role-setup") { c ->
        val m = c.membershipFor(c.s("membership_id"))
        applySetup(m, c.body, c.uid)
        setupReply(m)
    }
    on("GET /api/org/context") { c -> orgContext(c.uid) }
    on("GET /api/org/dashboard") { c ->
        val mine = activeMembership(c.uid)
        val pending = if (mine == null) emptyList() else table("memberships").values.filter {
            it.optString("review_status") == "pending" && it.optString("user_id") != c.uid && leads(c.uid, it.optString("church_id"), it.optString("site_id"))
        }
        obj("dashboard" to obj("role" to mine?.optString("role").orEmpty(), "pending_applications" to pending.map {
            val out = membershipOut(it)
            obj(
                "membership_id" to it.optString("id"), "display_name" to userName(it.optString("user_id")),
                "temporary_access_active" to (it.optLong("temporary_access_expires_at") > now() && it.optString("status") == "active"),
            ).take(out, "role", "church_name", "site_name", "group_name", "created_at", "temporary_access_expires_at")
        }))
    }
    on("POST /api/org/memberships/{id}/approve") { c ->
        val m = table("memberships")[c.p("id")] ?: fail(404, "membership_not_found")
        if (!leads(c.uid, m.optString("church_id"), m.optString("site_id"))) fail(403, "forbidden")
        m.put("status", "active").put("review_status", "approved").put("temporary_access_expires_at", 0).put("updated_at", now())
        obj("membership" to membershipOut(m))
    }
    fun Call.church(): JSONObject = table("churches")[requireMembership(uid).optString("church_id")] ?: fail(404, "church_not_found")
    on("GET /api/org/church-profile") { c ->
        val church = c.church()
        obj("profile" to churchProfileOut(church, c.uid))
    }
    on("PUT /api/org/church-profile") { c ->
        val church = c.church()
        if (!leads(c.uid, church.optString("id"))) fail(403, "forbidden")
        church.take(c.body, "composition", "target_people", "introduction", "theology", "goals", "initiatives", "donation_scale", "donation_sources")
            .put("updated_at", now())
        obj("profile" to churchProfileOut(church, c.uid))
    }
}
