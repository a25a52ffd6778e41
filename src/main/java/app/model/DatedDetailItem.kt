package app.model

/**
 * A DetailItem with a date line, drawn by ComposeLambda (kind 8): title, date, then one
 * "key：value" line per entry. The first commit holds no declaration of it; its fields are the
 * ones that body reads.
 */
data class DatedDetailItem(
    val title: String,
    val date: String,
    val details: Map<String, String>,
)
