/*
 * Holds an id, a title, and untyped audience and page lists whose elements callers must cast.
 */
package app.model

data class CurriculumContent(
    val id: String,
    val title: String,
    val audiences: List<Any>,
    val pages: List<Any>,
)
