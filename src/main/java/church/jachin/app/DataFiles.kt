package church.jachin.app

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.viewModelScope
import app.account.AssistantViewModel
import app.error.toMessage
import app.model.AppLocale
import app.model.AppTheme
import app.model.ChatMessage
import app.model.WritingDocument
import app.writing.WritingViewModel
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The backup and book-share choices MainScreenContent shows (its [backup] and [bookShare] flags,
 * the book share's [language]), which the settings page opens; HomeShell provides them.
 */
data class DataChoices(val backup: MutableState<Boolean>, val bookShare: MutableState<Boolean>, val language: MutableState<String>)

val LocalDataChoices = staticCompositionLocalOf<DataChoices?> { null }

private fun ContentResolver.writeJson(uri: Uri, json: JSONObject) =
    openOutputStream(uri)!!.bufferedWriter().use { it.write(json.toString(2)) }

private fun ContentResolver.readJson(uri: Uri): JSONObject =
    JSONObject(openInputStream(uri)!!.bufferedReader().use { it.readText() })

/** The backup file: what lives only on this device, the assistant conversation and the settings. */
fun AssistantViewModel.writeBackup(resolver: ContentResolver, uri: Uri) {
    val state = uiState.value
    runCatching {
        resolver.writeJson(uri, JSONObject().put("locale", state.locale.name).put("theme", state.theme.name).put("reading_mode", state.readingMode).put("conversation", conversationJson(state.chatMessages)))
    }.onFailure { reportError(it.toMessage()) }
}

/** Restores a backup file's settings and conversation; a file that is no backup is refused. */
fun AssistantViewModel.restoreBackup(resolver: ContentResolver, uri: Uri) {
    runCatching {
        val backup = resolver.readJson(uri)
        val array = backup.getJSONArray("conversation")
        val messages = (0 until array.length()).map { array.getJSONObject(it) }.map { ChatMessage(it.optString("role"), it.optString("content"), it.optString("id")) }
        AppLocale.entries.firstOrNull { it.name == backup.optString("locale") }?.let(::setLocale)
        AppTheme.entries.firstOrNull { it.name == backup.optString("theme") }?.let(::setTheme)
        backup.optString("reading_mode").takeIf { it.isNotBlank() }?.let(::setReadingMode)
        saveConversation(messages)
        updateState { it.copy(chatMessages = messages, message = null) }
    }.onFailure { reportError("invalid_document_file") }
}

/** A book share: the user's writing documents, with the [language] chosen for the export. */
fun WritingViewModel.writeBookShare(resolver: ContentResolver, uri: Uri, language: String) {
    viewModelScope.launch {
        runCatching {
            val documents = JSONArray()
            repository.api.getDocumentsByCategory("").forEach { documents.put(JSONObject().put("category", it.category).put("title", it.title).put("content", it.content)) }
            resolver.writeJson(uri, JSONObject().put("language", language).put("documents", documents))
        }.onFailure { error -> mutableState.update { it.copy(message = error.toMessage()) } }
    }
}

/** Saves a book share's documents as new writing documents of the user, then reloads the library. */
fun WritingViewModel.importBookShare(resolver: ContentResolver, uri: Uri) {
    viewModelScope.launch {
        runCatching {
            val documents = resolver.readJson(uri).getJSONArray("documents")
            for (index in 0 until documents.length()) {
                val document = documents.getJSONObject(index)
                repository.api.saveWritingDocument(WritingDocument(UUID.randomUUID().toString(), document.optString("category", "custom"), document.optString("title"), document.optString("content")))
            }
        }.fold({
            mutableState.update { it.copy(message = null) }
            refresh()
        }, { error -> mutableState.update { it.copy(message = error.toMessage()) } })
    }
}
