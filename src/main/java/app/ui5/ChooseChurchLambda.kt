/*
 * Renders one of twenty-nine numbered composable bodies, picked by the integer kind, or a fallback
 * body for any other kind; every body emits a text label, and some add an icon and a spacer. An
 * instance is invoked like a three-argument Compose lambda: the second argument must be the
 * Composer and the third the Int of change flags. Each branch first asks
 * ComposeRuntime.shouldExecute whether to emit, and calls skipToGroupEnd otherwise. Label text is
 * not stored in the class; each run calls s with a fixed key, so a change in what s returns shows
 * on the next run.
 */
package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.theme.ThemeColors

/**
 * Composable-lambda dispatcher. Each [kind] selects one composable-lambda body;
 * [s] resolves the label text of each body by its key.
 */
class ChooseChurchLambda(val s: (String) -> Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The casts on p2 and p3 throw when the caller passes anything other than a Composer second
     * and an Int third, so that argument order is a precondition of every call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        // kind is a val, so one instance always draws the same body; any value outside 0 to 28,
        // negative ones included, falls to the else branch and shows the cancel label.
        when (kind) {
            // Every branch uses the same gate: the low bit of changed, and whether changed masked
            // with 0x11 differs from 0x10. For changed = 0x10 the mask gives 0x10, so the flag is
            // false; for 0x11 or 0 it is true. The result of s is cast to String, so a key for
            // which s returns null or a non-String throws here.
            0 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("resendEmail") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // Same shape as kind 0; only the key passed to s differs.
            1 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("checkedEmail") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // Kinds 2 and 7 make identical calls for the notNow label, so a change meant for both
            // must be made in both branches.
            2 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            3 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("privacyConsent") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            4 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("forgotPassword") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // Emission order is icon, spacer, text, so the icon comes first in whatever parent
            // layout the caller supplies.
            5 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                // Every icon call in this class passes null second and the same trailing 0x30 and
                // 0xC, so a new icon body can copy this call and change only the vector.
                Material3.icon(Icons.Filled.Settings, null, null, 0L, composer, 0x30, 0xC)
                Layouts.spacer(
                    Modifiers.width(Modifier, 5),
                    composer
                )
                Material3.text(
                    s("settings") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // This body reverses the usual order: text first, then the spacer, then the forward
            // arrow.
            6 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                Material3.text(
                    s("skipAndTry") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
                Layouts.spacer(
                    Modifiers.width(Modifier, 6),
                    composer
                )
                Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, composer, 0x30, 0xC)
            } else composer.skipToGroupEnd()
            // Duplicate of kind 2; both show notNow.
            7 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            8 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("viewPrivacyPolicy") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // Plain label calls like this one end in 0, 0, 0x3FFFE; branches that pass a color end
            // in 0x3FFFA, those that pass a style end in 0x1FFFE, and those with both end in
            // 0x1FFFA, so copying a call means copying its trailing values with it.
            9 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("continue") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            10 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                // The letter J is a literal, not looked up through s, drawn bold and serif in
                // ThemeColors.seedColor; its trailing values 1572870 and 0x3FF3A differ from every
                // other text call here.
                Material3.text(
                    "J", null, ThemeColors.seedColor, 0L, FontWeight.Bold, FontFamily.Serif,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 0x3FF3A
                )
                Layouts.spacer(
                    Modifiers.width(Modifier, 6),
                    composer
                )
                Material3.text(
                    s("organizeWithAi") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            11 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                // Same layout as kind 23 except the spacer is 4 wide here and 5 there.
                Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 0x30, 0xC)
                Layouts.spacer(
                    Modifiers.width(Modifier, 4),
                    composer
                )
                Material3.text(
                    s("addTask") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // The error color is read from LocalColorScheme only when the body runs, and its
            // packed value is converted to Long for the color argument. Kind 28 shows the same
            // delete label without this color.
            12 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("delete") as String, null,
                (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).error.value.toLong(),
                0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFA
            ) else composer.skipToGroupEnd()
            // Kinds 13 and 16 and the else branch all show the cancel label with the same
            // arguments.
            13 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            14 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            15 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("details") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            16 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // Kinds 17 and 22 both show a back arrow and the back label; they differ only in
            // spacer width, 6 here and 4 there.
            17 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                Material3.icon(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, composer, 0x30, 0xC)
                Layouts.spacer(
                    Modifiers.width(Modifier, 6),
                    composer
                )
                Material3.text(
                    s("back") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            18 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                // Text and color are read into locals before the call, so s and the color lookup
                // run before Material3.text starts.
                val text = s("noRoundtables") as String
                val color = (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                // This is the only body that passes a modifier to text, built with 0f and 18f; its
                // third trailing value is 0x30 where the plain label calls pass 0.
                Material3.text(
                    text,
                    Modifiers.paddingSymmetric(Modifier, 0f, 18f, 1),
                    color, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0x30, 0, 0x3FFF8
                )
            } else composer.skipToGroupEnd()
            // Kinds 19 and 25 both show the close label.
            19 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("close") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // The style is the titleMedium entry of LocalTypography, read only when the body runs.
            20 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("similarTopics") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium,
                composer, 0, 0, 0x1FFFE
            ) else composer.skipToGroupEnd()
            // Colored with onSurfaceVariant from LocalColorScheme, like kinds 18 and 24.
            21 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("roundtableLocked") as String, null,
                (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFA
            ) else composer.skipToGroupEnd()
            22 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                // Same as kind 17 but with a narrower spacer.
                Material3.icon(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, composer, 0x30, 0xC)
                Layouts.spacer(
                    Modifiers.width(Modifier, 4),
                    composer
                )
                Material3.text(
                    s("back") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // Add icon, spacer of 5, then the startRoundtable label; kind 11 uses the same icon
            // with a spacer of 4.
            23 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 0x30, 0xC)
                Layouts.spacer(
                    Modifiers.width(Modifier, 5),
                    composer
                )
                Material3.text(
                    s("startRoundtable") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // Both a color and a style are passed here, each read from its own composition local,
            // which is why the last trailing value is 0x1FFFA.
            24 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("guestWelcomeBody") as String, null,
                (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodyMedium,
                composer, 0, 0, 0x1FFFA
            ) else composer.skipToGroupEnd()
            25 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("close") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // A single label, no icon or color.
            26 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("editData") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // A height spacer, not a width one, separates these two texts, so the seedColor
            // "settings" label sits above the "settingsTitle" headline. Both styles come from
            // LocalTypography and are read only when the body runs.
            27 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) {
                Material3.text(
                    s("settings") as String, null, ThemeColors.seedColor, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelMedium,
                    composer, 0, 0, 0x1FFFA
                )
                // The spacer uses Modifiers.height with 7, where every other spacer in this class
                // uses Modifiers.width.
                Layouts.spacer(
                    Modifiers.height(Modifier, 7),
                    composer
                )
                Material3.text(
                    s("settingsTitle") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).headlineMedium,
                    composer, 0, 0, 0x1FFFE
                )
            } else composer.skipToGroupEnd()
            // Unlike kind 12, this delete label takes no color, so it uses the same trailing
            // values as the plain labels.
            28 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("delete") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            else -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 0x10)) Material3.text(
                s("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
        }
        // Unit is returned whether a body ran or the group was skipped, which satisfies the Any
        // return type of Function3.
        return Unit
    }
}
