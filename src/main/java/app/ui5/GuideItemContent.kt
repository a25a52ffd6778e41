/*
 * Builds the self-assessment guide card for a lazy list: a localized title and description, a
 * start button for the guided questions, and, when saved results exist, a summary of the most
 * recent one with a button to open it. Everything reads from one NativeUiState: its locale picks
 * the text, selfAssessmentLoading gates the start button, and selfAssessmentHistory supplies the
 * saved results, whose first entry is treated as the latest.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.NativeUiState
import app.theme.AccentColor

@Composable
fun LazyItemScope.GuideItemContent(
    state: NativeUiState,
    onStartSurvey: () -> Unit,
    onOpenResponse: (Any?, Any?, Any?, Any?) -> Any?,
) {
    ElevatedCard(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val locale = state.locale
            // Read once per composition so the count and the latest entry below come from the same
            // history list.
            val responses = state.selfAssessmentHistory
            Text(
                when (locale) {
                    AppLocale.ZH_HANT -> "\u9748\u547d\u8207\u7267\u990a\u88dd\u5099\u6aa2\u6e2c"
                    AppLocale.ZH_HANS -> "\u7075\u547d\u4e0e\u7267\u517b\u88c5\u5907\u68c0\u6d4b"
                    AppLocale.EN -> "Spiritual formation and pastoral readiness"
                    AppLocale.JA -> "\u970a\u7684\u6210\u9577\u3068\u7267\u4f1a\u88c5\u5099\u306e\u632f\u308a\u8fd4\u308a"
                    AppLocale.ID -> "Refleksi pertumbuhan rohani dan kesiapan pastoral"
                },
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                when (locale) {
                    AppLocale.ZH_HANT -> "\u5f15\u5c0e\u554f\u984c\u6703\u7acb\u5373\u8f09\u5165\uff1b\u5b8c\u6210\u5f8c\uff0cJachin \u624d\u4f9d\u8056\u7d93\u8207\u8cc7\u6599\u4e2d\u5fc3\u5167\u5bb9\u6574\u7406\u4f60\u7684\u81ea\u8ff0\u4e26\u63d0\u51fa\u4e0b\u4e00\u6b65\u5e36\u9818\uff0c\u4e0d\u628a\u9748\u547d\u5316\u6210\u5206\u6578\u3002"
                    AppLocale.ZH_HANS -> "\u5f15\u5bfc\u95ee\u9898\u4f1a\u7acb\u5373\u8f7d\u5165\uff1b\u5b8c\u6210\u540e\uff0cJachin \u624d\u4f9d\u5723\u7ecf\u4e0e\u8d44\u6599\u4e2d\u5fc3\u5185\u5bb9\u6574\u7406\u4f60\u7684\u81ea\u8ff0\u5e76\u63d0\u51fa\u4e0b\u4e00\u6b65\u5e26\u9886\uff0c\u4e0d\u628a\u7075\u547d\u5316\u6210\u5206\u6570\u3002"
                    AppLocale.EN -> "Guided questions load immediately. After you finish, Jachin uses Scripture and data-center material to suggest next steps without scoring spiritual life."
                    AppLocale.JA -> "\u8cea\u554f\u306f\u3059\u3050\u306b\u8868\u793a\u3055\u308c\u307e\u3059\u3002\u56de\u7b54\u5f8c\u306b\u8056\u66f8\u3068\u8cc7\u6599\u30bb\u30f3\u30bf\u30fc\u3092\u7528\u3044\u3066\u3001\u70b9\u6570\u5316\u305b\u305a\u6b21\u306e\u4e00\u6b69\u3092\u63d0\u6848\u3057\u307e\u3059\u3002"
                    AppLocale.ID -> "Pertanyaan panduan langsung dimuat. Setelah selesai, Jachin memakai Alkitab dan materi pusat data untuk langkah berikutnya tanpa memberi skor rohani."
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Disabled while selfAssessmentLoading is true, so the start action is not offered
            // during a load.
            Button(
                onClick = onStartSurvey,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.selfAssessmentLoading,
            ) {
                // CardScreens.localize receives the Indonesian text before the Japanese one, the
                // reverse of the when branches above; keep that order when adding labels.
                Text(CardScreens.localize(locale, "開始引導問題", "开始引导问题", "Start the guided questions", "Mulai pertanyaan panduan", "ガイド質問を始める"))
            }
            // Latest saved self-assessment, with a shortcut to open it.
            val latest = responses.firstOrNull()
            // An empty history gives a null latest, which hides the divider, count, summary and
            // open button together.
            if (latest != null) {
                HorizontalDivider()
                // The count is the whole history size, not just the latest entry; with three saved
                // results the English label reads "3 saved self-assessments".
                Text(
                    responseCountLabel(locale, responses.size),
                    color = AccentColor,
                    style = MaterialTheme.typography.labelMedium,
                )
                // Long summaries are cut at ten lines with an ellipsis so the card keeps a bounded
                // height.
                Text(latest.summary, overflow = TextOverflow.Ellipsis, maxLines = 10)
                OutlinedButton(
                    onClick = remember(onOpenResponse, latest, state) {
                        // The handler is remembered with onOpenResponse, latest and state as keys,
                        // so any new state object rebuilds it along with the captured latest
                        // entry.
                        c1.b_2(onOpenResponse, latest, state, 22)
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(CardScreens.localize(locale, "開啟最近一次結果", "打开最近一次结果", "Open the latest result", "Buka hasil terbaru", "最新の結果を開く"))
                }
            }
        }
    }
}

/** How many self-assessments are saved ([count]), above the latest one's summary. */
private fun responseCountLabel(locale: AppLocale, count: Int): String =
    CardScreens.localize(locale, "已儲存 $count 次檢測", "已保存 $count 次检测", "$count saved self-assessments", "$count penilaian diri tersimpan", "保存済みの自己評価 $count 件")
