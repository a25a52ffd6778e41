package app.account

import app.model.RoundtableDetail
import app.model.RoundtableTopic
import kotlin.coroutines.cancellation.CancellationException

/**
 * The roundtable bodies the view model starts, each in the user's locale. Those started with
 * roundtablesLoading set clear it again; a failure shows the error and leaves the rest as it was.
 * openTopic is also CoroutineTask case 6.
 */
internal object RoundtableTasks {

    suspend fun loadTopics(viewModel: AssistantViewModel, query: String, category: String) = run(viewModel) {
        val topics = viewModel.apiHolder.api.listRoundtables(viewModel.uiState.value.locale, query, category)
        viewModel.updateState { it.copy(roundtableTopics = topics, roundtablesLoading = false) }
    }

    /** The topic with its comments, and the topics similar to it. */
    suspend fun openTopic(viewModel: AssistantViewModel, topicId: String) = run(viewModel) {
        val api = viewModel.apiHolder.api
        val locale = viewModel.uiState.value.locale
        val detail = api.getRoundtable(topicId, locale)
        // The similar topics are found by the loaded topic's title, so the two calls run in this order.
        val similar = api.getSimilarPosts(locale, detail.topic.title, topicId)
        // Translations and the author's profile are reset so nothing from a previously opened
        // roundtable carries over.
        viewModel.updateState {
            it.copy(roundtableDetail = detail, roundtableSimilar = similar, roundtableCommentTranslations = emptyMap(), roundtableAuthorProfile = null, roundtablesLoading = false)
        }
    }

    /** Starts a roundtable; it opens, with no comments yet, at the top of the list. */
    suspend fun createTopic(viewModel: AssistantViewModel, category: String, visibility: String, title: String, body: String) = run(viewModel) {
        val topic = viewModel.apiHolder.api.createRoundtable(viewModel.uiState.value.locale, category, visibility, title, body)
        viewModel.updateState {
            it.copy(roundtableTopics = listOf(topic) + it.roundtableTopics, roundtableDetail = RoundtableDetail(topic, emptyList()), roundtableAuthorProfile = null, roundtablesLoading = false)
        }
    }

    /** Saves the topic's changes (an archived one leaves the list). */
    suspend fun updateTopic(viewModel: AssistantViewModel, topic: RoundtableTopic) = run(viewModel) {
        val saved = viewModel.apiHolder.api.updateRoundtable(viewModel.uiState.value.locale, topic)
        viewModel.updateState {
            it.copy(
                roundtableTopics = it.roundtableTopics.mapNotNull { old -> if (old.id != saved.id) old else saved.takeIf { saved.visibility != "archived" } },
                roundtableDetail = it.roundtableDetail?.let { detail -> if (detail.topic.id == saved.id) detail.copy(topic = saved) else detail },
            )
        }
    }

    suspend fun reply(viewModel: AssistantViewModel, topicId: String, text: String) = run(viewModel) {
        val comment = viewModel.apiHolder.api.postComment(viewModel.uiState.value.locale, topicId, text)
        viewModel.updateState {
            it.copy(roundtableDetail = it.roundtableDetail?.let { detail -> if (detail.topic.id == topicId) detail.copy(comments = detail.comments + comment) else detail })
        }
    }

    /** The comment in the user's language, kept by comment id beside the original. */
    suspend fun translate(viewModel: AssistantViewModel, topicId: String, commentId: String) = run(viewModel) {
        val translation = viewModel.apiHolder.api.translateComment(viewModel.uiState.value.locale, topicId, commentId)
        viewModel.updateState { it.copy(roundtableCommentTranslations = it.roundtableCommentTranslations + (commentId to translation)) }
    }

    /** The author's public profile, shown beside the open topic. */
    suspend fun authorProfile(viewModel: AssistantViewModel, userId: String) = run(viewModel) {
        val profile = viewModel.apiHolder.api.getPublicProfile(userId)
        viewModel.updateState { it.copy(roundtableAuthorProfile = profile) }
    }

    private suspend fun run(viewModel: AssistantViewModel, body: suspend () -> Unit) {
        try {
            body()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            viewModel.updateState { it.copy(message = viewModel.errorMessage(error), roundtablesLoading = false) }
        }
    }
}
