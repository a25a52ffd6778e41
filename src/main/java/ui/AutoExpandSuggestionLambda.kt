package ui

import app.error.toMessage
import app.model.AppLocale
import app.model.WritingDocument
import app.writing.WritingViewModel
import kotlinx.coroutines.flow.update

/**
 * Asks the assistant to write or rewrite [document] by [instruction] over [scope]. The answer
 * becomes the state's suggestion; generating clears either way.
 */
class AutoExpandSuggestionLambda(
    private val viewModel: WritingViewModel,
    private val document: WritingDocument,
    private val instruction: String,
    private val scope: String,
    private val locale: AppLocale,
) {
    suspend fun execute() {
        runCatching {
            viewModel.repository.api.generateWritingSuggestion(document, instruction, scope, locale)
        }.fold({ suggestion ->
            viewModel.mutableState.update { it.copy(suggestion = suggestion, generating = false) }
        }, { error ->
            viewModel.mutableState.update { it.copy(generating = false, message = error.toMessage()) }
        })
    }
}
