package app.ui

import app.assistant.AssistantSuggestViewModel
import app.formation.FormationDetails
import app.model.FormationResponse
import app.formation.FormationUiState
import app.interaction.Cancel
import app.interaction.InteractionSource
import app.interaction.Press
import app.interaction.Release
import app.runtime.MutableValue

/**
 * Kind 0 ends a press. Kind 1 submits answers and writes the outcome into uiState.
 */
class SuspendFetcher private constructor(
    val kind: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : suspend (Any?) -> Unit {

    constructor(viewModel: AssistantSuggestViewModel, id: String, answers: Map<*, *>, flag: Boolean) :
        this(1, viewModel, id, answers, flag)

    /**
     * cancelled is stored in flag and decides between emitting Cancel and Release.
     */
    constructor(pressState: MutableValue<Any?>, cancelled: Boolean, source: InteractionSource?) :
        this(0, null, pressState, source, cancelled)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val pressState = first as MutableValue<Any?>
                val press = pressState.value as Press?
                if (press != null) {
                    val source = second as InteractionSource?
                    val interaction = if (flag) Cancel(press) else Release(press)
                    source?.emit(interaction)
                    pressState.value = null
                }
            }
            else -> {
                val viewModel = owner as AssistantSuggestViewModel
                try {
                    val textClassifier = viewModel.repository
                    val stateFlowRef = first as String
                    val connection = second as Map<*, *>
                    val priorState = flag
                    val priorEndOffset = 90
                    // A response of another type throws ClassCastException and takes the error
                    // path, like a failed call.
                    val resp0 = textClassifier.api.answerSurvey(stateFlowRef, connection, priorState, priorEndOffset) as FormationResponse
                    val stateFlow = viewModel.uiState
                    // Compare-and-set retry loop: the copy is rebuilt from the latest state on
                    // each attempt, so a concurrent update is not overwritten.
                    do {
                        val current = stateFlow.value
                        val state = current as FormationUiState
                        // The response is stored only inside existing details. Null details stay
                        // null, while the status text is still set.
                        val details = state.details
                    } while (!stateFlow.compareAndSet(current,
                            FormationUiState.copyWith(state, null, null, null, null, null, false, "formation_response_saved",
                            null, null, null, null, null, null, false, null, null, false, null, null, null,
                            null, null, null, 0L, null, null, null, null, null, null, null, false, null,
                            false, null, null, null, null, null, null, null, false, null, false, null, null,
                            false, null, null, null, false, null, null, null, false, false, null, false,
                            false, null, null, null, null, 0.0F, 0.0F, 0.0F, null, null, null, null, null,
                            null, false, false, false, null, null, null, null, null, null, false, null,
                            null, null, null, null, false, null, false, false, null, null, null, null, null,
                            false, null, null, false, false, null, null, false, null, null, false, null,
                            null,
                            if (details != null) FormationDetails.copyFields(details, null, null, null, null, null, null, resp0, 196607)
                            else null, null, false, null, false, false, null, false, false, -65, -1, -1,
                            33226751)))
                } catch (e: Exception) {
                    // Any Exception from the submit, the cast or the success update lands here.
                    // The error text goes into the same field as the success status, through the
                    // same retry loop.
                    val stateFlow = viewModel.uiState
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(current,
                            FormationUiState.copyWith(current as FormationUiState, null, null, null, null, null, false,
                            AssistantSuggestViewModel.errorText(viewModel, e), null,
                            null, null, null, null, null, false, null, null, false, null, null, null, null, null,
                            null, 0L, null, null, null, null, null, null, null, false, null, false, null, null,
                            null, null, null, null, null, false, null, false, null, null, false, null, null, null,
                            false, null, null, null, false, false, null, false, false, null, null, null, null, 0.0F,
                            0.0F, 0.0F, null, null, null, null, null, null, false, false, false, null, null, null,
                            null, null, null, false, null, null, null, null, null, false, null, false, false, null,
                            null, null, null, null, false, null, null, false, false, null, null, false, null, null,
                            false, null, null, null, null, false, null, false, false, null, false, false, -65, -1,
                            -1, 33292287)))
                }
            }
        }
    }
}
