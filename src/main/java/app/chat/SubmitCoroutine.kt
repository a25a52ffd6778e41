/*
 * Runs one of two background jobs, chosen by kind, and writes each outcome into a view model's
 * state flow. Kind 0 fetches a curriculum document and its annotations for the reader screen. Any
 * other kind reads a picked file through the content resolver, checks its size, Base64-encodes it,
 * submits it and reloads the assignment. Failures from either job become a message or error on the
 * state, and loading is cleared.
 */
package app.chat

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import app.model.AppLocale
import app.telrador.TelradorViewModel
import kotlinx.coroutines.flow.update

internal class SubmitCoroutine(
  private val kind: Int,
  private val owner: Any,
  private val value: Any,
  private val payload: Any,
) {
  /**
   * The casts in each branch throw ClassCastException if owner, value or payload do not match the
   * types that branch expects.
   */
  suspend fun run() = when (kind) {
    0 -> runCurriculum(owner as ReaderViewModel, value as String, payload as AppLocale)
    else -> runSubmission(owner as TelradorViewModel, value as Uri, payload as String)
  }

  private suspend fun runCurriculum(repository: ReaderViewModel, curriculumId: String, locale: AppLocale) {
    repository.uiStateFlow.update { it.copy(loading = true, error = null) }
    runCatching {
      val active = repository.repository.api.getDocument(curriculumId, locale)
      // Annotations are requested by the fetched document's id, not by curriculumId, so
      // getDocument must finish first.
      val annotations = repository.repository.api.getAnnotations(
        sourceId = "curriculum:${active.id}",
        locale = locale,
      )
      active to annotations
    }.onSuccess { (active, annotations) ->
      repository.savedStateHandle["active_curriculum_id"] = curriculumId
      repository.uiStateFlow.update {
        it.copy(
          loading = false,
          error = null,
          activeCurriculum = active,
          annotations = annotations,
        )
      }
    }.onFailure { error ->
      repository.uiStateFlow.update { it.copy(loading = false, error = error.message) }
    }
  }

  private suspend fun runSubmission(repository: TelradorViewModel, uri: Uri, id: String) {
    runCatching {
      val context = repository.applicationContext
      val resolver = context.contentResolver
      // The name falls back to "submission" when the query returns null, has no row, or gives a
      // blank name.
      val displayName =
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
          if (cursor.moveToFirst()) cursor.getString(0) else null
        }.orEmpty().ifBlank { "submission" }
      val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
        ?: error("invalid_telrador_submission_file")
      // Allows 1 to 8,388,608 bytes (8 × 1024 × 1024), so empty files are rejected too.
      if (bytes.isEmpty() || bytes.size > 8 * 1024 * 1024) {
        error("invalid_telrador_submission_file_size")
      }
      // The resolver's type wins, and the name-based guess is used only when it is blank.
      val mimeType = resolver.getType(uri).orEmpty().ifBlank {
        repository.mimeTypeOf(displayName)
      }
      val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
      repository.repository.submit(
        id = id,
        filename = displayName.take(240),
        mimeType = mimeType,
        contentBase64 = encoded,
      )
      // The reloaded assignment is what onSuccess receives as detail.
      repository.repository.loadAssignment(id)
    }.onSuccess { detail ->
      repository._state.update {
        it.copy(activeAssignment = detail, loading = false, message = "telrador_assignment_submitted")
      }
    }.onFailure { error ->
      repository._state.update { it.copy(loading = false, message = error.message) }
    }
  }
}
