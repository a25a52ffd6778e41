/*
 * Describes one shared file by URI string, name, MIME type and size.
 */
package app.model

data class IncomingShareFile(val uri: String, val name: String, val mimeType: String, val size: Long)
