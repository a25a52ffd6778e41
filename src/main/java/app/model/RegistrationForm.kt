package app.model

/**
 * There are no defaults, so privacyPolicyAccepted and privacyPolicyVersion must both be supplied.
 */
data class RegistrationForm(
    val username: String,
    val email: String,
    val phone: String,
    val password: String,
    val privacyPolicyAccepted: Boolean,
    val privacyPolicyVersion: String,
)
