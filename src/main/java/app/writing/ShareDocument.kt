/*
 * Shares one document with a recipient through the repository and records the outcome in the view
 * model's state: shareSending is cleared either way, and message becomes share_sent or the error's
 * message.
 */
package app.writing

import app.error.toMessage
import app.model.WritingDocument
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.update

/** Sends a document to another user's shared inbox (split from the merged CoroutineTask, case 3). */
class ShareDocument(private val vm: WritingViewModel, private val recipient: String, private val document: WritingDocument) {
    suspend fun execute() {
        // Any Throwable from the share call, cancellation included, becomes a Failure instead of
        // leaving execute.
        val outcome = try {
            vm.repository.share(document.id, recipient)
            Success(Unit)
        } catch (error: Throwable) {
            Failure(error.toMessage(), error)
        }
        when (outcome) {
            is Success -> vm.mutableState.update { it.copy(shareSending = false, message = "share_sent") }
            is Failure -> vm.mutableState.update { it.copy(shareSending = false, message = outcome.message) }
        }
    }
}
