package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.NativeUiState
import app.model.RoundtableDetail
import app.model.RoundtableTopic
import app.ui5.CardScreens.localize

/** The roundtable categories a topic is filed under, as the server names them. */
internal val ROUNDTABLE_CATEGORIES = listOf("bible", "theology", "pastoral", "gospel", "service", "church_operations", "other")

/**
 * The roundtables section: with a topic open, that topic ([RoundtableDetailScreen]); else the
 * topics found by the search box and the category chips ([onSearch] takes the query and the
 * category, blank for all, and runs when the section opens), each opened by [onOpen] with its id,
 * and the form that starts one ([onStart] takes category, visibility, title and text).
 */
@Composable
internal fun RoundtablesSection(
    state: NativeUiState,
    onSearch: (String, String) -> Unit,
    onOpen: (String) -> Unit,
    onStart: (String, String, String, String) -> Unit,
    onUpdate: (RoundtableTopic) -> Unit,
    onReply: (String) -> Unit,
    onTranslate: (String) -> Unit,
    onOpenAuthor: (String) -> Unit,
    onClose: () -> Unit,
) {
    val locale = state.locale
    val detail = state.roundtableDetail
    if (detail != null) {
        RoundtableDetailScreen(state, detail, onOpen, onUpdate, onReply, onTranslate, onOpenAuthor, onClose)
        return
    }
    val query = rememberSaveable { mutableStateOf("") }
    val category = rememberSaveable { mutableStateOf("") }
    val starting = rememberSaveable { mutableStateOf(false) }
    val lookup: (Any?) -> Any? = remember(locale) { { key -> localize(key.toString(), locale) } }
    LaunchedEffect(Unit) { onSearch(query.value.trim(), category.value) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (starting.value) {
            item {
                StartForm(state, onStart = { c, v, t, b -> onStart(c, v, t, b); starting.value = false }, onCancel = { starting.value = false })
            }
        }
        // The first commit's list (d5.u_2 kind 3): the search header (its button opens the form
        // above), the loading spinner, the empty line and the topic rows.
        d5.u_2(state, lookup, query, category, onSearch, starting, { id: Any? -> onOpen(id as String) }).invoke(this)
    }
}

/** The form that starts a roundtable: title, text, category and visibility (private only for a church member). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StartForm(state: NativeUiState, onStart: (String, String, String, String) -> Unit, onCancel: () -> Unit) {
    val locale = state.locale
    val title = rememberSaveable { mutableStateOf("") }
    val body = rememberSaveable { mutableStateOf("") }
    val category = rememberSaveable { mutableStateOf("other") }
    val visibility = rememberSaveable { mutableStateOf("public") }
    val inChurch = state.organizationStatus == "church_linked"
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(localize("startRoundtable", locale), style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text(localize("roundtableTitle", locale)) }, singleLine = true)
            OutlinedTextField(body.value, { body.value = it }, Modifier.fillMaxWidth(), label = { Text(localize("roundtableBody", locale)) }, minLines = 3)
            Text(localize("roundtableCategory", locale), style = MaterialTheme.typography.labelMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (option in ROUNDTABLE_CATEGORIES) {
                    FilterChip(selected = category.value == option, onClick = { category.value = option }, label = { Text(CardScreens.categoryLabel(option, locale)) })
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(selected = visibility.value == "public", onClick = { visibility.value = "public" }, label = { Text(localize("visibilityPublic", locale)) })
                FilterChip(selected = visibility.value == "private", onClick = { visibility.value = "private" }, label = { Text(localize("visibilityPrivate", locale)) }, enabled = inChurch)
            }
            Text(localize(if (visibility.value == "public") "publicRoundtableHint" else "privateRoundtableHint", locale), style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onCancel) { Text(localize("cancel", locale)) }
                Button(
                    onClick = { onStart(category.value, visibility.value, title.value.trim(), body.value.trim()) },
                    enabled = title.value.isNotBlank() && body.value.isNotBlank() && !state.roundtablesLoading,
                ) { Text(localize("publish", locale)) }
            }
        }
    }
}

/**
 * An open roundtable: its topic with the author (whose public profile [onOpenAuthor] opens, shown
 * here once loaded), the manager's close, reopen, edit and archive buttons ([onUpdate]), the
 * comments (each translated by [onTranslate]), the reply box ([onReply]) unless replies are
 * closed, and the similar topics ([onOpen] opens one). [onClose] goes back to the list.
 */
@Composable
internal fun RoundtableDetailScreen(
    state: NativeUiState,
    detail: RoundtableDetail,
    onOpen: (String) -> Unit,
    onUpdate: (RoundtableTopic) -> Unit,
    onReply: (String) -> Unit,
    onTranslate: (String) -> Unit,
    onOpenAuthor: (String) -> Unit,
    onClose: () -> Unit,
) {
    val locale = state.locale
    val topic = detail.topic
    val reply = remember(topic.id) { mutableStateOf("") }
    val editing = remember(topic.id) { mutableStateOf(false) }
    val shown = remember(topic.id) { mutableStateOf(setOf<String>()) }
    val lookup: (Any?) -> Any? = remember(locale) { { key -> localize(key.toString(), locale) } }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                TextButton(onClick = onClose) { Text(localize("back", locale)) }
                if (topic.canManage) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        OutlinedButton(onClick = { onUpdate(topic.copy(status = if (topic.status == "open") "locked" else "open")) }) {
                            Text(localize(if (topic.status == "open") "lockRoundtable" else "reopenRoundtable", locale))
                        }
                        OutlinedButton(onClick = SwitchAction(4, onUpdate, topic)::invoke) { Text(localize("archiveRoundtable", locale)) }
                    }
                }
            }
        }
        if (editing.value) {
            item {
                StartRoundtableForm(
                    topic,
                    { title, body, category, visibility ->
                        onUpdate(topic.copy(title = title, body = body, category = category ?: topic.category, visibility = visibility)); editing.value = false
                    }, { editing.value = false },
                    { key -> localize(key, locale) }, topic.title, topic.body, topic.visibility, locale, topic.visibility == "private", false,
                )
            }
        }
        // The first commit's detail list (p0.r0_2, kind else): the topic (its author, the manager's
        // edit), the similar topics, the replies (each translated on request) and, once replies are
        // closed, the notice.
        p0.r0_2(
            state, detail, { id: Any? -> onOpenAuthor(id as String) }, lookup, editing,
            { id: Any? -> onOpen(id as String) }, shown, { id: Any? -> onTranslate(id as String) }, 2,
        ).invoke(this)
        item {
            if (topic.status == "open" && topic.visibility != "archived") {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    OutlinedTextField(reply.value, { reply.value = it }, Modifier.fillMaxWidth(), label = { Text(localize("replyHint", locale)) }, minLines = 2)
                    Button(onClick = { onReply(reply.value.trim()); reply.value = "" }, enabled = reply.value.isNotBlank()) { Text(localize("sendReply", locale)) }
                }
            } else if (topic.status == "open") {
                // An archived topic still open: the list's notice shows only once its status changed.
                Text(localize("roundtableLocked", locale), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/** A comment: its author and [text] (its translation where [translated]), and the translate toggle labelled [toggleLabel]. */
@Composable
internal fun CommentItem(author: String, text: String, translated: Boolean, toggleLabel: String, onToggle: () -> Unit) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(author, style = MaterialTheme.typography.labelMedium)
            Text(text, color = if (translated) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
            TextButton(onClick = onToggle) { Text(toggleLabel) }
        }
    }
}
