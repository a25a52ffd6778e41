/*
 * Pairs a filename with its candidate import items and its unclassified strings.
 */
package app.model

data class FileImportPreview(
    val filename: String,
    val items: List<FileImportItem>,
    val unclassified: List<String>,
)
