/*
 * Describes a selectable scripture version by code, label and availability.
 */
package app.ui5

data class ScriptureVersionOption(
    val code: String,
    val label: String,
    val available: Boolean
)
