/*
 * Pairs a path with a MIME type string; neither is validated here.
 */
package app.model

data class DocumentOpenRequest(val path: String, val mimeType: String)
