/*
 * Value snapshot of one shared file: its owner, descriptive fields, file metadata, extracted
 * excerpt and recipients. It also carries the scope with church, site and group ids, permission
 * flags, access level, unread state and creation and update times. As a data class it compares by
 * value, and copy() yields changed instances.
 */
package app.model

data class SharedDocument(
    val id: String,
    val ownerUserId: String,
    val ownerName: String,
    val title: String,
    val description: String,
    val category: String,
    val tags: List<String>,
    val scope: String,
    val churchId: String,
    val siteId: String,
    val groupId: String,
    val fileName: String,
    val mimeType: String,
    val fileSize: Long,
    val extractedExcerpt: String,
    val recipients: List<SharedDocumentRecipient>,
    val canEdit: Boolean,
    val canManage: Boolean,
    val accessLevel: String,
    val sharedBy: String,
    val unread: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
