/*
 * Holds a chat message whose id defaults to a fresh random UUID for each new instance.
 */
package app.model

import java.util.UUID

data class ChatMessage @JvmOverloads constructor(
    val role: String,
    val content: String,
    val id: String = UUID.randomUUID().toString(),
)
