/*
 * Holds one notification category option: an id, a title and a body.
 */
package app.ui5

data class NotificationCategoryOption(val id: String, val title: String, val body: String)
