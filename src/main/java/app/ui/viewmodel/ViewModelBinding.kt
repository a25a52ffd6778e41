/*
 * Wraps a view-model method as a two-argument function object. Each constructor passes arity 2,
 * the receiver, the owning class, the method name and the JVM signature to FunctionReferenceImpl,
 * and stores a case index. invoke switches on that index, casts the receiver and both arguments to
 * the target's parameter types, and calls the target. Indices below 4 or above 17 skip every
 * method case and instead turn an error-type string and a message into an androidx GetCredential
 * exception. The unchecked-cast suppression covers the List and Map casts in case 11.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.viewmodel

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import app.account.AssistantViewModel
import app.model.SelfAssessmentQuestion
import app.model.TelradorAssignment
import app.model.TelradorSubmission
import app.model.WritingDocument
import app.telrador.TelradorViewModel
import app.chat.ReaderViewModel
import app.writing.WritingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound two-argument function references; [caseIndex] selects which target is invoked.
 */
class ViewModelBinding : FunctionReferenceImpl, (Any?, Any?) -> Any? {

    /**
     * Picks the branch in invoke. It must match the receiver type given to super, or the receiver
     * cast throws ClassCastException.
     */
    val caseIndex: Int

    /**
     * General form for any receiver and index. An index below 4 or above 17 reaches the
     * credential-error branch of invoke.
     */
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
     * Binds loadVersions. Case 8 accepts any Number as the second argument and narrows it to Int,
     * so a Long 3L becomes 3.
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
     * The reported name and signature come from the companion lookups, while invoke still
     * dispatches on caseIndex alone.
     */
    constructor(viewModel: AssistantViewModel, caseIndex: Int) : super(
        2, viewModel, AssistantViewModel::class.java, referenceName(caseIndex), referenceSignature(caseIndex), 0
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * Returns what the chosen target returns. The fallback branch returns the exception object
     * without throwing it.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {

        return when (this.caseIndex) {
            17 -> (this.receiver as AssistantViewModel).loadRoundtables(p1 as String, p2 as String)
            16 -> (this.receiver as AssistantViewModel).askAssistantAboutTelradorSubmission(p1 as TelradorAssignment, p2 as TelradorSubmission)
            15 -> (this.receiver as TelradorViewModel).loadAttendance(p1 as String, p2 as String)
            14 -> (this.receiver as AssistantViewModel).openAssistantForReference(p1 as String, p2 as String)
            13 -> (this.receiver as AssistantViewModel).remindFormationSurvey(p1 as String, p2 as String)
            12 -> (this.receiver as AssistantViewModel).updateFormationConsent(p1 as String, p2 as Boolean)
            // Generic element and key types are not checked at runtime, so a wrong element type
            // fails only when the list or map is later read.
            11 -> (this.receiver as AssistantViewModel).submitSelfAssessment(p1 as List<SelfAssessmentQuestion>, p2 as Map<String, String>)
            10 -> (this.receiver as WritingViewModel).sendToUser(p1 as WritingDocument, p2 as String)
            9 -> (this.receiver as AssistantViewModel).draftWorkCard(p1 as String, p2 as String)
            8 -> (this.receiver as ReaderViewModel).loadVersions(p1 as String, (p2 as Number).toInt())
            // Coordinates arrive as any Number and are narrowed to Float; for example, Double 12.5
            // becomes 12.5f.
            7 -> (this.receiver as AssistantViewModel).setAssistantIconPosition((p1 as Number).toFloat(), (p2 as Number).toFloat())
            6 -> (this.receiver as AssistantViewModel).addAccount(p1 as String, p2 as String)
            5 -> (this.receiver as AssistantViewModel).requestPasswordReset(p1 as String, p2 as String)
            4 -> (this.receiver as AssistantViewModel).signIn(p1 as String, p2 as String)

            else -> {
                // Maps a credential error type to the matching exception.
                val type = p1 as String?
                val message = p2 as String?
                when (type) {
                    "GET_NO_CREDENTIALS" -> NoCredentialException(message)
                    "GET_INTERRUPTED" -> GetCredentialInterruptedException(message)
                    "GET_CANCELED_TAG" -> GetCredentialCancellationException(message)
                    else -> GetCredentialUnknownException(message)
                }
            }
        }
    }

    companion object {

        /**
         * Gives the method name reported by the reference. Any index not listed here, such as 4, 5
         * or 6, reports addAccount.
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

        /**
         * Gives the JVM descriptor for the same index and must stay in step with referenceName.
         * For example, 7 gives (FF)V, meaning two floats and a void return.
         */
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
