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
    private val repository: PassageRepository,
    private val preferences: SharedPreferences,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val uiStateFlow =
        MutableStateFlow(ContentFeatureState())
    val uiState: StateFlow<ContentFeatureState> = uiStateFlow.asStateFlow()

    fun loadBook(locale: AppLocale, book: String, reference: String, persist: Boolean) {
        // Blank input returns before any state change, so the current locale and annotations are
        // kept.
        if (book.isBlank() || reference.isBlank()) return
        val localeCode = locale.code
        // Switching locale starts from a fresh state for the new locale
        if (uiStateFlow.value.localeCode != localeCode) {
            uiStateFlow.value = ContentFeatureState(localeCode = localeCode)
        }
        viewModelScope.launch {
        }
    }

    fun loadDocument(documentId: String, locale: AppLocale) {
        // Blank ids are ignored without launching any work.
        if (documentId.isBlank()) return
        viewModelScope.launch {
        }
    }

    fun selectEntry(
        locale: AppLocale,
        kind: String,
        sourceId: String,
        bookId: String,
        reference: String,
        userNote: String,
        episodeId: String,
        documentId: String,
    ) {
        // Only kind, reference and userNote are compared; with duplicates the first match wins,
        // and no match gives null.
        val target = uiStateFlow.value.annotations.firstOrNull {
            it.kind == kind && it.reference == reference && it.userNote == userNote
        }
        viewModelScope.launch {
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
                    if (current.localeCode != locale.code) {
                        current
                    } else {
                        current.copy(annotations = annotations)
                    }
                }
            }
    }

}
