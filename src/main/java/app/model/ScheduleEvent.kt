package app.model

// Schedule -----------------------------------------------------

data class ScheduleEvent(
    val id: String,
    val title: String,
    val category: String = "service",
    val date: String,
    val startTime: String,
    val endTime: String,
    val scope: String = "group",
    val notes: String = "",
    val location: String = "",
    val assignee: String = "",
    val status: String = "todo",
    val reminderMinutes: Int = 0,   // 0 means no reminder
    val recurrence: String = "none"
)
