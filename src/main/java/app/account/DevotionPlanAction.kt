/*
 * Saves or deletes one devotion plan through the event API and folds the result into the view
 * model's shared plan list. Any exception is caught, and its error message replaces the state
 * message.
 */
package app.account

import app.model.DevotionPlan

internal class DevotionPlanAction(private val viewModel: AssistantViewModel, private val plan: DevotionPlan) {
    suspend fun save() {
        try {
            // The plan the server returns is what gets stored, not the local plan, so any fields
            // the server sets end up in state.
            val saved = viewModel.eventApi.api.updateDevotionPlan(plan)
            // Replacing any plan with the same id keeps ids unique, and the list stays ordered by
            // start date.
            viewModel.updateState { state -> state.copy(devotionPlans = (state.devotionPlans.filterNot { it.id == saved.id } + saved).sortedBy { it.startDate }, message = "devotion_saved") }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error)) }
        }
    }
    suspend fun delete() {
        try {
            viewModel.eventApi.api.request("/api/devotion/plans/${plan.id}", "DELETE")
            // The plan is removed locally by id only after the DELETE request returns without
            // throwing, so a failed delete leaves the list unchanged.
            viewModel.updateState { state -> state.copy(devotionPlans = state.devotionPlans.filterNot { it.id == plan.id }) }
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error)) }
        }
    }
}
