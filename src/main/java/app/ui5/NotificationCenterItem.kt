/*
 * Holds one notification's title and body and the content section it leads to.
 */
package app.ui5

import app.model.ContentType

data class NotificationCenterItem(val title: String, val body: String, val destination: ContentType)
