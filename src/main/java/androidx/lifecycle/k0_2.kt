package androidx.lifecycle

import app.account.AssistantViewModel
import app.account.FormationTasks
import app.reminders.ReminderScheduler
import app.model.NotebookNote
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Suspend bodies of a merged lambda class: two library ones that the public API serves, and the
 * assistant view model's schedule, notebook and assessment-share bodies. The library bodies that
 * need library internals stand in k0_2Internals.kt, out of the build.
 */
class k0_2 internal constructor() {

    // Runs the block in its own scope while holding the mutex.
    suspend fun runLocked(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
        // coroutineScope returns only after every child launched inside the block has finished, so
        // the mutex stays held until then.
        mutex.withLock {
            coroutineScope(block)
        }
    }

    // Runs the block each time the lifecycle reaches the state, and cancels it when it leaves it.
    suspend fun repeatOnState(scope: CoroutineScope, lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        lifecycle.repeatOnLifecycle(state, block)
    }

    // The events from start to end, each with its reminder scheduled; the caller has set
    // scheduleLoading.
    suspend fun runSuspend(viewModel: AssistantViewModel, dateFormat: SimpleDateFormat, start: Calendar, end: Calendar) {
        val uiState = viewModel.uiState

        try {
            val schedule = viewModel.eventApi.api.fetchScheduleEvents(dateFormat.format(start.time), dateFormat.format(end.time))
            for (evt in schedule) {
                // Reminders are scheduled one by one. If one fails, those already scheduled stay
                // and the error path runs.
                ReminderScheduler.scheduleReminderIfNeeded(viewModel.getApplication(), evt)
            }

            // The loading flag is cleared on both the success and the error path.
            uiState.update { it.copy(scheduleEvents = schedule, scheduleLoading = false) }
        } catch (exc: Exception) {
            uiState.update {
                it.copy(
                    message = viewModel.errorMessage(exc),
                    scheduleLoading = false
                )
            }
        }
    }

    // Saves the note shared with the recipients; the caller has set notebookSaving.
    suspend fun updateNotebookTags(viewModel: AssistantViewModel, note: NotebookNote, tags: List<String>, visibility: String) {
        try {
            val api = viewModel.apiHolder.api

            // Trims, drops blanks and removes case-insensitive duplicates, keeping the first.
            // ["Work", " work ", "", "Home"] becomes ["Work", "Home"].
            val cleanedTags = tags.map { raw -> raw.trim() }
                .filter { trimmedTag -> trimmedTag.isNotBlank() }
                .distinctBy { trimmedTag -> trimmedTag.lowercase() }

            val saved = api.saveNotebookEntry(note, cleanedTags, visibility)

            viewModel.uiState.update { state ->
                val notes = state.notebookNotes
                    .filter { it.id != saved.id }
                    .plus(saved)
                    .sortedByDescending { it.updatedAt }
                state.copy(
                    message = "notebook_saved",
                    notebookNotes = notes,
                    activeNotebookNote = saved,
                    notebookSaving = false
                )
            }
        } catch (exc: Exception) {
            viewModel.uiState.update {
                it.copy(
                    message = viewModel.errorMessage(exc),
                    notebookSaving = false
                )
            }
        }
    }

    // Shares the self-assessment with the survey's leaders at the level ("none" revokes it); the
    // caller has set formationLoading.
    suspend fun updateAssessmentState(viewModel: AssistantViewModel, surveyId: String, assessmentId: String, level: String) {
        FormationTasks.shareAssessment(viewModel, surveyId, assessmentId, level)
    }
}
