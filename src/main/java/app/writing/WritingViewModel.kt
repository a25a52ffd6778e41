package app.writing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.WritingRepository
import app.error.toMessage
import app.model.WritingDocument
import app.storage.SecureStore
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class WritingViewModel(val repository: WritingRepository,
    val secureStore: SecureStore,
    val auth: FirebaseAuth,
) : ViewModel() {
    /**
     * The stored draft for the current user, if any, becomes the initial active document.
     */
    val mutableState = MutableStateFlow(WritingFeatureState(activeDocument = loadDraft()))
    val state: StateFlow<WritingFeatureState> = mutableState.asStateFlow()
    var saveJob: Job? = null

    // Drafts are stored per signed-in user, falling back to a shared guest key.
    fun draftKey(): String {
        val uid = auth.currentUser?.uid.orEmpty().ifBlank { "guest" }
        return "writing_draft_$uid"
    }

    /**
     * Malformed JSON or a blank stored id yields null instead of throwing.
     */
    fun loadDraft(): WritingDocument? = runCatching {
        val raw = secureStore.getString(draftKey(), "")
        if (raw.isBlank()) return@runCatching null
        val payload = JSONObject(raw)
        // Missing fields fall back to defaults: custom category, draft status, and zero for
        // numbers.
        WritingDocument(
            id = payload.optString("id"),
            category = payload.optString("category", "custom"),
            title = payload.optString("title"),
            content = payload.optString("content"),
            status = payload.optString("status", "draft"),
            version = payload.optInt("version"),
            createdAt = payload.optLong("created_at"),
            updatedAt = payload.optLong("updated_at"),
        ).takeIf { it.id.isNotBlank() }
    }.getOrNull()

    fun saveDraft(document: WritingDocument?) {
        if (document == null) {
            secureStore.remove(draftKey())
            return
        }
        val payload = JSONObject()
            .put("id", document.id)
            .put("category", document.category)
            .put("title", document.title)
            .put("content", document.content)
            .put("status", document.status)
            .put("version", document.version)
            .put("created_at", document.createdAt)
            .put("updated_at", document.updatedAt)
        // The key is computed at write time, so a draft saved before sign-in stays under the guest
        // key.
        secureStore.putString(draftKey(), payload.toString())
    }

    // Cancels any pending draft save before switching the active document.
    fun selectDocument(document: WritingDocument?) {
        saveJob?.cancel()
        // The draft is persisted before the state update; passing null removes it.
        saveDraft(document)
        mutableState.update { s -> s.copy(activeDocument = document, suggestion = null) }
    }

    /** Loads the user's documents of every category and the shared inbox. */
    fun refresh() {
        mutableState.update { it.copy(loading = true, inboxLoading = true) }
        viewModelScope.launch { RefreshSharedInbox(this@WritingViewModel).execute() }
    }

    fun create(category: String) {
        // Each create call makes a new document with a random UUID as its first field, the
        // given category, and two empty strings.
        selectDocument(WritingDocument(UUID.randomUUID().toString(), category, "", ""))
    }

    fun open(document: WritingDocument) {
        selectDocument(document)
    }

    fun updateDraft(document: WritingDocument) {
        mutableState.update { it.copy(activeDocument = document) }
        // The previous job is cancelled before its reference is overwritten, so a burst of
        // draft updates writes only the last draft.
        saveJob?.cancel()
        saveJob = viewModelScope.launch(Dispatchers.IO) { WritingTask(2, this@WritingViewModel, document).execute() }
    }

    fun save(document: WritingDocument) {
        // A blank title only records the "writing_title_required" key in state. No save task is
        // launched in that case.
        if (document.title.isBlank()) {
            mutableState.update { it.copy(message = "writing_title_required") }
        } else {
            viewModelScope.launch { WritingTask(1, this@WritingViewModel, document).execute() }
        }
    }

    /** The end of an export: its failure as the writing section's message, none once it succeeded. */
    fun exported(error: Throwable?) = mutableState.update { it.copy(message = error?.toMessage()) }

    fun delete(document: WritingDocument) {
        viewModelScope.launch { WritingTask(0, this@WritingViewModel, document).execute() }
    }

    fun acceptSharedItem(itemId: String) {
        viewModelScope.launch { AcceptShare(this@WritingViewModel, itemId).execute() }
    }

    fun dismissSharedItem(itemId: String) {
        viewModelScope.launch { DismissShare(this@WritingViewModel, itemId).execute() }
    }

    fun sendToUser(document: WritingDocument, recipient: String) {
        // A blank recipient or a send already in progress drops the call without any
        // error.
        if (!recipient.isBlank() && !mutableState.value.shareSending) {
            mutableState.update { it.copy(shareSending = true) }
            viewModelScope.launch { ShareDocument(this@WritingViewModel, recipient, document).execute() }
        }
    }
}
