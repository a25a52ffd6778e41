package app.ui.compose

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.account.AssistantViewModel
import app.model.AuthMode
import app.model.NativeUiState

/**
 * The sign-in screen's back action (AuthRouteContent builds it with kind 10): from the register
 * form back to login, else the activity finishes.
 */
class ActivityLauncher(
    val viewModel: AssistantViewModel,
    val activity: Activity,
    val stateHolder: MutableState<NativeUiState>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (stateHolder.value.authMode == AuthMode.REGISTER) {
            viewModel.setAuthMode(AuthMode.LOGIN)
        } else {
            activity.finish()
        }
    }
}
