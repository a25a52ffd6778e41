/*
 * Renders the daily reading card in two layers: an outer instance wraps an elevated rounded card
 * around a second instance built with caseIndex 0. That inner instance draws the body in a fixed
 * order: reference label, selectable verse, divider, localized insight heading, passage preview,
 * and a button that calls onOpen. Text comes from getString, from the per-locale strings written
 * inline, or from the dailyReading and passage data. The only thing kept across recompositions is
 * the remembered click lambda.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dialog.nav.LambdaDispatcher
import app.model.AppLocale
import app.model.ContentLecture
import app.model.ContentVerse
import app.model.NativeUiState
import app.theme.SeedColor
import app.forum.ScreenItemContent

/**
 * Daily reading card; [caseIndex] 0 draws the card body, any other value the card around it.
 */
internal class DailyReadingCardContent(
    private val dailyReading: ContentVerse?,
    private val getString: (String) -> String,
    private val state: NativeUiState,
    private val passage: ContentLecture?,
    private val onOpen: (String) -> Unit,
    private val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Every caseIndex other than 0 goes to the else branch. The outer card and its body are
        // therefore the same class, told apart only by this value.
        when (caseIndex) {
            0 -> {
                val locale = state.locale
                Column(modifier = Modifier.padding(18.dp)) {
                    // When dailyReading is null, the label shows the looked-up "dailyReading"
                    // string instead, so the heading line is always drawn.
                    val reference = dailyReading?.reference ?: getString("dailyReading")
                    Text(
                        text = reference,
                        color = SeedColor,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.height(8.dp))
                    SelectionContainer {
                        LambdaDispatcher(15, dailyReading, getString)()
                    }
                    Spacer(Modifier.height(12.dp))
                    HorizontalDivider()
                    Spacer(Modifier.height(12.dp))
                    // This when is used as an expression and has no else branch, so it must list
                    // every AppLocale value. Adding a locale stops compilation here and at the
                    // hint below until both get a string.
                    val insightTitle = when (locale) {
                        AppLocale.ZH_HANT -> "資料中心釋義"
                        AppLocale.ZH_HANS -> "资料中心释义"
                        AppLocale.EN -> "Companion insight"
                        AppLocale.JA -> "資料センターの解説"
                        AppLocale.ID -> "Wawasan pendamping"
                    }
                    Text(
                        text = insightTitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.height(5.dp))
                    // Preview of the passage text, or a hint when no passage is loaded.
                    val body = if (passage != null) {
                        // Two limits apply in turn. take(520) keeps the first 520 characters, then
                        // the Text below clips what remains to 8 lines with an ellipsis. A
                        // 2000-character passage shows at most 520 characters, and fewer if 8
                        // lines fill first.
                        passage.text.take(520)
                    } else when (locale) {
                        AppLocale.ZH_HANT -> "開啟讀經頁即可查看完整經文與已有的對應講義。"
                        AppLocale.ZH_HANS -> "打开读经页即可查看完整经文与已有的对应讲义。"
                        AppLocale.EN -> "Open the reader to view the full passage and any available teaching material."
                        AppLocale.JA -> "聖書を読むページで、全文と利用可能な解説を確認できます。"
                        AppLocale.ID -> "Buka pembaca untuk melihat perikop lengkap dan materi pengajaran yang tersedia."
                    }
                    Text(
                        text = body,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 8
                    )
                    // remember keyed on onOpen keeps one click lambda across recompositions and
                    // builds a new one only when onOpen changes. Every click sends the fixed
                    // "reader" target.
                    Button(onClick = remember(onOpen) { { onOpen("reader") } }) {
                        // The String lookup is wrapped to fit the Any-typed parameter, and the
                        // cast inside means only String keys may be passed through it.
                        ScreenItemContent({ getString(it as String) }, 8)(this, currentComposer, 0)
                    }
                }
            }
            else -> {
                ElevatedCard(shape = RoundedCornerShape(20.dp)) {
                    // The wrapper passes every argument through unchanged and only sets caseIndex
                    // to 0, so the card and its body always show the same data.
                    DailyReadingCardContent(dailyReading, getString, state, passage, onOpen, 0)()
                }
            }
        }
    }
}
