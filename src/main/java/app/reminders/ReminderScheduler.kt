/*
 * Computes when a ScheduleEvent's reminder should fire and enqueues a one-time WorkManager job
 * under a unique name derived from the event id. This means each event has at most one queued
 * reminder, and rescheduling replaces it. scheduleReminderIfNeeded first cancels any existing job
 * and then drops ineligible events. It parses the start date and time, moves a past trigger
 * forward by the event's recurrence, and hands the result to scheduleReminder. cancelReminder and
 * scheduleReminder must build the same work name for cancellation to reach the job.
 */
package app.reminders

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.model.ScheduleEvent
import church.jachin.app.notifications.ScheduleReminderWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Schedules and cancels local notification reminders for calendar events.
 * Each event gets one reminder at (event start − reminderMinutes); if that time has passed
 * and the event recurs, the reminder moves to the next occurrence still in the future.
 */
object ReminderScheduler {
    private const val REMINDER_WORK_PREFIX = "jachin-schedule-"
    private const val RECURRENCE_NONE = "none"
    private const val RECURRENCE_DAILY = "daily"
    private const val RECURRENCE_WEEKLY = "weekly"
    private const val RECURRENCE_MONTHLY = "monthly"

    /**
     * Non-lenient, so impossible dates such as 2024-02-30 fail to parse. The format is shared and
     * not thread-safe, which is why parsing is synchronized on it, and it uses the device's
     * default time zone.
     */
    val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false }

    fun scheduleReminderIfNeeded(application: Application, event: ScheduleEvent) {
        val now: Long = System.currentTimeMillis()
        // Cancelling before the checks means an event that became a draft, done, cancelled or
        // reminder-free also loses its old reminder.
        cancelReminder(application, event.id)
        if (event.id.isBlank() || event.id.startsWith("draft-")) {
            return
        }
        if (event.reminderMinutes <= 0) {
            return
        }
        if (event.status == "done" || event.status == "cancelled") {
            return
        }
        // A parse exception or a null result ends the method without scheduling.
        val eventStartMillis: Long = synchronized(dateFormat) {
            runCatching { dateFormat.parse("${event.date} ${event.startTime}")?.time }.getOrNull()
        } ?: return
        val triggerCalendar: Calendar = Calendar.getInstance()
        // A 10:00 start with reminderMinutes 15 gives a 09:45 trigger on the same day.
        triggerCalendar.timeInMillis = eventStartMillis - TimeUnit.MINUTES.toMillis(event.reminderMinutes.toLong())
        val triggerAt: Long
        if (triggerCalendar.timeInMillis > now) {
            triggerAt = triggerCalendar.timeInMillis
        }
        else if (event.recurrence == RECURRENCE_NONE) {
            // A non-recurring event whose reminder time has passed gets no reminder.
            return
        }
        else {
            // Walk forward to the next occurrence whose reminder time is still in the future.
            while (triggerCalendar.timeInMillis <= now) {
                val previousMillis: Long = triggerCalendar.timeInMillis
                advanceByRecurrence(triggerCalendar, event.recurrence)
                // An unrecognised recurrence leaves the time unchanged, and without this exit the
                // loop would never end.
                if (triggerCalendar.timeInMillis == previousMillis) {
                    return
                }
            }
            triggerAt = triggerCalendar.timeInMillis
        }
        scheduleReminder(application, event, triggerAt, now)
    }

    fun cancelReminder(application: Application, eventId: String) {
        if (eventId.isBlank()) {
            return
        }
        // The same prefix plus event id names the job that scheduleReminder enqueues.
        WorkManager.getInstance(application).cancelUniqueWork("$REMINDER_WORK_PREFIX$eventId")
    }

    fun scheduleReminder(
        context: Context,
        event: ScheduleEvent,
        triggerAt: Long,
        now: Long,
    ) {
        // The delay is clamped to zero so that a trigger at or before now runs at once. The input
        // data carries the event fields and trigger_at for the worker.
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ScheduleReminderWorker::class.java)
            .setInitialDelay(max(triggerAt - now, 0L), TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder().putAll(
                    mapOf(
                        "event_id" to event.id,
                        "title" to event.title,
                        "date" to event.date,
                        "start_time" to event.startTime,
                        "end_time" to event.endTime,
                        "location" to event.location,
                        "notes" to event.notes,
                        "recurrence" to event.recurrence,
                        "trigger_at" to triggerAt,
                    ),
                ).build(),
            )
            .build()
        // REPLACE cancels any job already queued for this event and queues the new one in its
        // place.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "$REMINDER_WORK_PREFIX${event.id}",
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    fun advanceByRecurrence(calendar: Calendar, recurrence: String) {
        when (recurrence) {
            RECURRENCE_DAILY -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            RECURRENCE_WEEKLY -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
            // Adding a month to Jan 31 clamps to the end of February, and later steps continue
            // from that clamped day.
            RECURRENCE_MONTHLY -> calendar.add(Calendar.MONTH, 1)
        }
    }
}
