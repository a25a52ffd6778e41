/*
 * Acts as a Button's content lambda: invoke hands this object and its cast arguments to
 * AppComposables.renderContent, and the RowScope extension renderContent holds the composable
 * body. All it draws depends on the three constructor fields. Kind 0 shows a single question-type
 * label. Every other kind shows a weighted column with a bold card-type label and a localized
 * description, followed by a trailing add icon.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.adapters.AppComposables
import app.model.AppLocale
import app.ui5.CardScreens.cardTypeLabel
import app.ui5.SurveyUi.questionTypeLabel

// kind 0: text button label, otherwise outlined button with record type and description
internal class ButtonContentLambda(
    private val locale: AppLocale,
    private val recordType: String,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The callers hand this object to a Button as its content lambda, which calls it with
     * (RowScope, Composer, changed); Kotlin cannot pass the Composer to a composable itself, so
     * the call goes through the Java adapter.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each argument must have the expected type (RowScope, Composer, Int). A wrong type or a
        // null makes the cast throw before anything is drawn.
        AppComposables.renderContent(this, p1 as RowScope, p2 as Composer, p3 as Int)
        // The function type declares Any? as its result, so Unit is returned explicitly to match
        // what a Unit-returning content lambda gives back.
        return Unit
    }

    /**
     * Only the value 0 is tested for kind, so 1, 2 or a negative number all take the outlined
     * layout below.
     */
    @Composable fun RowScope.renderContent() {
        if (kind == 0) {
            // The label comes from SurveyUi.questionTypeLabel, while the other branch uses
            // CardScreens.cardTypeLabel, so one recordType can read differently in the two
            // layouts.
            Text(questionTypeLabel(recordType, locale))
        } else {
            // In a Row, a weighted child is measured after the unweighted ones. weight(1f) lets
            // the column take the width left over after the icon, which keeps the icon at the
            // row's end.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(
                    cardTypeLabel(recordType, locale),
                    fontWeight = FontWeight.Bold
                )
                // This when over locale has no else branch. It compiles only while it covers every
                // AppLocale value, so a new locale needs its own branch here.
                Text(
                    when (locale) {
                        // Inside each locale, only "event", "other", "announcement" and "donation"
                        // get their own text. Any other recordType, such as "person" or an empty
                        // string, falls to the else description about a person's situation.
                        AppLocale.ZH_HANT -> when (recordType) {
                            "event" -> "記錄發生的事件、相關人員與後續行動"
                            "other" -> "建立代禱、決議或其他自訂內容"
                            "announcement" -> "發布全教會或堂點公告，並設定收件範圍與提醒時間"
                            "donation" -> "記錄奉獻項目、用途、金額或相關說明"
                            else -> "記錄人員狀況、牧養進度與策略"
                        }
                        AppLocale.ZH_HANS -> when (recordType) {
                            "event" -> "记录发生的事件、相关人员与后续行动"
                            "other" -> "建立代祷、决议或其他自订内容"
                            "announcement" -> "发布全教会或堂点公告，并设置收件范围与提醒时间"
                            "donation" -> "记录奉献项目、用途、金额或相关说明"
                            else -> "记录人员状况、牧养进度与策略"
                        }
                        AppLocale.EN -> when (recordType) {
                            "event" -> "Record an event, related people, and follow-up"
                            "other" -> "Record prayer, decisions, or other custom content"
                            "announcement" -> "Send a church- or site-wide announcement with a reminder"
                            "donation" -> "Record an offering, purpose, amount, or details"
                            else -> "Record a person’s situation, progress, and pastoral strategy"
                        }
                        AppLocale.JA -> when (recordType) {
                            "event" -> "出来事、関係者、次の対応を記録"
                            "other" -> "祈祷課題、決定事項、その他を記録"
                            "announcement" -> "教会全体または拠点へお知らせと通知時間を設定"
                            "donation" -> "献金項目、用途、金額、説明を記録"
                            else -> "人物の状況、牧会の進捗、方針を記録"
                        }
                        AppLocale.ID -> when (recordType) {
                            "event" -> "Catat peristiwa, orang terkait, dan tindak lanjut"
                            "other" -> "Catat doa, keputusan, atau konten khusus lainnya"
                            "announcement" -> "Kirim pengumuman gereja atau lokasi beserta waktu pengingat"
                            "donation" -> "Catat persembahan, tujuan, jumlah, atau keterangannya"
                            else -> "Catat kondisi, kemajuan, dan strategi penggembalaan"
                        }
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // With a null content description, accessibility services skip the icon, and the texts
            // in the column carry the meaning.
            Icon(Icons.Filled.Add, null)
        }
    }
}
