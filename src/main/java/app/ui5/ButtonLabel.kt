package app.ui5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.model.NativeUiState

/**
 * The password-reset form's send label (UiLambda kind 6, kind 10): a small spinner while the view
 * model works, then the localized "send the reset e-mail" text from [strings]. The first commit
 * builds it as `ButtonLabel(state, strings, 10)`, a kind of an R8-merged content class that no file
 * holds; written from its caller. The button calls it as (RowScope, Composer, changed); [invoke]
 * goes through the Java adapter to [Content].
 */
class ButtonLabel(
    @JvmField val state: NativeUiState,
    @JvmField val strings: (Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.buttonLabel(this, composer as Composer, changed as Int)
        return Unit
    }

    @Composable
    fun Content() {
        if (state.busy) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(strings("sendPasswordReset") as String)
    }
}
