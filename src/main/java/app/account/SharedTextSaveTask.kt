package app.account

import android.net.Uri
import android.util.Base64

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import app.model.ContentType
import app.model.NotebookNote
import app.model.PendingExternalShare

/**
 * Saves a share: without files it becomes a notebook note, otherwise every file
 * is uploaded as a document. The outcome is reported through the UI state.
 */
class SharedTextSaveTask(
    private val draftInput: PendingExternalShare,
    private val store: AssistantViewModel,
    private val titleSource: String,
    private val body: String,
    private val subtitle: String,
    private val attachments: List<String>,
    private val scope: String,
    private val recipients: List<String>,
    private val owner: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            // The files list alone picks the branch, and the success message at the end checks it
            // again, so both stay in step.
            if (draftInput.files.isEmpty()) {
                // Visibility is "shared" only when scope is exactly "people"; any other value is
                // private. The document path passes scope unchanged.
                val note = NotebookNote(
                    id = UUID.randomUUID().toString(),
                    title = titleSource.trim(),
                    content = draftInput.text,
                    category = body.trim(),
                    timelineDate = subtitle.trim(),
                    tags = attachments,
                    visibility = if (scope == "people") "shared" else "private",
                )
                // The list below is deduplicated by the returned id, not the locally generated
                // one.
                val saved = store.apiHolder.api.saveNotebookEntry(note, recipients, owner)
                // Replace any older copy of the note and keep the list sorted.
                store.uiState.update { state ->
                    state.copy(
                        homeSection = ContentType.NOTEBOOK,
                        notebookNotes = (state.notebookNotes.filter { it.id != saved.id } + saved)
                            .sortedByDescending { it.updatedAt },
                    )
                }
            } else {
                // Uploads run one by one; if any file fails, the rest are skipped, and none of the
                // saved documents reach the UI list.
                val saved = draftInput.files.mapIndexed { index, file ->
                    val bytes = store.readUriBytes(Uri.parse(file.uri))
                    // With several files each document title carries the file name without its extension.
                    var title = if (draftInput.files.size == 1) {
                        titleSource.trim()
                    } else {
                        (titleSource.trim() + " \u00b7 " + file.name.substringBeforeLast('.')).take(180)
                    }
                    // NO_WRAP keeps the encoded content on one line, with no line breaks inside
                    // the field.
                    val content = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    // Only reachable with a single file, because joined titles always keep the " ·
                    // " separator, so this always yields "Document 1".
                    if (title.isBlank()) {
                        title = "Document ${index + 1}"
                    }
                    store.apiHolder.api.uploadDocument(
                        file.name,
                        file.mimeType,
                        content,
                        title,
                        draftInput.text,
                        body.trim(),
                        attachments,
                        scope,
                        recipients,
                        owner,
                    )
                }
                // Replace older copies of the uploaded documents and keep the list sorted.
                store.uiState.update { state ->
                    state.copy(
                        homeSection = ContentType.DOCUMENTS,
                        sharedDocuments = (state.sharedDocuments.filter { document ->
                            saved.none { it.id == document.id }
                        } + saved).sortedByDescending { it.updatedAt },
                    )
                }
            }
            // Cleared only after every save succeeds, so a failed share keeps its pending text and
            // draft.
            store.preferences.edit().remove("pending_shared_text").apply()
            store.uiState.update {
                it.copy(
                    message = if (draftInput.files.isNotEmpty()) "document_saved" else "notebook_saved",
                    sharedDocumentSaving = false,
                    pendingExternalShare = null,
                )
            }
        } catch (e: Exception) {
            // Failure resets the saving flag but keeps pendingExternalShare, so the same share can be
            // submitted again.
            store.uiState.update {
                it.copy(message = store.errorMessage(e), sharedDocumentSaving = false)
            }
        }
    }
}
