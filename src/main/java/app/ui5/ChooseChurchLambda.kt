package app.ui5

import app.account2.Composer
import app.data.ArrowIcons
import app.function.ContentLambda
import app.function.ValueCallback
import app.icons.AddIcons
import app.layout.Arrangements
import app.layout.LayoutComposables
import app.modifier.Modifier
import app.symbols.PlusIcons
import app.text.FontFamilies
import app.text.FontWeights
import app.theme.ThemeColors
import app.ui.screen.ActionButtonComposable
import app.ui.screen.AppStrings
import app.ui.screen.AppStringsLocal
import app.ui.screen.ColorScheme
import app.ui.screen.Colors
import app.ui.screen.Text

/**
 * Composable-lambda dispatcher. Each [kind] selects one composable-lambda body;
 * [s] resolves the label text of each body by its key.
 */
class ChooseChurchLambda(val s: ValueCallback, val kind: Int) : ContentLambda {
    /**
     * Entry point for every kind. p1 is never read. p2 must be a Composer and p3 an Int, or the
     * `as` casts throw ClassCastException before any body runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        // Only kind picks the body, and several kinds render the same key: 2 and 7 ("notNow"), 13,
        // 16 and any unlisted kind ("cancel"), 19 and 25 ("close"). Any value outside 0..28,
        // negative ones included, falls to the last branch and shows "cancel". Renumbering or
        // merging branches changes what a holder of a given kind sees.
        when (kind) {
            // Every body uses the same gate. The second argument is false only when bit 0x10 is
            // set and bit 0x1 is clear. For example, changed = 0x10 gives 0x10 == 0x10, so false
            // is passed, while 0x11 or 0x00 gives true. When the gate says no, skipToGroupEnd
            // replaces the body, so no text lookup through s happens on that pass. The `as String`
            // on each s result throws if s returns null or a non-String.
            0 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("resendEmail") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            1 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("checkedEmail") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            2 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            3 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("privacyConsent") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            4 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("forgotPassword") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // Icon, spacer and text are emitted in this order, and the parent lays them out in
            // emission order. Swapping the calls swaps them on screen.
            5 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                ActionButtonComposable(ArrowIcons.settings(), null, null, 0L, composer, 0x30, 0xC)
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 5),
                    composer
                )
                Text(
                    s("settings") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // This is the one row that puts the text before its icon. The forward arrow trails the
            // label, so keep this order.
            6 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                Text(
                    s("skipAndTry") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 6),
                    composer
                )
                ActionButtonComposable(AddIcons.arrowForward(), null, null, 0L, composer, 0x30, 0xC)
            } else composer.skipToGroupEnd()
            7 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            8 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("viewPrivacyPolicy") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            9 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("continue") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // The "J" here is a literal, not a key passed to s, so it is drawn as is in seedColor,
            // bold weight and the logo font, ahead of the looked-up label.
            10 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                Text(
                    "J", null, ThemeColors.seedColor, 0L, FontWeights.bold, FontFamilies.logo,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 0x3FF3A
                )
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 6),
                    composer
                )
                Text(
                    s("organizeWithAi") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            11 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                ActionButtonComposable(PlusIcons.add(), null, null, 0L, composer, 0x30, 0xC)
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 4),
                    composer
                )
                Text(
                    s("addTask") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // Kinds 12 and 28 show the same "delete" key. Only this one reads errorColor from
            // ColorScheme, and it reads it afresh on each executed pass.
            12 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("delete") as String, null,
                (composer.consume(ColorScheme.key) as Colors).errorColor,
                0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFA
            ) else composer.skipToGroupEnd()
            13 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            14 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("save") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            15 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("details") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            16 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            17 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                ActionButtonComposable(ArrowIcons.back(), null, null, 0L, composer, 0x30, 0xC)
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 6),
                    composer
                )
                Text(
                    s("back") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            // Text and color are read into locals first. ColorScheme is consumed only when the
            // gate lets the body run. The padding applies only to this label; no other kind passes
            // a modifier to Text.
            18 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                val text = s("noRoundtables") as String
                val color = (composer.consume(ColorScheme.key) as Colors).mutedTextColor
                Text(
                    text,
                    LayoutComposables.padding(Modifier, 0f, 18, 1),
                    color, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0x30, 0, 0x3FFF8
                )
            } else composer.skipToGroupEnd()
            19 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("close") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            20 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("similarTopics") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (composer.consume(AppStringsLocal.key) as AppStrings).sectionHeaderStyle,
                composer, 0, 0, 0x1FFFE
            ) else composer.skipToGroupEnd()
            21 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("roundtableLocked") as String, null,
                (composer.consume(ColorScheme.key) as Colors).mutedTextColor,
                0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFA
            ) else composer.skipToGroupEnd()
            // This body matches kind 17 except for the spacer width, which is 4 here and 6 there.
            // Merging the two would change the icon-to-text gap for one of them.
            22 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                ActionButtonComposable(ArrowIcons.back(), null, null, 0L, composer, 0x30, 0xC)
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 4),
                    composer
                )
                Text(
                    s("back") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            23 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                ActionButtonComposable(PlusIcons.add(), null, null, 0L, composer, 0x30, 0xC)
                LayoutComposables.spacer(
                    Arrangements.width(Modifier, 5),
                    composer
                )
                Text(
                    s("startRoundtable") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
                )
            } else composer.skipToGroupEnd()
            24 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("guestWelcomeBody") as String, null,
                (composer.consume(ColorScheme.key) as Colors).mutedTextColor,
                0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (composer.consume(AppStringsLocal.key) as AppStrings).bodyStyle,
                composer, 0, 0, 0x1FFFA
            ) else composer.skipToGroupEnd()
            25 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("close") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            26 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("editData") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            // A height spacer, not a width one, separates these two texts, so the seedColor
            // "settings" label sits above the "settingsTitle" headline. Both styles come from
            // AppStringsLocal and are read only when the body runs.
            27 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
                Text(
                    s("settings") as String, null, ThemeColors.seedColor, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    (composer.consume(AppStringsLocal.key) as AppStrings).labelStyle,
                    composer, 0, 0, 0x1FFFA
                )
                LayoutComposables.spacer(
                    Arrangements.height(Modifier, 7),
                    composer
                )
                Text(
                    s("settingsTitle") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    (composer.consume(AppStringsLocal.key) as AppStrings).headlineStyle,
                    composer, 0, 0, 0x1FFFE
                )
            } else composer.skipToGroupEnd()
            28 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("delete") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
            else -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) Text(
                s("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 0x3FFFE
            ) else composer.skipToGroupEnd()
        }
        // Unit is returned whether a body ran or the group was skipped, which satisfies the Any
        // return type of ContentLambda.
        return Unit
    }
}
