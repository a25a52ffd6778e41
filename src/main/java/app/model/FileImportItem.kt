/*
 * One candidate import record: destination, field values as JSON text, missing field names,
 * confidence and a selected flag.
 */
package app.model

data class FileImportItem(
    val id: String,
    val destination: String,
    val title: String,
    val summary: String,
    val fieldsJson: String,
    val missingFields: List<String>,
    val confidence: Double,
    val selected: Boolean,
)
