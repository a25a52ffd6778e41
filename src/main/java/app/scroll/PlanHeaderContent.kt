package app.scroll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The label of ScreenRenderer kind 9's button (kind 23; no file of the first commit holds the
 * class, written from its call): the text that [strings], the translator the kind hands over,
 * gives for "showMore" (guess: the key is not in the first commit).
 */
class PlanHeaderContent(private val strings: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = { Text(strings("showMore").toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
