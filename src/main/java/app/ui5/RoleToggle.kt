/*
 * Toggles a person in a shared selection of ids: multi-select roles add or remove the person's id,
 * and any other role replaces the selection with that id alone.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.OrganizationSiteOption

class RoleToggle(private val role: String, private val removeMatching: Boolean, private val person: OrganizationSiteOption, private val members: MutableState<List<String>>) : () -> Any {
    override fun invoke(): Any {
        val orgId = person.id
        val result: List<String>
        if (role in listOf("pastor", "lead_pastor", "coworker")) {
            if (removeMatching) {
                // Example: [a, b] minus a gives [b]; [a] minus a gives an empty list, so [a] is
                // kept.
                val remaining = members.value.filterNot { it == orgId }
                // never leave the selection empty
                result = if (remaining.isEmpty()) listOf(orgId) else remaining
            } else {
                // Appends without checking whether the id is already present.
                result = members.value + orgId
            }
        } else {
            result = listOf(orgId)
        }
        members.value = result
        return Unit
    }
}
