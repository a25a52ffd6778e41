/*
 * Shows a localized label, or a date text that is reformatted for the state's locale when it
 * parses as a date.
 */
package app.ui5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.NativeUiState
import java.text.SimpleDateFormat
import java.util.Locale

internal class LocalizedLabelLambda(
    private val state: NativeUiState,
    private val label: String?,
) {
    val content: @Composable () -> Unit = {
        Text(localizedLabel(label, state.locale))
    }
}

internal class DateLabelLambda(
    private val state: NativeUiState,
    private val dateText: String?,
) {
    val content: @Composable () -> Unit = {
        val locale = state.locale
        var text = dateText!!
        // Text that is not an ISO date is shown unchanged.
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text) }.getOrNull()
        if (date != null) {
            // Parsing applies the "yyyy-MM-dd" pattern to the start of the text, so any trailing
            // characters are dropped. The result is the month and day plus the short weekday name
            // in the app locale.
            val parsed = SimpleDateFormat("MM/dd EEE", locale.toJavaLocale()).format(date)
            text = parsed
        }
        Text(text)
    }
}
