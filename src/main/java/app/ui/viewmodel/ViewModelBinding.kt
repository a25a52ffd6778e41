@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")

package app.ui.viewmodel

import app.ui.n_2
import app.ui.x1_2
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.account.AddAccountJob
import app.account.AssistantViewModel
import app.account.AuthRepository
import app.account.RoundtableReplyJob
import app.data.DatabaseCalls
import app.formation.ConsentUpdateJob
import app.forum.CoroutineTask
import app.model.TelradorAssignment
import app.model.TelradorSubmission
import app.model.WritingDocument
import app.telrador.TelradorViewModel
import app.storage.LocalDatabase
import app.text.UsernameRules
import app.chat.ReaderViewModel
import app.writing.WritingViewModel
import credential.exceptions.CredentialMissingException
import credential.exceptions.UserCancelledException
import credential.failures.CredentialRequestException
import i2.k_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import n.g0_2
import n.h0_2
import app.focus.order.v_2
import app.focus.order.w_2
import w.a0_2

/**
 * Bound two-argument function references; [caseIndex] selects which target is invoked.
 */
class ViewModelBinding : FunctionReferenceImpl, (Any?, Any?) -> Any? {

    /**
     * Selects the branch in invoke. It must agree with the receiver passed to super, since each
     * branch casts the receiver and throws ClassCastException on a mismatch.
     */
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    /**
     * These fixed indices 8, 15 and 10 tie each constructor to its branch in invoke; changing one
     * without the other dispatches to the wrong cast.
     */
    constructor(viewModel: ReaderViewModel) : super(
        2, viewModel, ReaderViewModel::class.java, "loadVersions", "loadVersions(Ljava/lang/String;I)V", 0
    ) {
        this.caseIndex = 8
    }

    constructor(viewModel: TelradorViewModel) : super(
        2, viewModel, TelradorViewModel::class.java, "loadAttendance",
        "loadAttendance(Ljava/lang/String;Ljava/lang/String;)V", 0
    ) {
        this.caseIndex = 15
    }

    constructor(viewModel: WritingViewModel) : super(
        2, viewModel, WritingViewModel::class.java, "sendToUser",
        "sendToUser(Lapp/model/WritingDocument;Ljava/lang/String;)V", 0
    ) {
        this.caseIndex = 10
    }

    /**
     * Indices missing from the companion tables are reported as addAccount, so 4, 5 and 6 all
     * carry that name while invoke still dispatches on the index itself.
     */
    constructor(viewModel: AssistantViewModel, caseIndex: Int) : super(
        2, viewModel, AssistantViewModel::class.java, referenceName(caseIndex), referenceSignature(caseIndex), 0
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * Arguments arrive untyped and each branch casts them, so a wrong argument type fails with
     * ClassCastException instead of being ignored.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {

        return when (this.caseIndex) {
            17 -> {
                val first = p1 as String
                val second = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                viewModel.loadRoundtables(first, second)
                Unit
            }

            16 -> {
                val assignment = p1 as TelradorAssignment
                val submission = p2 as TelradorSubmission
                val viewModel = this.receiver as AssistantViewModel
                val studentName = submission.studentName
                val assignmentTitle = assignment.title
                val title = "$studentName · $assignmentTitle"
                val builder = StringBuilder("神學院人工批改工作頁\n")
                    .append("作業：${assignmentTitle}\n")
                    .append("學生：${studentName}\n")
                    .append("經文：${assignment.scripture}\n")
                    .append("評分規準：${assignment.rubric}\n")
                    .append("學生作業：\n")
                val content = submission.content
                // A blank submission body is replaced by a note naming the submission type, so the
                // page always has text where the student's work goes.
                val body = if (content.isBlank()) {
                    "學生以${submission.submissionType}方式繳交，請先查看原檔。"
                } else {
                    content
                }
                builder.append(body)
                builder.append("\n\n請協助教師核對完整性、文本依據、結構與引用；不要判斷學生的信心、靈性、動機或屬靈成熟度。")
                viewModel.openAssistantForReference(title, builder.toString())
                Unit
            }

            15 -> {
                (this.receiver as TelradorViewModel).loadAttendance(p1 as String, p2 as String)
                Unit
            }

            14 -> {
                val first = p1 as String
                val second = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                viewModel.openAssistantForReference(first, second)
                Unit
            }

            13 -> {
                val first = p1 as String
                val second = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                val state = viewModel.uiState
                // The flag is checked and set before launching, so a second call while one is
                // pending is dropped. Cases 12 and 13 share this flag and cannot overlap; nothing
                // in this branch clears it.
                if (!state.value.formationSaving) {
                    state.update { it.copy(formationSaving = true) }
                    viewModel.viewModelScope.launch(block = RoundtableReplyJob(viewModel, first, second, null, 2))
                }
                Unit
            }

            12 -> {
                val key = p1 as String
                val consent = p2 as Boolean
                val viewModel = this.receiver as AssistantViewModel
                val state = viewModel.uiState
                if (!state.value.formationSaving) {
                    state.update { it.copy(formationSaving = true) }
                    viewModel.viewModelScope.launch(block = ConsentUpdateJob(key, null, viewModel, consent))
                }
                Unit
            }

            11 -> {
                val items = p1 as List<*>
                val answers = p2 as Map<*, *>
                val viewModel = this.receiver as AssistantViewModel
                val state = viewModel.uiState
                // errorCode is cleared in the same update that marks submitting, so an earlier
                // error is not shown during the new submit.
                if (!state.value.selfAssessmentSubmitting) {
                    state.update { it.copy(errorCode = null, selfAssessmentSubmitting = true) }
                    viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, items, answers, null, 9))
                }
                Unit
            }

            10 -> {
                (this.receiver as WritingViewModel).sendToUser(p1 as WritingDocument, p2 as String)
                Unit
            }

            9 -> {
                val source = p1 as String
                val text = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                // The source must equal one of three exact literals, so "Role" or " role" is
                // ignored. The previous draft is cleared before the new one starts.
                if (!text.isBlank() && listOf("role", "service", "external").contains(source)) {
                    viewModel.uiState.update { it.copy(workCardDraft = null, workCardDrafting = true) }
                    viewModel.viewModelScope.launch(block = RoundtableReplyJob(viewModel, source, text, null, 0))
                }
                Unit
            }

            8 -> {
                (this.receiver as ReaderViewModel).loadVersions(p1 as String, (p2 as Number).toInt())
                Unit
            }

            7 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val viewModel = this.receiver as AssistantViewModel
                // Both values are clamped to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0. The
                // same clamped pair goes to preferences and to UI state, so the two agree.
                val xFraction = x.coerceIn(0.0f, 1.0f)
                val yFraction = y.coerceIn(0.0f, 1.0f)
                // SharedPreferences apply() writes to disk asynchronously, while the UI state
                // below updates at once.
                viewModel.preferences.edit()
                    .putFloat("assistant_icon_x_fraction", xFraction)
                    .putFloat("assistant_icon_y_fraction", yFraction)
                    .apply()
                viewModel.uiState.update { it.copy(assistantIconX = xFraction, assistantIconY = yFraction) }
                Unit
            }

            6 -> {
                val first = p1 as String
                val second = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                // Cases 4 and 6 set "required" when either field is blank. The strings are passed
                // on untrimmed.
                if (!first.isBlank() && !second.isBlank()) {
                    viewModel.runAccountRequest(AddAccountJob(viewModel, first, second, null))
                } else {
                    viewModel.uiState.update { it.copy(errorCode = "required") }
                }
                Unit
            }

            5 -> {
                val username = p1 as String
                val email = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                val state = viewModel.uiState
                // Validation runs on the trimmed values, and those are also what is sent. For
                // example, "  ab " trims to "ab" with length 2 and fails.
                val trimmedName = username.trim()
                val trimmedEmail = email.trim()
                val nameLength = trimmedName.length
                // The username is checked before the email, so a bad name reports invalid_username
                // even when the email is also invalid.
                if (nameLength in 3..32 && trimmedName.none { UsernameRules.isForbiddenChar(it) }) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches()) {
                        state.update { it.copy(errorCode = "invalid_email") }
                        return Unit
                    }
                    viewModel.runAccountRequest(AuthRepository(viewModel, trimmedName, trimmedEmail, null, 0))
                    return Unit
                }
                state.update { it.copy(errorCode = "invalid_username") }
                Unit
            }

            4 -> {
                val first = p1 as String
                val second = p2 as String
                val viewModel = this.receiver as AssistantViewModel
                if (!first.isBlank() && !second.isBlank()) {
                    viewModel.runAccountRequest(AuthRepository(viewModel, first, second, null, 1))
                } else {
                    viewModel.uiState.update { it.copy(errorCode = "required") }
                }
                Unit
            }

            3 -> {
                val previous = p1 as v_2
                val current = p2 as v_2
                val node = this.receiver as g0_2
                // Work happens only when node.B is true and b() gives different values for current
                // and previous. Repeated states with the same value trigger no callback.
                if (node.B) {
                    val focused = (current as w_2).b()
                    if (focused != (previous as w_2).b()) {
                        val onFocusChange = node.F
                        onFocusChange?.invoke(focused)
                        val traverseKey = h0_2.C
                        if (focused) {
                            node.k0().launch(block = x1_2(node, null, 10))
                            val containerRef = Ref.ObjectRef<Any?>()
                            k_2.t(node, n_2(18, containerRef, node))
                            val pinned = containerRef.element as a0_2?
                            pinned?.a()
                            node.H = pinned
                            val coordinator = node.I
                            if (coordinator != null && coordinator.J0().B && node.B) {
                                k_2.j(node, traverseKey)
                            }
                        } else {
                            val pinned = node.H
                            pinned?.b()
                            node.H = null
                            if (node.B) {
                                k_2.j(node, traverseKey)
                            }
                        }
                        // This call runs on both gain and loss, after the H handling above.
                        k_2.o(node)
                        val interactionSource = node.E
                        if (interactionSource != null) {
                            if (focused) {
                                // Any stored G is sent through r.f_2 and cleared before a fresh
                                // r.e_2() value is sent and stored, so G holds at most one value.
                                val focus = node.G
                                if (focus != null) {
                                    node.B0(interactionSource, r.f_2(focus))
                                    node.G = null
                                }
                                val newFocus = r.e_2()
                                node.B0(interactionSource, newFocus)
                                node.G = newFocus
                            } else {
                                val focus = node.G
                                if (focus != null) {
                                    node.B0(interactionSource, r.f_2(focus))
                                    node.G = null
                                }
                            }
                        }
                    }
                }
                Unit
            }

            2 -> {
                val block = p1 as (Any?) -> Any?
                val continuation = p2 as Continuation<Any?>
                // Cases 1 and 2 are identical and return withDatabase's result unchanged rather
                // than Unit.
                val database = this.receiver as LocalDatabase
                DatabaseCalls.withDatabase(database, block, continuation)
            }

            1 -> {
                val block = p1 as (Any?) -> Any?
                val continuation = p2 as Continuation<Any?>
                val database = this.receiver as LocalDatabase
                DatabaseCalls.withDatabase(database, block, continuation)
            }

            // The exception is returned as the result, not thrown. A null or unlisted type falls
            // through to the last mapping.
            0 -> {
                // Maps a credential error type to the matching exception.
                val type = p1 as String?
                val message = p2 as String?
                when (type) {
                    "GET_NO_CREDENTIALS" -> CredentialMissingException(message)
                    "GET_INTERRUPTED" -> CredentialRequestException(2, message)
                    "GET_CANCELED_TAG" -> UserCancelledException(message)
                    else -> CredentialRequestException(4, message)
                }
            }

            else -> {
                // Every unlisted caseIndex lands here, so this branch must only serve the instance
                // built with a JsonElementMarker receiver.
                val descriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = this.receiver as JsonElementMarker
                // This is true only for a required element with a nullable descriptor; an optional
                // nullable element gives false. The flag is stored on the marker and also
                // returned.
                val unmarkedNull = !descriptor.isElementOptional(index) &&
                    descriptor.getElementDescriptor(index).isNullable
                marker.isUnmarkedNull = unmarkedNull
                unmarkedNull
            }
        }
    }

    companion object {

        /**
         * This table and referenceSignature must list the same indices. Signatures use JVM
         * descriptors, for example (FF)V for two floats returning void.
         */
        private fun referenceName(caseIndex: Int): String = when (caseIndex) {
            7 -> "setAssistantIconPosition"
            9 -> "draftWorkCard"
            11 -> "submitSelfAssessment"
            12 -> "updateFormationConsent"
            13 -> "remindFormationSurvey"
            14 -> "openAssistantForReference"
            16 -> "askAssistantAboutTelradorSubmission"
            17 -> "loadRoundtables"
            else -> "addAccount"
        }

        private fun referenceSignature(caseIndex: Int): String = when (caseIndex) {
            7 -> "setAssistantIconPosition(FF)V"
            9 -> "draftWorkCard(Ljava/lang/String;Ljava/lang/String;)V"
            11 -> "submitSelfAssessment(Ljava/util/List;Ljava/util/Map;)V"
            12 -> "updateFormationConsent(Ljava/lang/String;Z)V"
            13 -> "remindFormationSurvey(Ljava/lang/String;Ljava/lang/String;)V"
            14 -> "openAssistantForReference(Ljava/lang/String;Ljava/lang/String;)V"
            16 -> "askAssistantAboutTelradorSubmission(Lapp/model/TelradorAssignment;Lapp/model/TelradorSubmission;)V"
            17 -> "loadRoundtables(Ljava/lang/String;Ljava/lang/String;)V"
            else -> "addAccount(Ljava/lang/String;Ljava/lang/String;)V"
        }
    }
}
