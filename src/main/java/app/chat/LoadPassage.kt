/*
 * Loads one passage for a locale, reference and language: a cached copy is shown first, then a
 * fresh fetch replaces it. State updates apply only while the state's localeCode still matches the
 * requested locale.
 */
package app.chat

import app.model.AppLocale
import app.passage.PassageJson
import app.passage.PassageRepository
import kotlinx.coroutines.flow.update

internal suspend fun ReaderViewModel.loadPassage(book: AppLocale, reference: String, language: String, persist: Boolean) {
    uiStateFlow.update { current -> if (current.localeCode == book.languageTag) current.copy(versions = emptyList(), loading = true, error = null) else current }
    val key = PassageRepository.passageKey(book, reference, language)
    val cached = repository.readAndApply(key, PassageJson::decodePassage)
    if (cached != null) uiStateFlow.update { current -> if (current.localeCode == book.languageTag) current.copy(passage = cached, loading = false, usingOfflineCache = true) else current }
    runCatching { repository.loadPassage(book, reference, language) }
        .onSuccess { fresh ->
            if (uiStateFlow.value.localeCode == book.languageTag) {
                // Remembers the last successfully loaded book and reference in preferences, but
                // only for the current locale.
                preferences.edit().putString("passage_book", fresh.bookId).putString("passage_reference", fresh.reference).apply()
                uiStateFlow.update { it.copy(passage = fresh, loading = false, error = null, usingOfflineCache = false) }
            }
            // This runs even when the locale has changed meanwhile, unlike the state update above.
            if (persist) refreshAnnotations(book, fresh)
        }
        .onFailure {
            uiStateFlow.update { current -> if (current.localeCode == book.languageTag) current.copy(loading = false, error = if (current.passage == null) "content_load_failed" else null, usingOfflineCache = current.passage != null) else current }
            // When persist is set and the fetch fails, annotations are refreshed against the
            // cached passage if there was one.
            if (persist && cached != null) refreshAnnotations(book, cached)
        }
}
