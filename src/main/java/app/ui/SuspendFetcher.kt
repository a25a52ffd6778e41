package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.account.AssistantViewModel
import tasks.FormationResponseTask

/**
 * Kind 0 ends a press. Kind 1 submits answers to a formation survey and writes the outcome into
 * uiState.
 */
class SuspendFetcher private constructor(
    val kind: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : suspend (Any?) -> Unit {

    constructor(viewModel: AssistantViewModel, id: String, answers: Map<*, *>, flag: Boolean) :
        this(1, viewModel, id, answers, flag)

    /**
     * cancelled is stored in flag and decides between emitting Cancel and Release.
     */
    constructor(pressState: MutableState<Any?>, cancelled: Boolean, source: MutableInteractionSource?) :
        this(0, null, pressState, source, cancelled)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val pressState = first as MutableState<Any?>
                val press = pressState.value as PressInteraction.Press?
                if (press != null) {
                    val source = second as MutableInteractionSource?
                    val interaction = if (flag) PressInteraction.Cancel(press) else PressInteraction.Release(press)
                    source?.emit(interaction)
                    pressState.value = null
                }
            }
            else -> {
                // The answers are sent by the formation response task, which stores the outcome
                // in uiState (or the error text in the same field as the success status).
                FormationResponseTask(owner as AssistantViewModel, first as String, second as Map<String, String>, flag).run()
            }
        }
    }
}
