/*
 * Holds one church site's editable name, location and attendance text, each defaulting empty.
 */
package app.ui5

data class EditableChurchSite(
    val name: String = "",
    val location: String = "",
    val attendance: String = ""
)
