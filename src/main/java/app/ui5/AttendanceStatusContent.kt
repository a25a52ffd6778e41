/*
 * Draws attendance choices for one student, either as a bare row of filter chips or as a padded
 * card with the student's name above those chips. Which public constructor is used decides the
 * layout. The card layout builds a chip-row instance of this same class and invokes it inside a
 * FlowRow, so both layouts share the one selected state. That state is read as a map from external
 * person id to a status key, and a chip counts as selected when the student's entry equals that
 * chip's key.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.TelradorStudent

class AttendanceStatusContent private constructor(
    private val kind: Int,
    private val entry: TelradorStudent,
    private val strings: AppLocale,
    private val selected: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Only the order of the arguments tells the two constructors apart: passing strings first
     * gives kind 0, the bare chip row.
     */
    constructor(strings: AppLocale, entry: TelradorStudent, selected: MutableState<Any?>) : this(0, entry, strings, selected)

    /**
     * Passing the entry first gives kind 1, the named card that nests a kind 0 instance.
     */
    constructor(entry: TelradorStudent, strings: AppLocale, selected: MutableState<Any?>) : this(1, entry, strings, selected)

    /**
     * The body, a composable lambda without parameters that [invoke] calls with the caller's
     * composer (a composable lambda reports arity 2, see ChoiceChips).
     */
    private val body: @Composable () -> Unit = {
        if (kind == 0) {
            val options = listOf(
                Pair("present", "✓"), Pair("absent", "✕"),
                Pair("late", ProfileCard.localize(strings, "遲到", "迟到", "Late", "Terlambat", "遅刻")),
                Pair("excused", ProfileCard.localize(strings, "請假", "请假", "Excused", "Izin", "公欠")),
                Pair("unmarked", "—"),
            )
            // Selection compares the option keys, never the labels, so the localized or symbol
            // text has no effect on which chip is marked. A click hands the whole key and label
            // pair to ActionRunner.
            for (option in options) FilterChip(
                selected = (selected.value as Map<String, String>)[entry.externalPersonId] == option.first,
                onClick = { ActionRunner(entry, option, selected, 20)() },
                label = { TextContent(option, 1)(currentComposer, 0) },
            )
        } else Column(Modifier.padding(13.dp)) {
            Text(entry.displayName, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(7.dp))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) { AttendanceStatusContent(strings, entry, selected).invoke(this, currentComposer, 0) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o2: Any?, o3: Any?, o4: Any?): Any? {
        (body as (Composer, Int) -> Unit)(o3 as Composer, 0)
        return Unit
    }
}
