package app.api

import app.model.AppLocale
import app.model.CareTask
import app.model.ChurchProfile
import app.model.DevotionPlan
import app.model.FeaturedChurch
import app.model.FormationReminder
import app.model.NotebookNote
import app.model.OrganizationRoleSetup
import app.model.OrganizationSiteOption
import app.model.WorkCard
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONArray
import org.json.JSONObject

class ApiClient {
    private val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    suspend fun fetchChurchDirectory(): List<FeaturedChurch> = sendRequest("/mobile/organizations/directory").let { completed ->
        val root = completed as JSONObject
        val array = root.optJSONArray("churches") ?: JSONArray()
        buildList {
            for (index in 0 until array.length()) {
                // Array entries that are not objects are skipped silently, so the result can be
                // shorter than the array.
                val item = array.optJSONObject(index) ?: continue
                add(
                    FeaturedChurch(
                        key = item.optString("key"),
                        name = item.optString("name"),
                        alternateName = item.optString("alternate_name"),
                        countryCode = item.optString("country_code"),
                        country = item.optString("country"),
                        active = item.optBoolean("available"),
                        organizationId = item.optString("church_id"),
                        verificationStatus = item.optString("verification_status", "verified")
                    )
                )
            }
        }
    }

    /**
     * When currentCard is null, org.json's put with a null value removes the key, so
     * "current_card" is omitted rather than sent as JSON null. The text is trimmed before sending.
     */
    suspend fun createWorkCardDraft(
        module: String,
        text: String,
        locale: AppLocale,
        currentCard: WorkCard?
    ): WorkCard = sendRequest(
        path = "/api/work-cards/draft",
        method = "POST",
        body = JSONObject()
            .put("module", module)
            .put("text", text.trim())
            .put("locale", locale.tag)
            .put(
                "current_card",
                currentCard?.let { card ->
                    JSONObject()
                        .put("id", card.id)
                        .put("module", card.module)
                        .put("card_type", card.cardType)
                        .put("person_name", card.personName)
                        .put("role_label", card.roleLabel)
                        .put("organization", card.organization)
                        .put("relationship_scope", card.relationshipScope)
                        .put("sharing_scope", card.sharingScope)
                        .put("situation", card.situation)
                        .put("progress", card.progress)
                        .put("strategy", card.strategy)
                        .put("review_date", card.reviewDate)
                        .put(
                            "tasks",
                            JSONArray().apply {
                                card.tasks.forEach { task: CareTask ->
                                    put(
                                        JSONObject()
                                            .put("id", task.id)
                                            .put("title", task.title)
                                            .put("due_date", task.dueDate)
                                            .put("status", task.status)
                                            .put("priority", task.priority)
                                            .put("notes", task.notes)
                                    )
                                }
                            }
                        )
                }
            ),
        locale = locale
    ).let { completed -> parseCareCard((completed as JSONObject).optJSONObject("card") ?: JSONObject()) }

    suspend fun saveRoleSetup(setup: OrganizationRoleSetup): Pair<OrganizationRoleSetup, List<OrganizationSiteOption>> = sendRequest(
        path = "/api/org/role-setup",
        method = "PUT",
        body = membershipToJson(setup, true)
    ).let { completed ->
        val root = completed as JSONObject
        // A missing "sites" array gives an empty site list. A missing "setup" object is parsed as
        // empty instead of failing.
        val sitesArray = root.optJSONArray("sites") ?: JSONArray()
        val savedSetup = parseMembership(root.optJSONObject("setup") ?: JSONObject())
        val sites = buildList {
            for (index in 0 until sitesArray.length()) {
                val item = sitesArray.optJSONObject(index) ?: continue
                add(parseSite(item))
            }
        }
        // The first value is the saved setup and the second is the list of sites.
        savedSetup to sites
    }

    suspend fun updateChurchProfile(
        draft: ChurchProfile
    ): ChurchProfile = sendRequest(
        path = "/api/org/church-profile",
        method = "PUT",
        body = JSONObject()
            .put("composition", draft.composition)
            .put("target_people", draft.targetPeople)
            .put("introduction", draft.introduction)
            .put("theology", draft.theology)
            .put("goals", draft.goals)
            .put("initiatives", draft.initiatives)
            .put("donation_scale", draft.donationScale)
            .put("donation_sources", draft.donationSources)
    ).let { completed -> parseChurchProfile((completed as JSONObject).optJSONObject("profile") ?: JSONObject()) }

    suspend fun updateDevotionPlan(plan: DevotionPlan): DevotionPlan = sendRequest(
        path = "/api/devotion/plans/${plan.id}",
        method = "PUT",
        body = JSONObject()
            .put("title", plan.title)
            .put("book_id", plan.bookId)
            .put("material_id", plan.materialId)
            .put("material_title", plan.materialTitle)
            .put("reading_reference", plan.readingReference)
            .put("start_date", plan.startDate)
            .put("target_date", plan.targetDate)
            .put("frequency", plan.frequency)
            .put("custom_schedule", plan.customSchedule)
            .put("reminder_time", plan.reminderTime)
            .put("status", plan.status)
            .put("reflection", plan.reflection)
            .put("completion_dates", JSONArray(plan.completionDates))
    ).let { completed -> parseReadingPlan((completed as JSONObject).optJSONObject("plan") ?: JSONObject()) }

    /**
     * Passing false returns the cached ID token without forcing a refresh. A null token becomes
     * ApiException("firebase_token_required").
     */
    suspend fun fetchAuthToken(user: FirebaseUser): String =
        user.getIdToken(false).await().token
            ?: throw ApiException("firebase_token_required")

    suspend fun saveNotebookEntry(
        draft: NotebookNote,
        recipients: List<*>,
        shareAccess: String
    ): NotebookNote {
        val path = "/api/notebooks/${draft.id}"
        // Only a caller allowed to manage sharing sends a full PUT. Other callers send a PATCH
        // without visibility, share_access or recipients, so those values are left out of the
        // request entirely.
        val method = if (draft.canManageSharing) "PUT" else "PATCH"
        val body = JSONObject()
            .put("title", draft.title)
            .put("content", draft.content)
            .put("category", draft.category)
            .put("timeline_date", draft.timelineDate)
            .put("tags", JSONArray(draft.tags))
        // The sharing fields are added here and nowhere else, which keeps them in step with the
        // PUT/PATCH choice above. Moving them out of this block would send sharing changes from
        // callers who may not make them.
        if (draft.canManageSharing) {
            body.put("visibility", draft.visibility)
            body.put("share_access", shareAccess)
            body.put("recipients", JSONArray(recipients))
        }
        return parseSharedNote(
            (sendRequest(path, method, body) as JSONObject).optJSONObject("item") ?: JSONObject()
        )
    }

    suspend fun fetchFormationInbox(): FormationInbox {
        // Both "reminders" and "surveys" are optional. Each one falls back to an empty array, so
        // an empty response gives an empty inbox.
        val root = sendRequest("/api/formation-surveys/inbox") as JSONObject
        val reminders = root.optJSONArray("reminders") ?: JSONArray()
        val surveys = root.optJSONArray("surveys") ?: JSONArray()
        val parsedSurveys = buildList {
            for (index in 0 until surveys.length()) {
                val item = surveys.optJSONObject(index) ?: continue
                add(parseSurvey(item))
            }
        }
        val parsedReminders = buildList {
            for (index in 0 until reminders.length()) {
                val item = reminders.optJSONObject(index) ?: continue
                add(
                    FormationReminder(
                        id = item.optString("id"),
                        surveyId = item.optString("survey_id"),
                        message = item.optString("message"),
                        createdAt = item.optLong("created_at")
                    )
                )
            }
        }
        return FormationInbox(surveys = parsedSurveys, reminders = parsedReminders)
    }

}
