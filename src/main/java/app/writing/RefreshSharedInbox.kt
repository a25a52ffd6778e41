/*
 * Fetches documents and the share inbox into the writing state, ending the loading flags that
 * refresh() sets.
 */
package app.writing

import app.error.toMessage
import kotlinx.coroutines.flow.update

class RefreshSharedInbox(private val viewModel: WritingViewModel) {
    suspend fun execute() {
        runCatching {
            val api = viewModel.repository.api
            val documents = api.getDocumentsByCategory("")
            val inbox = api.getShareInbox()
            // Both lists are written together, so a failure in either fetch leaves the old lists
            // in place.
            documents to inbox
        }.fold({ (documents, inbox) ->
            viewModel.mutableState.update { state ->
                state.copy(
                    documents = documents,
                    sharedInbox = inbox,
                    loading = false,
                    inboxLoading = false,
                    initialized = true,
                )
            }
        }, { error ->
            val message = error.toMessage()
            // Clearing the loading flags and setting initialized here too keeps a failed load from
            // leaving the section loading.
            viewModel.mutableState.update { state ->
                state.copy(
                    loading = false,
                    inboxLoading = false,
                    initialized = true,
                    message = message,
                )
            }
        })
    }
}
