/*
 * Immutable shared entry whose kind and category are free-form strings, not checked here.
 */
package app.model

data class SharedItem(
    val id: String,
    val senderName: String,
    val kind: String,
    val category: String,
    val title: String,
    val content: String,
    val createdAt: Long
)
