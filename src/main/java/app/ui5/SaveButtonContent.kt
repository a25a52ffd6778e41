/*
 * Provides the row contents of two buttons, chosen by variant, and both read the locale from the
 * captured NativeUiState. Variant 0 draws a bold serif "J" badge, a fixed gap, a localized label,
 * a weighted spacer and a trailing forward arrow. Any other variant draws one text: the "Save and
 * submit" wording, localized for the state's locale. Both draw only when shouldExecute allows and
 * otherwise skip to the group end.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.AppLocale
import app.model.NativeUiState
import app.theme.AppColors

class SaveButtonContent(
    val appState: NativeUiState,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val scope = p1 as RowScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                // When bits 1-2 say nothing about the scope, this records whether the scope
                // changed: 4 if changed, 2 if not. For example, p3 = 0 with an unchanged scope
                // becomes 2, and (2 and 0x13) = 2 differs from 18, so the flag passed on is true.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 0x13) != 18)) {
                    Material3.text(
                        "J",
                        null,
                        AppColors.onSurface,
                        0L,
                        FontWeight.Bold,
                        FontFamily.Serif,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572870,
                        0,
                        261946
                    )
                    Layouts.spacer(Modifiers.width(Modifier, 7f), composer)
                    Material3.text(
                        pageLabel(appState.locale),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                    // layoutWeight(1f, true) takes the leftover width, so the arrow sits at the
                    // far end however long the label is.
                    Layouts.spacer(Layouts.layoutWeight(1.0f, true), composer)
                    Material3.icon(
                        Icons.AutoMirrored.Filled.ArrowForward,
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit
            }
           else -> {
                val scope = p1 as RowScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                // Unlike variant 0, this branch does not check the scope, so only bits 0 and 4
                // decide. For example, p3 = 16 gives 16, so the flag is false and the body may be
                // skipped.
                if (ComposeRuntime.shouldExecute(composer, intValue and 1, (intValue and 0x11) != 16)) {
                    val locale: AppLocale = appState.locale
                    Material3.text(
                        CardScreens.localize(
                            locale,
                            "儲存並繳交",
                            "保存并提交",
                            "Save and submit",
                            "Simpan dan kirim",
                            "保存して提出"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}

/**
 * The label of the variant-0 row beside the "J" badge: ask Jachin (the badge is the assistant's
 * initial and the trailing arrow opens it; guess, the first commit's function is missing).
 */
private fun pageLabel(locale: AppLocale): String = CardScreens.localize("askJachin", locale)
