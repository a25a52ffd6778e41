package routing

/** Where the backend routes a chat message: the `command` object of /api/commands/classify. */
data class CommandRouting(
    val route: String,
    val category: String,
    val assistantMessage: String,
    val writesData: Boolean,
)
