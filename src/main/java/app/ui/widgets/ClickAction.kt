package app.ui.widgets

import androidx.compose.runtime.MutableState
import app.model.ContentVerse

/**
 * A verse's tap in the continuous reading view (UiLambda kind 1): opens its annotation panel, or
 * closes it when it is the verse already open ([expanded] holds one verse id or null). The first
 * commit builds it as `ClickAction(27, verse, expandedVerse)`, a kind of an R8-merged class that no
 * file holds; written from its caller.
 */
class ClickAction(@JvmField val kind: Int, @JvmField val verse: ContentVerse, @JvmField val expanded: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        expanded.value = if (expanded.value == verse.reference) null else verse.reference
        return Unit
    }
}
