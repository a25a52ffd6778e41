/*
 * Draws one lazy-list item for a pending external share, choosing the layout from index: 0 lists
 * the shared files, and any other value wraps a ContentPanel for the share in a surfaceVariant
 * Surface. invoke takes the item scope, composer and change flags as untyped arguments and returns
 * Unit in both cases.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.PendingExternalShare

/** 依 [index] 選擇的章節列表項內容。 */
class SectionItemContent2(
    val section: PendingExternalShare,
    val index: Int,
) {

    @Composable
    operator fun invoke(p1: Any, p2: Any, p3: Any): Any { when (index) {
        0 -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                // Each file gets one line cut with an ellipsis, such as "• notes.pdf · " followed
                // by surfaceLabel of its size; an empty files list gives an empty column.
                section.files.forEach { item ->
                    Text("• ${item.name} · ${surfaceLabel(item.size)}", overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
        }

        else -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // A ContentPanel is built on each composition with the share and 3, then invoked with
            // the current composer and 0 flags.
            Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant, content = { ContentPanel(section, 3).invoke(currentComposer, 0) })
        }

    }
    return Unit }
}

/** A shared file's size as a short label (LessonContent's formatSize). */
private fun surfaceLabel(size: Long): String = formatSize(size)
