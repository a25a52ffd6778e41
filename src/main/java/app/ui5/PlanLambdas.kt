package app.ui5

import androidx.compose.runtime.MutableState
import app.model.NativeUiState

/*
 * Small action classes of the PLANS files that no file of the first commit holds, written from
 * their callers.
 */

/**
 * The reminder card's cancel button (ReminderSection kind 0 builds it with kind 8): empties the
 * [state] the card edits, which closes it.
 */
class ResetStateAction2(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = null
    }
}

/**
 * A country menu entry (PickerLambda): [item] becomes the selection, the choice that depends on
 * the country ([secondarySelection]) is cleared when the country changes, and the menu closes.
 */
internal class CountrySelectAction(
    private val item: String,
    private val pending: NativeUiState,
    private val selected: MutableState<String>,
    private val secondarySelection: MutableState<String>,
    private val menuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (selected.value != item) secondarySelection.value = ""
        selected.value = item
        menuOpen.value = false
    }
}

/** ScheduleEditorContent's date button label (kind 25): the event's date, or "choose date". */
class ScheduleDateLabel(
    private val locale: app.model.AppLocale,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        app.adapters.AppComposables.ScheduleEditorPiece({ key: String -> CardScreens.localize(key, locale) }, state, kind, composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}

/**
 * ScheduleEditorContent's pickers: kind 6 asks for the event's date, 7 its start and 8 its end
 * time, and puts the choice into the event in [state].
 */
class DialogLauncherAction(
    private val context: android.content.Context,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val event = state.value as app.model.ScheduleEvent
        if (kind == 6) {
            val start = java.util.Calendar.getInstance()
            runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(event.date) }.getOrNull()?.let { start.time = it }
            android.app.DatePickerDialog(context, { _, year, month, day ->
                state.value = (state.value as app.model.ScheduleEvent).copy(date = String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day))
            }, start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH), start.get(java.util.Calendar.DAY_OF_MONTH)).show()
        } else {
            val time = (if (kind == 7) event.startTime else event.endTime).split(':')
            android.app.TimePickerDialog(context, { _, hour, minute ->
                val chosen = String.format(java.util.Locale.US, "%02d:%02d", hour, minute)
                val current = state.value as app.model.ScheduleEvent
                state.value = if (kind == 7) current.copy(startTime = chosen) else current.copy(endTime = chosen)
            }, time.getOrNull(0)?.toIntOrNull() ?: 9, time.getOrNull(1)?.toIntOrNull() ?: 0, true).show()
        }
        return Unit
    }
}

/** ScheduleEditorContent's reminder row (kind 1): a chip per lead time of [options] (minutes). */
class ReminderOptionsContent(
    private val options: List<*>,
    private val state: MutableState<Any?>,
    private val locale: app.model.AppLocale,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = reminderChips(scope as androidx.compose.foundation.lazy.LazyListScope, options, state, locale)
}

/**
 * The row scope's weight as ScheduleEditorContent's rows take it (R8's t.o1_2.a.a(w), RowScope's
 * weight with fill): RowScopeInstance itself is internal to foundation.
 */
object RowWeight {
    @JvmStatic
    fun a(weight: Float): androidx.compose.ui.Modifier = app.adapters.Layouts.layoutWeight(weight, true)
}
