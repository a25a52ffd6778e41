package app.data

import app.api.ApiClient
import org.json.JSONObject

/** The writing view model's way to the backend: the shared [ApiClient]. */
class WritingRepository(val api: ApiClient) {
    /** Sends the saved writing document [documentId] to the inbox of [recipient], a username or e-mail. */
    suspend fun share(documentId: String, recipient: String) {
        api.request("/api/shares", "POST", JSONObject().put("document_id", documentId).put("recipient", recipient))
    }
}
