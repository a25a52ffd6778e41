/*
 * Draws one of many small composable contents, such as button labels, icon-and-label rows and
 * onboarding headers, chosen by an actionIndex fixed at construction and localized for the stored
 * locale. Compose calls invoke with a scope, a Composer and an Int of flags. Each branch passes
 * the low flag bit and a masked flag test to ComposeRuntime.shouldExecute, then either emits
 * Material3 text, icon, spacer or surface calls or calls skipToGroupEnd. Only branch 6 reads the
 * scope and adds its own changed bits first. Strings come either from shared lookup helpers keyed
 * by name or from inline tables indexed by the locale's ordinal.
 */
package app.ui5

import app.model.AppLocale
import app.model.LocalizedStrings
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.theme.ThemeColors

// Contents of buttons and list items; actionIndex selects which one is drawn.
class OnboardingActionLambda(
    val locale: AppLocale,
    val actionIndex: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Returns Unit after one branch has drawn or skipped. Both actionIndex and locale are fixed
     * per instance, so repeated calls render the same content and only the Composer and flags
     * differ.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // In every branch p2 must be a Composer and p3 an Int, and any other type throws
        // ClassCastException.
        val composer = p2 as Composer
        // The flags Int is reused unchanged by every branch except 6, which derives its own copy
        // before testing it.
        val i = p3 as Int
        // Each branch draws only when the composer asks for it, otherwise it skips the group.
        when (actionIndex) {
            // With i = 16, the low bit is 0 and (16 and 0x11) is 16, so false is passed as the
            // third argument. With i = 17, the bit is 1 and the test is true. Every branch except
            // 6 repeats this same pair of arguments.
            0 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // The label is looked up in LocalizedStrings by the key "delete". Branches 1, 5
                // and 22 and the cancel helper make the same call with "cancel".
                Material3.text(LocalizedStrings.translate("delete", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                // Skipping to the group end gives the composer a matching path when nothing is
                // emitted, so each drawing path here has this else beside it.
                composer.skipToGroupEnd()
            }

            1 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(LocalizedStrings.translate("cancel", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            2 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // The ordinal is read once and reused by the three tables below. An ordinal above
                // 4 throws NoWhenBranchMatchedException at the first table, before anything is
                // drawn.
                val localeIndex = locale.ordinal
                val localBrandColor = when (localeIndex) {
                    // All five accepted ordinals map to the same brand color, so this when changes
                    // the color for no locale and only rejects unlisted ordinals.
                    0, 1, 2, 3, 4 -> ThemeColors.brandColor
                    else -> throw NoWhenBranchMatchedException()
                }
                // Typography is consumed twice from this composition local, once for labelMedium
                // and once for headlineSmall. Each cast throws if the local holds another type.
                val typographyLocal = Material3.LocalTypography
                Material3.text(
                    "QUILLON", null, localBrandColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 0, 0, 131066,
                )
                // Vertical gaps of 7 and then 6 separate the brand line, the title and the hint.
                Layouts.spacer(Modifiers.height(Modifier.Companion, 7), composer)
                // Ordinal 0 picks Traditional Chinese, 1 Simplified Chinese, 2 English, 3 Japanese
                // and 4 Indonesian. The other inline tables in this class use the same order.
                val localizedConnectionTitle = when (localeIndex) {
                    0 -> "Quillon 學校連接"
                    1 -> "Quillon 学校连接"
                    2 -> "Quillon school connection"
                    3 -> "Quillon 学校連携"
                    4 -> "Koneksi sekolah Quillon"
                    else -> throw NoWhenBranchMatchedException()
                }
                Material3.text(
                    localizedConnectionTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, typographyLocal) as Typography).headlineSmall, composer, 0, 0, 131070,
                )
                Layouts.spacer(Modifiers.height(Modifier.Companion, 6), composer)
                val localizedConnectionHint = when (localeIndex) {
                    0 -> "選擇學校與身分後，未來可在權限範圍內查看學校生活與教會牧養的關聯情況。"
                    1 -> "选择学校与身份后，未来可在权限范围内查看学校生活与教会牧养的关联情况。"
                    2 -> "Choose a school and role to view authorized connections between school life and church care."
                    3 -> "学校と役割を選び、権限の範囲で学校生活と教会の牧会とのつながりを確認します。"
                    4 -> "Pilih sekolah dan peran untuk melihat hubungan yang diizinkan antara kehidupan sekolah dan penggembalaan gereja."
                    else -> throw NoWhenBranchMatchedException()
                }

                // The hint is drawn in the theme's onSurfaceVariant color, whose raw value is
                // converted to a Long for the adapter's color parameter.
                Material3.text(
                    localizedConnectionHint, null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                )
            } else {
                composer.skipToGroupEnd()
            }

            3 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // Only ordinals 0 to 4 are accepted, and any other ordinal throws before the title
                // is drawn.
                val localizedRoleTitle = when (locale.ordinal) {
                    0 -> "選擇認證身分"
                    1 -> "选择认证身份"
                    2 -> "Choose verification role"
                    3 -> "認証する役割を選択"
                    4 -> "Pilih peran verifikasi"
                    else -> throw NoWhenBranchMatchedException()
                }
                Material3.text(
                    localizedRoleTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium, composer, 0, 0, 131070,
                )
            } else {
                composer.skipToGroupEnd()
            }

            4 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // The card fills the full width, has corners of 16.dp and a 1.dp outlineVariant
                // border, and is filled with the scheme's surface color.
                val modifier = Modifiers.fillMaxWidth(Modifier.Companion, 1.0f)
                val shape = RoundedCornerShape(16.dp)
                val colorLocal = Material3.LocalColorScheme
                // The card's inner content is not drawn here. It comes from a remembered lambda
                // built from ChapterVersionsContinuation with the same locale and index 6.
                Material3.surface(
                    modifier,
                    shape,
                    (ComposeRuntime.consume(composer, colorLocal) as ColorScheme).surface.value.toLong(),
                    0L,
                    0.0f,
                    0.0f,
                    BorderStroke(1.dp, (ComposeRuntime.consume(composer, colorLocal) as ColorScheme).outlineVariant),
                    ComposeRuntime.rememberLambda(-1899008505, ChapterVersionsContinuation(locale, 6), composer),
                    composer,
                    12582918,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }

            // Draws the same label as branches 1 and 22 and the renderCancelButton helper.
            5 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(LocalizedStrings.translate("cancel", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            6 -> {
                // p1 is read only here. The cast throws if the caller passes null or anything
                // other than a RowScope, while the other branches ignore p1 entirely.
                val scope = p1 as RowScope
                var flags = i
                // Only when neither bit 2 nor bit 4 is already set does the branch ask
                // composer.changed about the scope and record the answer: 4 if it changed, 2 if
                // not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // With i = 16 and a changed scope, flags becomes 20, and 20 and 0x13 is 16, so the
                // test is true. With an unchanged scope, flags becomes 18, which masks to 18 and
                // makes the test false. The 0x13 mask is the 0x11 used elsewhere plus the scope
                // bit.
                if (ComposeRuntime.shouldExecute(composer, flags and 1, (flags and 0x13) != 18)) {
                    // weight is a RowScope extension, so it is built inside with(scope). The name
                    // takes the row width left over after the dropdown arrow drawn next to it.
                    Material3.text(
                        CardScreens.localeDisplayName(locale), with(scope) { Modifier.weight(1.0f) }, 0L, 0L, null, null, 0L, null, TextAlign.Start, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 261116,
                    )
                    Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // Only the word after the fixed "NORVALE · " prefix depends on the locale.
                // pickByLocale receives the five strings in the order Traditional Chinese,
                // Simplified Chinese, English, Indonesian, Japanese.
                val localizedTitle = "NORVALE · ${
                    CardScreens.pickByLocale(
                        locale,
                        "學習",
                        "学习",
                        "LEARNING",
                        "BELAJAR",
                        "学習"
                    )
                }"

                // Typography is read from the same local twice, for labelMedium on the title and
                // headlineSmall on the heading.
                val typographyLocal = Material3.LocalTypography
                Material3.text(
                    localizedTitle, null, ThemeColors.brandColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelMedium, composer, 384, 0, 131066,
                )
                // Modifier.Companion is the empty modifier, and it is reused as the base for both
                // spacers below.
                val scopeInstance = Modifier.Companion
                Layouts.spacer(Modifiers.height(scopeInstance, 7), composer)
                Material3.text(
                    CardScreens.pickByLocale(
                        locale,
                        "選擇你的學習方向",
                        "选择你的学习方向",
                        "Choose a learning path",
                        "Pilih jalur belajar",
                        "学習コースを選択"
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(composer, typographyLocal) as Typography).headlineSmall, composer, 0, 0, 131070,
                )
                Layouts.spacer(Modifiers.height(scopeInstance, 6), composer)
                // As in branch 2, the hint uses onSurfaceVariant while the heading above keeps the
                // default color.
                Material3.text(
                    CardScreens.pickByLocale(
                        locale,
                        "課程會保留進度，並可在未來連接指定學校或 Norvale 內建課程。",
                        "课程会保留进度，并可在未来连接指定学校或 Norvale 内建课程。",
                        "Progress will be retained and can later connect to a school or Norvale course catalog.",
                        "Progres akan disimpan dan nantinya dapat terhubung ke sekolah atau katalog kursus Norvale.",
                        "進捗を保存し、今後は学校または Norvale のコースに接続できます。"
                    ),
                    null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                )
            } else {
                composer.skipToGroupEnd()
            }

            8 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // Branches 8 to 13 take their labels from CardScreens.localizedText, a name-keyed
                // lookup separate from LocalizedStrings.translate.
                Material3.text(CardScreens.localizedText("cancel", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            9 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // The "saved" label is colored with the scheme's primary color, unlike the
                // neighbouring labels, which pass 0L.
                Material3.text(
                    CardScreens.localizedText("saved", locale), null, (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).primary.value.toLong(),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                )
            } else {
                composer.skipToGroupEnd()
            }

            10 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.localizedText("delete", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            11 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.localizedText("clearDate", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            12 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // The delete icon and its label are placed with no spacer between them, unlike
                // branches 15, 19, 20 and 24.
                Material3.icon(Icons.Filled.Delete, null, null, 0L, composer, 48, 12)
                Material3.text(CardScreens.localizedText("delete", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            13 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.localizedText("back", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            14 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(LocalizedStrings.translate("connectChurch", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            15 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // Branches 15 to 21 take their labels from CardScreens.onboardingText. Here the
                // forward arrow follows the label after a gap of width 8.
                Material3.text(CardScreens.onboardingText("continueToRole", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                Layouts.spacer(Modifiers.width(Modifier.Companion, 8), composer)
                Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }

            16 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.onboardingText("saveContinue", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            17 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.onboardingText("skipSetup", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            18 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.onboardingText("back", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            19 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // The add icon leads, and the label follows after a gap of width 6.
                Material3.icon(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                Layouts.spacer(Modifiers.width(Modifier.Companion, 6), composer)
                Material3.text(CardScreens.onboardingText("addSite", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            20 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                // Like branch 15, the arrow trails the label, but the gap here is 7 instead of 8.
                Material3.text(CardScreens.onboardingText("createAndEnter", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                Layouts.spacer(Modifiers.width(Modifier.Companion, 7), composer)
                Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }

            21 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(CardScreens.onboardingText("reloadChurches", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            22 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(LocalizedStrings.translate("cancel", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            23 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(
                    when (locale.ordinal) {
                        0, 1 -> "批准"
                        2 -> "Approve"
                        3 -> "承認"
                        4 -> "Setujui"
                        else -> throw NoWhenBranchMatchedException()
                    },
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }

            24 -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                val icon = Icons.Filled.Edit
                val scopeInstance = Modifier.Companion
                // The edit icon is given an explicit size of 18 through its modifier, and a gap of
                // width 5 separates it from the label.
                Material3.icon(icon, null, Modifiers.size(scopeInstance, 18), 0L, composer, 432, 8)
                Layouts.spacer(Modifiers.width(scopeInstance, 5), composer)
                Material3.text(LocalizedStrings.translate("editData", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }

            // Indices 25 to 28 are delegated to private helpers that keep the same draw-or-skip
            // gate and take the flags unchanged.
            25 -> renderCancelButton(locale, composer, i)
            26 -> renderSaveButton(locale, composer, i)
            27 -> renderSaveStudentCardButton(locale, composer, i)
            28 -> renderAiGradingDraftsButton(locale, composer, i)
            else -> if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
                Material3.text(
                    CardScreens.localize(
                        locale,
                        "確認發布",
                        "确认发布",
                        "Publish assignment",
                        "Terbitkan tugas",
                        "課題を公開"
                    ),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        // Function3.invoke returns Any here, so Unit is returned explicitly after drawing or
        // skipping.
        return Unit
    }

    /**
     * Repeats branch 1's gate and label, so index 25 renders the same as 1, 5 and 22.
     */
    private fun renderCancelButton(locale: AppLocale, composer: Composer, i: Int) {
        if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
            Material3.text(LocalizedStrings.translate("cancel", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Gated like the other branches, this helper draws the LocalizedStrings label keyed "save".
     */
    private fun renderSaveButton(locale: AppLocale, composer: Composer, i: Int) {
        if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
            Material3.text(LocalizedStrings.translate("save", locale), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * CardScreens.localize receives the five strings in the order Traditional Chinese, Simplified
     * Chinese, English, Indonesian, Japanese, and it alone decides which one the locale selects.
     */
    private fun renderSaveStudentCardButton(locale: AppLocale, composer: Composer, i: Int) {
        if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
            Material3.text(
                CardScreens.localize(
                    locale,
                    "儲存學生卡",
                    "保存学生卡",
                    "Save student card",
                    "Simpan kartu mahasiswa",
                    "学生カードを保存"
                ),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws a check icon, then a gap of width 5, then the localized label. Both Chinese entries
     * hold the same text.
     */
    private fun renderAiGradingDraftsButton(locale: AppLocale, composer: Composer, i: Int) {
        if (ComposeRuntime.shouldExecute(composer, i and 1, (i and 0x11) != 16)) {
            Material3.icon(Icons.Filled.CheckCircle, null, null, 0L, composer, 48, 12)
            Layouts.spacer(Modifiers.width(Modifier.Companion, 5), composer)
            Material3.text(
                CardScreens.localize(
                    locale,
                    "AI 批改草稿",
                    "AI 批改草稿",
                    "AI grading drafts",
                    "Draf nilai AI",
                    "AI 採点案"
                ),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
