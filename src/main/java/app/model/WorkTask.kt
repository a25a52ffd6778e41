package app.model

data class WorkTask(
    val id: String,
    val title: String,
    val dueDate: String,
    val status: String,
    val priority: String,
    val notes: String,
) {
    constructor(id: String) : this(id, "", "", "todo", "normal", "")
}
