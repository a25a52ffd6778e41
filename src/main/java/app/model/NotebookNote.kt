package app.model

/**
 * Only id is required; defaults describe a private, owner-editable note with owner access and zero
 * timestamps.
 */
data class NotebookNote(
    val id: String,
    val ownerUserId: String = "",
    val ownerName: String = "",
    val title: String = "",
    val content: String = "",
    val category: String = "",
    val timelineDate: String = "",
    val tags: List<String> = emptyList(),
    val visibility: String = "private",
    val recipients: List<NotebookRecipient> = emptyList(),
    val canEdit: Boolean = true,
    val canManageSharing: Boolean = true,
    val shareAccess: String = "owner",
    val sharedBy: String = "",
    val unread: Boolean = false,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L
)
