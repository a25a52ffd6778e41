package app.account

import app.model.ScheduleEvent
import app.reminders.ReminderScheduler

// Variant 0 deletes the event, any other variant saves it; both keep reminders and the UI state in step.
internal class DeleteEventTask(
    val variant: Int,
    val viewModel: AssistantViewModel,
    val event: ScheduleEvent
) {
    suspend operator fun invoke() {
        if (variant == 0) {
            try {
                // The reminder and the list change only after the server delete succeeds; if the
                // request throws, both stay as they were and only the error is set.
                viewModel.eventApi.api.request("/api/schedule/events/${event.id}", method = "DELETE")
                ReminderScheduler.cancelReminder(viewModel.getApplication(), event.id)
                viewModel.updateState { it.copy(scheduleEvents = it.scheduleEvents.filterNot { existing -> existing.id == event.id }) }
            } catch (error: Exception) { viewModel.updateState { it.copy(message = viewModel.errorMessage(error)) } }
        } else {
            try {
                val saved = viewModel.eventApi.api.saveScheduleEvent(event)
                ReminderScheduler.scheduleReminderIfNeeded(viewModel.getApplication(), saved)
                // Drop entries with either id, since the server's id may differ from the one sent,
                // then re-sort by date and start time so the saved event lands in order.
                viewModel.updateState { it.copy(scheduleEvents = (it.scheduleEvents.filterNot { existing -> existing.id == saved.id || existing.id == event.id } + saved).sortedBy { existing -> existing.date + " " + existing.startTime }) }
            } catch (error: Exception) { viewModel.updateState { it.copy(message = viewModel.errorMessage(error)) } }
        }
    }
}
