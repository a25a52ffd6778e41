/*
 * Immutable value holding a lecture's reference, title and body text, all as plain strings.
 */
package app.model

data class ContentLecture(
    val reference: String,
    val title: String,
    val text: String
)
