package app.ui5

import androidx.compose.runtime.MutableState
import app.model.OrganizationSiteProfile

/** Stores edited text into one field of the profile kept under [key]; [kind] selects the field. */
class TextChangeHandler(
    private val kind: Int,
    private val key: String,
    private val profile: OrganizationSiteProfile,
    private val state: MutableState<Map<String, OrganizationSiteProfile>>,
) : (String) -> Unit {
    override fun invoke(next: String) {
        // Each edit copies the profile captured at construction and replaces only the entry under
        // key; entries under other keys are kept.
        val previous = state.value
        when (kind) {
            // Non-digits are dropped before parsing, so "1,200" stores 1200. An empty result or an
            // Int overflow stores 0.
            0 -> state.value = previous + (key to profile.copy(
                attendance = next.filter { it.isDigit() }.toIntOrNull() ?: 0))
            1 -> state.value = previous + (key to profile.copy(
                groupCount = next.filter { it.isDigit() }.toIntOrNull() ?: 0))
            2 -> state.value = previous + (key to profile.copy(meetingTime = next))
            else -> state.value = previous + (key to profile.copy(goal = next))
        }
    }

    /**
     * The argument order the lowered callers build it with (SubmissionContentLambda kind 1 and
     * ServiceHost: key, profile, state, then the field's kind).
     */
    constructor(
        key: String,
        profile: OrganizationSiteProfile,
        state: MutableState<Map<String, OrganizationSiteProfile>>,
        kind: Int,
    ) : this(kind, key, profile, state)
}
