/*
 * Immutable value grouping binding state, an optional institution, role and class id lists, a
 * display name and permissions.
 */
package app.model

data class TelradorContext(
    val bound: Boolean,
    val institution: TelradorInstitution?,
    val roles: List<String>,
    val classIds: List<String>,
    val displayName: String,
    val permissions: TelradorPermissions
) {
    /**
     * The no-argument constructor yields an unbound context: null institution, empty lists, blank
     * name, and all nine permission flags false.
     */
    constructor() : this(
        false,
        null,
        emptyList(),
        emptyList(),
        "",
        TelradorPermissions(false, false, false, false, false, false, false, false, false)
    )
}
