package app.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.k0_2
import androidx.lifecycle.viewModelScope
import api.imports.ImportClient
import app.api.ApiIoException
import app.api2.ApiHolder
import app.chat.AssistantMessageSend
import app.forum.CoroutineTask
import app.billing.BillingTasks
import app.formation.ConsentUpdateJob
import app.model.AppLocale
import app.model.AppTheme
import app.model.AuthMode
import app.model.AuthStage
import app.model.ChatMessage
import app.model.ChurchProfile
import app.model.ContentType
import app.model.DeviceAccount
import app.model.DevotionPlan
import app.model.FormationSurvey
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.OrganizationChurchCreateRequest
import app.model.OrganizationRoleSetup
import app.model.PhoneNumbers
import app.model.RegistrationForm
import app.model.SharedDocument
import app.model.TelradorAssignment
import app.model.TelradorSubmission
import app.model.RoundtableTopic
import app.model.ScheduleEvent
import app.model.SelfAssessmentQuestion
import app.model.WorkCard
import app.player.control.checkForUpdate
import app.storage.SecureStore
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import events.EventApi
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import remote.RemoteDataSource
import tasks.FormationResponseTask

/**
 * The app's main view model: the account and its session, the church, the assistant chat and every
 * home section's data, held in one [NativeUiState] flow. Built by BindingProvider (case 1). The
 * members are kept in groups: A infrastructure, B state, C errors and messages, D auth and
 * accounts, E church and organization, F assistant chat, G notebook, documents, shares and
 * import, H formation surveys, I roundtables, J schedule and devotion, K billing and updates,
 * L service accessors. Longer task bodies live in the task classes beside it in app/account.
 */
class AssistantViewModel(
    application: Application,
    val preferences: SharedPreferences,
    val secureStore: SecureStore,
    val auth: FirebaseAuth,
    val importClient: ImportClient,
    val eventApi: EventApi,
    val actionService: RemoteDataSource,
    val apiHolder: ApiHolder,
    /** Keeps values across the process being killed, such as a formation link opened before sign-in. */
    val tokenStore: SavedStateHandle,
) : AndroidViewModel(application) {

    // ---- A. Infrastructure ----

    val appContext: Context
        get() = getApplication()

    /** The session reload started by [refresh]; the activity cancels it when it stops. */
    var pendingJob: Job? = null

    /**
     * Runs [task] in this view model's scope with [NativeUiState.busy] set and the last message
     * cleared; a failure ends as the task's message (see [errorMessage]).
     */
    fun launchTask(task: suspend () -> Unit): Job = viewModelScope.launch {
        updateState { it.copy(busy = true, message = null) }
        try {
            task()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            updateState { it.copy(message = errorMessage(error)) }
        } finally {
            updateState { it.copy(busy = false) }
        }
    }

    fun setBusy(busy: Boolean) = updateState { it.copy(busy = busy) }

    fun isReady(): Boolean = !uiState.value.busy

    /**
     * Creates the backend session again (cookies live in memory only, so each start needs it).
     * Unless [force] is set, a reload still running is not started twice.
     */
    fun refresh(force: Boolean) {
        if (!force && pendingJob?.isActive == true) return
        pendingJob = launchTask { reloadSession() }
    }

    /** The key the current user's chat draft is kept under in [secureStore]. */
    fun currentSnapshot(): String = "chat_draft_" + auth.currentUser?.uid.orEmpty().ifBlank { "guest" }

    // ---- B. State ----

    /**
     * The one state of every screen this view model serves. The locale, theme, reading mode and
     * assistant icon position come back from [preferences]; the saved device accounts and the
     * current user's chat draft and conversation from [secureStore]. The stage stays AUTH until
     * [refresh] has created the backend session for a signed-in user.
     */
    val uiState = MutableStateFlow(
        NativeUiState(
            locale = preferences.getString(LOCALE_KEY, null)?.let { saved -> AppLocale.entries.firstOrNull { it.name == saved } } ?: AppLocale.ZH_HANT,
            theme = preferences.getString(THEME_KEY, null)?.let { saved -> AppTheme.entries.firstOrNull { it.name == saved } } ?: AppTheme.Light,
            stage = AuthStage.AUTH,
            activeAccountUid = auth.currentUser?.uid.orEmpty(),
            deviceAccounts = storedAccounts(),
            readingMode = preferences.getString("reading_mode", null) ?: "continuous",
            chatDraft = secureStore.getString(currentSnapshot(), ""),
            chatMessages = savedConversation(),
            assistantIconXFraction = preferences.getFloat("assistant_icon_x_fraction", 1f),
            assistantIconYFraction = preferences.getFloat("assistant_icon_y_fraction", 1f),
        )
    )

    fun updateState(transform: (NativeUiState) -> NativeUiState) = uiState.update(transform)

    // ---- C. Errors and messages ----

    /** The message key a failure is shown with; the screens translate it. */
    fun errorMessage(error: Exception): String = when (error) {
        is FirebaseAuthInvalidUserException, is FirebaseAuthInvalidCredentialsException -> "invalid_credentials"
        is FirebaseAuthUserCollisionException -> "email_already_in_use"
        is ApiIoException -> error.message
        is IOException -> "network_error"
        // The app's own checks fail with their message key.
        is IllegalStateException -> error.message?.takeIf { it.isNotBlank() } ?: "generic_error"
        else -> "generic_error"
    }

    fun reportError(message: String) = updateState { it.copy(message = message, busy = false) }

    fun clearMessage() = updateState { it.copy(message = null) }

    /** A guest reached something that needs an account: the registration prompt opens. */
    fun promptSignIn() = updateState { it.copy(registrationPromptVisible = true, registrationPromptForAi = false) }

    // ---- D. Auth and accounts ----

    fun setLocale(locale: AppLocale) {
        preferences.edit().putString(LOCALE_KEY, locale.name).apply()
        updateState { it.copy(locale = locale) }
    }

    fun setTheme(theme: AppTheme) {
        preferences.edit().putString(THEME_KEY, theme.name).apply()
        updateState { it.copy(theme = theme) }
    }

    fun setAuthMode(mode: AuthMode) = updateState { it.copy(authMode = mode, message = null) }

    /** Both fields are required; they are passed on untrimmed. */
    fun signIn(email: String, password: String) {
        if (!email.isBlank() && !password.isBlank()) {
            launchTask(PasswordResetCoroutine(1, this, email, password)::run)
        } else {
            updateState { it.copy(message = "required") }
        }
    }

    /** A username, trimmed: 3 to 32 characters, none of them white space. */
    private fun isValidUsername(name: String): Boolean = name.length in 3..32 && name.none { it.isWhitespace() }

    /** The username is checked before the e-mail; both are sent trimmed. */
    fun requestPasswordReset(username: String, email: String) {
        val trimmedName = username.trim()
        val trimmedEmail = email.trim()
        if (!isValidUsername(trimmedName)) {
            updateState { it.copy(message = "invalid_username") }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches()) {
            updateState { it.copy(message = "invalid_email") }
        } else {
            launchTask(PasswordResetCoroutine(0, this, trimmedName, trimmedEmail)::run)
        }
    }

    fun enterGuestMode() = updateState { it.copy(isGuest = true, stage = AuthStage.HOME, message = null) }

    fun requestRegistrationFromGuest() = updateState {
        it.copy(isGuest = false, registrationPromptVisible = false, registrationPromptForAi = false, stage = AuthStage.AUTH, authMode = AuthMode.REGISTER)
    }

    fun dismissRegistrationPrompt() = updateState { it.copy(registrationPromptVisible = false, registrationPromptForAi = false) }

    /**
     * Creates the Firebase user, then the backend account (see [createUserState]). If the backend
     * refuses (a taken username, say), the Firebase user stays signed in and a second try
     * registers that user instead of creating it again.
     */
    fun register(form: RegistrationForm) {
        if (!form.privacyPolicyAccepted) {
            updateState { it.copy(message = "privacy_consent_required") }
            return
        }
        launchTask {
            val email = form.email.trim()
            val pending = auth.currentUser?.takeIf { uiState.value.accountSignUpPending && it.email.equals(email, ignoreCase = true) }
            val user = pending ?: auth.createUserWithEmailAndPassword(email, form.password).await().user ?: error("invalid_credentials")
            updateState { it.copy(accountSignUpPending = true) }
            createUserState(form.username.trim(), user, user.email, form.phone.trim())
        }
    }

    fun resendVerificationEmail() {
        launchTask {
            val user = auth.currentUser ?: throw IllegalStateException("account_reauthentication_required")
            apiHolder.api.sendEmailVerification(user, uiState.value.locale)
            updateState { it.copy(message = "verification_email_sent") }
        }
    }

    fun checkEmailVerification() {
        launchTask {
            val user = auth.currentUser ?: throw IllegalStateException("account_reauthentication_required")
            user.reload().await()
            if (!user.isEmailVerified) throw IllegalStateException("email_not_verified")
            // A fresh ID token carries the verified address to the backend.
            user.getIdToken(true).await()
            apiHolder.api.completeFirebaseAuth(user, uiState.value.locale)
            completeSignIn(user)
        }
    }

    fun cancelVerification() {
        launchTask {
            clearSessionData()
            auth.signOut()
            updateState { it.copy(stage = AuthStage.AUTH, authMode = AuthMode.LOGIN) }
        }
    }

    /**
     * Forgets the current account on this device and signs it out; the other saved accounts stay
     * for the chooser, and everything else falls back to its default (CoroutineTask case 8).
     */
    fun signOut() {
        launchTask { CoroutineTask(this).invoke(null) }
    }

    /** Signs in with a Google ID token; [createAccount] adds it as another account on the device. */
    suspend fun signInWithGoogle(idToken: String, createAccount: Boolean) {
        setBusy(true)
        try {
            JoinChurchFlow(this).signInWithGoogle(idToken, createAccount)
        } finally {
            setBusy(false)
        }
    }

    /**
     * Registers the Google user who has no account yet. The username is 3 to 32 characters with
     * no spaces, the phone must be a valid international number and the privacy policy accepted.
     */
    fun completeGoogleProfile(username: String, phone: String, privacyConsent: Boolean) {
        val user = auth.currentUser ?: return
        val trimmedName = username.trim()
        val normalizedPhone = PhoneNumbers.formatNumber(phone, "ZZ")
        val error = when {
            !isValidUsername(trimmedName) -> "invalid_username"
            normalizedPhone == null -> "invalid_phone"
            !privacyConsent -> "privacy_consent_required"
            !user.isEmailVerified -> "email_not_verified"
            else -> null
        }
        if (error != null) {
            updateState { it.copy(message = error) }
        } else {
            launchTask(ProfileSetupTask(trimmedName, user, normalizedPhone!!, this)::run)
        }
    }

    fun cancelGoogleProfile() {
        auth.signOut()
        updateState { it.copy(googleProfilePending = false, googleProfileDisplayName = "", stage = AuthStage.AUTH) }
    }

    /** Both fields are required; the account joins the device's saved accounts and becomes the active one. */
    fun addAccount(email: String, password: String) {
        if (!email.isBlank() && !password.isBlank()) {
            launchTask(AddAccountJob(this, email, password)::run)
        } else {
            updateState { it.copy(message = "required") }
        }
    }

    /** Makes a saved account the active one; an account whose own sign-in has ended is forgotten. */
    fun switchAccount(uid: String) {
        launchTask { BillingTasks.reauthenticate(this, uid) }
    }

    /**
     * Saves the account's display name, and its password and e-mail address where they are given
     * and changed. The caller has checked the name's length.
     */
    suspend fun saveAccountProfile(name: String, email: String, password: String, confirmPassword: String) {
        val user = auth.currentUser ?: throw IllegalStateException("account_reauthentication_required")
        if (password.isNotEmpty()) {
            if (password != confirmPassword) throw IllegalStateException("password_mismatch")
            user.updatePassword(password).await()
        }
        if (email.isNotBlank() && !email.trim().equals(user.email, ignoreCase = true)) {
            user.verifyBeforeUpdateEmail(email.trim()).await()
            user.reload().await()
            // A fresh ID token carries the new address to the backend at the next session.
            user.getIdToken(true).await()
        }
        val state = uiState.value
        saveProfile(name, state.avatarUrl, state.bio, state.notificationPreference)
        updateState { it.copy(email = user.email.orEmpty()) }
    }

    /** The signed-in user's session and church again, as after sign-in; nothing when signed out. */
    suspend fun reloadSession() {
        // A Google user still completing the profile has no backend account yet.
        if (uiState.value.googleProfilePending) return
        completeSignIn(auth.currentUser ?: return)
    }

    /**
     * The user is signed in on [auth]: an unverified address waits for verification; otherwise
     * the backend session and church context are loaded and the account joins the device's saved
     * accounts. Fails with "account_not_found" when the backend has no account for the user.
     */
    suspend fun completeSignIn(user: FirebaseUser) {
        user.reload().await()
        if (!user.isEmailVerified) {
            updateState { it.copy(stage = AuthStage.VERIFY_EMAIL, email = user.email.orEmpty(), isGuest = false) }
            return
        }
        val session = apiHolder.api.createFirebaseSession(user, uiState.value.locale)
        val gate = apiHolder.api.getOrgContext()
        // An account signed in on the main instance gets an instance of its own as well, so that
        // switching away and back finds it still signed in.
        if (storedAccounts().none(SameIdPredicate(user, 1))) {
            val appName = "helix_account_${UUID.randomUUID().toString().replace("-", "")}"
            authFor(appName).updateCurrentUser(user).await()
            storeAccountApp(user, appName)
        }
        markAccountUsed(user.uid)
        val profile = session.optJSONObject("user") ?: JSONObject()
        val linked = gate.hasActiveMembership || gate.hasPendingMembership || gate.onboardingSkipped
        updateState {
            it.copy(
                stage = if (linked) AuthStage.HOME else AuthStage.ONBOARDING,
                isGuest = false,
                registrationPromptVisible = false,
                googleProfilePending = false,
                username = profile.optString("username"),
                displayName = profile.optString("display_name"),
                email = profile.optString("email").ifBlank { user.email.orEmpty() },
                phone = profile.optString("phone"),
                avatarUrl = profile.optString("avatar_url"),
                bio = profile.optString("bio"),
                notificationPreference = profile.optString("notification_preference").ifBlank { "all" },
                membershipStatus = profile.optString("membership_status"),
                trialEndsAt = if (profile.isNull("trial_ends_at")) null else profile.optString("trial_ends_at"),
                organizationStatus = when {
                    gate.hasActiveMembership -> "church_linked"
                    gate.hasPendingMembership -> "application_pending"
                    else -> null
                },
                organizationRole = gate.membershipRole,
                organizationReviewStatus = gate.membershipStatus,
                organizationTemporaryAccessExpiresAt = gate.temporaryAccessExpiresAt,
                organizationMembershipId = gate.membershipId,
                organizationChurchId = gate.churchId,
                organizationSiteId = gate.siteId,
                organizationSiteName = gate.siteName,
                organizationGroupId = gate.groupId,
                organizationGroupName = gate.groupName,
                chatDraft = it.chatDraft.ifBlank { secureStore.getString(currentSnapshot(), "") },
                chatMessages = it.chatMessages.ifEmpty { savedConversation() },
            )
        }
        // A survey link opened before signing in opens now.
        if (linked) processPendingToken()
    }

    /** After the backend account is made: an unverified address gets its verification e-mail. */
    suspend fun completeSignUp(user: FirebaseUser) {
        if (!user.isEmailVerified) apiHolder.api.sendEmailVerification(user, uiState.value.locale)
        completeSignIn(user)
    }

    /** Ends the backend session; the cookies go whatever the server answers. */
    suspend fun clearSessionData() = apiHolder.api.logout()

    /** Before another account takes over: its session ends and the last account's data goes. */
    suspend fun prepareAccountSwitch() {
        clearSessionData()
        updateState { NativeUiState(locale = it.locale, theme = it.theme, stage = it.stage, busy = it.busy, deviceAccounts = it.deviceAccounts) }
    }

    /** The FirebaseAuth of the named app, which is made on first use with the default app's options. */
    fun authFor(appName: String): FirebaseAuth {
        val app = FirebaseApp.getApps(appContext).firstOrNull { it.name == appName }
            ?: FirebaseApp.initializeApp(appContext, FirebaseApp.getInstance().options, appName)
        return FirebaseAuth.getInstance(app)
    }

    /** The accounts saved on this device, each signed in on its own app (slotName). */
    fun storedAccounts(): List<DeviceAccount> {
        val array = runCatching { JSONArray(secureStore.getString(ACCOUNTS_KEY, "[]")) }.getOrDefault(JSONArray())
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
            DeviceAccount(it.optString("uid"), it.optString("email"), it.optString("display_name"), it.optString("slot_name"), it.optBoolean("current"))
        }
    }

    fun saveAccounts(accounts: List<DeviceAccount>) {
        val array = JSONArray()
        accounts.forEach {
            array.put(JSONObject().put("uid", it.uid).put("email", it.email).put("display_name", it.displayName).put("slot_name", it.slotName).put("current", it.current))
        }
        secureStore.putString(ACCOUNTS_KEY, array.toString())
    }

    /** Saves the user as signed in on [appName], replacing an older entry of the same user. */
    fun storeAccountApp(user: FirebaseUser, appName: String) {
        saveAccounts(storedAccounts().filterNot(SameIdPredicate(user, 0)) + DeviceAccount(user.uid, user.email.orEmpty(), user.displayName.orEmpty(), appName, false))
    }

    fun loadSavedAccounts() = updateState { it.copy(deviceAccounts = storedAccounts()) }

    /** Marks [uid] as the device's current account. */
    fun markAccountUsed(uid: String) {
        val accounts = storedAccounts().map { it.copy(current = it.uid == uid) }
        saveAccounts(accounts)
        updateState { it.copy(activeAccountUid = uid, deviceAccounts = accounts) }
    }

    // ---- E. Church and organization ----

    /**
     * The home screen's section; the chat's routing also moves the user to the section it picks.
     * Another section clears the message that the last one left.
     */
    fun setHomeSection(section: ContentType) = updateState { if (it.homeSection == section) it else it.copy(homeSection = section, message = null) }

    /** The join flow is over, whether the membership is active or pending. */
    fun finishJoin() = updateState { it.copy(busy = false, churchDirectoryLoading = false) }

    /** Runs [task] through [launchTask] and applies [done] to the state when it ends, either way. */
    private fun launchLoading(done: (NativeUiState) -> NativeUiState, task: suspend () -> Unit) = launchTask {
        try {
            task()
        } finally {
            updateState(done)
        }
    }

    /** The churches of the public directory, which a user may apply to. */
    fun loadFeaturedChurches() {
        updateState { it.copy(churchDirectoryLoading = true) }
        launchLoading({ it.copy(churchDirectoryLoading = false) }) {
            val churches = apiHolder.api.fetchChurchDirectory()
            updateState { it.copy(featuredChurches = churches, churchDirectoryLoaded = true) }
        }
    }

    /**
     * The sites of a directory church, for the role setup of an application (CoroutineTask case
     * 4); a blank id loads nothing.
     */
    fun loadOrganizationSites(directoryId: String) {
        if (!directoryId.isBlank()) viewModelScope.launch(block = CoroutineTask(this, directoryId, 4))
    }

    fun applyToFeaturedChurch(churchKey: String, role: String, setup: OrganizationRoleSetup) {
        launchTask { JoinChurchFlow(this).joinChurch(churchKey, role, setup) }
    }

    /** Founds a church with its sites; its founder leads it, so the session comes back linked to it. */
    fun createOrganizationChurch(request: OrganizationChurchCreateRequest) {
        launchTask {
            apiHolder.api.createOrganizationChurch(request)
            reloadSession()
            updateState { it.copy(message = "church_created") }
        }
    }

    fun acceptChurchInvite(code: String) {
        launchTask(MembershipAction(0, this, code)::execute)
    }

    /** A leader admits a pending member; a blank id does nothing. */
    fun approveOrganizationMembership(membershipId: String) {
        if (!membershipId.isBlank()) launchTask(MembershipAction(1, this, membershipId)::execute)
    }

    /** Saves the role setup of the setup's membership, else of the current one; with neither, nothing runs. */
    fun saveOrganizationRoleSetup(setup: OrganizationRoleSetup) {
        val membershipId = setup.membershipId.ifBlank { uiState.value.organizationMembershipId }
        if (!membershipId.isBlank()) launchTask { saveRoleSetup(membershipId, setup) }
    }

    /** The church profile of the current church, which its screen loads when it opens. */
    fun loadChurchProfile() {
        updateState { it.copy(churchProfileLoading = true) }
        launchLoading({ it.copy(churchProfileLoading = false) }) {
            val profile = apiHolder.api.getChurchProfile()
            updateState { it.copy(churchProfile = profile) }
        }
    }

    /**
     * What the service section shows of the church when it opens: the pending applications a
     * leader may approve (the church dashboard), and the role setup of the current membership with
     * its church's sites.
     */
    fun loadOrganizationDashboard() {
        updateState { it.copy(organizationApplicationsLoading = true) }
        launchLoading({ it.copy(organizationApplicationsLoading = false) }) {
            val dashboard = apiHolder.api.getOrgDashboard()
            val setup = apiHolder.api.getMembershipRoleSetup(uiState.value.organizationMembershipId)
            updateState { it.copy(organizationApplications = dashboard.pendingApplications, organizationRoleSetup = setup.first, organizationSites = setup.second) }
        }
    }

    fun saveChurchProfile(profile: ChurchProfile) {
        updateState { it.copy(churchProfileLoading = true) }
        launchLoading({ it.copy(churchProfileLoading = false) }) {
            val saved = apiHolder.api.updateChurchProfile(profile)
            updateState { it.copy(churchProfile = saved, message = "church_profile_saved") }
        }
    }

    // ---- F. Assistant chat and references ----

    /**
     * Sends [text] to the assistant. A guest is asked to register first, and nothing is sent while
     * a reply is still coming.
     */
    fun sendChat(text: String) {
        val state = uiState.value
        if (text.isBlank() || state.busy) return
        if (state.isGuest) {
            updateState { it.copy(registrationPromptVisible = true, registrationPromptForAi = true) }
            return
        }
        launchTask { saveFormationSurvey(text, state, "", "", emptyList<Uri>()) }
    }

    /**
     * The chat panel's send (under its caller's name): [message] joins the conversation, which is
     * saved, and goes to the assistant with the earlier messages of [state], the reference the
     * assistant was opened on, the reader's [book] and [reference] and the attached [files]; the
     * reply, or the work card an action drafted, comes back through AssistantMessageSend.
     */
    suspend fun saveFormationSurvey(message: String, state: NativeUiState, book: String, reference: String, files: List<*>) {
        val messages = state.chatMessages + ChatMessage("user", message.trim())
        updateState { it.copy(busy = true, chatMessages = messages, chatDraft = "") }
        saveConversation(messages)
        val context = JSONObject().put("native", true)
        if (state.assistantReferenceTitle.isNotBlank()) {
            context.put("reference", JSONObject().put("type", state.assistantReferenceType).put("id", state.assistantReferenceId)
                .put("title", state.assistantReferenceTitle).put("summary", state.assistantReferenceSummary))
        }
        if (files.isNotEmpty()) context.put("files", JSONArray(files.map { it.toString() }))
        AssistantMessageSend.sendAssistantMessage(state.homeSection, this, message, state, state.chatMessages, context, book, reference)
    }

    /** Removes every message with [messageId], unless a reply is still coming. */
    fun deleteChatMessage(messageId: String) {
        if (messageId.isBlank() || uiState.value.busy) return
        val messages = uiState.value.chatMessages
        val remaining = messages.filter { it.id != messageId }
        if (remaining.size != messages.size) {
            saveConversation(remaining)
            updateState { it.copy(message = null, chatMessages = remaining) }
        }
    }

    /** Keeps [messages] as the current user's conversation across restarts. */
    fun saveConversation(messages: List<ChatMessage>) {
        secureStore.putString(conversationKey(), conversationJson(messages).toString())
    }

    /** [messages] as the conversation is stored (and backed up): id, role and content each. */
    fun conversationJson(messages: List<ChatMessage>): JSONArray {
        val array = JSONArray()
        messages.forEach { array.put(JSONObject().put("id", it.id).put("role", it.role).put("content", it.content)) }
        return array
    }

    /** The current user's saved conversation. */
    fun savedConversation(): List<ChatMessage> {
        val array = runCatching { JSONArray(secureStore.getString(conversationKey(), "[]")) }.getOrDefault(JSONArray())
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { ChatMessage(it.optString("role"), it.optString("content"), it.optString("id")) }
    }

    private fun conversationKey(): String = "chat_history_" + auth.currentUser?.uid.orEmpty().ifBlank { "guest" }

    /** Opens the assistant on a reference: its title and text go with the next messages as their context. */
    fun openAssistantForReference(title: String, text: String) = updateState {
        it.copy(
            assistantReferenceType = "",
            assistantReferenceId = "",
            assistantReferenceTitle = title.trim().take(160),
            assistantReferenceSummary = text.trim().take(8000),
            assistantMode = if (it.assistantMode == "closed") "compact" else it.assistantMode,
        )
    }

    /** A teacher hands a student's submission to the assistant for a review of the work. */
    fun askAssistantAboutTelradorSubmission(assignment: TelradorAssignment, submission: TelradorSubmission) {
        val studentName = submission.studentId
        val assignmentTitle = assignment.title
        val title = "$studentName · $assignmentTitle"
        val builder = StringBuilder("神學院人工批改工作頁\n")
            .append("作業：${assignmentTitle}\n")
            .append("學生：${studentName}\n")
            .append("經文：${assignment.scriptureReference}\n")
            .append("評分規準：${assignment.rubric}\n")
            .append("學生作業：\n")
        // A blank submission body is replaced by a note naming the submission type, so the page
        // always has text where the student's work goes.
        builder.append(submission.content.ifBlank { "學生以${submission.mode}方式繳交，請先查看原檔。" })
        builder.append("\n\n請協助教師核對完整性、文本依據、結構與引用；不要判斷學生的信心、靈性、動機或屬靈成熟度。")
        openAssistantForReference(title, builder.toString())
    }

    /** Where the floating assistant button sits, as fractions of the screen, each clamped to 0..1. */
    fun setAssistantIconPosition(x: Float, y: Float) {
        val xFraction = x.coerceIn(0f, 1f)
        val yFraction = y.coerceIn(0f, 1f)
        preferences.edit().putFloat("assistant_icon_x_fraction", xFraction).putFloat("assistant_icon_y_fraction", yFraction).apply()
        updateState { it.copy(assistantIconXFraction = xFraction, assistantIconYFraction = yFraction) }
    }

    /** The chat input's text, kept under [currentSnapshot] so that it outlives the view model. */
    fun updateChatDraft(text: String) {
        secureStore.putString(currentSnapshot(), text)
        updateState { it.copy(chatDraft = text) }
    }

    /** How the assistant panel shows: "closed" (the floating button), "compact" or "expanded". */
    fun setAssistantMode(mode: String) {
        if (mode !in listOf("closed", "compact", "expanded")) return
        updateState { it.copy(assistantMode = mode) }
    }

    /** The compact panel's height as a share of the screen, kept between 0.3 and 1. */
    fun setAssistantHeightFraction(fraction: Float) = updateState { it.copy(assistantHeightFraction = fraction.coerceIn(0.3f, 1f)) }

    /** The AI quota of the current plan and how much of it is used, for the usage meter. */
    fun loadAiUsage() {
        updateState { it.copy(aiUsageLoading = true) }
        launchLoading({ it.copy(aiUsageLoading = false) }) {
            val usage = apiHolder.api.getUsage()
            updateState { it.copy(aiUsage = usage) }
        }
    }

    /** "continuous" or "cards"; anything else reads as "continuous". */
    fun setReadingMode(mode: String) {
        val validMode = mode.takeIf { it in listOf("continuous", "cards") } ?: "continuous"
        preferences.edit().putString("reading_mode", validMode).apply()
        updateState { it.copy(readingMode = validMode) }
    }

    /** A work card drafted by the assistant from free text, for the role, service or external cards. */
    fun draftWorkCard(source: String, text: String) {
        if (text.isBlank() || source !in listOf("role", "service", "external")) return
        updateState { it.copy(workCardDraft = null, workCardDrafting = true) }
        launchLoading({ it.copy(workCardDrafting = false) }) {
            val card = actionService.api.createWorkCardDraft(source, text, uiState.value.locale, null)
            updateState { it.copy(workCardDraft = card) }
        }
    }

    /** A photo picked for the avatar, which is resized and uploaded. */
    fun handlePickedUri(uri: Uri) {
        updateState { it.copy(avatarUploading = true) }
        viewModelScope.launch(Dispatchers.IO) { ProfileImageUpload(1, this@AssistantViewModel, uri).run() }
    }

    // ---- G. Notebook, documents, incoming shares, import ----

    /** Loads the notebook list (the notebook section loads it when it opens). */
    fun loadNotebookNotes() {
        updateState { it.copy(notebookLoading = true) }
        launchLoading({ it.copy(notebookLoading = false) }) {
            val notes = apiHolder.api.getNotebooks()
            updateState { it.copy(notebookNotes = notes) }
        }
    }

    /** Loads the shared documents (the documents section loads them when it opens). */
    fun loadSharedDocuments() {
        updateState { it.copy(sharedDocumentsLoading = true) }
        launchLoading({ it.copy(sharedDocumentsLoading = false) }) {
            val documents = apiHolder.api.getResources()
            updateState { it.copy(sharedDocuments = documents) }
        }
    }

    /** Shows a note; an unread one is marked read on the server and in the lists (CoroutineTask case 5). */
    fun openNotebookNote(note: NotebookNote) {
        updateState { it.copy(message = null, activeNotebookNote = note) }
        if (note.unread) viewModelScope.launch(block = CoroutineTask(this, note, 5))
    }

    /** Leaves the open note (or the new one being written) for the notebook list. */
    fun closeNotebookNote() = updateState { it.copy(activeNotebookNote = null) }

    /**
     * Saves a note the user may edit, shared with [recipients] (user names or e-mail addresses)
     * at [shareAccess] where the user manages its sharing. The title is required. The save is
     * k0_2.updateNotebookTags.
     */
    fun saveNotebookNote(note: NotebookNote, recipients: List<String>, shareAccess: String) {
        if (note.title.isBlank()) {
            updateState { it.copy(message = "notebook_title_required") }
            return
        }
        if (!note.canEdit || uiState.value.notebookSaving) return
        updateState { it.copy(message = null, notebookSaving = true) }
        viewModelScope.launch { k0_2().updateNotebookTags(this@AssistantViewModel, note, recipients, shareAccess) }
    }

    /** Only the note's owner, who manages its sharing, deletes it. */
    fun deleteNotebookNote(note: NotebookNote) {
        if (!note.canManageSharing || uiState.value.notebookSaving) return
        updateState { it.copy(notebookSaving = true) }
        launchLoading({ it.copy(notebookSaving = false) }) {
            apiHolder.api.request("/api/notebooks/${note.id}", "DELETE")
            updateState { state ->
                state.copy(
                    message = "notebook_deleted",
                    notebookNotes = state.notebookNotes.filter { it.id != note.id },
                    activeNotebookNote = state.activeNotebookNote?.takeIf { it.id != note.id },
                )
            }
        }
    }

    /** Downloads the document into the cache and asks for it to be opened (documentOpenRequest). */
    fun openSharedDocument(document: SharedDocument) {
        if (uiState.value.sharedDocumentsLoading) return
        updateState { it.copy(sharedDocumentsLoading = true) }
        viewModelScope.launch(Dispatchers.IO) { DocumentFileTask(1, this@AssistantViewModel, document)() }
    }

    /** Only a document's manager deletes it. */
    fun deleteSharedDocument(document: SharedDocument) {
        if (!document.canManage || uiState.value.sharedDocumentSaving) return
        updateState { it.copy(sharedDocumentSaving = true) }
        viewModelScope.launch { DocumentFileTask(0, this@AssistantViewModel, document)() }
    }

    /** Text and files shared from another app: they wait as the pending share until the user saves or dismisses them. */
    fun addSharedContent(subject: String, text: String, uris: List<Uri>) {
        viewModelScope.launch(Dispatchers.IO) { ImportFilesAction(0, viewModelScope, this@AssistantViewModel, uris, text, subject).execute() }
    }

    /**
     * Saves the pending share: without files as a notebook note, else each file as a shared
     * document (SharedTextSaveTask). [scope] "people" shares it with [recipients].
     */
    fun saveIncomingShare(title: String, category: String, tags: List<String>, timelineDate: String, scope: String, recipients: List<String>, shareAccess: String) {
        val share = uiState.value.pendingExternalShare
        // Nothing happens without a pending share, while a save is in progress, or for a blank title.
        if (share == null || uiState.value.sharedDocumentSaving || title.isBlank()) return
        // Trimmed, non-blank and case-insensitively distinct: at most 12 tags and 50 recipients.
        val clean = { items: List<String>, max: Int -> items.map { it.trim() }.filter { it.isNotBlank() }.distinctBy { it.lowercase(Locale.ROOT) }.take(max) }
        updateState { it.copy(message = null, sharedDocumentSaving = true) }
        viewModelScope.launch(
            Dispatchers.IO,
            block = SharedTextSaveTask(share, this, title, category, timelineDate, clean(tags, 12), scope, clean(recipients, 50), shareAccess),
        )
    }

    fun dismissIncomingShare() = updateState { it.copy(pendingExternalShare = null) }

    fun readUriBytes(uri: Uri): ByteArray =
        appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IllegalStateException("invalid_document_file")

    /** Selects or deselects one item of the import preview. */
    fun toggleImportItem(itemId: String) = updateState { state ->
        state.copy(importPreview = state.importPreview?.let { preview ->
            preview.copy(items = preview.items.map { if (it.id == itemId) it.copy(selected = !it.selected) else it })
        })
    }

    /** Sends every item of the preview, each with its selected flag; the selected ones are saved. */
    fun confirmFileImport() {
        val preview = uiState.value.importPreview ?: return
        if (uiState.value.importConfirming) return
        updateState { it.copy(importConfirming = true) }
        launchLoading({ it.copy(importConfirming = false) }) {
            importClient.confirmImports(preview.items)
            updateState { it.copy(importPreview = null, message = "import_confirmed") }
        }
    }

    fun dismissImportPreview() = updateState { it.copy(importPreview = null) }

    // ---- H. Formation surveys and self-assessment ----

    /** The survey hub: the surveys the user leads or may answer, and the reminders to answer them. */
    fun loadFormationSurveys() = launchFormationTask { FormationTasks.loadInbox(this) }

    /**
     * A new survey of [kind] ("site_setup", "group_setup" or "member_formation") from its
     * template, for a church-linked user who is not a guest.
     */
    fun prepareFormationSurvey(kind: String) {
        val state = uiState.value
        if (state.isGuest || state.organizationStatus != "church_linked") return
        launchFormationTask({ it.copy(formationResults = null) }) { FormationTasks.prepareSurvey(this, kind, state) }
    }

    fun openFormationSurvey(surveyId: String) = launchFormationTask({ it.copy(formationResults = null) }) { SurveyLoadJob(this, surveyId, 5).run() }

    /** Opens the survey that a link's token or a typed code names. */
    fun openFormationSurveyToken(token: String) {
        if (token.isBlank()) return
        launchFormationTask({ it.copy(formationResults = null) }) { SurveyLoadJob(this, token.trim(), 6).run() }
    }

    /**
     * Opens the survey of a jachin://survey/<token> link (MainActivity keeps its token in
     * [tokenStore]) once the user is signed in; until then the token waits there.
     */
    fun processPendingToken() {
        val token = tokenStore.get<String>(PENDING_TOKEN_KEY)
        val state = uiState.value
        if (token.isNullOrBlank() || state.stage != AuthStage.HOME || state.isGuest || state.formationLoading) return
        tokenStore.remove<String>(PENDING_TOKEN_KEY)
        openFormationSurveyToken(token)
    }

    /** Closes the open survey form (and its results) and goes back to the hub. */
    fun dismissFormationSurvey() = updateState { it.copy(activeFormationSurvey = null, formationResults = null) }

    /** Creates the survey, or saves the changes of one that has an id. */
    fun saveFormationSurvey(survey: FormationSurvey) = launchFormationTask({ it.copy(message = null) }) { FormationTasks.saveSurvey(this, survey) }

    fun publishFormationSurvey(surveyId: String) {
        if (surveyId.isNotBlank()) launchFormationTask { SurveyLoadJob(this, surveyId, 7).run() }
    }

    fun closeFormationSurvey(surveyId: String) {
        if (surveyId.isNotBlank()) launchFormationTask { SurveyLoadJob(this, surveyId, 1).run() }
    }

    fun loadFormationResults(surveyId: String) = launchFormationTask { SurveyLoadJob(this, surveyId, 2).run() }

    /** A 30/60/90-day growth plan worked out from the survey's answers. */
    fun analyzeFormationSurvey(surveyId: String) = launchFormationTask { SurveyLoadJob(this, surveyId, 0).run() }

    /** Gives (for 90 days) or withdraws the consent to share the user's answers with the leaders. */
    fun updateFormationConsent(surveyId: String, shareAnswers: Boolean) = launchFormationTask { ConsentUpdateJob(surveyId, this, shareAnswers).run() }

    /** Reminds those who have not answered the survey yet, with [message] or, when blank, the default one. */
    fun remindFormationSurvey(surveyId: String, message: String) = launchFormationTask { FormationTasks.remindSurvey(this, surveyId, message) }

    fun submitFormationResponse(surveyId: String, answers: Map<String, String>, shareAnswers: Boolean) =
        launchFormationTask { FormationResponseTask(this, surveyId, answers, shareAnswers).run() }

    /**
     * Shares the user's self-assessment ([assessmentId], blank for the latest) with the survey's
     * leaders at [level], "summary" or "full"; "none" revokes it.
     */
    fun shareFormationAssessment(surveyId: String, assessmentId: String, level: String) =
        launchFormationTask { FormationTasks.shareAssessment(this, surveyId, assessmentId, level) }

    /** Creates the site (found by [siteId] or made as [siteName]) and the groups the survey's plan calls for. */
    fun applyFormationSurvey(surveyId: String, siteName: String, siteId: String, groupNames: List<String>) {
        val state = uiState.value
        launchFormationTask { FormationTasks.applySurvey(this, surveyId, state, siteName, siteId, groupNames) }
    }

    /** Saves the answers to the self-assessment's questions with the summary the server works out. */
    fun submitSelfAssessment(questions: List<SelfAssessmentQuestion>, answers: Map<String, String>) {
        if (uiState.value.selfAssessmentLoading) return
        updateState { it.copy(message = null, selfAssessmentLoading = true) }
        viewModelScope.launch { FormationTasks.submitSelfAssessment(this@AssistantViewModel, questions, answers) }
    }

    /** Opens the self-assessment: its guided questions at once, and the saved history from the server. */
    fun startSelfAssessment() {
        viewModelScope.launch { FormationTasks.startSelfAssessment(this@AssistantViewModel) }
    }

    /**
     * Starts a formation task unless one is running: formationLoading is set (with what [reset]
     * changes) and the last message cleared until the task ends, which also shows its outcome.
     */
    private fun launchFormationTask(reset: (NativeUiState) -> NativeUiState = { it }, task: suspend AssistantViewModel.() -> Unit) {
        if (uiState.value.formationLoading) return
        updateState { reset(it).copy(formationLoading = true, message = null) }
        viewModelScope.launch { task() }
    }

    // ---- I. Roundtables ----

    /** The roundtables whose title or text holds [query], in [category] (both may be blank). */
    fun loadRoundtables(query: String, category: String) {
        updateState { it.copy(roundtablesLoading = true) }
        viewModelScope.launch { RoundtableTasks.loadTopics(this@AssistantViewModel, query, category) }
    }

    fun openRoundtable(topicId: String) {
        updateState { it.copy(roundtablesLoading = true) }
        viewModelScope.launch { RoundtableTasks.openTopic(this@AssistantViewModel, topicId) }
    }

    /** Saves a topic's changes, such as its visibility set to "archived". */
    fun updateRoundtable(topic: RoundtableTopic) {
        viewModelScope.launch { RoundtableTasks.updateTopic(this@AssistantViewModel, topic) }
    }

    /** Replies in the open roundtable; with none open, or with a blank reply, nothing is sent. */
    fun replyToRoundtable(text: String) {
        val topicId = uiState.value.roundtableDetail?.topic?.id ?: return
        if (text.isNotBlank()) viewModelScope.launch { RoundtableTasks.reply(this@AssistantViewModel, topicId, text) }
    }

    /** Starts a roundtable; the caller has set roundtablesLoading and checked the title and text. */
    suspend fun submitRoundtable(category: String, visibility: String, title: String, body: String) = RoundtableTasks.createTopic(this, category, visibility, title, body)

    /** Translates a comment of the open roundtable into the user's language. */
    fun translateRoundtableComment(commentId: String) {
        val topicId = uiState.value.roundtableDetail?.topic?.id ?: return
        viewModelScope.launch { RoundtableTasks.translate(this@AssistantViewModel, topicId, commentId) }
    }

    /** Loads the public profile of a roundtable's author (roundtableAuthorProfile); a blank id loads nothing. */
    fun openRoundtableAuthor(userId: String) {
        if (userId.isNotBlank()) viewModelScope.launch { RoundtableTasks.authorProfile(this@AssistantViewModel, userId) }
    }

    // ---- J. Schedule, devotion and work cards ----

    /** The events from [start] to [end]; each gets its reminder scheduled (k0_2.runSuspend). */
    fun loadScheduleEvents(start: Calendar, end: Calendar) {
        updateState { it.copy(scheduleLoading = true) }
        viewModelScope.launch { k0_2().runSuspend(this@AssistantViewModel, SimpleDateFormat("yyyy-MM-dd", Locale.US), start, end) }
    }

    /** Creates or changes the event, and schedules its reminder (see [DeleteEventTask]). */
    fun saveScheduleEvent(event: ScheduleEvent) = viewModelScope.launch { DeleteEventTask(1, this@AssistantViewModel, event)() }

    fun deleteScheduleEvent(event: ScheduleEvent) {
        // A draft never reached the server, so there is nothing to delete.
        if (event.id.isNotBlank() && !event.id.startsWith("draft-")) viewModelScope.launch { DeleteEventTask(0, this@AssistantViewModel, event)() }
    }

    fun loadDevotionPlans() {
        updateState { it.copy(devotionLoading = true) }
        viewModelScope.launch {
            try {
                val plans = eventApi.api.listDevotionPlans()
                updateState { it.copy(devotionPlans = plans, devotionLoading = false) }
            } catch (error: Exception) {
                updateState { it.copy(message = errorMessage(error), devotionLoading = false) }
            }
        }
    }

    /** A plan needs a title; it is saved under its id, new or not. */
    fun saveDevotionPlan(plan: DevotionPlan) {
        if (plan.title.isNullOrBlank()) {
            updateState { it.copy(message = "devotion_title_required") }
        } else {
            viewModelScope.launch { DevotionPlanAction(this@AssistantViewModel, plan).save() }
        }
    }

    fun deleteDevotionPlan(plan: DevotionPlan) {
        viewModelScope.launch { DevotionPlanAction(this@AssistantViewModel, plan).delete() }
    }

    /** The work cards of [module]: "role" (people), "service" or "external" (external pastoral care). */
    fun loadWorkCards(module: String) {
        updateState { it.copy(workCardsLoading = true) }
        viewModelScope.launch {
            try {
                val cards = actionService.api.getWorkCards(module)
                updateState { withWorkCards(it, module) { cards }.copy(workCardsLoading = false) }
            } catch (error: Exception) {
                updateState { it.copy(message = errorMessage(error), workCardsLoading = false) }
            }
        }
    }

    /** Saves a card with its tasks (a new one under a new id); it replaces its older copy in its module's list. */
    fun saveWorkCard(card: WorkCard) {
        viewModelScope.launch {
            try {
                val saved = actionService.api.saveWorkCard(card)
                updateState { state -> withWorkCards(state, saved.module) { cards -> listOf(saved) + cards.filterNot { it.id == saved.id } }.copy(message = "work_card_saved") }
            } catch (error: Exception) {
                updateState { it.copy(message = errorMessage(error)) }
            }
        }
    }

    private fun withWorkCards(state: NativeUiState, module: String, change: (List<WorkCard>) -> List<WorkCard>) = when (module) {
        "service" -> state.copy(serviceWorkCards = change(state.serviceWorkCards))
        "external" -> state.copy(externalWorkCards = change(state.externalWorkCards))
        else -> state.copy(roleWorkCards = change(state.roleWorkCards))
    }

    // ---- K. Billing and updates ----

    /** Has the server verify a Play purchase; the membership shows what it answers. */
    fun verifyPurchase(purchaseToken: String, productIds: List<String>) = launchTask { BillingTasks.verifyPurchase(this, purchaseToken, ArrayList(productIds)) }

    /** Redeems a membership code; the membership shows what the server answers. */
    fun redeemMembershipCode(code: String) = launchTask(MembershipAction(2, this, code)::execute)

    /** The version last offered and dismissed: it is not offered again unless this one is no longer supported. */
    var lastVersionCode = 0

    /** An update check is running; the check-for-updates button shows it. */
    var checking: Boolean
        get() = uiState.value.checkingForUpdate
        set(value) = updateState { it.copy(checkingForUpdate = value) }

    /** Offers a newer version when there is one; a check the user asked for also says when there is none. */
    fun checkForUpdates(userInitiated: Boolean) {
        if (checking) return
        checking = true
        viewModelScope.launch { checkForUpdate(userInitiated) }
    }

    fun dismissUpdate() {
        uiState.value.availableUpdate?.let { lastVersionCode = it.versionCode }
        updateState { it.copy(availableUpdate = null) }
    }

    // ---- L. Service accessors: the constructor's properties above ----
    // One name each for what callers reach under several: apiHolder.api for api.client, api(),
    // api.service, repository.api (repository.client for schedule calls: eventApi.api),
    // repository.shareAssessment, billingApi.client, notebookRepository.api and
    // roundtableRepository.api; eventApi.api for the schedule and devotion calls; importClient;
    // actionService.api (work cards); preferences for prefs; appContext for appContext() and context().

    private companion object {
        const val LOCALE_KEY = "locale"
        const val THEME_KEY = "theme"
        const val ACCOUNTS_KEY = "device_accounts"
        const val PENDING_TOKEN_KEY = "pending_formation_token"
    }
}
