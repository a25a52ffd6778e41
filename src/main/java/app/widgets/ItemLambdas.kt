package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.NativeUiState
import app.model.RoundtableDetail
import app.ui5.CardScreens

/**
 * The roundtable detail's chip labels (SubmissionContentLambda kind 2; no file of the first commit
 * holds the class): kind 24 ([first] the state, [second] the topic's detail) the topic's category
 * in the state's locale, 25 ([first] the detail, [second] the text lookup) its visibility, private
 * or public.
 */
class ItemLambdas(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        if (kind == 24) {
            val state = first as NativeUiState
            val detail = second as RoundtableDetail
            Text(CardScreens.categoryLabel(detail.topic.category, state.locale))
        } else {
            val detail = first as RoundtableDetail
            val localize = second as (Any?) -> Any?
            Text(localize(if (detail.topic.visibility == "private") "visibilityPrivate" else "visibilityPublic") as String)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
