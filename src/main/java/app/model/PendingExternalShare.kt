/*
 * Holds a share's subject, text and file list together as one immutable value.
 */
package app.model

data class PendingExternalShare(val subject: String, val text: String, val files: List<IncomingShareFile>)
