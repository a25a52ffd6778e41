package app.model

import collection.ItemList

/**
 * equals and hashCode depend on ItemList's own equality for submissions and feedback.
 */
data class TelradorAssignmentDetail(
    val assignment: TelradorAssignment,
    val submissions: ItemList,
    val feedback: ItemList,
)
