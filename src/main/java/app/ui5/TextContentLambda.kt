package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search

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
                if (text == "private") Icons.Filled.Edit else Icons.Filled.Search, null
            )
        } else {
            Text(text)
        }
    }
}
