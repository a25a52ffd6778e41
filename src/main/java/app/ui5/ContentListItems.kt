package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.adapters.ComposeRuntime
import app.model.AppLocale
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.SharedDocument

/*
 * The rows that ContentListBuilder builds for the notebook (kind 0) and the shared documents
 * (kind 1) and that no file of the first commit holds, written from its call sites. Each is a
 * lazy-list item body: (LazyItemScope, Composer, changed) or, for a list's rows,
 * (LazyItemScope, index, Composer, changed).
 */

private fun text(key: String, locale: AppLocale) = CardScreens.localize(key, locale)

/**
 * Runs [body] as the item's content. The rows read their class's fields, which the list rebuilds
 * with each state, so they never skip.
 */
@Suppress("UNCHECKED_CAST")
private fun drawItem(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit)(composer, ComposeRuntime.updateChangedFlags(changed and 1))
}

/**
 * A list's title row: kind 1 the notebook's, with the new-note button ([callback]); kind 2 the
 * shared documents', with a reload button ([callback]).
 */
class HeaderItem(private val state: NativeUiState, private val callback: () -> Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawItem(composer as Composer, changed as Int) {
            val locale = state.locale
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text(if (kind == 1) "notebook" else "documents", locale),
                    style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f),
                )
                if (kind == 1) {
                    Button(onClick = { callback() }) {
                        Text(CardScreens.localize(locale, "新增筆記", "新增笔记", "New note", "Catatan baru", "新しいメモ"))
                    }
                } else {
                    IconButton(onClick = { callback() }) { Icon(Icons.Filled.Refresh, contentDescription = null) }
                }
            }
        }
        return Unit
    }
}

/**
 * A row over a state [holder]: kind 0 the notebook's search field (the query the list filters by);
 * kinds 1 and 8 the view model's message, which a tap hides (the holder keeps the hidden one).
 */
class StateSectionItem(private val holder: MutableState<Any?>, private val state: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawItem(composer as Composer, changed as Int) {
            if (kind == 0) {
                OutlinedTextField(
                    value = holder.value as String? ?: "",
                    onValueChange = { holder.value = it },
                    label = { Text(text("search", state.locale)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            } else if (state.message != null && holder.value != state.message) {
                TextButton(onClick = { holder.value = state.message }) { MessageLine(state) }
            }
        }
        return Unit
    }
}

/**
 * A row of filter chips over [values] (kinds 0 and 2 the categories, 1 and 3 the tags, shown as
 * "#tag"); a tap selects a value into [selection], a second tap clears it.
 */
class ListSectionItem(private val kind: Int, private val values: List<Any?>, private val state: NativeUiState, private val selection: MutableState<Any?>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawItem(composer as Composer, changed as Int) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (value in values) {
                    FilterChip(
                        selected = selection.value == value,
                        onClick = { selection.value = if (selection.value == value) null else value },
                        label = { Text(if (kind == 1 || kind == 3) "#$value" else value.toString()) },
                    )
                }
            }
        }
        return Unit
    }
}

/** An empty list's line: kind 5 the notebook's, kind 7 the chat's (d5/u_2), kind 25 the shared documents'. */
class EmptyListItem(private val state: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawItem(composer as Composer, changed as Int) {
            val locale = state.locale
            Text(
                if (kind == 5) CardScreens.localize(locale, "還沒有筆記。", "还没有笔记。", "No notes yet.", "Belum ada catatan.", "メモはまだありません。")
                else if (kind == 7) text("guideChat", locale)
                else text("documentsEmpty", locale),
                color = if (kind == 7) MaterialTheme.colorScheme.onSurfaceVariant else androidx.compose.ui.graphics.Color.Unspecified,
            )
        }
        return Unit
    }
}

/** The notes' keys (their ids) and, as kind 12, their content type. */
class EntryListLambdas(private val kind: Int, private val entries: List<Any?>) : (Int) -> Any {
    constructor(entries: List<Any?>) : this(0, entries)

    override fun invoke(index: Int): Any = if (kind == 12) "note" else (entries[index] as NotebookNote).id
}

/** The documents' keys (their ids) and, as kind 2, their content type. */
class CardListLambdas(private val kind: Int, private val entries: List<Any?>) : (Int) -> Any {
    constructor(entries: List<Any?>) : this(0, entries)

    override fun invoke(index: Int): Any = if (kind == 2) "document" else (entries[index] as SharedDocument).id
}

/** A note's card ([CardScreens.NotebookEntry]); a tap opens the note through [onOpen]. */
class EntryItem(private val kind: Int, private val entries: List<Any?>, private val state: NativeUiState, private val onOpen: (Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val note = entries[index as Int] as NotebookNote
        drawItem(composer as Composer, changed as Int) {
            CardScreens.NotebookEntry(state.locale, note) { onOpen(note) }
        }
        return Unit
    }
}

/**
 * A shared document's card: title (a dot while unread), file, size and category, who shared it,
 * tags and excerpt; a tap downloads it ([onOpen]); its manager's delete puts it in [deleteRequest].
 */
class CardItem(private val entries: List<Any?>, private val onOpen: (Any?) -> Any?, private val deleteRequest: MutableState<Any?>, private val state: NativeUiState, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val document = entries[index as Int] as SharedDocument
        drawItem(composer as Composer, changed as Int) {
            val locale = state.locale
            Card(onClick = { onOpen(document) }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        (if (document.unread) "\u25CF " else "") + document.title,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = if (document.unread) FontWeight.Bold else FontWeight.Normal,
                    )
                    Text(listOf(document.fileName, sizeText(document.fileSize), document.category).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                    val from = document.sharedBy.ifBlank { document.ownerName }
                    if (from.isNotBlank()) Text(text("sharedBy", locale) + ": " + from, style = MaterialTheme.typography.bodySmall)
                    if (document.tags.isNotEmpty()) Text(document.tags.joinToString(" ") { "#$it" }, style = MaterialTheme.typography.labelMedium)
                    if (document.extractedExcerpt.isNotBlank()) Text(document.extractedExcerpt, maxLines = 3, style = MaterialTheme.typography.bodyMedium)
                    if (document.canManage) {
                        TextButton(onClick = { deleteRequest.value = document }, enabled = !state.sharedDocumentSaving) { Text(text("delete", locale)) }
                    }
                }
            }
        }
        return Unit
    }
}
