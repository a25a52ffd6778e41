package app.writing

import androidx.lifecycle.ViewModel
import app.data.WritingRepository
import app.model.WritingDocument
import app.storage.SecureStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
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

}
