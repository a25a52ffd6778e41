/*
 * Runs one of four assistant actions, chosen by the constructor's kind, on four untyped arguments
 * that each branch casts to the types it expects. Each branch checks its inputs first. The
 * account, survey and roundtable branches set any needed flag and then hand the work to the view
 * model, through launchTask or a coroutine in viewModelScope. The card branch instead writes to
 * secureStore, saves the conversation and updates state synchronously. A wrong argument type fails
 * at the cast with ClassCastException.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.account.AssistantViewModel
import app.model.AppLocale
import app.model.ChatMessage
import kotlinx.coroutines.launch

// kind: 0 updateAccountProfile, 1 applyFormationSurvey, 2 openAssistantForCard, otherwise createRoundtable
class AssistantActionFunction(
    private val viewModel: AssistantViewModel,
    private val kind: Int
) : (Any, Any, Any, Any) -> Any {
    /**
     * Callers must pass arguments in the order each branch casts them: four strings for kinds 0
     * and 2 and for the fallback, and three strings followed by a List for kind 1.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        when (kind) {
            0 -> {
                val name = p1 as String
                val email = p2 as String
                val password = p3 as String
                val confirmPassword = p4 as String
                // The length rule applies to the trimmed name, but saveAccountProfile receives the
                // untrimmed one. For example, "  A  " trims to length 1, so it is rejected with
                // the message key and nothing is saved.
                if (name.trim().length < 2 || name.trim().length > 60) {
                    viewModel.updateState { it.copy(message = "invalid_display_name") }
                } else {
                    viewModel.launchTask {
                        viewModel.saveAccountProfile(name, email, password, confirmPassword)
                    }
                }
            }
            1 -> {
                val message = p1 as String
                val localeLabel = p2 as String
                val history = p3 as String
                val selectedFiles = p4 as List<*>
                val current = viewModel.uiState.value
                // Nothing happens while busy or without an active account. busy is set before the
                // coroutine starts, so a second call in the meantime is ignored. The snapshot
                // passed on still holds the values from before busy was set.
                if (!current.busy && current.activeAccountUid.isNotBlank()) {
                    viewModel.updateState { it.copy(busy = true) }
                    viewModel.viewModelScope.launch {
                        viewModel.saveFormationSurvey(message, current, localeLabel, history, selectedFiles)
                    }
                }
            }
            2 -> {
                val type = p1 as String
                val id = p2 as String
                val title = p3 as String
                val summary = p4 as String
                // Nothing happens unless isReady is true. The message is cleared before the guest
                // check, so for a guest the only effect is the cleared message.
                if (viewModel.isReady()) {
                    viewModel.clearMessage()
                    if (!viewModel.uiState.value.isGuest) {
                        // Each value is trimmed and then capped. For example, a 200-character id
                        // keeps its first 160 characters.
                        val typeValue = type.trim().take(80)
                        val idValue = id.trim().take(160)
                        val titleValue = title.trim().take(160)
                        val summaryValue = summary.trim().take(8000)
                        // Only id and title must be non-blank after trimming. Type and summary may
                        // be empty and are still stored.
                        if (idValue.isNotBlank() && titleValue.isNotBlank()) {
                            val storage = viewModel.secureStore
                            // These four keys hold the card reference in secureStore, separately
                            // from the in-memory UI state.
                            storage.putString("assistant_reference_type", typeValue)
                            storage.putString("assistant_reference_id", idValue)
                            storage.putString("assistant_reference_title", titleValue)
                            storage.putString("assistant_reference_summary", summaryValue)
                            // The type prefix chooses between a general recommendation intro and
                            // an intro that quotes the trimmed card title.
                            val isJachinReview = typeValue.startsWith(
                                "jachin_recommended_"
                            ) || typeValue.startsWith("guide_")
                            // The locale picks the intro language. Any locale not listed here
                            // falls through to the else branch.
                            val intro = when (viewModel.uiState.value.locale) {
                                AppLocale.ZH_HANT -> if (isJachinReview) {
                                    "我會根據目前資料推薦一個最合適的 Jachin 內建方案，不會一次列出全部方案。先確認一件事：你今天最想完成什麼？"
                                } else {
                                    "我已讀取「$titleValue」這張卡片。你想查詢、補充、修改，還是請我提出建議？"
                                }
                                AppLocale.JA -> if (isJachinReview) {
                                    "現在の資料から最適な Jachin 内蔵プランを一つ推薦します。全プランは列挙しません。今日は何を最初に完了したいですか？"
                                } else {
                                    "「$titleValue」のカードを読み込みました。確認、追記、変更、または提案のどれを行いますか？"
                                }
                                AppLocale.ID -> if (isJachinReview) {
                                    "Saya akan merekomendasikan satu program bawaan Jachin yang paling sesuai, bukan menampilkan semuanya. Apa satu hal yang paling ingin Anda selesaikan hari ini?"
                                } else {
                                    "Saya sudah membaca kartu “$titleValue”. Apakah Anda ingin bertanya, menambah, mengubah, atau meminta saran?"
                                }
                                AppLocale.EN -> if (isJachinReview) {
                                    "I’ll recommend the single best Jachin built-in plan from the current data instead of listing every option. What is the one thing you most want to complete today?"
                                } else {
                                    "I’ve read the “$titleValue” card. Would you like to ask about it, add or change something, or get suggestions?"
                                }
                                else -> if (isJachinReview) {
                                    "我会根据当前资料推荐一个最合适的 Jachin 内置方案，不会一次列出全部方案。先确认一件事：您今天最想完成什么？"
                                } else {
                                    "我已读取“$titleValue”这张卡片。你想查询、补充、修改，还是请我提出建议？"
                                }
                            }
                            // The list is built once so that saveConversation and the state receive
                            // the same messages.
                            val nextMessages = viewModel.uiState.value.chatMessages + ChatMessage("assistant", intro)
                            viewModel.saveConversation(nextMessages)
                            // The reference fields in state take the same trimmed values just
                            // written to storage, so the two agree.
                            viewModel.updateState {
                                it.copy(
                                    chatMessages = nextMessages,
                                    assistantReferenceTitle = titleValue,
                                    assistantReferenceSummary = summaryValue,
                                    assistantReferenceType = typeValue,
                                    assistantReferenceId = idValue,
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val status = p1 as String
                val detail = p2 as String
                val paymentState = p3 as String
                val message = p4 as String
                // Only paymentState and message must be non-blank. roundtablesLoading is set
                // before launching, so the loading flag shows while submitRoundtable runs.
                if (paymentState.isNotBlank() && message.isNotBlank()) {
                    viewModel.updateState { it.copy(roundtablesLoading = true) }
                    viewModel.viewModelScope.launch {
                        viewModel.submitRoundtable(status, detail, paymentState, message)
                    }
                }
            }
        }
        // Unit is returned as Any to satisfy the declared function type.
        return Unit
    }
}
