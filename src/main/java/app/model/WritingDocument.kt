/*
 * A categorized text document whose status defaults to "draft", while its version and both
 * timestamps default to zero.
 */
package app.model

data class WritingDocument(
    val id: String,
    val category: String,
    val title: String,
    val content: String,
    val status: String = "draft",
    val version: Int = 0,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
)
