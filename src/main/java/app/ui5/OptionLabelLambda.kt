package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.adapters.AppComposables

/**
 * A label slot that lowered callers build around one string (the class is missing from the first
 * commit; R8 merged these label lambdas under one name, and the kinds are the callers'): kinds 12
 * (ArticleBodyContent) and 14 (TaskSummaryContent) fill a small round accent badge with the text's
 * first letter, centred; every other kind (chip, menu and dropdown labels: 16 to 19, 22 to 24) is
 * the text itself. Lowered callers invoke it as a (Composer, Int) content lambda, which draws
 * [Label] through AppComposables.
 */
class OptionLabelLambda(val kind: Int, val text: String) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        AppComposables.optionLabel(this, composer, changed)
    }

    @Composable
    fun Label() {
        when (kind) {
            12, 14 -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = text.trim().take(1).uppercase(),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            else -> Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
