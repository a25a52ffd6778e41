/*
 * Turns a list of shared content URIs plus text into a pending share on the view model's UI state,
 * or posts an error message when there is nothing to share. execute casts its loosely typed
 * constructor fields to the types it expects and asks the content resolver for each URI's display
 * name, size and type. It then writes the result with one state update. Only kind 0 does any work,
 * and execute returns Unit for every kind.
 */
package app.account

import android.net.Uri
import android.provider.OpenableColumns
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.model.IncomingShareFile
import app.model.PendingExternalShare

// kind 0 imports shared files into a pending share; the other kinds, which launch two effect tasks
// of lowered Compose, are split off into ImportFilesEffects.kt
class ImportFilesAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val owner: Any,
    private val input: Any,
    private val name: Serializable,
    private val extra: Any
) {
    suspend fun execute(): Any {
        when (kind) {
            0 -> {
                val vm = owner as AssistantViewModel
                val state = vm.uiState
                val resolver = vm.appContext.contentResolver
                val prompt = name as String
                // Duplicates are removed by string form before the cap of 12, so a repeated URI
                // does not use up a slot; for example, 15 URIs with 3 repeats leave 12 unique
                // ones.
                val files = (input as List<Uri>)
                    .distinctBy { it.toString() }
                    .take(12)
                    .mapNotNull { uri ->
                        runCatching {
                            // These defaults stay when the query returns null, has no row or lacks
                            // a column; a blank name then becomes "shared-file" and the size stays
                            // 0.
                            var displayName = ""
                            var sizeBytes = 0L
                            resolver.query(
                                uri,
                                arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                                null,
                                null,
                                null
                            )?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                    displayName = nameIndex.takeIf { it >= 0 }?.let(cursor::getString).orEmpty()
                                    // A present but null SIZE column keeps the size at 0 instead
                                    // of being read.
                                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                        sizeBytes = cursor.getLong(sizeIndex)
                                    }
                                }
                            }
                            // MIME parameters are cut at ';', so "text/plain; charset=utf-8"
                            // becomes "text/plain", and a missing type becomes
                            // "application/octet-stream".
                            IncomingShareFile(
                                uri = uri.toString(),
                                name = displayName.ifBlank { "shared-file" }.take(220),
                                size = sizeBytes,
                                mimeType = resolver.getType(uri).orEmpty().substringBefore(";").ifBlank {
                                    "application/octet-stream"
                                }
                            )
                        }.getOrNull()
                    }

                // The message is posted only when both the text is blank and no file survived;
                // text alone or files alone still create a pending share.
                if (prompt.isBlank() && files.isEmpty()) {
                    state.update { it.copy(message = "invalid_document_file") }
                } else {
                    val sourcePrompt = extra as String
                    state.update {
                        it.copy(
                            pendingExternalShare = PendingExternalShare(
                                subject = sourcePrompt,
                                text = prompt,
                                files = files
                            )
                        )
                    }
                }
            }
        }
        return Unit
    }
}
