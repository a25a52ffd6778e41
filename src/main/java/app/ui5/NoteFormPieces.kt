package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.LocalizedStrings
import app.model.NotebookNote

/*
 * The pieces of the note form (NotebookListContent, LazyInputBox, SharedItemRenderer) that no file of
 * the first commit holds, written from their calls. The callers' names for them (ChatInputSection,
 * the three-argument LabelContent2, SubmitAction with ten arguments, SubmitButtonContent,
 * LocalizedLabelLambda(locale, 16), t2.z_2(24)) are R8-merged classes whose other shapes are
 * other files' classes.
 */

/** Texts (zh-Hant, zh-Hans, en, id, ja) of the note form's header and status lines. */
private val noteFormTexts: Map<String, List<String>> = mapOf(
    "createTitle" to listOf("新增筆記", "新增笔记", "New note", "Catatan baru", "新しいメモ"),
    "editTitle" to listOf("編輯筆記", "编辑笔记", "Edit note", "Ubah catatan", "メモを編集"),
    "from" to listOf("來自", "来自", "From", "Dari", "送信者"),
    "collaboratorHint" to listOf("你可以一起編輯", "你可以一起编辑", "you can edit it too", "Anda dapat ikut mengubahnya", "一緒に編集できます"),
    "readOnlyHint" to listOf("僅供查看", "仅供查看", "read only", "hanya baca", "閲覧のみ"),
    "unread" to listOf("未讀", "未读", "Unread", "Belum dibaca", "未読"),
)

/** The note form's own text for [key] in [locale], else LocalizedStrings'. */
internal fun noteFormText(key: String, locale: AppLocale): String =
    noteFormTexts[key]?.let { CardScreens.localize(locale, it[0], it[1], it[2], it[3], it[4]) } ?: LocalizedStrings.translate(key, locale)

/**
 * The note's date row (NotebookListContent, the caller's ChatInputSection): the date in [dateState]
 * on a button that calls [onPickDate] (the form's date picker) while [editable], and beside it a
 * clear button (StateAction 11 empties the text) when there is a date to clear.
 */
class ChatInputSection(
    private val onPickDate: () -> Unit,
    private val editable: Boolean,
    private val dateState: MutableState<Any?>,
    private val locale: AppLocale,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        val date = dateState.value as String? ?: ""
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedButton(onClick = onPickDate, enabled = editable) {
                Text(noteFormText("timeline", locale) + if (date.isBlank()) "" else ": $date")
            }
            if (!date.isBlank() && editable) {
                TextButton(onClick = StateAction(11, dateState)) {
                    OnboardingActionLambda(locale, 11).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * The note form's sharing rows (NotebookListContent, the caller's three-argument LabelContent2):
 * 1 private or shared with people, over the visibility state; 2 what recipients may do (view or
 * edit), over the share access state; 3 the recipients (account names or e-mails, separated by
 * commas), over their text.
 */
class NoteSharingContent private constructor(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val locale: AppLocale,
) : (Any?, Any?, Any?) -> Any? {
    constructor(locale: AppLocale, state: MutableState<Any?>, kind: Int) : this(kind, state, locale)

    constructor(state: MutableState<Any?>, locale: AppLocale, kind: Int) : this(kind, state, locale)

    private val content: @Composable () -> Unit = {
        when (kind) {
            1, 2 -> {
                val choices = if (kind == 1) listOf("private" to "visibilityPrivate", "shared" to "sharePeople")
                else listOf("view" to "sharedView", "edit" to "sharedEdit")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((value, key) in choices) {
                        FilterChip(
                            selected = state.value == value,
                            onClick = { state.value = value },
                            label = { Text(noteFormText(key, locale)) },
                        )
                    }
                }
            }
            else -> OutlinedTextField(
                value = state.value as String? ?: "",
                onValueChange = { state.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(noteFormText("recipients", locale)) },
                placeholder = { Text(noteFormText("recipientsHint", locale)) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * The note form's save (LazyInputBox, the caller's ten-argument SubmitAction): hands [onSave] the
 * note with the form's title, content, category, date, tags and visibility, the recipients when it
 * is shared (else none) and the share access, as AssistantViewModel.saveNotebookNote takes them.
 */
class NoteSaveAction(
    private val onSave: (Any?, Any?, Any?) -> Any?,
    private val note: NotebookNote,
    private val tags: List<*>,
    private val recipients: java.util.ArrayList<*>,
    private val titleState: MutableState<*>,
    private val contentState: MutableState<*>,
    private val categoryState: MutableState<*>,
    private val dateState: MutableState<*>,
    private val visibilityState: MutableState<*>,
    private val accessState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val visibility = visibilityState.value as String
        onSave(
            note.copy(
                title = (titleState.value as String).trim(),
                content = contentState.value as String,
                category = (categoryState.value as String).trim(),
                timelineDate = (dateState.value as String).trim(),
                tags = tags.map { it as String },
                visibility = visibility,
            ),
            if (visibility == "shared") recipients.map { it as String } else emptyList(),
            accessState.value as String,
        )
    }
}

/** The save button's label (kind 0): a small spinner while [saving], else "Save". */
class SubmitButtonContent(
    private val saving: Boolean,
    private val locale: AppLocale,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        if (saving) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(LocalizedStrings.translate("save", locale))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The chip label of an unread note's card (SharedItemRenderer kind 1; the caller's LocalizedLabelLambda(locale, 16)). */
class NoteChipLabel(private val locale: AppLocale, private val kind: Int) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Text(noteFormText("unread", locale))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A note's tag as its card lists it (SharedItemRenderer kind 1, the first commit's t2.z_2(24)): "#tag". */
class TagLabel(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(tag: String): CharSequence = "#" + tag.trim()
}
