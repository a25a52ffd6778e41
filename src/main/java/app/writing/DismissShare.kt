package app.writing

import app.error.toMessage
import kotlinx.coroutines.flow.update

class DismissShare(private val viewModel: WritingViewModel, private val shareId: String) {
    suspend fun execute() {
        // The dismissed item leaves the inbox only after the server accepts the dismissal; a
        // failure keeps it and sets message.
        runCatching {
            viewModel.repository.api.request("/api/shares/$shareId/dismiss", "POST")
        }.fold({
            viewModel.mutableState.update { state ->
                state.copy(sharedInbox = state.sharedInbox.filter { it.id != shareId })
            }
        }, { error ->
            viewModel.mutableState.update { state -> state.copy(message = error.toMessage()) }
        })
    }
}
