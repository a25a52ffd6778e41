/*
 * Draws the body of one card, with kind choosing between a shared-document layout and a
 * shared-item layout. The same constructor slots mean different things per kind. For documents,
 * state holds a pending delete request and extra supplies the locale. For items, state and extra
 * are the archive and delete callbacks, and callback turns the key "sharedBy" into label text.
 * formatSize builds the size label that the document layout shows.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.NativeUiState
import app.model.SharedDocument
import app.model.SharedItem
import app.theme.Accent
import java.text.DateFormat
import java.util.Date

// Card content: kind 0 renders a shared document, any other kind a shared item.
class LessonContent(
    private val item: Any,
    private val callback: (Any) -> Any?,
    private val state: Any,
    private val extra: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(target: Any, holder: Any, flags: Int) {
        if (kind == 0) {
            val document = item as SharedDocument
            // The card never deletes a document itself; it only writes the document into this
            // state for whoever observes it.
            val deleteRequest = state as MutableState<SharedDocument?>
            // Used only for its locale, which picks the scope label's language further down.
            val s = extra as NativeUiState
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Info, contentDescription = null, tint = Accent)
                    Spacer(Modifier.width(9.dp))
                    // weight(1f) lets the title take the space left in the row, which pushes the
                    // chip and delete button to the right edge.
                    Text(
                        document.title,
                        modifier = Modifier.weight(1f),
                        fontWeight = if (document.unread) FontWeight.SemiBold else FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Only unread (highlighted) documents get the chip, which passes the whole document to
                    // callback.
                    if (document.unread) {
                        AssistChip(onClick = { callback.invoke(document) }, label = {})
                    }
                    if (document.canManage) {
                        // Only managers see this button, and pressing it sets the pending delete
                        // request described above.
                        IconButton(onClick = { deleteRequest.value = document }) {}
                    }
                }
                // The category and size share one line, for example "Notes · 12.4 KB" for a file
                // of 12,700 bytes.
                Text(
                    "${document.category} · ${formatSize(document.fileSize)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Blank descriptions, file names and empty tag lists are skipped entirely, so the
                // column shrinks instead of leaving gaps.
                if (document.description.isNotBlank()) {
                    Text(document.description, overflow = TextOverflow.Ellipsis, maxLines = 2)
                }
                if (document.fileName.isNotBlank()) {
                    Text(document.fileName, color = Accent, style = MaterialTheme.typography.labelMedium)
                }
                if (document.tags.isNotEmpty()) {
                    // Tags are joined with two spaces, so ["math", "week1"] shows as "#math
                    // #week1".
                    Text(
                        document.tags.joinToString("  ") { "#${it}" },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // The scope label and the short date are spread evenly across the full width
                    // of the bottom row.
                    Text(CardScreens.scopeLabel(document.scope, s.locale), style = MaterialTheme.typography.labelSmall)
                    // updatedAt is in seconds
                    Text(
                        DateFormat.getDateInstance(DateFormat.SHORT).format(Date(document.updatedAt * 1000)),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        } else {
            // Every kind other than 0 lands here, and the constructor slots are read as a shared
            // item and two callbacks.
            val notice = item as SharedItem
            val archiveTitle = state as (Any) -> Any?
            val delete = extra as (Any) -> Any?
            Column(Modifier.padding(15.dp)) {
                Text(notice.content, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(4.dp))
                // The prefix comes from callback with the key "sharedBy". Its result is
                // interpolated as text, so a null result would print as "null".
                Text(
                    "${callback.invoke("sharedBy")} ${notice.senderName} · ${TaskUi.formatTimestamp(notice.createdAt)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                if (notice.category.isNotBlank()) {
                    Spacer(Modifier.height(6.dp))
                    // The category is cut to its first 180 characters before the three-line
                    // ellipsis limit applies.
                    Text(notice.category.take(180), overflow = TextOverflow.Ellipsis, maxLines = 3)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Both buttons pass the notice's title rather than the notice itself, so the
                    // receivers must look the item up by title.
                    Button(onClick = { archiveTitle.invoke(notice.title) }) {}
                    OutlinedButton(onClick = { delete.invoke(notice.title) }) {}
                }
            }
        }
    }
}

/** A file size in bytes as a short label ("820 B", "12.4 KB", "3.1 MB"). */
internal fun formatSize(bytes: Long): String = when {
    // Values under 1024 stay in bytes, and negative values also land here. For example, 1536 gives
    // "1.5 KB" and 1048576 gives "1.0 MB". Locale.ROOT keeps the decimal point a dot whatever the
    // device locale is.
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> String.format(java.util.Locale.ROOT, "%.1f KB", bytes / 1024.0)
    else -> String.format(java.util.Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
}
