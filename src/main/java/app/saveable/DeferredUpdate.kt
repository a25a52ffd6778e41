/*
 * Runs one of several no-argument callbacks chosen by kind, casting the six constructor values
 * back to the types each body needs. Kind 1 routes a home click to the handler of the current
 * section, kind 2 submits an edited topic with its open or locked status switched, and any other
 * kind settles whether a tapped work card opens its thread or goes to the inbox.
 */
package app.saveable

import androidx.compose.runtime.MutableState
import app.model.ContentType
import app.model.NativeUiState
import app.model.RoundtableTopic
import app.model.WorkCard

/**
 * No-argument callbacks sharing one class; [kind] picks the body. The library kind 0
 * (rememberSaveable's holder update) stands in DeferredUpdateInternals.kt, out of the build.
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
            1 -> {
                val uiState = first as NativeUiState
                val onKnowledgeClick = second as () -> Unit
                val onTelradorClick = third as () -> Unit
                val onWritingClick = fourth as () -> Unit
                val onNotebookClick = fifth as () -> Unit
                val onFeedClick = sixth as () -> Unit

                // Branches are tried in order, and a section wins only when its active item is
                // present; KNOWLEDGE with no active curriculum falls through to onFeedClick.
                when {
                    uiState.homeSection == ContentType.KNOWLEDGE && uiState.activeCurriculum != null -> onKnowledgeClick()
                    uiState.homeSection == ContentType.TELRADOR && uiState.activeTelradorAssignment != null -> onTelradorClick()
                    uiState.homeSection == ContentType.WRITING && uiState.activeWritingDocument != null -> onWritingClick()
                    uiState.homeSection == ContentType.NOTEBOOK && uiState.activeNotebookNote != null -> onNotebookClick()
                    else -> onFeedClick()
                }
            }
            2 -> {
                val onSubmit = first as (RoundtableTopic) -> Unit
                val currentTopic = second as RoundtableTopic
                val updatedTitle = third as MutableState<String>
                val updatedCategory = fourth as MutableState<String>
                val updatedVisibility = fifth as MutableState<String>
                val updatedDescription = sixth as MutableState<String>
                val title = updatedTitle.value
                val category = updatedCategory.value
                // The copy takes title, category, visibility and body from the edited states and
                // flips status: "open" becomes "locked", and any other status, including "locked",
                // becomes "open".
                onSubmit(
                    currentTopic.copy(
                        visibility = updatedVisibility.value,
                        body = updatedDescription.value,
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
                val selectedCard = first as WorkCard?
                val card = second as WorkCard
                val onNavigateToThread = third as () -> Unit
                val setInbox = fourth as (WorkCard) -> Unit
                val setThread = fifth as MutableState<WorkCard?>
                val setPendingThreadOpen = sixth as MutableState<WorkCard?>

                // Tapping the card that is already selected clears the thread state and navigates;
                // a different card, or no selection at all, hands the card to setInbox.
                if (selectedCard?.id == card.id) {
                    setThread.value = null
                    onNavigateToThread()
                } else {
                    setInbox(card)
                }
                // The pending thread open is cleared in both branches.
                setPendingThreadOpen.value = null
            }
        }
    }
}
