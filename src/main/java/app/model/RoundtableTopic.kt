/*
 * Holds one discussion topic with its author, visibility, status and comment count, plus a
 * translated title and summary next to the original text, and a per-topic canManage flag.
 */
package app.model

data class RoundtableTopic(
    val id: String,
    val category: String,
    val visibility: String,
    val title: String,
    val body: String,
    val locale: String,
    val status: String,
    val authorUserId: String,
    val authorName: String,
    val commentCount: Int,
    val canManage: Boolean,
    val translatedTitle: String,
    val translatedSummary: String
)
