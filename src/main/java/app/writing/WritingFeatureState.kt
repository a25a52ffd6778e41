/*
 * Immutable snapshot of the writing screen: document lists, the open document and its suggestion,
 * busy flags, and one pending message key or error text.
 */
package app.writing

import app.model.SharedItem
import app.model.WritingDocument

data class WritingFeatureState(
    val documents: List<WritingDocument> = emptyList(),
    val activeDocument: WritingDocument? = null,
    val suggestion: String? = null,
    val sharedInbox: List<SharedItem> = emptyList(),
    val loading: Boolean = false,
    val generating: Boolean = false,
    val inboxLoading: Boolean = false,
    val shareSending: Boolean = false,
    val initialized: Boolean = false,
    val message: String? = null,
)
