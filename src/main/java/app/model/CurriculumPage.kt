/*
 * Holds one curriculum page's number, title and text, tagged with a reference string.
 */
package app.model

data class CurriculumPage(
    val reference: String,
    val page: Int,
    val title: String,
    val text: String
)
