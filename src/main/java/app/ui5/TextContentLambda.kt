package app.ui5

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import edit.EditIcons
import search.SearchIcons

// kind 2 shows an icon chosen by the text, other kinds show the text
internal class TextContentLambda(
    private val kind: Int,
    private val text: String
) {
    /**
     * Kind 2 draws an icon only and never shows the text. "private" gives the edit icon, and any
     * other text gives the search icon.
     */
    @Composable operator fun invoke() {
        if (kind == 2) {
            Icon(
                if (text == "private") EditIcons.edit() else SearchIcons.search(), null
            )
        } else {
            Text(text)
        }
    }
}
