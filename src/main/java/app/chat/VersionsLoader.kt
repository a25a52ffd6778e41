package app.chat

import app.passage.PassageJson
import kotlinx.coroutines.flow.update

internal class VersionsLoader(
  private val repository: ReaderViewModel,
  private val key: String,
  private val number: Int,
) {
  suspend fun run() {
    repository.uiStateFlow.update { it.copy(loading = true, error = null) }
    // Cached versions are shown first, then replaced by the fresh list.
    val cached = repository.repository.readAndApply(
      cacheKey = "versions:$key:$number",
      decode = PassageJson::decodeVersions,
    )
    // On a cache hit the spinner stops at once, and usingOfflineCache stays true until the
    // fresh fetch succeeds.
    if (cached != null) {
      repository.uiStateFlow.update {
        it.copy(versions = cached, loading = false, usingOfflineCache = true)
      }
    }
    runCatching {
      repository.repository.cacheVersions(key, number)
    }.onSuccess { versions ->
      repository.uiStateFlow.update {
        it.copy(versions = versions, loading = false, error = null, usingOfflineCache = false)
      }
    }.onFailure { error ->
      // The error is only surfaced when there is nothing to show.
      repository.uiStateFlow.update {
        // After a failure a cached list stays on screen, still marked as cached.
        it.copy(loading = false, error = if (it.versions.isEmpty()) error.message else null)
      }
    }
  }
}
