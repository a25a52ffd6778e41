/*
 * Creates, replaces or deletes one reading annotation through the owner's repository API, then
 * applies the result to the owner's UI state flow. Any error from either request becomes a Failure
 * whose message is written to the state. On success, the annotations list is rewritten so the
 * affected id is removed or appears once.
 */
package app.chat

import app.error.toMessage
import app.model.AppLocale
import app.model.ReadingAnnotation
import app.result.Failure
import app.result.Success
import java.util.UUID
import kotlinx.coroutines.flow.update

class ChatSendAction(
    private val owner: ReaderViewModel,
    private val request: ReadingAnnotation?,
    private var note: String,
    private var kind: String,
    private val sourceId: String,
    private val bookId: String,
    private val reference: String,
    private val locale: AppLocale,
    private val excerpt: String,
    private val color: String
) {
    /**
     * Both requests finish, or fail, before the state is touched, so each call changes the state
     * once.
     */
    suspend fun sendMessage() {
        val uiState = owner.uiStateFlow
        val passageRepository = owner.repository
        val result = try {
            val currentAnnotation = request
            // A blank body on an existing annotation deletes it.
            val savedAnnotation: ReadingAnnotation? = if (currentAnnotation != null && note.isBlank()) {
                passageRepository.api.request("/api/annotations/${currentAnnotation.id}", "DELETE")
                null
            } else {
                // Reusing the existing id lets the list update below replace the old entry instead
                // of adding a second one.
                val annotationId = currentAnnotation?.id ?: UUID.randomUUID().toString()
                val annotation = ReadingAnnotation(
                    id = annotationId,
                    kind = kind,
                    sourceId = sourceId,
                    bookId = bookId,
                    reference = reference,
                    locale = locale.languageTag,
                    excerpt = excerpt.take(500),
                    note = note.take(5000),
                    color = color
                )
                passageRepository.api.updateAnnotation(annotation)
            }
            Success(savedAnnotation)
        } catch (t: Throwable) {
            // Errors from the delete or the save both land here and become a displayable message.
            Failure(t.toMessage(), t)
        }
        when (result) {
            is Success -> uiState.update { current ->
                val saved = result.value
                val annotations = if (saved == null) {
                    // After a delete this drops the requested id. With no request, the comparison
                    // is against null, so every entry is kept.
                    current.annotations.filter { it.id != request?.id }
                } else {
                    // Any entry with the saved id is filtered out first, so the result holds a
                    // single copy, moved to the end.
                    current.annotations.filter { it.id != saved.id } + saved
                }
                current.copy(annotations = annotations)
            }
            is Failure -> uiState.update { it.copy(message = result.message) }
        }
    }
}
