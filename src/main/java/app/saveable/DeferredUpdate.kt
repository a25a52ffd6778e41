package app.saveable

import androidx.compose.runtime.MutableState
import app.model.ContentType
import app.model.NativeUiState
import app.model.RoundtableTopic
import app.model.WorkCard

/**
 * No-argument callbacks sharing one class; [kind] picks the body.
 */
class DeferredUpdate(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // copies the latest saver, registry, key, value and inputs into the holder
                val holder = first as RememberHolder
                // The saver may be null; it is stored as given.
                val saver = second as Saver<Any, Any>?
                val registry = third as SaveableRegistry?
                val key = fourth as String?
                val inputs = sixth as Array<Any?>?
                var update = false
                // The registry is compared by identity and the key by equality. Only a change in
                // one of these two can trigger registering again.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    update = true
                }
                if (holder.key != key) {
                    holder.key = key
                    update = true
                }
                // Saver, value and inputs are overwritten on every run, whether or not anything
                // else changed.
                holder.saver = saver
                holder.value = fifth
                holder.values = inputs
                // Registering again happens only when a registration is already pending; a holder
                // that was never registered stays unregistered.
                if (holder.pending != null && update) {
                    holder.pending!!.unregister()
                    holder.pending = null
                    // register again under the new key or registry
                    holder.register()
                }
            }
            // The first content type whose item is non-null wins. A matching type with a null item
            // falls through to the feed callback.
            1 -> {
                val uiState = first as NativeUiState
                val onKnowledgeClick = second as () -> Unit
                val onTelradorClick = third as () -> Unit
                val onWritingClick = fourth as () -> Unit
                val onNotebookClick = fifth as () -> Unit
                val onFeedClick = sixth as () -> Unit

                when {
                    uiState.contentType == ContentType.KNOWLEDGE && uiState.knowledgeItem != null -> onKnowledgeClick()
                    uiState.contentType == ContentType.TELRADOR && uiState.telradorItem != null -> onTelradorClick()
                    uiState.contentType == ContentType.WRITING && uiState.writingItem != null -> onWritingClick()
                    uiState.contentType == ContentType.NOTEBOOK && uiState.notebookItem != null -> onNotebookClick()
                    else -> onFeedClick()
                }
            }
            // Title and category are read from their states before the copy. The status flips:
            // "open" becomes "locked", and any other value, including "locked", becomes "open".
            2 -> {
                val onSubmit = first as (RoundtableTopic) -> Unit
                val currentTopic = second as RoundtableTopic
                val updatedTitle = third as MutableState<String>
                val updatedCategory = fourth as MutableState<String>
                val updatedVisibility = fifth as MutableState<String>
                val updatedDescription = sixth as MutableState<String>
                val title = updatedTitle.value
                val category = updatedCategory.value
                onSubmit(
                    currentTopic.copy(
                        visibility = updatedVisibility.value,
                        description = updatedDescription.value,
                        title = title,
                        category = category,
                        status = if (currentTopic.status == "open") {
                            "locked"
                        } else {
                            "open"
                        }
                    )
                )
            }
            else -> {
                // Cards are compared by id, so a different instance with the same id still counts
                // as the selected card.
                val selectedCard = first as WorkCard?
                val card = second as WorkCard
                val onNavigateToThread = third as () -> Unit
                val setInbox = fourth as (WorkCard) -> Unit
                val setThread = fifth as MutableState<WorkCard?>
                val setPendingThreadOpen = sixth as MutableState<WorkCard?>

                // Tapping the selected card clears the thread and navigates; any other card goes
                // to setInbox.
                if (selectedCard?.id == card.id) {
                    setThread.value = null
                    onNavigateToThread()
                } else {
                    setInbox(card)
                }
                // The pending thread open is cleared on both paths.
                setPendingThreadOpen.value = null
            }
        }
    }
}
