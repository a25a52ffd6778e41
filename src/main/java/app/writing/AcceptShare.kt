/*
 * Accepts one share on the server, then refetches documents and the share inbox into the writing
 * state with a "share_accepted" message; any failure only sets the error's message.
 */
package app.writing

import app.error.toMessage
import kotlinx.coroutines.flow.update

class AcceptShare(private val viewModel: WritingViewModel, private val shareId: String) {
    suspend fun execute() {
        runCatching {
            val api = viewModel.repository.api
            // Runs before both fetches so they see the accepted share; if it throws, nothing is
            // refetched.
            api.request("/api/shares/$shareId/accept", "POST")
            val documents = api.getDocumentsByCategory("")
            val inbox = api.getShareInbox()
            documents to inbox
        }.fold({ (documents, inbox) ->
            viewModel.mutableState.update { state ->
                state.copy(
                    documents = documents,
                    sharedInbox = inbox,
                    message = "share_accepted",
                )
            }
        }, { error ->
            val message = error.toMessage()
            viewModel.mutableState.update { state -> state.copy(message = message) }
        })
    }
}
