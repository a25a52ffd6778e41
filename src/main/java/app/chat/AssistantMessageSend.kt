package app.chat

import app.account.AssistantViewModel
import app.conversation.historyEntry
import app.model.ChatMessage
import app.model.ContentType
import app.model.NativeUiState
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * The assistant's message send, split from ChatSendAction (the reader's annotation send), with
 * which it shared a class.
 */
internal object AssistantMessageSend {
    /**
     * Routes the query, then either runs a work-card action or asks the assistant.
     */
    suspend fun sendAssistantMessage(
        variant: ContentType,
        owner: AssistantViewModel,
        query: String,
        state: NativeUiState,
        payload: List<ChatMessage>,
        attachment: JSONObject,
        channel: String,
        tag: String
    ) {
        val uiState = owner.uiStateFlow
        val importClient = owner.importClient
        try {
            val decision = importClient.requestRouting(
                appLocale = uiState.value.locale,
                input = query.trim(),
                source = variant.name.lowercase()
            )
            // Routes not listed here fall back to the variant the caller passed in.
            val routedVariant = when (decision.route) {
                "devotion" -> ContentType.DEVOTION
                "knowledge" -> ContentType.KNOWLEDGE
                "seeker", "evangelism", "sermon" -> ContentType.WRITING
                "service" -> ContentType.SERVICE
                "pastoral", "church_management" -> ContentType.PEOPLE
                "profile" -> ContentType.ACCOUNT
                "discussion" -> ContentType.DISCUSSION
                else -> variant
            }
            // A conversation already in CHAT stays there whatever the router picks. The chat mode
            // sent further down still uses routedVariant.
            val nextVariant = when (state.contentType) {
                ContentType.CHAT -> ContentType.CHAT
                else -> routedVariant
            }
            owner.selectType(nextVariant)
            uiState.update { it.copy(contentType = nextVariant) }
            val reply = decision.assistantMessage
            if (decision.writesData) {
                // Person and pastoral actions go to the external cards only when the incoming
                // variant, not the routed one, is EXTERNAL_PASTORAL. Unknown actions still post
                // the reply but run nothing.
                val actionKind = when (decision.category) {
                    "schedule" -> "service"
                    "create_person", "record_pastoral_event" ->
                        if (variant == ContentType.EXTERNAL_PASTORAL) "external" else "role"
                    else -> null
                }
                if (actionKind != null) {
                    val cards = if (actionKind == "role") {
                        state.roleCards
                    } else if (actionKind == "external") {
                        state.externalCards
                    } else {
                        state.serviceCards
                    }
                    // Prefer the selected work card, then one named in the query, then the only one.
                    var card = cards.firstOrNull {
                        state.selectionType == "work_card" && state.selectionId == it.id
                    }
                    if (card == null) {
                        card = cards.firstOrNull {
                            // Blank names are skipped because an empty string would match every
                            // query.
                            it.name.isNotBlank() && query.contains(it.name, ignoreCase = true)
                        }
                        if (card == null) {
                            // With several cards and no selection or name match, card stays null
                            // and runAction receives null.
                            card = if (cards.size == 1) cards[0] else null
                        }
                    }
                    val updatedCard = owner.actionService.api.createWorkCardDraft(
                        actionKind,
                        query.trim(),
                        owner.mutableUiState.value.activeLocale,
                        card
                    )
                    owner.mutableUiState.update {
                        it.copy(
                            contentType = if (actionKind == "role") {
                                ContentType.PEOPLE
                            } else if (actionKind == "external") {
                                ContentType.EXTERNAL_PASTORAL
                            } else {
                                ContentType.SERVICE
                            },
                            isLoading = false,
                            messages = it.chatMessages + ChatMessage("assistant", reply),
                            workCard = updatedCard
                        )
                    }
                    // The save runs after the update so the stored history includes the new reply.
                    owner.saveConversation(owner.mutableUiState.value.chatMessages)
                    // Returning here skips the chat request, so an action decision never costs a
                    // second round trip.
                    return
                }
                owner.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        messages = it.chatMessages + ChatMessage("assistant", reply)
                    )
                }
                owner.saveConversation(owner.mutableUiState.value.chatMessages)
                return
            }
            val activeLocale = owner.mutableUiState.value.activeLocale
            val trimmedQuery = query.trim()
            val history = payload.map { historyEntry(it.role, it.content) }
            val mode = routedVariant.name.lowercase()
            val answer = importClient.api.askQuestion(activeLocale, trimmedQuery, history, mode, attachment, channel, tag)
            owner.mutableUiState.update {
                it.copy(
                    isLoading = false,
                    messages = it.chatMessages + ChatMessage("assistant", answer)
                )
            }
            owner.saveConversation(owner.mutableUiState.value.chatMessages)
        } catch (e: Exception) {
            // On failure no assistant message is added. Loading is cleared so the UI can accept
            // another send.
            owner.mutableUiState.update {
                it.copy(isLoading = false, error = owner.errorText(e))
            }
        }
    }
}
