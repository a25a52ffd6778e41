package app.ui5

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import app.model.TelradorAssignment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The create-assignment sheet's date buttons (AssignmentContent; an R8-merged lambda class that no
 * file of the first commit holds, written from its caller): kind 2 asks for the assignment's
 * publish date, 3 its due date ("yyyy-MM-dd", starting from the date it holds), and puts the
 * choice into the assignment in [state].
 */
class ContextCallbackLambda(private val context: Context, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val assignment = state.value as TelradorAssignment
        val calendar = Calendar.getInstance()
        val current = if (kind == 2) assignment.publishedOn else assignment.dueOn.ifBlank { assignment.publishedOn }
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(current) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(context, { _, year, month, day ->
            val chosen = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            val now = state.value as TelradorAssignment
            state.value = if (kind == 2) now.copy(publishedOn = chosen) else now.copy(dueOn = chosen)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
