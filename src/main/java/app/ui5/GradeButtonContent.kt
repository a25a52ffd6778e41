/*
 * Draws the text label of a button inside a row in the user's locale, with kind choosing one of
 * three labels.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale

/**
 * kind 0 and kind 1 pick the first two labels. Any other value, including a negative one, picks
 * the third.
 */
class GradeButtonContent(
    val locale: AppLocale,
    val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The second argument to shouldExecute is false only when changed has bit 16 set
                // and bit 1 clear. When shouldExecute returns false, skipToGroupEnd keeps the
                // previous text.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // CardScreens.localized receives five variants in a fixed order, with English
                    // third. All three branches must keep that same order so that each locale gets
                    // the matching text.
                    Material3.text(
                        CardScreens.localized(
                            locale,
                            "\u5728 AI \u5de5\u4f5c\u9801\u6279\u6539",
                            "\u5728 AI \u5de5\u4f5c\u9875\u6279\u6539",
                            "Grade with AI workspace",
                            "Nilai di ruang AI",
                            "AI \u4f5c\u696d\u753b\u9762\u3067\u63a1\u70b9",
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Short form of the first label, with the same five-variant order.
                    Material3.text(
                        CardScreens.localized(
                            locale,
                            "\u6279\u6539",
                            "\u6279\u6539",
                            "Grade",
                            "Nilai",
                            "\u63a1\u70b9",
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The default label, used for every kind other than 0 and 1. Its strings
                    // follow the same variant order.
                    Material3.text(
                        CardScreens.localized(
                            locale,
                            "AI \u5f59\u6574\u65e5\u5e38\u8207\u5c6c\u9748\u5224\u65b7\u8349\u7a3f",
                            "AI \u6c47\u603b\u65e5\u5e38\u4e0e\u5c5e\u7075\u5224\u65ad\u8349\u7a3f",
                            "Draft daily and spiritual assessment",
                            "Draf hasil harian dan penilaian rohani",
                            "\u65e5\u5e38\u30fb\u970a\u7684\u6240\u898b\u306e\u8349\u7a3f\u3092\u4f5c\u6210",
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
