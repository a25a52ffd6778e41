/*
 * Draws the inside of a task button from a WorkTask, reading both its due date and its status. It
 * is invoked with the caller's RowScope so that the date column can use the row-only weight
 * modifier. The label text is chosen by locale, and dueDateTimeLabel depends on the declaration
 * order of the AppLocale constants.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import app.model.AppLocale
import app.model.WorkTask

/**
 * Button contents for a task's due date: index 0 fills the outlined due-date button,
 * any other index the text button.
 */
class TaskDateButtonContent(
    private val locale: AppLocale,
    private val dueDate: WorkTask,
    private val index: Int
) {
    /**
     * Must be called during composition, inside a Row's content, which supplies the scope.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        when (index) {
            0 -> {
                Icon(Icons.Filled.DateRange, contentDescription = null, modifier = Modifier.size(19.dp))
                Spacer(Modifier.width(7.dp))
                with(scope) {
                    // weight(1f) gives the column the width left after the 19 dp icon and the 7 dp
                    // spacer.
                    Column(Modifier.weight(1f)) {
                        Text(dueDateTimeLabel(locale), style = MaterialTheme.typography.labelSmall)
                        // A due date that is empty or only whitespace shows the prompt text
                        // instead.
                        Text(dueDate.dueDate.ifBlank { CardScreens.dateTimePromptLabel(locale) })
                    }
                }
            }

            else -> Text(CardScreens.statusLabel(dueDate.status, locale))
        }
    }
}

/**
 * Picks the text by the constant's ordinal, not its name, so reordering AppLocale changes which
 * text each locale gets. Any ordinal above 4 throws.
 */
private fun dueDateTimeLabel(locale: AppLocale): String = when (locale.ordinal) {
    0 -> "\u671f\u9650\u8207\u6642\u9593"
    1 -> "\u671f\u9650\u4e0e\u65f6\u95f4"
    2 -> "Due date and time"
    3 -> "\u671f\u9650\u3068\u6642\u523b"
    4 -> "Tenggat dan waktu"
    else -> throw NoWhenBranchMatchedException()
}
