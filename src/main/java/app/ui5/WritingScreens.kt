package app.ui5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dialog.nav.BackStackCoroutine
import app.model.AppLocale
import app.model.NativeUiState
import app.model.WritingDocument
import app.writing.WritingFeatureState
import app.writing.WritingViewModel
import kotlinx.coroutines.flow.update

/*
 * The home's writing section (section 6, CardScreens.cardEditorScreen): the library of the user's
 * writing files by category and, once one is open, the editor drawn from the first commit's pieces
 * (AccountFieldsLambda's action row, ItemContentLambda2's title field and delete/version row,
 * ItemContent3's page with its @Jachin instruction, DocumentExporter, CloudSourceLambda).
 */

/**
 * What the writing section needs beside the shell's state: the writing view model, the top level's
 * HTML and cloud export launchers, and the Telrador view model's submitWriting (ActionRef kind 5).
 */
class WritingSectionHost(
    val writing: WritingViewModel,
    val htmlExport: ActivityResultLauncher<String>?,
    val cloudExport: ActivityResultLauncher<Intent>?,
    val submitWriting: (Any?) -> Any?,
)

/** Provided by HomeShell. */
val LocalWritingSection = staticCompositionLocalOf<WritingSectionHost> { error("the writing section is drawn inside HomeShell") }

/** The categories a writing file is filed under (LocalizedStrings' "writing" + name); "all" shows every file. */
private val WRITING_CATEGORIES = listOf("all", "sermon", "evangelism", "seeker", "pastoral", "prayer", "custom")

private fun categoryTitle(category: String, locale: AppLocale): String {
    val key = if (category == "all") "categoryAll" else "writing" + category.replaceFirstChar { it.uppercaseChar() }
    return CardScreens.localize(key, locale).let { if (it == key) category else it }
}

private val writingMessages: Map<String, List<String>> = mapOf(
    "writing_title_required" to listOf("請輸入標題。", "请输入标题。", "Please enter a title.", "Masukkan judul.", "タイトルを入力してください。"),
    "writing_saved" to listOf("已儲存。", "已保存。", "Saved.", "Tersimpan.", "保存しました。"),
)

private fun writingMessage(code: String, locale: AppLocale): String =
    writingMessages[code]?.let { CardScreens.localize(locale, it[0], it[1], it[2], it[3], it[4]) } ?: noteMessage(code, locale)

/** The writing view model's state joined into the app's (the page and its back step read it there). */
fun withWriting(state: NativeUiState, writing: WritingFeatureState): NativeUiState =
    state.copy(
        writingDocuments = writing.documents,
        activeWritingDocument = writing.activeDocument,
        writingLoading = writing.loading,
        writingGenerating = writing.generating,
        writingSuggestion = writing.suggestion,
    )

/** The writing section: the open document's editor, else the library (loaded by HomeShell when the section opens). */
@Composable
fun WritingSection(state: NativeUiState, host: WritingSectionHost) {
    val writingState by host.writing.state.collectAsState()
    val document = state.activeWritingDocument
    if (document == null) WritingLibrary(state, writingState, host.writing) else WritingEditor(state, writingState, document, host)
}

/** The header, the category chips, "Create writing file" (in the chosen category), the files of the category and the share inbox. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WritingLibrary(state: NativeUiState, writingState: WritingFeatureState, writing: WritingViewModel) {
    val locale = state.locale
    val strings: (String) -> String = remember(locale) { { key -> CardScreens.localize(key, locale) } }
    val category = rememberSaveable { mutableStateOf("all") }
    val shown = state.writingDocuments.filter { category.value == "all" || it.category == category.value }
    Column(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item { WritingScreenLambda(strings, 4).invoke(null, currentComposer, 0) }
            item {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (option in WRITING_CATEGORIES) {
                        FilterChip(selected = category.value == option, onClick = { category.value = option }, label = { Text(categoryTitle(option, locale)) })
                    }
                }
            }
            item { ItemContentLambda2({ it: String -> writing.create(it) }, category, strings, 0).invoke(this, currentComposer, 0) }
            writingState.message?.let { message -> item { Text(writingMessage(message, locale), color = MaterialTheme.colorScheme.primary) } }
            if (state.writingLoading) item { CircularProgressIndicator() }
            if (shown.isEmpty() && !state.writingLoading) item { WritingScreenLambda(strings, 6).invoke(null, currentComposer, 0) }
            items(shown, key = { it.id }) { document ->
                Card(onClick = { writing.open(document) }, modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        Text(document.title.ifBlank { strings("writingTitle") }, style = MaterialTheme.typography.titleMedium)
                        Text(
                            categoryTitle(document.category, locale) + " · v" + document.version + " · " + formatTimestamp(document.updatedAt),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
        if (writingState.sharedInbox.isNotEmpty()) {
            Box(Modifier.weight(1f)) { SharedInboxSection(state, writingState, writing::refresh, writing::acceptSharedItem, writing::dismissSharedItem) }
        }
    }
}

/** The first @Jachin instruction on the page: its line from the marker to the line's end. */
internal fun inlineCommand(text: String): WritingInlineCommand? {
    val match = Regex("(^|(?<=\\s))@Jachin[ \\t]+([^\\n]*)").find(text) ?: return null
    val instruction = match.groupValues[2].trim()
    return if (instruction.isBlank()) null else WritingInlineCommand(instruction, match.range.first, match.range.last + 1)
}

/**
 * The open document: the action row (back, share as text, send to a Jachin user, more: Markdown
 * and HTML exports; save; publish with an organization site), the title, the page with its
 * @Jachin instruction (the answer lands where the instruction stood), while a Telrador assignment
 * is being written "Save and submit" (the first commit's SaveButtonContent kind 1: the file is
 * saved and handed to the assignment), delete and the version.
 */
@Composable
private fun WritingEditor(state: NativeUiState, writingState: WritingFeatureState, document: WritingDocument, host: WritingSectionHost) {
    val writing = host.writing
    val locale = state.locale
    val activity = LocalContext.current as Activity
    val strings: (String) -> String = remember(locale) { { key -> CardScreens.localize(key, locale) } }
    val stateHolder = remember { mutableStateOf(state) }
    stateHolder.value = state
    val documentState = remember(document.id) { mutableStateOf(document) }
    val editor = remember(document.id) { mutableStateOf(TextFieldValue(document.content, TextRange(document.content.length))) }
    val pending = remember(document.id) { mutableStateOf<WritingPendingEdit?>(null) }
    val more = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf<WritingDocument?>(null) }
    val pendingMarkdown = remember { mutableStateOf<WritingDocument?>(null) }
    val onDocumentChange: (WritingDocument) -> Unit = remember(writing) { { writing.updateDraft(it) } }
    val generate = remember(writing) { ui.ApiClient(9, writing, stateHolder) }
    val markdown = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/markdown"), remember(activity, writing) { DocumentExporter(pendingMarkdown, activity, writing::exported) })
    // A save brings the server's version and status; the page keeps what is being typed.
    LaunchedEffect(document.version, document.updatedAt, document.status) {
        documentState.value = documentState.value.copy(version = document.version, status = document.status, createdAt = document.createdAt, updatedAt = document.updatedAt)
    }
    // The assistant's answer goes where the instruction stood (BackStackCoroutine's commit phase).
    LaunchedEffect(state.writingSuggestion) {
        BackStackCoroutine(state, onDocumentChange, { writing.mutableState.update { it.copy(suggestion = null) } }, pending, editor, documentState, 1)(this)
    }
    val row = AccountFieldsLambda(
        { writing.selectDocument(null) },
        remember(activity) { DocumentExporter(activity, stateHolder) },
        documentState,
        { sending.value = it },
        more,
        writing::save,
        state,
        { writing.save(it.copy(status = "published")) },
        strings,
    )
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { row(this) }
        sending.value?.let { target -> item { SendToUserForm(strings, !writingState.shareSending, { sending.value = null }) { writing.sendToUser(target, it) } } }
        writingState.message?.let { message -> item { Text(writingMessage(message, locale), color = MaterialTheme.colorScheme.primary) } }
        item { ItemContentLambda2(documentState, onDocumentChange, strings).invoke(this, currentComposer, 0) }
        item {
            Column {
                ItemContent3(true, inlineCommand(editor.value.text), state, editor as MutableState<Any?>, documentState as MutableState<Any?>,
                    { onDocumentChange(it as WritingDocument) }, pending as MutableState<Any?>, generate, { strings(it as String) })(this, currentComposer, 0)
            }
        }
        if (state.telradorWritingAssignmentId.isNotBlank()) item {
            Button(onClick = {
                writing.save(documentState.value)
                host.submitWriting(documentState.value)
            }) { SaveButtonContent(state, 1)(this, currentComposer, 0) }
        }
        item { ItemContentLambda2(writing::delete, documentState, strings, 2).invoke(this, currentComposer, 0) }
    }
    if (more.value) {
        val current = documentState.value
        AlertDialog(
            onDismissRequest = { more.value = false },
            title = { Text(strings("moreActions")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    OutlinedButton(onClick = {
                        more.value = false
                        pendingMarkdown.value = current
                        markdown.launch(WritingExport.fileName(current, "md"))
                    }, modifier = Modifier.fillMaxWidth()) {
                        Text(CardScreens.localize(locale, "儲存為 Markdown", "保存为 Markdown", "Save as Markdown", "Simpan sebagai Markdown", "Markdown で保存"))
                    }
                    Text(CardScreens.localize(locale, "匯出 HTML", "导出 HTML", "Export HTML", "Ekspor HTML", "HTML に書き出す"), style = MaterialTheme.typography.titleSmall)
                    CloudSourceLambda(locale, {
                        more.value = false
                        host.htmlExport?.launch(WritingExport.fileName(current, "html"))
                    }, {
                        more.value = false
                        host.cloudExport?.launch(WritingExport.cloudIntent(current))
                    }).content()
                }
            },
            confirmButton = { TextButton(onClick = { more.value = false }) { Text(strings("cancel")) } },
        )
    }
}

/** Sending the open file to another Jachin user: the guide, their username or e-mail, cancel and send. */
@Composable
private fun SendToUserForm(strings: (String) -> String, enabled: Boolean, onClose: () -> Unit, onSend: (String) -> Unit) {
    val recipient = remember { mutableStateOf("") }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(strings("sendToJachinUser"), style = MaterialTheme.typography.titleSmall)
            Text(strings("sendToJachinUserGuide"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(recipient.value, { recipient.value = it }, Modifier.fillMaxWidth(), label = { Text(strings("usernameOrEmail")) }, singleLine = true)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                TextButton(onClick = onClose) { Text(strings("cancel")) }
                Button(onClick = {
                    onSend(recipient.value.trim())
                    onClose()
                }, enabled = enabled && recipient.value.isNotBlank()) { Text(strings("send")) }
            }
        }
    }
}

/** The writing file's HTML exports: the file name, the cloud's create-document intent, and the page written to the picked uri. */
object WritingExport {
    /** The document's title (or "writing") as a file name with [extension]. */
    @JvmStatic
    fun fileName(document: WritingDocument, extension: String): String =
        document.title.trim().replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { "writing" } + "." + extension

    /** What the cloud export starts: create a text/html document named after [document], in the provider the user picks. */
    @JvmStatic
    fun cloudIntent(document: WritingDocument): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/html")
            .putExtra(Intent.EXTRA_TITLE, fileName(document, "html"))

    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** A small HTML page: the escaped title as the heading, each blank-line separated paragraph a <p> (line breaks kept). */
    @JvmStatic
    fun html(document: WritingDocument): String {
        val title = escape(document.title)
        val paragraphs = document.content.split(Regex("\\n\\s*\\n")).filter { it.isNotBlank() }
            .joinToString("\n") { "<p>" + escape(it.trim()).replace("\n", "<br>") + "</p>" }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>$title</title></head>\n<body>\n<h1>$title</h1>\n$paragraphs\n</body></html>\n"
    }

    /**
     * The export launchers' result: the open document of [writing] as HTML written to [uri];
     * nothing without either (cancelled, no open document). A failed write shows as the writing
     * section's message until one succeeds.
     */
    @JvmStatic
    fun write(context: Context, uri: Uri?, writing: WritingViewModel) {
        val document = writing.state.value.activeDocument
        if (uri == null || document == null) return
        writing.exported(runCatching { context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { it.write(html(document)) } }.exceptionOrNull())
    }
}
