package app.ui5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.AppLocale
import app.model.TelradorAssignment

/**
 * R8-merged composable content lambdas (scope, Composer, Int) that several groups' lowered files
 * build and no file held; written from their callers. The kinds written:
 * 1 to 4 (NotebookListContent: [a] whether the note form's dialog is open, [b] the state of the
 * note's title, notes, plan or schedule, [c] the locale): a text field over that state, read-only
 * while the dialog is open; 13 (PlanListContent: [a] the locale, [b] the expanded section's state):
 * the plans heading, a tap folding or unfolding the section; 14 (TabContentBuilder: [a] the state
 * that opens the create-assignment sheet, [b] the locale): the "Create assignment" button.
 * 8 and 9 (AssignmentContent: [a] the locale, [b] the sheet's assignment): the publish and due
 * date buttons' labels; 10 ([a] the locale, [b] the chosen chapter): the chapter button's label;
 * 11 ([a] the assignment, [b] the locale): the assignment type chips (essay, exegesis); 12 (the
 * same): the class button's label.
 * Kind 0 (the note's draft row) belongs to a file still out of the build and is not written: it
 * draws nothing. Kind 18 is ReviewStatusChips.
 */
class ScreenContent4(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    constructor(a: Any?, b: Any?, kind: Int) : this(a, b, null, kind)

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            1, 2, 3, 4 -> {
                val state = b as MutableState<Any?>
                val locale = c as AppLocale
                val label = when (kind) {
                    1 -> CardScreens.localize(locale, "標題", "标题", "Title", "Judul", "タイトル")
                    2 -> CardScreens.localize(locale, "筆記", "笔记", "Notes", "Catatan", "ノート")
                    3 -> CardScreens.localize(locale, "計畫", "计划", "Plan", "Rencana", "計画")
                    else -> CardScreens.localize(locale, "日程", "日程", "Schedule", "Jadwal", "予定")
                }
                OutlinedTextField(
                    value = state.value as String? ?: "",
                    onValueChange = { state.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = a as Boolean,
                    label = { Text(label) },
                )
            }
            13 -> {
                val locale = a as AppLocale
                val state = b as MutableState<Any?>
                Button(onClick = { state.value = if (state.value == "plans") null else "plans" }) {
                    Text(CardScreens.localize(locale, "靈修計畫", "灵修计划", "Devotion plans", "Rencana renungan", "デボーション計画"))
                }
            }
            14 -> {
                val state = a as MutableState<Any?>
                val locale = b as AppLocale
                Button(onClick = { state.value = true }) {
                    Text(CardScreens.localize(locale, "建立作業", "建立作业", "Create assignment", "Buat tugas", "課題を作成"))
                }
            }
            8, 9 -> {
                val locale = a as AppLocale
                val assignment = (b as MutableState<Any?>).value as TelradorAssignment
                val date = if (kind == 8) assignment.publishedOn else assignment.dueOn
                val label = if (kind == 8) {
                    CardScreens.localize(locale, "發布日期", "发布日期", "Publish date", "Tanggal terbit", "公開日")
                } else {
                    CardScreens.localize(locale, "截止日期", "截止日期", "Due date", "Tenggat", "締切日")
                }
                Text(if (date.isBlank()) label else "$label: $date")
            }
            10 -> {
                val locale = a as AppLocale
                val chapter = (b as MutableState<Any?>).value
                Text(CardScreens.localize(locale, "第 $chapter 章", "第 $chapter 章", "Chapter $chapter", "Pasal $chapter", "第 $chapter 章"))
            }
            11 -> {
                val state = a as MutableState<Any?>
                val locale = b as AppLocale
                for (type in listOf("essay", "exegesis")) {
                    val assignment = state.value as TelradorAssignment
                    FilterChip(
                        selected = assignment.assignmentType == type,
                        onClick = { state.value = (state.value as TelradorAssignment).copy(assignmentType = type) },
                        label = {
                            Text(
                                if (type == "essay") CardScreens.localize(locale, "寫作作業", "写作作业", "Essay", "Esai", "作文課題")
                                else TaskUi.assignmentCategoryLabel(type, locale),
                            )
                        },
                    )
                }
            }
            12 -> {
                val assignment = (a as MutableState<Any?>).value as TelradorAssignment
                val locale = b as AppLocale
                Text(assignment.classId.ifBlank { CardScreens.localize(locale, "選擇班級", "选择班级", "Choose class", "Pilih kelas", "クラスを選択") })
            }
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
