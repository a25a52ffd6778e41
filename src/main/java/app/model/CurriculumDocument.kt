/*
 * Immutable summary of one curriculum document: title, audiences, and page and section counts.
 */
package app.model

data class CurriculumDocument(
    val id: String,
    val title: String,
    val audiences: List<String>,
    val pageCount: Int,
    val sectionCount: Int
)
