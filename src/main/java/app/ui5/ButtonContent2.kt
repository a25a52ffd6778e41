/*
 * Draws one of three bodies as a three-argument composable lambda, and kind picks which. Kind 0
 * shows an 18 dp spinner or a verify label, and kinds other than 0 and 1 show a 17 dp spinner or
 * the save label; both switch on state.telradorLoading. Kind 1 shows the error text for
 * state.message. Every body is drawn only when ComposeRuntime.shouldExecute allows it.
 */
package app.ui5

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale
import app.model.NativeUiState

class ButtonContent2(
    private val state: NativeUiState,
    private val session: AppLocale,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes session first and always sets kind 1, the error-text body. Kind 0 and the save body
     * come only from the primary constructor.
     */
    constructor(session: AppLocale, state: NativeUiState) : this(state, session, 1)

    /**
     * The first argument is never read. p2 must be a Composer and p3 an Int, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (kind) {
            0 -> {
                // The third argument is false only when bits 0 and 4 of changed read 0 and 1. For
                // example, changed 16 gives 16 and 0x11 == 16, so false; changed 17 gives 17, so
                // true. A false result from shouldExecute leads to skipToGroupEnd, which keeps the
                // earlier output.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Progress spinner replaces the label while verification runs
                    if (state.telradorLoading) {
                        // Each branch opens a replace group with its own key, so the composer
                        // treats the spinner and the label as different content when
                        // telradorLoading flips.
                        composer.startReplaceGroup(-505621430)
                        Material3.circularProgressIndicator(Modifier.size(18.dp), 0L, 2.dp.value, 0L, 0, 0.0F, composer, 390, 58)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-505419961)
                        // The label is whatever UiKit.pickText returns for session and the five
                        // fixed variants.
                        Material3.text(
                            UiKit.pickText(
                                session, "\u9a57\u8b49\u4e26\u7d81\u5b9a", "\u9a8c\u8bc1\u5e76\u7ed1\u5b9a",
                                "Verify and link", "Verifikasi dan hubungkan",
                                "\u78ba\u8a8d\u3057\u3066\u9023\u643a"
                            ), null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Drawn in the theme's error color, read from Material3.LocalColorScheme during
                    // composition.
                    Material3.text(
                        UiKit.errorText(state.message, session), null,
                        Material3.error(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This is the same spinner-or-label switch as kind 0, with a 17 dp spinner, its
                // own group keys, and the label from UiKit.translate("save", session).
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Progress spinner replaces the label while saving
                    if (state.telradorLoading) {
                        composer.startReplaceGroup(-76558512)
                        Material3.circularProgressIndicator(Modifier.size(17.dp), 0L, 2.dp.value, 0L, 0, 0.0F, composer, 390, 58)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-76321765)
                        Material3.text(
                            UiKit.translate("save", session), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
