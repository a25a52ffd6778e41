package app.ui5

/** An inline instruction covering the text range from [start] up to [endExclusive]. */
data class WritingInlineCommand(val instruction: String, val start: Int, val endExclusive: Int)
