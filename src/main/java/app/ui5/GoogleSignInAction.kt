/*
 * Runs a Google sign-in as a suspend function. It gets a token for serverClientId through
 * CardScreens.fetchCardLabel, passes it with isPersistent to the view model, and turns any other
 * failure, including one from signInWithGoogle, into an error report.
 */
package app.ui5

import android.app.Activity
import app.account.AssistantViewModel
import androidx.credentials.exceptions.GetCredentialCancellationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class GoogleSignInAction(
    val resumeClient: AssistantViewModel,
    val activity: Activity,
    val serverClientId: String,
    val isPersistent: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val token = CardScreens.fetchCardLabel(activity, serverClientId)
            resumeClient.signInWithGoogle(token, isPersistent)
        } catch (e: GetCredentialCancellationException) {
            // A cancelled sign-in is not reported as a failure.
        } catch (e: CancellationException) {
            // This catch must come before the generic Exception catch. Otherwise coroutine
            // cancellation would be swallowed and reported as a sign-in error.
            throw e
        } catch (e: Exception) {
            resumeClient.reportError("google_sign_in_failed")
        }
    }
}
