package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.TelradorAssignment

/**
 * R8-merged composable content lambdas (scope, Composer, Int) that several groups' lowered files
 * build and no file held; written from their callers. The kinds written:
 * 1 to 4 (NotebookListContent: [a] whether the user may edit the note, [b] the state of the
 * note's title, category, content or tags, [c] the locale): a text field over that state, enabled
 * while the note may be edited; 0 (NotebookListContent's delete row: [a] whether the note is being
 * saved, [b] the form's delete request, [c] the locale): a delete button that sets the request;
 * 13 (PlanListContent, the identity link form: [a] the locale, [b] the role's state, which the member
 * number's label reads and submitItem sends): the role chips student, teacher and parent, a tap
 * choosing that role; 14 (TabContentBuilder: [a] the state that opens the
 * create-assignment sheet, [b] the locale): the "Create assignment" button.
 * 8 and 9 (AssignmentContent: [a] the locale, [b] the sheet's assignment): the publish and due
 * date buttons' labels; 10 ([a] the locale, [b] the chosen chapter): the chapter button's label;
 * 11 ([a] the assignment, [b] the locale): the assignment type chips (essay, exegesis); 12 (the
 * same): the class button's label. Kind 18 is ReviewStatusChips.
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
            0 -> {
                val request = b as MutableState<Any?>
                val locale = c as AppLocale
                OutlinedButton(onClick = { request.value = true }, enabled = !(a as Boolean)) {
                    OnboardingActionLambda(locale, 12).invoke(this, currentComposer, 0)
                }
            }
            1, 2, 3, 4 -> {
                val state = b as MutableState<Any?>
                val locale = c as AppLocale
                val label = CardScreens.localize(
                    when (kind) {
                        1 -> "noteTitle"
                        2 -> "category"
                        3 -> "content"
                        else -> "tags"
                    },
                    locale,
                )
                // The category and the tags show how to fill them in.
                val hint = when (kind) {
                    2 -> "categoryHint"
                    4 -> "tagsHint"
                    else -> null
                }
                OutlinedTextField(
                    value = state.value as String? ?: "",
                    onValueChange = { state.value = it },
                    modifier = if (kind == 3) Modifier.fillMaxWidth().heightIn(min = 120.dp) else Modifier.fillMaxWidth(),
                    enabled = a as Boolean,
                    label = { Text(label) },
                    placeholder = hint?.let { { Text(CardScreens.localize(it, locale)) } },
                    singleLine = kind != 3,
                )
            }
            13 -> {
                val locale = a as AppLocale
                val state = b as MutableState<Any?>
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (role in listOf("student", "teacher", "parent")) {
                        FilterChip(selected = state.value == role, onClick = { state.value = role }, label = { Text(telradorRoleName(role, locale)) })
                    }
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
