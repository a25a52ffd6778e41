/*
 * Draws the reader settings cards and their contents from one class, choosing the piece by
 * caseIndex. Cases 0, 1 and 2 each wrap an elevated full-width card around a new instance at case
 * 4, 5 or 3. Cases 3, 4 and 5 draw a titled column, and cases 6 and the else branch draw the chips
 * placed inside those columns. callback normally acts as the string lookup and onAction as the
 * action. The reading-mode chips in case 6 receive these two swapped, so what each parameter means
 * depends on which case built the instance.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppTheme
import app.model.NativeUiState

/**
 * Bodies of the reader settings cards; [caseIndex] selects which one is drawn.
 */
internal class ReaderOptionsContent(
    private val callback: (Any?) -> Any?,
    private val state: NativeUiState,
    private val onAction: (Any?) -> Any?,
    private val caseIndex: Int = 6,
) {
    @Composable
    operator fun invoke() {
        // Each card case only picks a body: 0 draws language, 1 draws appearance, 2 draws reading
        // mode. The lambdas are passed through unchanged.
        when (caseIndex) {
            0 ->
                ElevatedCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
                    ReaderOptionsContent(callback, state, onAction, 4)()
                }

            1 ->
                ElevatedCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
                    ReaderOptionsContent(callback, state, onAction, 5)()
                }

            2 ->
                ElevatedCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
                    ReaderOptionsContent(callback, state, onAction, 3)()
                }

            // Trace for an instance built as (lookup, state, act, 2): the card draws case 3, whose
            // title is lookup("readingMode"). The chips then get callback = act, so tapping the
            // continuous chip calls act("continuous").
            3 -> {
                Column(modifier = Modifier.padding(18.dp)) {
                    Text(text = callback("readingMode").toString(), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(9.dp))
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                        // The mode chips receive the action as callback and the string lookup as onAction.
                        ReaderOptionsContent(onAction, state, callback)()
                    }
                }
            }

            4 -> {
                Column(modifier = Modifier.padding(18.dp)) {
                    Text(text = callback("language").toString(), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(9.dp))
                    Screens.languageSelector(state.locale, onAction)
                }
            }

            5 -> {
                Column(modifier = Modifier.padding(18.dp)) {
                    Text(text = callback("appearance").toString(), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(9.dp))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalArrangement = Arrangement.spacedBy(7.dp)
                    ) {
                        ReaderOptionsContent(callback, state, onAction, 7)()
                    }
                }
            }

            6 -> {
                // Each chip is selected only when readingMode equals its exact string. Any other
                // value leaves both chips unselected. In this case callback is the click target
                // and onAction supplies the labels.
                val readingMode = state.readingMode
                FilterChip(
                    selected = readingMode == "continuous",
                    onClick = remember(callback) { { callback("continuous") } },
                    label = { ScheduleLambda(onAction, 13)() }
                )
                FilterChip(
                    selected = readingMode == "cards",
                    onClick = remember(callback) { { callback("cards") } },
                    label = { ScheduleLambda(onAction, 14)() }
                )
            }

            else -> {
                // This branch handles case 7 and any caseIndex outside 0 to 6. Labels are looked
                // up again on each composition. Dark is labelled "themeNight", High
                // "themeParchment" and Light "themeLight".
                val multiThemeOptions = listOf(
                    AppTheme.Dark to callback("themeNight").toString(),
                    AppTheme.High to callback("themeParchment").toString(),
                    AppTheme.Light to callback("themeLight").toString()
                )
                for ((theme, label) in multiThemeOptions) {
                    FilterChip(
                        selected = state.theme == theme,
                        onClick = remember(onAction, theme) { ThemeSelectAction(onAction, theme, 1) },
                        label = { OptionLabelLambda(19, label).Label() }
                    )
                }
            }
        }
    }
}
