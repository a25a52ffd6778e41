/*
 * Runs one of six export actions chosen by kind, first casting its three untyped constructor
 * values to the concrete types that branch expects. Kinds 0, 2 and 4, and every other kind through
 * the else branch, pass a type tag, an id, a title and a multi-line text capped at 8,000
 * characters to a four-argument callback. Kind 1 forwards an assignment and its submission to a
 * two-argument callback. Kind 3 builds a copy of a plan with one date toggled and passes it to a
 * one-argument callback.
 */
package app.ui5

import app.model.AppLocale
import app.model.DevotionPlan
import app.model.NativeUiState
import app.model.ScheduleEvent
import app.model.TelradorAssignment
import app.model.TelradorSubmission
import app.model.WorkCard
import app.model.WritingDocument

/**
 * The role of each value depends on kind: target is the callback in every branch except 3, where
 * target is the plan and context is the callback.
 */
internal class ExportTask(
    private val target: Any?,
    private val payload: Any?,
    private val context: Any?,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind outside 0–4 reaches the writing-document branch, so a wrong number is not
        // rejected here and only fails if its casts do not match.
        when (kind) {
            0 -> {
                val callback = target as (Any?, Any?, Any?, Any?) -> Any?
                val item = payload as WorkCard
                val settings = context as NativeUiState
                // The title and subtitle come from CardScreens, using the locale held in the
                // NativeUiState passed as context.
                callback.invoke("work_card", item.id, CardScreens.workCardTitle(settings.locale, item), CardScreens.workCardSubtitle(settings.locale, item))
            }
            1 -> {
                val callback = target as (Any?, Any?) -> Any?
                callback.invoke(payload as TelradorAssignment, context as TelradorSubmission)
            }
            2 -> {
                val callback = target as (Any?, Any?, Any?, Any?) -> Any?
                val item = payload as DevotionPlan
                val settings = context as NativeUiState
                // This when has no else, so it must list every AppLocale value, and each list must
                // keep seven labels in the order the lines below index them.
                val labels = when (settings.locale) {
                    AppLocale.ZH_HANT -> listOf("材料", "經文", "期間", "節奏", "提醒", "進度", "反思")
                    AppLocale.ZH_HANS -> listOf("材料", "经文", "期间", "节奏", "提醒", "进度", "反思")
                    AppLocale.EN -> listOf("Material", "Scripture", "Dates", "Frequency", "Reminder", "Progress", "Reflection")
                    AppLocale.JA -> listOf("教材", "聖書", "期間", "頻度", "通知", "進捗", "振り返り")
                    AppLocale.ID -> listOf("Materi", "Alkitab", "Tanggal", "Frekuensi", "Pengingat", "Progres", "Refleksi")
                }
                // A blank materialTitle falls back to bookId, so materialTitle " " with bookId
                // "JHN" gives the first line "Material：JHN" in English.
                val subtitle = listOf(
                    "${labels[0]}：${item.materialTitle.ifBlank { item.bookId }}",
                    "${labels[1]}：${item.readingReference}",
                    "${labels[2]}：${item.startDate} – ${item.targetDate}",
                    "${labels[3]}：${item.frequency} ${item.customSchedule}",
                    "${labels[4]}：${item.reminderTime}",
                    "${labels[5]}：${item.progress}%｜${item.status}｜${item.completionDates.joinToString()}",
                    "${labels[6]}：${item.reflection}"
                ).joinToString("\n").take(8_000)
                callback.invoke("devotion_plan", item.id, item.title, subtitle)
            }
            3 -> {
                // Toggles the given date in the plan's completion dates
                val item = target as DevotionPlan
                val date = payload as String
                val callback = context as (Any?) -> Any?
                callback.invoke(item.copy(completionDates = if (item.completionDates.contains(date)) item.completionDates - date else (item.completionDates + date).toList()))
            }
            4 -> {
                val callback = target as (Any?, Any?, Any?, Any?) -> Any?
                val item = payload as ScheduleEvent
                val settings = context as NativeUiState
                val labels = when (settings.locale) {
                    AppLocale.ZH_HANT -> listOf("時間", "負責人", "地點", "狀態", "提醒", "重複", "備註")
                    AppLocale.ZH_HANS -> listOf("时间", "负责人", "地点", "状态", "提醒", "重复", "备注")
                    AppLocale.EN -> listOf("Time", "Assignee", "Location", "Status", "Reminder", "Recurrence", "Notes")
                    AppLocale.JA -> listOf("時間", "担当", "場所", "状態", "通知", "繰り返し", "メモ")
                    AppLocale.ID -> listOf("Waktu", "Penanggung jawab", "Lokasi", "Status", "Pengingat", "Pengulangan", "Catatan")
                }
                // Values are printed as stored; the reminder line shows reminderMinutes with no
                // unit added.
                val subtitle = listOf(
                    "${labels[0]}：${item.date} ${item.startTime}–${item.endTime}",
                    "${labels[1]}：${item.assignee}",
                    "${labels[2]}：${item.location}",
                    "${labels[3]}：${item.status}",
                    "${labels[4]}：${item.reminderMinutes}",
                    "${labels[5]}：${item.recurrence}",
                    "${labels[6]}：${item.notes}"
                ).joinToString("\n").take(8_000)
                callback.invoke("schedule_event", item.id, item.title, subtitle)
            }
            else -> {
                val callback = target as (Any?, Any?, Any?, Any?) -> Any?
                val item = payload as WritingDocument
                val settings = context as NativeUiState
                // The category label and the content are kept only if non-blank and joined by a
                // blank line, so a blank label leaves just the content before the 8,000-character
                // cap.
                callback.invoke("writing_document", item.id, item.title, listOf(localizedLabel(item.category, settings.locale), item.content).filter { it.isNotBlank() }.joinToString("\n\n").take(8_000))
            }
        }
    }
}
