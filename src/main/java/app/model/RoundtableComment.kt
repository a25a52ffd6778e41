/*
 * One comment on a topic, with its body, locale, author name and a canManage flag.
 */
package app.model

data class RoundtableComment(
    val id: String,
    val topicId: String,
    val body: String,
    val locale: String,
    val authorName: String,
    val canManage: Boolean,
)
