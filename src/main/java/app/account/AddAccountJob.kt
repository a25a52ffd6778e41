package app.account

/** Signs another account in beside the saved ones and makes it the active one (see [signInWithEmail]). */
internal class AddAccountJob(
    private val viewModel: AssistantViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun run() = viewModel.signInWithEmail(email, password)
}
