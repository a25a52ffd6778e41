/*
 * Immutable record of five account fields, compared by value across all of them.
 */
package app.model

data class DeviceAccount(
    val uid: String,
    val email: String,
    val displayName: String,
    val slotName: String,
    val current: Boolean
)
