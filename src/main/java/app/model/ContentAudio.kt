/*
 * Immutable value pairing an audio item's id, title and reference with its url string.
 */
package app.model

data class ContentAudio(
    val id: String,
    val title: String,
    val reference: String,
    val url: String
)
