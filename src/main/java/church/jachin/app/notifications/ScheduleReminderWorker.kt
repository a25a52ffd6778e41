/*
 * Shows one schedule reminder as a notification built from the work's input data and, for
 * recurring events, schedules the next one. doWork() reads the event fields and makes sure the
 * channel exists. It then builds a tap intent that opens MainActivity on the schedule and posts
 * the notification under an id derived from event_id. Finally it computes the next trigger from
 * trigger_at and recurrence, and hands a rebuilt ScheduleEvent to
 * ReminderScheduler.scheduleReminder().
 */
package church.jachin.app.notifications

import church.jachin.app.MainActivity
import ai.jachin.app.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Calendar
import app.model.ScheduleEvent
import app.reminders.ReminderScheduler

class ScheduleReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val inputData = inputData
        val eventId = inputData.getString("event_id") ?: ""
        val title = inputData.getString("title") ?: ""
        // Without an id or a title nothing is shown, and the work is reported as failed rather
        // than retried.
        if (eventId.isBlank() || title.isBlank()) return Result.failure()

        val context = applicationContext
        // The !! throws instead of continuing without a manager.
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!

        // Show the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "jachin_schedule_reminders", context.getString(R.string.schedule_notification_channel), NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.schedule_notification_channel_description)
            }
            // Creating a channel whose id already exists does not add a second one, so running
            // this for every reminder is allowed.
            notificationManager.createNotificationChannel(channel)
        }

        val launchIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("open_schedule", true)
        }
        // The request code comes from eventId.hashCode(), so each event gets its own
        // PendingIntent. With FLAG_UPDATE_CURRENT, a later reminder for the same event refreshes
        // that intent's extras.
        val pendingIntent = PendingIntent.getActivity(context, eventId.hashCode(), launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val date = inputData.getString("date") ?: ""
        val startTime = inputData.getString("start_time") ?: ""
        // Blank parts are dropped before joining: date "D" with an empty start gives "D", and with
        // both set the result is "D T".
        val dateTimeText = listOf(date, startTime).filter { !it.isBlank() }.joinToString(" ")
        val location = inputData.getString("location") ?: ""
        // With location "L" the text becomes "D T · L"; if every part is blank it is empty.
        val contentText = listOf(dateTimeText, location).filter { !it.isBlank() }.joinToString(" \u00b7 ")

        val builder = NotificationCompat.Builder(context, "jachin_schedule_reminders")
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(title)
        // Only the collapsed text falls back to the string resource; the expanded big text stays
        // empty in that case.
        builder.setContentText(contentText.ifBlank { context.getString(R.string.schedule_notification_fallback) })
        val style = NotificationCompat.BigTextStyle()
        style.bigText(contentText)
        builder.setStyle(style)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)

        // Reusing the same hashCode id means a new reminder for an event replaces its earlier
        // notification. Two different ids with equal hashes would also replace each other.
        notificationManager.notify(eventId.hashCode(), builder.build())

        // Reschedule for next occurrence if recurring
        val triggerValue = inputData.keyValueMap["trigger_at"]
        // trigger_at counts only when it is stored as a Long. Any other type, or a missing key,
        // gives 0, so the next time is advanced from time 0.
        val triggerAt = if (triggerValue is Long) triggerValue else 0L
        val recurrence = inputData.getString("recurrence") ?: ""
        val fmt = ReminderScheduler.dateFormat
        // Anything other than exactly "none" counts as recurring, including an empty string when
        // the key is absent; one that advances the time by nothing (empty, yearly) is not
        // rescheduled, as it would fire again at once.
        val nextTriggerMs: Long? = if (recurrence != "none") {
            Calendar.getInstance().also { it.timeInMillis = triggerAt; ReminderScheduler.advanceByRecurrence(it, recurrence) }.timeInMillis.takeIf { it != triggerAt }
        } else null

        if (nextTriggerMs != null) {
            // The date and start time are copied unchanged from this run's input; only the trigger
            // time passed alongside moves forward.
            val nextEvent = ScheduleEvent(
                id = eventId,
                title = title,
                date = inputData.getString("date") ?: "",
                startTime = inputData.getString("start_time") ?: "",
                endTime = inputData.getString("end_time") ?: "",
                notes = inputData.getString("notes") ?: "",
                location = location,
                recurrence = recurrence,
            )
            ReminderScheduler.scheduleReminder(context, nextEvent, nextTriggerMs, System.currentTimeMillis())
        }

        return Result.success()
    }
}
