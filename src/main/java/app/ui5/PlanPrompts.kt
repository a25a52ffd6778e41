package app.ui5

import app.model.AppLocale

/*
 * The texts of the "ask the assistant for a recommended plan" action (SwitchAction kind 11): the
 * title the conversation's reference carries and the request sent with it. No file held them;
 * they are written from that caller, which passes the locale, the plan kind ("devotion") and the
 * titles of the plans already made (none there).
 */

/** The title of a recommended devotion plan, as the assistant's reference shows it. */
fun recommendedPlanLabel(locale: AppLocale): String = when (locale) {
    AppLocale.ZH_HANT -> "推薦的靈修計畫"
    AppLocale.ZH_HANS -> "推荐的灵修计划"
    AppLocale.EN -> "Recommended devotion plan"
    AppLocale.JA -> "おすすめのデボーション計画"
    AppLocale.ID -> "Rencana renungan yang disarankan"
}

/**
 * The request for a plan of [kind] in [locale]: a material or book of the Bible, the rhythm, the
 * dates and a reminder time, with the reason; the titles in [existing] are plans to avoid
 * repeating.
 */
fun buildPlanPrompt(locale: AppLocale, kind: String, existing: List<String>): String {
    val request = when (locale) {
        AppLocale.ZH_HANT -> "請為我推薦一個${if (kind == "devotion") "靈修" else "讀經"}計畫：建議教材或經卷、頻率、開始與完成日期和每日提醒時間，並說明理由。"
        AppLocale.ZH_HANS -> "请为我推荐一个${if (kind == "devotion") "灵修" else "读经"}计划：建议教材或经卷、频率、开始与完成日期和每日提醒时间，并说明理由。"
        AppLocale.EN -> "Please recommend a ${if (kind == "devotion") "devotion" else "reading"} plan for me: suggest a material or book of the Bible, the frequency, the start and target dates and a daily reminder time, and explain why."
        AppLocale.JA -> "私に合う${if (kind == "devotion") "デボーション" else "聖書通読"}計画を提案してください。教材または書巻、頻度、開始日と目標日、毎日の通知時刻と、その理由を示してください。"
        AppLocale.ID -> "Tolong sarankan rencana ${if (kind == "devotion") "renungan" else "pembacaan Alkitab"} untuk saya: materi atau kitab, frekuensi, tanggal mulai dan target, serta waktu pengingat harian, beserta alasannya."
    }
    if (existing.isEmpty()) return request
    val current = when (locale) {
        AppLocale.ZH_HANT -> "我目前的計畫："
        AppLocale.ZH_HANS -> "我目前的计划："
        AppLocale.EN -> "My current plans: "
        AppLocale.JA -> "現在の計画："
        AppLocale.ID -> "Rencana saya saat ini: "
    }
    return request + "\n" + current + existing.joinToString("、")
}
