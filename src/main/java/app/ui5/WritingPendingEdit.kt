package app.ui5

/** A pending edit of the text range from [start] up to [endExclusive]. */
data class WritingPendingEdit(
    val start: Int,
    val endExclusive: Int,
    val scope: String,
    val markedContent: String,
)
