package app.ui.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextDecoration
import app.adapters.AppComposables
import app.model.ContentVerse

/**
 * A verse's text in the continuous reading view (UiLambda kind 1, inside a SelectionContainer so
 * the reader can select and copy it), underlined when one of its annotations is an underline. The
 * first commit builds it as `VerseRowContent(3, verse, underlined)`, a kind of an R8-merged content
 * class that no file holds; written from its caller. The SelectionContainer calls it as a
 * (Composer, changed) function; Kotlin cannot hand the Composer on, so [invoke] goes through the
 * Java adapter to [Content].
 */
class VerseRowContent(
    @JvmField val kind: Int,
    @JvmField val verse: ContentVerse,
    @JvmField val underlined: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        AppComposables.verseRowContent(this, composer as Composer, changed as Int)
        return Unit
    }

    @Composable
    fun Content() {
        Text(
            verse.text,
            style = MaterialTheme.typography.bodyLarge,
            textDecoration = if (underlined) TextDecoration.Underline else null,
        )
    }
}
