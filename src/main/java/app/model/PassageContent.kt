/*
 * Bundles one reference's verse, lecture and audio lists with its book identifiers into one value.
 */
package app.model

data class PassageContent(
    val bookId: String,
    val bookName: String,
    val reference: String,
    val verses: List<ContentVerse>,
    val lectures: List<ContentLecture>,
    val audio: List<ContentAudio>
)
