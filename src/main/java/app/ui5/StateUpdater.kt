/*
 * Writes one user edit into a single MutableState, with kind deciding the state's type and which
 * field changes.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import app.model.DevotionPlan
import app.model.ScheduleEvent
import java.util.Locale

/**
 * state must hold the type its kind expects: DevotionPlan for 0, 2, 4 and 5, ScheduleEvent for 1,
 * 3 and 6, Boolean for 7, and String otherwise. A mismatch fails with a cast exception when
 * invoked.
 */
class StateUpdater(
    val kind: Int,
    val state: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // A reflection longer than 20,000 characters keeps only its first 20,000.
                val text = input as String
                (state as MutableState<DevotionPlan>).value = (state as MutableState<DevotionPlan>).value.copy(
                    reflection = text.take(20_000),
                )
            }
            1 -> {
                // Kinds 1 to 5 store the selected string as given, without checking its format.
                val selected = input as String
                (state as MutableState<ScheduleEvent>).value = (state as MutableState<ScheduleEvent>).value.copy(endTime = selected)
            }
            2 -> {
                val selected = input as String
                (state as MutableState<DevotionPlan>).value = (state as MutableState<DevotionPlan>).value.copy(status = selected)
            }
            3 -> {
                val selected = input as String
                (state as MutableState<ScheduleEvent>).value = (state as MutableState<ScheduleEvent>).value.copy(status = selected)
            }
            4 -> {
                val selected = input as String
                (state as MutableState<DevotionPlan>).value = (state as MutableState<DevotionPlan>).value.copy(reminderTime = selected)
            }
            5 -> {
                val selected = input as String
                (state as MutableState<DevotionPlan>).value = (state as MutableState<DevotionPlan>).value.copy(frequency = selected)
            }
            6 -> {
                val selected = input as String
                // A missing or non-numeric hour or minute counts as 0, so "abc" gives minute 0 and
                // a default end of "01:00".
                val parts = selected.split(":")
                // For "09:30" this gives 570, so the default end is 630, written "10:30". "23:30"
                // gives 1410, and the cap turns it into "23:59". The existing end time is kept
                // only when it sorts after the new start as a plain string. This matches clock
                // order for zero-padded HH:MM values.
                val startMinute = (parts.getOrNull(0)?.toIntOrNull() ?: 0) * 60 + (parts.getOrNull(1)?.toIntOrNull() ?: 0)
                // Default end time is one hour after the start, capped at 23:59
                val endMinute = (startMinute + 60).coerceAtMost(1_439)
                (state as MutableState<ScheduleEvent>).value = (state as MutableState<ScheduleEvent>).value.copy(
                    startTime = selected,
                    endTime = if ((state as MutableState<ScheduleEvent>).value.endTime <= selected) {
                        "%02d:%02d".format(Locale.US, endMinute / 60, endMinute % 60)
                    } else {
                        (state as MutableState<ScheduleEvent>).value.endTime
                    },
                )
            }
            7 -> {
                (state as MutableState<Boolean>).value = input as Boolean
            }
            else -> {
                // Kind 8 and any other value land here. Input longer than 254 characters keeps
                // only its first 254.
                val text = input as String
                (state as MutableState<String>).value = text.take(254)
            }
        }
    }
}
