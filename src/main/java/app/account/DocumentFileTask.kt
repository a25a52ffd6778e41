package app.account

import android.app.Application
import app.model.DocumentOpenRequest
import app.model.SharedDocument
import java.io.File

// Variant 0 deletes the document, any other variant downloads it into the cache and requests opening it.
internal class DocumentFileTask(
    val variant: Int,
    val viewModel: AssistantViewModel,
    val document: SharedDocument
) {
    suspend operator fun invoke() {
        if (variant == 0) {
            try {
                viewModel.apiHolder.api.request("/api/documents/${document.id}", method = "DELETE")
                // sharedDocumentSaving is cleared on both success and failure, so the flag cannot stay
                // set.
                viewModel.updateState { it.copy(message = "document_deleted", sharedDocuments = it.sharedDocuments.filterNot { existing -> existing.id == document.id }, sharedDocumentSaving = false) }
            } catch (error: Exception) { viewModel.updateState { it.copy(message = viewModel.errorMessage(error), sharedDocumentSaving = false) } }
        } else {
        try {
            val bytes = viewModel.apiHolder.api.requestBytes("/api/documents/${document.id}/file")
            val directory = File(viewModel.getApplication<Application>().cacheDir, "shared-documents").apply { mkdirs() }
            // Keep only characters that are safe in a file name and cap its length
            val safeName = document.fileName.replace(Regex("[^\\p{L}\\p{N}._ -]"), "_").take(180).ifBlank { "document" }
            // The first 8 characters of the id keep documents with the same file name apart. For
            // example, "a/b.pdf" becomes "<id prefix>-a_b.pdf". An existing file with that name is
            // overwritten.
            val target = File(directory, "${document.id.take(8)}-$safeName")
            target.writeBytes(bytes)
            // The document is marked read and the open request is set only after the bytes are
            // written. Any failure instead sets the message and still clears sharedDocumentsLoading.
            viewModel.updateState { state ->
                state.copy(
                    documentOpenRequest = DocumentOpenRequest(target.absolutePath, document.mimeType),
                    sharedDocuments = state.sharedDocuments.map { existing ->
                        if (existing.id == document.id) existing.copy(unread = false) else existing
                    },
                    sharedDocumentsLoading = false
                )
            }
        } catch (error: Exception) { viewModel.updateState { it.copy(message = viewModel.errorMessage(error), sharedDocumentsLoading = false) } }
        }
    }
}
