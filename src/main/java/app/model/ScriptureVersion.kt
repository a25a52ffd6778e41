package app.model

// One Bible version for in-app reading.
data class ScriptureVersion(
    val code: String,
    val locale: String,
    val label: String,       // human-readable label
    val verses: List<ContentVerse>
)
