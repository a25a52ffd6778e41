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
) {
    /** The order the sign-in screen's submit (LoginAction) passes: the policy version before the consent. */
    constructor(name: String, address: String, phoneNumber: String, secret: String, policyVersion: String, accepted: Boolean) :
        this(name, address, phoneNumber, secret, accepted, policyVersion)
}
