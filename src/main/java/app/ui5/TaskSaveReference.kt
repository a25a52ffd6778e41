package app.ui5

import app.account.AssistantViewModel
import app.account.SharedTextSaveTask
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class TaskSaveReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature),
    Function7<String, String, List<String>, String, String, List<String>, String, Unit> {
    override fun invoke(
        text: String,
        title: String,
        tags: List<String>,
        body: String,
        subtitle: String,
        items: List<String>,
        extra: String
    ) {
        val viewModel = this.receiver as AssistantViewModel
        val state = viewModel.uiState
        val externalShare = state.value.pendingExternalShare
        // Nothing happens without a pending share, while a save is in progress, or for blank text.
        if (externalShare == null || state.value.isSavingShare || text.isBlank()) {
            return
        }

        // Trimmed, non-blank, case-insensitively distinct entries
        val cleanTags = tags.map { it.trim() }
            .filter { !it.isBlank() }
            .distinctBy { it.lowercase(Locale.ROOT) }
            .take(12)
        // Cleaned the same way as tags, but capped at 50.
        val cleanItems = items.map { it.trim() }
            .filter { !it.isBlank() }
            .distinctBy { it.lowercase(Locale.ROOT) }
            .take(50)
        // isSavingShare is set before launching, so a second call during the save returns early at
        // the check above.
        state.update { it.copy(shareStatus = null, isSavingShare = true) }

        // The save runs on Dispatchers.IO with the cleaned lists; text, title and body are passed
        // as received.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SharedTextSaveTask(externalShare, viewModel, text, title, body, cleanTags, subtitle, cleanItems, extra, null)
        )
        return
    }
}
