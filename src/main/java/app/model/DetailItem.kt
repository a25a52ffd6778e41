package app.model

/**
 * A titled list of details, drawn by ComposeLambda (kind 7) as the title and one "key：value" line
 * per entry. The first commit holds no declaration of it; its fields are the ones that body reads.
 */
data class DetailItem(
    val title: String,
    val details: Map<String, String>,
)
