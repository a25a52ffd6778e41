/*
 * Renders curriculum pages inside an elevated card. CardItemLambda wraps the column built by
 * CardListLambda, which walks the CurriculumPage entries in the content, draws each title and
 * selectable text, and hands the page's matching reading annotations to renderVerses. Both classes
 * only hold their constructor values and expose a composable lambda, so each recomposition reruns
 * the filtering against whatever annotations the current state carries.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.CurriculumContent
import app.model.CurriculumPage
import app.model.NativeUiState
import app.model.ReadingAnnotation
import app.theme.PageTitleColor

/**
 * The two callbacks are passed through untouched to renderVerses, and this class never calls them
 * itself.
 */
internal class CardListLambda(
    private val sections: CurriculumContent,
    private val state: NativeUiState,
    private val onAction: (String, String, Int, Int, String) -> Unit,
    private val onEdit: (ReadingAnnotation, String) -> Unit,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(17.dp)) {
            // Only CurriculumPage entries are drawn, and index counts only those entries, so the
            // first page drawn gets no divider even if entries of other kinds come before it.
            sections.pages.filterIsInstance<CurriculumPage>().forEachIndexed { index, page ->
                if (index > 0) {
                    HorizontalDivider(Modifier.padding(vertical = 16.dp))
                }
                Text(page.title, color = PageTitleColor, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(7.dp))
                SelectionContainer {
                    Text(page.text)
                }
                // Annotations are matched on the page reference and the first 500 characters of the page text.
                val list = state.readingAnnotations.filter { annotation ->
                    annotation.reference == page.reference && annotation.excerpt == page.text.take(500)
                }
                // A page with no matching annotations still reaches renderVerses, with an empty
                // list.
                renderVerses(page.reference, page.text, list, onAction, onEdit)
            }
        }
    }
}

internal class CardItemLambda(
    private val sections: CurriculumContent,
    private val state: NativeUiState,
    private val onAction: (String, String, Int, Int, String) -> Unit,
    private val onEdit: (ReadingAnnotation, String) -> Unit,
) {
    /**
     * A new CardListLambda is built each time this item composes, so the card reads the current
     * constructor values.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        ElevatedCard(
            shape = RoundedCornerShape(18.dp),
            content = CardListLambda(sections, state, onAction, onEdit).content,
        )
    }
}
