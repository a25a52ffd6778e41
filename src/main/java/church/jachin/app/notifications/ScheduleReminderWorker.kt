package church.jachin.app.notifications

import ai.jachin.app.R
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import church.jachin.app.MainActivity
import java.util.Calendar
import app.player.control.o1_2
import app.model.ScheduleEvent
import app.reminders.ReminderScheduler

class ScheduleReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    override fun c(): f6.w_2 {
        val inputData = b.b
        val eventId = inputData.a("event_id") ?: ""
        val title = inputData.a("title") ?: ""
        // A blank or missing event id or title ends the work here. No notification is posted and
        // no next reminder is scheduled.
        if (eventId.isBlank() || title.isBlank()) return f6.t_2()

        val context = a_3
        val notificationManager = context.getSystemService(NotificationManager::class.java)

        // Show the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            o1_2.j()
            val channel = o1_2.y(
                context.getString(R.string.schedule_notification_channel)
            ).apply {
                description = context.getString(R.string.schedule_notification_channel_description)
            }
            notificationManager.createNotificationChannel(channel)
        }

        val launchIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("open_schedule", true)
        }
        // The request code is the event id's hash, so each event keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the new extras, and FLAG_IMMUTABLE is required from Android
        // 12 on.
        val pendingIntent = PendingIntent.getActivity(context, eventId.hashCode(), launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val date = inputData.a("date") ?: ""
        val startTime = inputData.a("start_time") ?: ""
        // Blank parts are dropped, so a missing date leaves only the start time, with no leading
        // space.
        val dateTimeText = listOf(date, startTime).filter { !it.isBlank() }.joinToString(" ")
        val location = inputData.a("location") ?: ""
        // When date, time and location are all blank, contentText is empty and the fallback string
        // becomes the notification text.
        val contentText = listOf(dateTimeText, location).filter { !it.isBlank() }.joinToString(" \u00b7 ")

        val builder = l3.e_2(context, "jachin_schedule_reminders")
        val notification = builder.o
        notification.icon = R.mipmap.ic_launcher
        builder.e = l3.e_2.b(title)
        builder.f = l3.e_2.b(contentText.ifBlank { context.getString(R.string.schedule_notification_fallback) })
        val style = a0.v2_2(24, false)
        style.c = l3.e_2.b(contentText)
        builder.c(style)
        builder.h = 0
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        builder.g = pendingIntent

        // The notification id is the same hash as the request code, so a later reminder for the
        // same event replaces the shown notification instead of adding another.
        notificationManager.notify(eventId.hashCode(), builder.a())

        // Reschedule for next occurrence if recurring
        val triggerValue = inputData.a["trigger_at"]
        // A missing or non-Long value becomes 0, and the next occurrence is then advanced from
        // that time.
        val triggerAt = if (triggerValue is Long) triggerValue else 0L
        val recurrence = inputData.a("recurrence") ?: ""
        val fmt = ReminderScheduler.dateFormat
        // Anything other than exactly "none" counts as recurring, including an empty string when
        // the key is absent.
        val nextTriggerMs: Long? = if (recurrence != "none") {
            Calendar.getInstance().also { it.timeInMillis = triggerAt; ReminderScheduler.advanceByRecurrence(it, recurrence) }.timeInMillis
        } else null

        if (nextTriggerMs != null) {
            // The rescheduled event keeps the same id, so its notification and intent codes stay
            // the same.
            val nextEvent = ScheduleEvent(
                id = eventId,
                title = title,
                date = inputData.a("date") ?: "",
                startTime = inputData.a("start_time") ?: "",
                endTime = inputData.a("end_time") ?: "",
                notes = inputData.a("notes") ?: "",
                location = location,
                recurrence = recurrence,
            )
            ReminderScheduler.scheduleReminder(context, nextEvent, nextTriggerMs, System.currentTimeMillis())
        }

        return f6.v_2()
    }
}
