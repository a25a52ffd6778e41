package app.account

import com.google.firebase.auth.FirebaseUser

/**
 * Registers a Google user who has no account yet, with the username and phone number checked by
 * [AssistantViewModel.completeGoogleProfile], then signs the account in (see [createUserState]).
 */
internal class ProfileSetupTask(
    private val username: String,
    private val user: FirebaseUser,
    private val phone: String,
    private val viewModel: AssistantViewModel,
) {
    suspend fun run() = viewModel.createUserState(username, user, user.email, phone)
}
