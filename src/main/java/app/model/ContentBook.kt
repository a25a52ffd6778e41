/*
 * Immutable summary of one book: its id and title, plus three integer counts.
 */
package app.model

data class ContentBook(
    val id: String,
    val title: String,
    val verseRecords: Int,
    val chapterCount: Int,
    val lectureSections: Int
)
