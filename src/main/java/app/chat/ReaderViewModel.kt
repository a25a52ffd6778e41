package app.chat

import android.content.SharedPreferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.model.AppLocale
import app.model.PassageContent
import app.passage.PassageRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReaderViewModel(
    internal val repository: PassageRepository,
    internal val preferences: SharedPreferences,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    internal val uiStateFlow =
        MutableStateFlow(ContentFeatureState())
    val uiState: StateFlow<ContentFeatureState> = uiStateFlow.asStateFlow()

    fun loadBook(locale: AppLocale, book: String, reference: String, persist: Boolean) {
        // Blank input returns before any state change, so the current locale and annotations are
        // kept.
        if (book.isBlank() || reference.isBlank()) return
        val localeCode = locale.languageTag
        // Switching locale starts from a fresh state for the new locale
        if (uiStateFlow.value.localeCode != localeCode) {
            uiStateFlow.value = ContentFeatureState(localeCode = localeCode)
        }
        viewModelScope.launch {
            loadBooks(locale)
            loadPassage(locale, book, reference, persist)
        }
    }

    fun loadDocument(documentId: String, locale: AppLocale) {
        // Blank ids are ignored without launching any work.
        if (documentId.isBlank()) return
        viewModelScope.launch {
            SubmitCoroutine(0, this@ReaderViewModel, documentId, locale).run()
        }
    }

    /**
     * The library: the books and the curriculum documents in [locale] (reopening the curriculum
     * that was open), for a section that shows or offers them to load when it opens.
     */
    fun loadLibrary(locale: AppLocale) {
        val localeCode = locale.languageTag
        if (uiStateFlow.value.localeCode != localeCode) {
            uiStateFlow.value = ContentFeatureState(localeCode = localeCode)
        }
        viewModelScope.launch {
            loadBooks(locale)
            loadCurriculum(locale)
        }
    }

    fun loadVersions(bookId: String, chapter: Int) {
        // A blank book or a chapter below 1 skips loading. For example, a chapter of 0 does
        // nothing.
        if (!bookId.isBlank() && chapter >= 1) {
            viewModelScope.launch { VersionsLoader(this@ReaderViewModel, bookId, chapter).run() }
        }
    }

    fun selectEntry(
        locale: AppLocale,
        kind: String,
        sourceId: String,
        bookId: String,
        reference: String,
        excerpt: String,
        color: String,
        note: String,
    ) {
        // Only kind, reference and excerpt are compared; with duplicates the first match wins,
        // and no match gives null.
        val target = uiStateFlow.value.annotations.firstOrNull {
            it.kind == kind && it.reference == reference && it.excerpt == excerpt
        }
        viewModelScope.launch {
            ChatSendAction(this@ReaderViewModel, target, note, kind, sourceId, bookId, reference, locale, excerpt, color).sendMessage()
        }
    }

    suspend fun refreshAnnotations(locale: AppLocale, chapter: PassageContent) {
        // Book and reference are joined into one key, e.g. bookId "gen" and reference "3" give
        // "reading:gen:3".
        val key = "reading:${chapter.bookId}:${chapter.reference}"
        // A failed request is swallowed, so the annotations already in state stay unchanged.
        runCatching { repository.api.getAnnotations(key, locale) }
            .onSuccess { annotations ->
                uiStateFlow.update { current ->
                    // Results for a locale that is no longer shown are dropped
                    if (current.localeCode != locale.languageTag) {
                        current
                    } else {
                        current.copy(annotations = annotations)
                    }
                }
            }
    }

}
