package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.LocalizedStrings
import app.model.NativeUiState

/**
 * Content of the "Ask Jachin" button (ApiClient kind 20 builds it with kind 0): a send icon, then
 * "Ask Jachin" in the state's locale. It is the block of a composable lambda, so it takes the
 * composer and the changed flags itself and calls the adapters. No other kind is built, so [kind]
 * only keeps the callers' constructor shape.
 */
class ChatIconsLambda(
    private val state: NativeUiState,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            Material3.icon(Icons.AutoMirrored.Filled.Send, null, null, 0L, composer, 48, 12)
            Layouts.spacer(Modifiers.width(Modifier, 6), composer)
            Material3.text(
                LocalizedStrings.translate("askJachin", state.locale),
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0,
                0, 262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
