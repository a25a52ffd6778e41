package app.ui5

import app.account2.Composer
import app.icons.ButtonIcons
import app.model.AppLocale
import app.model.NativeUiState
import app.theme.AppColors
import app.ui.compose.ButtonScope
import app.ui.compose.LayoutComposables
import app.ui.compose.ModifierCompanion
import app.ui.compose.Sizes
import app.ui.screen.Icon
import app.ui.screen.Text
import app.ui.text.FontFamilies
import app.ui.text.FontWeights

/**
 * Content for a button row, picked by variant: 0 draws a badge, the page label and a trailing
 * icon; any other value draws only the localized save-and-submit label.
 */
class SaveButtonContent(
    val appState: NativeUiState,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val scope = p1 as ButtonScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                // When bits 2 and 4 are both clear, the scope's change state was left open by the
                // caller, so it is filled in here: 4 if the scope changed, 2 if not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18, that is 16 and 2 set
                // with bit 1 clear; a value of 2, for example, still runs it.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    Text(
                        "J",
                        null,
                        AppColors.onSurface,
                        0L,
                        FontWeights.badge,
                        FontFamilies.badge,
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
                    LayoutComposables.spacer(Sizes.width(ModifierCompanion, 7f), composer)
                    Text(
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
                    // Weight 1 takes all space left in the row, which pushes the icon to the
                    // trailing edge.
                    LayoutComposables.spacer(scope.weight(1.0f), composer)
                    Icon(
                        ButtonIcons.trailing(),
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
                val scope = p1 as ButtonScope
                var composer = p2 as Composer
                var intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val locale: AppLocale = appState.locale
                    // One string per supported locale, in the order localize expects them.
                    Text(
                        localize(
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
