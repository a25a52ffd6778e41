/*
 * Renders one localized label per instance as a Compose content function. Each instance fixes a
 * kind number and a locale. invoke switches on the kind and either looks up a string by key, picks
 * one from inline translations, or shows the locale banner. Most kinds go through the private
 * label helper, which draws plain Material3 text or skips the group when the flags say nothing
 * changed.
 */
package app.ui5

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.adapters.AppComposables.localeBanner
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.model.AppLocale
import app.ui5.CardScreens.localize
import app.ui5.CardScreens.localize2

/**
 * invoke takes the composer and an Int of change flags as untyped arguments and always returns
 * Unit.
 */
class LabelRenderer : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val locale: AppLocale

    // Always renders the locale banner; the int argument is not used.
    constructor(locale: AppLocale, ignored: Int) {
        kind = 29
        this.locale = locale
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Kinds 0 to 15 look up their text by key, and 16 to 27 carry their own translations. Kind
        // 28 shows an empty-state message. Every other value, including the 29 set by the first
        // constructor, falls through to the banner.
        when (kind) {
            0 -> label(composer, changed) { localize2("groupMembers", locale) }
            1 -> label(composer, changed) { localize2("oneMemberPerLine", locale) }
            2 -> label(composer, changed) { localize2("ministryAreas", locale) }
            3 -> label(composer, changed) { localize2("availability", locale) }
            4 -> label(composer, changed) { localize2("roleExpectations", locale) }
            5 -> label(composer, changed) { localize2("pastorCount", locale) }
            6 -> label(composer, changed) { localize2("pastoralExpectations", locale) }
            7 -> label(composer, changed) { localize2("growthGoals", locale) }
            8 -> label(composer, changed) { localize2("churchName", locale) }
            9 -> label(composer, changed) { localize2("siteGoal", locale) }
            10 -> label(composer, changed) { localize2("peopleCount", locale) }
            11 -> label(composer, changed) { localize2("groupCount", locale) }
            12 -> label(composer, changed) { localize2("meetingTime", locale) }
            13 -> label(composer, changed) { localize2("siteName", locale) }
            14 -> label(composer, changed) { localize2("siteLocation", locale) }
            15 -> label(composer, changed) { localize2("siteAttendance", locale) }
            16 -> label(composer, changed) {
                // This when has no else branch, so it must cover every AppLocale value; adding a
                // locale stops this from compiling until a string is supplied here.
                when (locale) {
                    AppLocale.EN -> "Which data card would you like to add?"
                    AppLocale.ZH_HANS -> "要新增哪一种资料卡？"
                    AppLocale.ZH_HANT -> "要新增哪一種資料卡？"
                    AppLocale.ID -> "Jenis kartu data apa yang ingin ditambahkan?"
                    AppLocale.JA -> "どの種類のデータカードを追加しますか？"
                }
            }
            // Judging by the texts passed, localize takes its strings in the order traditional
            // Chinese, simplified Chinese, English, Indonesian, Japanese. Swapping two arguments
            // shows the wrong language.
            17 -> label(composer, changed) { localize(locale, "備註", "备注", "Notes", "Catatan", "備考") }
            18 -> label(composer, changed) { localize(locale, "學習狀況", "学习状况", "Learning status", "Status belajar", "学習状況") }
            19 -> label(composer, changed) { localize(locale, "牧養摘要", "牧养摘要", "Pastoral summary", "Ringkasan pastoral", "牧会概要") }
            20 -> label(composer, changed) { localize(locale, "下一步", "下一步", "Next step", "Langkah berikutnya", "次の一歩") }
            21 -> label(composer, changed) { localize(locale, "日常結果", "日常结果", "Daily outcome", "Hasil harian", "日常結果") }
            22 -> label(composer, changed) { localize(locale, "作業要求與備註", "作业要求与备注", "Instructions and notes", "Petunjuk dan catatan", "課題内容と備考") }
            23 -> label(composer, changed) { localize(locale, "評分規準", "评分标准", "Rubric", "Rubrik", "評価基準") }
            24 -> label(composer, changed) { localize(locale, "作業名稱", "作业名称", "Assignment title", "Judul tugas", "課題名") }
            25 -> label(composer, changed) { localize(locale, "批改結論", "批改结论", "Grading summary", "Ringkasan penilaian", "採点概要") }
            26 -> label(composer, changed) { localize(locale, "詳細反饋", "详细反馈", "Detailed feedback", "Umpan balik rinci", "詳細なフィードバック") }
            27 -> label(composer, changed) { localize(locale, "分數／等級", "分数／等级", "Score / grade", "Nilai", "点数／評価") }
            // Kind 28 calls Material3.text directly rather than through label because it passes extra
            // arguments and the flag 48, which label fixes to null, zero and defaults.
            28 -> if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                Material3.text(
                    localize(locale, "目前沒有資料。", "目前没有数据。", "No data yet.", "Belum ada data.", "まだデータがありません。"),
                    Modifiers.padding(Modifier, 17),
                    (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136,
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> localeBanner(ComposeRuntime.updateChangedFlags(1), locale, composer)
        }
        return Unit
    }

    // Emits a plain text label, or skips the group when nothing changed.
    private inline fun label(composer: Composer, changed: Int, text: () -> String) {
        // For example, changed = 2 gives (changed and 3) == 2, so the third argument is false;
        // changed = 3 or 0 gives true.
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
            // Because text is an inline lambda, the string is computed only when this branch runs.
            // All styling arguments stay at null, zero or false.
            Material3.text(text(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Selects one of the label kinds; the byte only tells this constructor apart.
    constructor(locale: AppLocale, kind: Int, marker: Byte) {
        // There is no range check, so a kind above 28 or below 0 renders the locale banner instead
        // of failing.
        this.kind = kind
        this.locale = locale
    }
}
