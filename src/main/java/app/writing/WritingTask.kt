/*
 * Runs one document operation chosen by kind: 1 saves and 0 deletes through the API, updating the
 * shared state or, on failure, only its message; any other kind writes the local draft after a
 * short wait.
 */
package app.writing

import app.model.WritingDocument
import app.error.toMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class WritingTask(
    private val kind: Int,
    private val viewModel: WritingViewModel,
    private val document: WritingDocument,
) {
    suspend fun execute() {
        when (kind) {
            1 -> runCatching {
                viewModel.repository.api.saveWritingDocument(document)
            }.fold({ saved ->
                viewModel.saveDraft(saved)
                viewModel.mutableState.update { s ->
                    s.copy(
                        documents = (s.documents.filterNot { it.id == saved.id } + saved)
                            .sortedByDescending { it.updatedAt },
                        activeDocument = saved,
                        suggestion = null,
                        message = "writing_saved",
                    )
                }
            }, { error ->
                val message = error.toMessage()
                viewModel.mutableState.update { s -> s.copy(message = message) }
            })

            0 -> runCatching {
                viewModel.repository.api.request("/api/writing/documents/${document.id}", "DELETE")
            }.fold({
                // The stored draft is cleared only when the deleted document is the open one.
                if (viewModel.mutableState.value.activeDocument?.id == document.id) {
                    viewModel.saveDraft(null)
                }
                viewModel.mutableState.update { s ->
                    val wasActive = s.activeDocument?.id == document.id
                    s.copy(
                        documents = s.documents.filter { it.id != document.id },
                        activeDocument = if (wasActive) null else s.activeDocument,
                        suggestion = if (wasActive) null else s.suggestion,
                    )
                }
            }, { error ->
                val message = error.toMessage()
                viewModel.mutableState.update { s -> s.copy(message = message) }
            })

            else -> {
                // Each edit cancels the previous draft job, so an edit during this wait supersedes
                // it and only the last draft is written.
                delay(220)
                viewModel.saveDraft(document)
            }
        }
    }
}
