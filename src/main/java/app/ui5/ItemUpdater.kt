/*
 * The list is rebuilt with `mapIndexed` and reassigned whole, so readers of the state get a new
 * value. Kind 0 sets the name, kind 1 the location, and any other kind the attendance. An index
 * outside the list leaves every site as it was.
 */
package app.ui5

import androidx.compose.runtime.MutableState

// Updates one field of the site at the given index.
class ItemUpdater(
    private val sites: MutableState<List<EditableChurchSite>>,
    private val index: Int,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(changed: String) {
        when (kind) {
            0 -> {
                sites.value = sites.value.mapIndexed { i, site ->
                    if (i == index) site.copy(name = changed) else site
                }
            }
            1 -> {
                sites.value = sites.value.mapIndexed { i, site ->
                    if (i == index) site.copy(location = changed) else site
                }
            }
            else -> {
                // For example, typing "1,2a0" stores "120"; text with no digits stores an empty
                // string.
                sites.value = sites.value.mapIndexed { i, site ->
                    // Attendance keeps digits only.
                    if (i == index) site.copy(attendance = changed.filter { it.isDigit() }) else site
                }
            }
        }
    }
}
