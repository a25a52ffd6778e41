/*
 * One annotation of a given kind that ties a source, book and reference to an excerpt, note and
 * color.
 */
package app.model

data class ReadingAnnotation(
    val id: String,
    val kind: String,
    val sourceId: String,
    val bookId: String,
    val reference: String,
    val locale: String,
    val excerpt: String,
    val note: String,
    val color: String,
)
