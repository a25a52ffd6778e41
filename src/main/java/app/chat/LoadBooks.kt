/*
 * Loads book lists and curriculum documents into the reader's state flow. loadBooks shows any
 * cached book list first and then fetches fresh books. Each of its updates is skipped when
 * localeCode no longer matches, so a late reply for another locale cannot overwrite the current
 * state.
 */
package app.chat

import app.model.AppLocale
import app.passage.PassageJson
import kotlinx.coroutines.flow.update

internal suspend fun ReaderViewModel.loadBooks(book: AppLocale) {
    // The spinner shows only when no books are on screen yet; with books already shown, the
    // refresh runs silently.
    uiStateFlow.update { current -> if (current.localeCode == book.languageTag) current.copy(loading = current.books.isEmpty(), error = null) else current }
    repository.readAndApply("books:${book.languageTag}", PassageJson::decodeBooks)?.takeIf { it.isNotEmpty() }?.let { cached ->
        uiStateFlow.update { current -> if (current.localeCode == book.languageTag) current.copy(books = cached, loading = false, usingOfflineCache = true) else current }
    }
    // On failure, the error is set only if no books are shown; otherwise the cached list stays and
    // is flagged as offline.
    runCatching { repository.cacheBooks(book) }
        .onSuccess { fresh ->
            uiStateFlow.update { current ->
                if (current.localeCode != book.languageTag) return@update current
                current.copy(books = fresh, loading = false, error = null, usingOfflineCache = false)
            }
        }
        .onFailure { uiStateFlow.update { current -> if (current.localeCode == book.languageTag) current.copy(loading = false, error = if (current.books.isEmpty()) "content_load_failed" else null, usingOfflineCache = current.books.isNotEmpty()) else current } }
}

internal suspend fun ReaderViewModel.loadCurriculum(book: AppLocale) {
    uiStateFlow.update { it.copy(loading = true, error = null) }
    runCatching { repository.api.listDocuments() }
        .onSuccess { documents ->
            uiStateFlow.update { it.copy(curriculumDocuments = documents, loading = false, error = null) }
            // Reopens the saved active document only when its id is present and not blank.
            savedStateHandle.get<String>("active_curriculum_id")?.takeIf(String::isNotBlank)?.let { loadDocument(it, book) }
        }
        .onFailure { uiStateFlow.update { it.copy(loading = false, error = "content_load_failed") } }
}
