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
    val updatedAt: Long = 0L,
    /** The id the server gave the note (its JSON id); blank for a note not yet saved. */
    val remoteId: String = ""
) {
    /**
     * The signed-in user wrote the note: the server grants can_manage_sharing to the author only, and
     * a note the user starts here is the user's own.
     */
    val isOwn: Boolean get() = canManageSharing

    /** The user may change whom the note is shared with, and delete it: the author (the note form's sharing rows). */
    val isEditable: Boolean get() = canManageSharing

    /** Sharing the note needs recipients picked: only where the user sets its sharing (a collaborator saves without). */
    val requiresSelection: Boolean get() = canManageSharing
}
