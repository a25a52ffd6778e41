package app.ui5

/**
 * The steps of the church set-up flow, in the order its callers dispatch on (StepClickAction's
 * back step reads the ordinal: CHURCH goes back to ENTRY, ROLE to CHURCH, ROLE_SETUP to ROLE, and
 * the two flows that start from the entry choice, CREATE_CHURCH and SCHOOL, back to ENTRY; ENTRY
 * hands back to the caller). The flow starts at ENTRY (DefaultValueProvider kind 5). No file held
 * the enum; the names of the last three steps are guesses from the flow (join a church: church,
 * role, role set-up; or create a church; or the school connection).
 */
enum class EditorStep {
    ENTRY,
    CHURCH,
    ROLE,
    ROLE_SETUP,
    CREATE_CHURCH,
    SCHOOL,
}
