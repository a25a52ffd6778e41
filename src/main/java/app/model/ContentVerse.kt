/*
 * Immutable value pairing a reference string with its text.
 */
package app.model

data class ContentVerse(
    val reference: String,
    val text: String,
)
