package app.ui5

import androidx.compose.runtime.MutableState
import app.model.WorkCard

class ResetCallback(
    private val selected: WorkCard?,
    private val card: WorkCard,
    private val onClose: () -> Unit,
    private val confirmTarget: MutableState<WorkCard?>,
    private val selectedCard: MutableState<WorkCard?>
) : () -> Unit {

    /**
     * The confirmation is always dismissed. Cards match by id, so a different instance of the open
     * card still counts. A null selected never matches.
     */
    override fun invoke() {
        confirmTarget.value = null
        // Closing the card that is currently open also clears the selection.
        if (selected?.id == card.id) {
            selectedCard.value = null
            onClose()
        }
    }
}
