/*
 * Runs one of two account flows chosen by variant: 0 posts a password-reset request and flags it
 * sent in the view model's UI state, and any other value signs in through Firebase Auth.
 */
package app.account

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

class PasswordResetCoroutine(
    private val variant: Int,
    private val viewModel: AssistantViewModel,
    private val username: String,
    private val email: String,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                // Locale is read once, so the body's language tag and the locale argument always
                // match.
                val locale = viewModel.uiState.value.locale
                viewModel.apiHolder.api.request(
                    path = "/api/auth/firebase/password-reset",
                    method = "POST",
                    body = JSONObject()
                        .put("username", username.trim())
                        .put("email", email.trim())
                        .put("locale", locale.languageTag),
                    locale = locale,
                )
                // This is reached only when request returns without throwing.
                viewModel.uiState.update {
                    it.copy(message = "password_reset_sent")
                }
            }

            else -> {
                val auth = viewModel.auth
                // In this variant the first value is the sign-in e-mail and the second the password
                val result = auth.signInWithEmailAndPassword(username.trim(), email).await()
                // A null user throws with the invalid_credentials key instead of reaching
                // completeSignIn.
                viewModel.completeSignIn(
                    result.user ?: throw IllegalStateException("invalid_credentials"),
                )
            }
        }
    }
}
