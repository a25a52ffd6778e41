/*
 * Supplies small composable bodies for button labels, section headers and full-width cards, one
 * body per kind value, chosen in a single when. Every branch takes the same steps: it casts the
 * Composer and the change flags, asks ComposeRuntime.shouldExecute whether to draw, and then
 * either emits Material3 text, icons, spacers or a surface, or calls skipToGroupEnd. All visible
 * wording comes from the strings function by key, such as save, writing, devotion and sharedInbox.
 * Several kinds draw the same thing: 0, 3 and the default draw save, 1 and 12 draw delete, and 2
 * and 7 draw cancel.
 */
package app.ui5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.theme.ThemeColors

/**
 * strings maps a key to display text and kind picks the branch. Both are fixed at construction, so
 * one instance always draws the same body.
 */
class WritingScreenLambda(
    @JvmField val strings: (String) -> Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * receiver is never read. changedArg must be a boxed Int, because the as Int cast throws for
     * any other type, Long included.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Any kind outside 0 to 14 falls to the else branch, so an unknown value draws the save
        // label without any error.
        when (kind) {
            0 -> {
                // Save button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The label is drawn only when shouldExecute returns true. It gets bit 1 of changed
                // and whether the bits under 0x11 differ from 16; changed = 16 makes that second
                // value false. Otherwise composer.skipToGroupEnd() runs and nothing is emitted.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // strings must return a non-null String for save, or the cast throws before
                    // anything is drawn.
                    Material3.text(strings.invoke("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // Skipping leaves in place what this group emitted on the previous
                    // composition, so the label stays on screen.
                    composer.skipToGroupEnd()
                }
            }
            // Draws the same text, color and arguments as kind 12. An edit to one does not carry
            // over to the other.
            1 -> {
                // Delete text button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The delete label takes its color from error of the ColorScheme read through
                    // Material3.LocalColorScheme, while save and cancel pass 0L for color.
                    Material3.text(strings.invoke("delete") as String, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).error.value.toLong(), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same body as kind 7.
            2 -> {
                // Cancel outlined button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same body as kind 0 and the else branch.
            3 -> {
                // Save button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(strings.invoke("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Writing section header
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The header draws three texts in a fixed order: title, library title, guide.
                    // The title uses ThemeColors.seedColor with typography labelMedium, the second
                    // text uses headlineMedium, and the guide uses color onSurfaceVariant.
                    val title = strings.invoke("writing") as String
                    // seedColor is taken from ThemeColors rather than the ColorScheme, so the
                    // title keeps that color whatever scheme the guide below reads.
                    val titleColor = ThemeColors.seedColor
                    // LocalTypography is looked up once but consumed again for each styled text,
                    // giving labelMedium first and headlineMedium second.
                    val localTypography = Material3.LocalTypography
                    Material3.text(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, localTypography) as Typography).labelMedium, composer, 0, 0, 131066)
                    // One gap value feeds both spacers, so both spacers get the same height. Kind
                    // 8 uses the same 6f.
                    val gap = 6f
                    val modifier = Modifier
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    Material3.text(strings.invoke("writingLibraryTitle") as String, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, localTypography) as Typography).headlineMedium, composer, 0, 0, 131070)
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    Material3.text(strings.invoke("guideWriting") as String, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A single text in titleLarge with no explicit color. Unlike the headers in kinds 4
            // and 8, it has no spacers or guide line.
            5 -> {
                // Shared inbox section title
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(strings.invoke("sharedInbox") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleLarge, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 6, 9 and 10 differ only in corner and body. Kind 6 uses 16 with
            // ScreenItemComposable kind 19, kind 9 uses 16 with LabelContent2 kind 1, and kind 10
            // uses 18 with LabelContent2 kind 2.
            6 -> {
                // Full-width card
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The card fills the full width (fraction 1.0f) with corner value 16 and color
                    // surfaceVariant. Its content comes from rememberLambda under a fixed key, and each call
                    // site keeps its own key.
                    Material3.surface(Modifiers.fillMaxWidth(Modifier, 1.0f), RoundedCornerShape(16.dp), (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, 0.0f,
                        0.0f, null, ComposeRuntime.rememberLambda(170331187, ScreenItemComposable(strings, 19), composer), composer, 12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Cancel text button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Built step for step like kind 4, with the devotion, devotionPlansTitle and
            // devotionPlanGuide keys in place of the writing ones.
            8 -> {
                // Devotion plans header
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val title = strings.invoke("devotion") as String
                    val titleColor = ThemeColors.seedColor
                    val localTypography = Material3.LocalTypography
                    Material3.text(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, localTypography) as Typography).labelMedium, composer, 0, 0, 131066)
                    val gap = 6f
                    val modifier = Modifier
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    Material3.text(strings.invoke("devotionPlansTitle") as String, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, localTypography) as Typography).headlineMedium, composer, 0, 0, 131070)
                    Layouts.spacer(Modifiers.height(modifier, gap), composer)
                    // As in kind 4, onSurfaceVariant is read from the ColorScheme on each
                    // composition, so the guide follows a scheme change.
                    Material3.text(strings.invoke("devotionPlanGuide") as String, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                // Full-width card
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // The body is LabelContent2 kind 1; kind 10 uses kind 2 with a
                    // different key.
                    Material3.surface(Modifiers.fillMaxWidth(Modifier, 1.0f), RoundedCornerShape(16.dp), (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, 0.0f,
                        0.0f, null, ComposeRuntime.rememberLambda(259801552, LabelContent2(strings, 1), composer), composer,
                        12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same as kind 9 apart from the 18 corner, its own rememberLambda key and
            // LabelContent2 kind 2.
            10 -> {
                // Full-width card
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.surface(Modifiers.fillMaxWidth(Modifier, 1.0f), RoundedCornerShape(18.dp), (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).surfaceVariant.value.toLong(), 0L, 0.0f,
                        0.0f, null, ComposeRuntime.rememberLambda(-899068557, LabelContent2(strings, 2), composer), composer,
                        12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 11, 13 and 14 share one layout: the Add icon, a width spacer, then the text,
            // in that order. Kinds 11 and 14 use a 7f spacer and kind 13 uses 6f.
            11 -> {
                // New writing button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(Modifier, 7f), composer)
                    Material3.text(strings.invoke("newWriting") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Mirror of kind 1, with the error color read from the current ColorScheme.
            12 -> {
                // Delete text button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.text(strings.invoke("delete") as String, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).error.value.toLong(), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                // Add schedule button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(Modifier, 6f), composer)
                    Material3.text(strings.invoke("addSchedule") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same layout as kind 11, with only the newDevotionPlan key in place of newWriting.
            14 -> {
                // New devotion plan button label
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    Layouts.spacer(Modifiers.width(Modifier, 7f), composer)
                    Material3.text(strings.invoke("newDevotionPlan") as String, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> { // Save text button label (default)
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    // Same body as kinds 0 and 3, so all three need strings to return a String for
                    // save.
                    Material3.text(strings.invoke("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, so the result is always Unit, whether the body drew or was
        // skipped.
        return Unit
    }
}
