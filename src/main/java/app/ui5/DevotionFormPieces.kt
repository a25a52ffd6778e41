package app.ui5

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.model.ContentBook
import app.model.CurriculumDocument
import app.model.DevotionPlan
import app.model.NativeUiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
 * The pieces that the first commit's devotion plan form (DevotionContent, with AccountContentLambda's
 * source chips and book menu) builds and that no file of the first commit holds, written from their
 * call sites: actions over the form's states, and the labels, chips and menu entries it hands to
 * its buttons, flow rows, menus and surface as composable lambdas.
 */

/** Opens (odd kinds 13, 15, 17: chapter, material and book menu) or closes (14, 16, 18) a menu. */
class StateToggleAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = kind % 2 == 1
    }
}

/**
 * The form's pickers: kind 9 asks for the plan's start date, 10 its target date (both
 * "yyyy-MM-dd"), 11 its reminder time ("HH:mm"), and puts the choice into the plan in [state].
 */
class ContextStateAction(private val context: Context, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val plan = state.value as DevotionPlan
        if (kind == 11) {
            val time = plan.reminderTime.split(':')
            TimePickerDialog(context, { _, hour, minute ->
                state.value = (state.value as DevotionPlan).copy(reminderTime = String.format(Locale.US, "%02d:%02d", hour, minute))
            }, time.getOrNull(0)?.toIntOrNull() ?: 7, time.getOrNull(1)?.toIntOrNull() ?: 0, true).show()
        } else {
            val calendar = Calendar.getInstance()
            val current = if (kind == 9) plan.startDate else plan.targetDate.ifBlank { plan.startDate }
            runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(current) }.getOrNull()?.let { calendar.time = it }
            DatePickerDialog(context, { _, year, month, day ->
                val chosen = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                val now = state.value as DevotionPlan
                state.value = if (kind == 9) now.copy(startDate = chosen) else now.copy(targetDate = chosen)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }
}

/** The form's extra (15: delete) and save (16) buttons: hand the plan in [state] to [handler]. */
class PlanCallbackAction(private val handler: (DevotionPlan) -> Unit, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        handler(state.value as DevotionPlan)
    }
}

/** The reflection field's change handler (kind 0): the plan's reflection, at most 4000 characters. */
class PlanNotesSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = (state.value as DevotionPlan).copy(reflection = (value as String).take(4000))
        return Unit
    }
}

/** Piece numbers of [DevotionPiece]. */
internal object DevotionPieces {
    const val BOOK_LABEL = 1
    const val CHAPTER_MENU = 2
    const val CHAPTER_LABEL = 3
    const val MATERIAL_LABEL = 4
    const val MATERIAL_MENU = 5
    const val SUMMARY = 11
    const val EXTRA_LABEL = 12
    const val CANCEL_LABEL = 13
    const val SAVE_LABEL = 14
    const val CUSTOM_LABEL = 15
    const val CUSTOM_HINT = 16
    const val NEW_PLAN_LABEL = 17
}

/**
 * The label of ActionPanelContent's inline button (kind 20), which opens the new devotion plan
 * dialog: the text [strings] gives for "newDevotionPlan" (guess: the first commit's body is in no file).
 */
class ActionPanelLabel(private val strings: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.DevotionPiece(DevotionPieces.NEW_PLAN_LABEL, null, null, { key: String -> strings(key) as String }, null, null, null, composer as Composer, 0)
        return Unit
    }
}

/** The chapter button's label (kind 11) and the material button's label (12). */
class SelectorLabel(private val settings: NativeUiState, private val form: MutableState<Any?>, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    constructor(form: MutableState<Any?>, settings: NativeUiState, kind: Int) : this(settings, form, kind)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val piece = if (kind == 11) DevotionPieces.CHAPTER_LABEL else DevotionPieces.MATERIAL_LABEL
        AppComposables.DevotionPiece(piece, settings, form, null, null, null, null, composer as Composer, 0)
        return Unit
    }
}

/** The material menu's entries (kind 2): one per curriculum document of [items]. */
class ListMenuItems(private val items: List<*>, private val form: MutableState<Any?>, private val menu: MutableState<Any?>, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComposables.DevotionPiece(DevotionPieces.MATERIAL_MENU, null, form, null, null, items, menu, composer as Composer, 0)
        return Unit
    }
}

/** The summary in the form's tinted surface (kind 3): the plan's rhythm, dates and reminder. */
class StateSummaryContent(private val settings: NativeUiState, private val form: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        AppComposables.DevotionPiece(DevotionPieces.SUMMARY, settings, form, null, null, null, null, composer as Composer, 0)
        return Unit
    }
}

/** The labels of the form's action buttons: 1 the extra button (delete), 2 cancel, 3 save. */
class StringLabelContent(private val strings: (String) -> String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val piece = when (kind) {
            1 -> DevotionPieces.EXTRA_LABEL
            2 -> DevotionPieces.CANCEL_LABEL
            else -> DevotionPieces.SAVE_LABEL
        }
        AppComposables.DevotionPiece(piece, null, null, strings, null, null, null, composer as Composer, 0)
        return Unit
    }
}

/** The custom rhythm field's label (kind 2) and placeholder (3). */
class DevotionFieldLabel(private val settings: NativeUiState, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val piece = if (kind == 2) DevotionPieces.CUSTOM_LABEL else DevotionPieces.CUSTOM_HINT
        AppComposables.DevotionPiece(piece, settings, null, null, null, null, null, composer as Composer, 0)
        return Unit
    }
}

/** The account card's button labels: 20 switch account, 21 sign out. */
class AccountButtonLabel(private val state: NativeUiState, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val locale = state.locale
        Text(
            if (kind == 20) CardScreens.localize(locale, "切換帳號", "切换账号", "Switch account", "Ganti akun", "アカウント切替")
            else CardScreens.localize("signOut", locale),
        )
    }
}

/** A book menu entry's text (kind 2): the book's title. */
class BookItemLabel(private val book: ContentBook, private val kind: Int) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        Text(book.title)
    }
}

/** The source chips' labels: 5 scripture, 6 material. */
class SourceChipLabel(private val state: NativeUiState, private val kind: Int) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        Text(sourceLabel(if (kind == 5) "scripture" else "material", state.locale))
    }
}

private fun planOf(form: MutableState<Any?>?): DevotionPlan = form!!.value as DevotionPlan

/**
 * One piece of the devotion plan form ([DevotionPieces] numbers), drawn with Material 3 over the
 * plan in [form]; [settings] gives the locale where no [strings] are handed over.
 */
@Composable
fun DevotionPiece(
    piece: Int,
    settings: NativeUiState?,
    form: MutableState<Any?>?,
    strings: ((String) -> String)?,
    book: ContentBook?,
    items: List<*>?,
    menu: MutableState<Any?>?,
) {
    val text: (String) -> String = strings ?: { key -> CardScreens.localize(key, settings!!.locale) }
    when (piece) {
        DevotionPieces.BOOK_LABEL -> {
            Text(book?.title ?: text("devotionBook"))
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DevotionPieces.CHAPTER_MENU -> {
            val chapters = book?.chapterCount ?: 0
            for (chapter in 1..chapters) {
                DropdownMenuItem(
                    text = { Text(text("chapter").replace("%s", chapter.toString())) },
                    onClick = {
                        form!!.value = planOf(form).copy(readingReference = chapter.toString())
                        menu!!.value = false
                    },
                )
            }
        }
        DevotionPieces.CHAPTER_LABEL -> {
            val reference = planOf(form).readingReference
            Text(if (reference.isBlank()) text("scriptureReference") else text("chapter").replace("%s", reference))
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DevotionPieces.MATERIAL_LABEL -> {
            val title = planOf(form).materialTitle
            Text(title.ifBlank { CardScreens.localize(settings!!.locale, "選擇教材", "选择教材", "Choose material", "Pilih materi", "教材を選択") })
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DevotionPieces.MATERIAL_MENU -> {
            for (item in items.orEmpty()) {
                val document = item as CurriculumDocument
                DropdownMenuItem(
                    text = { Text(document.title) },
                    onClick = {
                        form!!.value = planOf(form).copy(materialId = document.id, materialTitle = document.title)
                        menu!!.value = false
                    },
                )
            }
        }
        DevotionPieces.SUMMARY -> {
            val plan = planOf(form)
            val locale = settings!!.locale
            val rhythm = if (plan.frequency == "custom" && !plan.customSchedule.isNullOrBlank()) plan.customSchedule
            else CardScreens.localize("frequency_" + plan.frequency, locale)
            Column(Modifier.padding(12.dp)) {
                Text(
                    listOf(rhythm, listOf(plan.startDate, plan.targetDate).filter { it.isNotBlank() }.joinToString(" – "), plan.reminderTime)
                        .filter { it.isNotBlank() }.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        DevotionPieces.EXTRA_LABEL -> Text(text("delete"))
        DevotionPieces.CANCEL_LABEL -> Text(text("cancel"))
        DevotionPieces.SAVE_LABEL -> Text(text("save"))
        DevotionPieces.NEW_PLAN_LABEL -> Text(text("newDevotionPlan"))
        DevotionPieces.CUSTOM_LABEL -> Text(CardScreens.localize("frequency_custom", settings!!.locale))
        else -> Text(CardScreens.localize(settings!!.locale, "例如：週一、三、五", "例如：周一、三、五", "e.g. Mon, Wed, Fri", "mis. Sen, Rab, Jum", "例：月・水・金"))
    }
}

/**
 * FormLambda's chip actions: the chosen [value] goes into the form in [state]: 7 a devotion plan's
 * frequency, 8 its status, 9 a schedule event's status, 10 its recurrence.
 */
class StateUpdateAction(private val value: String, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            7 -> (state.value as DevotionPlan).copy(frequency = value)
            8 -> (state.value as DevotionPlan).copy(status = value)
            9 -> (state.value as app.model.ScheduleEvent).copy(status = value)
            else -> (state.value as app.model.ScheduleEvent).copy(recurrence = value)
        }
    }
}

/**
 * FormLambda kind 3's button (kind 2): drops the chosen country, so that the country is chosen again.
 * AssignmentContent's menus: 10, 12 and 14 open the book, chapter and class menu; 11, 13 and 15 close it.
 */
class ChooseCountryAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            10, 12, 14 -> true
            11, 13, 15 -> false
            else -> null
        }
    }
}
