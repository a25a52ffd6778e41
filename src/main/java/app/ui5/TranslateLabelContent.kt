/*
 * Renders the label of a comment's translation toggle. It shows the translated "showOriginal" text
 * while showOriginal is set and the comment's id is not in hiddenKeys, and the translated
 * "translate" text otherwise.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.RoundtableComment

class TranslateLabelContent(
    val showOriginal: Boolean,
    val item: RoundtableComment,
    val translator: (String) -> String,
    val hiddenKeys: MutableState<Set<String>>,
) : (RowScope, Composer, Int) -> Unit {

    private val content: @Composable RowScope.() -> Unit = {
        Text(
            if (showOriginal && item.id !in hiddenKeys.value) {
                translator("showOriginal")
            } else {
                translator("translate")
            },
        )
    }

    // A composable lambda is compiled to a function that also takes the composer and change flags.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
