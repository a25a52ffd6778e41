package app.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.AppLocale
import app.model.ContentBook
import app.model.FormationQuestion
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.TelradorInstitution
import app.ui5.CardScreens
import app.ui5.SurveyUi
import app.ui5.chapterLabel

/*
 * The pieces SurveyContentLambda builds and that no file of the first commit holds (R8-merged
 * lambda classes and helpers), written from its call sites. A composable piece draws through a
 * @Composable lambda that it hands the composer the caller gives it.
 */

@Suppress("UNCHECKED_CAST")
private fun draw(content: @Composable () -> Unit, composer: Any?) {
    (content as (Composer, Int) -> Unit)(composer as Composer, 0)
}

/** A text field's typing (kind 5): hands the text to [callback]. */
class ValueRole(private val callback: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback(value)
}

/** A button over one entry (kinds 0 and 3): hands [entry] to [callback]. */
class ActionRow(private val callback: (Any?) -> Any?, private val entry: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(entry)
    }
}

/** A seminary in the identity link's menu (kind 19): chooses it in [selection] and closes the menu. */
class IndexedAction(
    private val institution: TelradorInstitution,
    private val selection: MutableState<Any?>,
    private val menu: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = institution
        menu.value = false
    }
}

/**
 * Choices over states: kind 10 (a category chip: [value], the reload [handler], the category's
 * state, the search text's state) chooses the category and hands it and the search text to the
 * handler; kind 12 (a book in a book menu: [value], the book's, chapter's and menu's states) chooses
 * the book, starts again at chapter 1 and closes the menu.
 */
class SelectionStateAction(
    private val value: Any?,
    private val first: Any?,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 10) {
            second.value = value
            (first as (Any?, Any?) -> Any?)(value, third.value)
        } else {
            (first as MutableState<Any?>).value = value
            second.value = 1
            third.value = false
        }
    }
}

/** A category chip's label (kind 0): "All" for the blank key, else the category's name. */
class CategoryChipLabel(private val state: NativeUiState, private val key: String, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        draw({ Text(LocalizedStrings.translate(key.ifBlank { "all" }, state.locale)) }, composer)
        return Unit
    }
}

/** The open assignment's buttons' labels: 9 "Write in the writing tool", 10 "Upload a file". */
class AssignmentButtonLabel(private val locale: AppLocale, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw({
            Text(
                if (kind == 9) CardScreens.localize(locale, "在寫作工具中撰寫", "在写作工具中撰写", "Write in the writing tool", "Tulis di alat menulis", "執筆ツールで書く")
                else CardScreens.localize(locale, "上傳檔案", "上传文件", "Upload a file", "Unggah berkas", "ファイルをアップロード"),
            )
        }, composer)
        return Unit
    }
}

/** A chapter menu's entry (kind 1): "Chapter n" in the state's locale. */
class ChapterItemLabel(private val state: NativeUiState, private val chapter: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        draw({ Text(chapterLabel(state.locale, chapter)) }, composer)
        return Unit
    }
}

/** A formation survey's buttons' labels: 9 "View results", 10 "Complete survey". */
class ChatIcons(private val state: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw({ Text(SurveyUi.translate(if (kind == 9) "results" else "answer", state.locale)) }, composer)
        return Unit
    }
}

/**
 * A choice question's options (kind 3: single choice, [answer] the chosen option; kind 4: multiple
 * choice or ranking, [answer] the chosen options in order): a chip per option; a tap hands the new
 * answer to [onAnswer] (the options joined by "、" for kind 4).
 */
class ChoiceOptions(
    private val question: FormationQuestion,
    private val answer: Any?,
    private val onAnswer: (Any?) -> Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw({
            for (option in question.options) {
                val chosen = if (kind == 3) emptyList() else (answer as List<*>).map { it.toString() }
                FilterChip(
                    selected = if (kind == 3) answer == option else option in chosen,
                    onClick = {
                        onAnswer(if (kind == 3) option else (if (option in chosen) chosen - option else chosen + option).joinToString("、"))
                    },
                    label = { Text(option) },
                )
            }
        }, composer)
        return Unit
    }
}

/**
 * The library's totals (kind 2, in a flow row): how many books, chapters ([chapters]) and verses
 * ([verses]) the state's books hold. The three callbacks are the caller's book, curriculum and
 * search actions; the block only shows the totals.
 */
class SurveyBlock(
    private val state: NativeUiState,
    private val onOpenBook: (Any?) -> Any?,
    private val chapters: Int,
    private val verses: Int,
    private val onOpenCurriculum: (Any?) -> Any?,
    private val onSearch: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw({
            Text(
                LocalizedStrings.translate("libraryCollectionStats", state.locale)
                    .replace("%1", state.contentBooks.size.toString())
                    .replace("%2", chapters.toString())
                    .replace("%3", verses.toString()),
                style = MaterialTheme.typography.bodySmall,
            )
        }, composer)
        return Unit
    }
}

/** The open assignment's top row: its back and ask-the-assistant icons and its due date's label. */
object ViewHost {
    private val back: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    private val ask: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Jachin") }

    @JvmField
    val leadingContent: ComposableLambda = composableLambdaInstance(-1480239811, false, back)

    @JvmField
    val trailingContent: ComposableLambda = composableLambdaInstance(-1480239812, false, ask)

    /** "Due <date>" in [locale]; a blank date is blank. */
    @JvmStatic
    fun formatLabel(date: String, locale: AppLocale): String =
        if (date.isBlank()) "" else CardScreens.localize(locale, "截止 $date", "截止 $date", "Due $date", "Tenggat $date", "締切 $date")
}
