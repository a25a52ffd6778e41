package app.ui5

import androidx.compose.runtime.MutableState
import app.model.WorkCard

/**
 * A work card row's "discard changes": the row's editor closes ([selectedKey] cleared), the open
 * card too when it is this one ([expandedState] cleared, [onClose] called), and [onReload] is
 * handed the card's module so that the list shows the card as the server holds it.
 */
class ResetIfChangedAction(
    private val selected: WorkCard?,
    private val card: WorkCard,
    private val onClose: () -> Unit,
    private val onReload: (Any?) -> Any?,
    private val expandedState: MutableState<Any?>,
    private val selectedKey: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        selectedKey.value = null
        if (selected?.id == card.id) {
            expandedState.value = null
            onClose()
        }
        onReload(card.module)
    }
}
