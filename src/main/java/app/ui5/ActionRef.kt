/*
 * Wraps calls to methods of two view models, TelradorViewModel and AssistantViewModel, as
 * one-argument function objects that carry Kotlin reflection metadata. A constructor picks the
 * receiver and a numeric kind, and derives the method name and JVM signature from that kind.
 * invoke later switches on the same kind, casts the receiver and argument, and calls the matching
 * method. Kinds 6 and 7 do not forward directly: they turn a student or assignment into labelled
 * text and hand it to openAssistantForReference.
 */
package app.ui5

import app.account.AssistantViewModel
import app.model.RoundtableTopic
import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.WritingDocument
import app.telrador.TelradorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a view-model method; kind selects which method invoke() runs.
class ActionRef private constructor(
    val kind: Int,
    arity: Int, flags: Int, owner: Class<*>, boundReceiver: Any?, name: String, signature: String
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Defaults kind to 11, which invoke routes to the toggleImportItem branch; the caller supplies
     * the rest of the metadata.
     */
    constructor(arity: Int, flags: Int, owner: Class<*>, boundReceiver: Any?, name: String, signature: String) :
        this(11, arity, flags, owner, boundReceiver, name, signature)

    /**
     * Arity is 1 and flags 0; name and signature only describe the reference, while invoke
     * dispatches purely on kind, so both when blocks must stay in step with invoke.
     */
    constructor(viewModel: TelradorViewModel, kind: Int) : this(
        kind, 1, 0, TelradorViewModel::class.java, viewModel,
        when (kind) {
            3 -> "createAssignment"
            4 -> "openAssignment"
            5 -> "submitWriting"
            else -> "saveStudent"
        },
        when (kind) {
            3 -> "createAssignment(Lapp/model/TelradorAssignment;)V"
            4 -> "openAssignment(Ljava/lang/String;)V"
            5 -> "submitWriting(Lapp/model/WritingDocument;)V"
            else -> "saveStudent(Lapp/model/TelradorStudent;)V"
        }
    )

    /**
     * Any kind not listed here is described as loadFormationResults, the method invoke runs for
     * kind 0.
     */
    constructor(viewModel: AssistantViewModel, kind: Int) : this(
        kind, 1, 0, AssistantViewModel::class.java, viewModel,
        when (kind) {
            1 -> "analyzeFormationSurvey"
            6 -> "askJachinAboutTelradorStudent"
            7 -> "askJachinAboutTelradorAssignment"
            8 -> "openRoundtable"
            9 -> "updateRoundtable"
            10 -> "replyToRoundtable"
            else -> "loadFormationResults"
        },
        when (kind) {
            1 -> "analyzeFormationSurvey(Ljava/lang/String;)V"
            6 -> "askJachinAboutTelradorStudent(Lapp/model/TelradorStudent;)V"
            7 -> "askJachinAboutTelradorAssignment(Lapp/model/TelradorAssignment;)V"
            8 -> "openRoundtable(Ljava/lang/String;)V"
            9 -> "updateRoundtable(Lapp/model/RoundtableTopic;)V"
            10 -> "replyToRoundtable(Ljava/lang/String;)V"
            else -> "loadFormationResults(Ljava/lang/String;)V"
        }
    )

    /**
     * The argument is cast unchecked to the type the chosen method takes, so passing the wrong
     * type throws ClassCastException; the result is always Unit.
     */
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> (receiver as AssistantViewModel).loadFormationResults(any as String)
            1 -> (receiver as AssistantViewModel).analyzeFormationSurvey(any as String)
            2 -> (receiver as TelradorViewModel).saveStudent(any as TelradorStudent)
            3 -> (receiver as TelradorViewModel).createAssignment(any as TelradorAssignment)
            4 -> (receiver as TelradorViewModel).openAssignment(any as String)
            5 -> (receiver as TelradorViewModel).submitWriting(any as WritingDocument)
            // Builds a reference text from the student's fields and opens the assistant with the
            // display name as its title.
            6 -> {
                val student = any as TelradorStudent
                val viewModel = receiver as AssistantViewModel
                val pendingConfirmation = student.assessmentQuestions
                val assessmentBasis = student.assessmentEvidence
                val spiritualAssessment = student.spiritualAssessment
                val dailyResult = student.dailyResult
                val nextStep = student.nextStep
                val pastoralSummary = student.pastoralSummary
                val name = student.displayName
                val builder = StringBuilder()
                builder.append("\u795e\u5b78\u9662\u5b78\u751f\uff1a" + name + "\n")
                // joinToString uses its default comma-and-space separator, so class ids A and B
                // give "A, B"; an empty list leaves the label with nothing after it.
                builder.append("\u73ed\u7d1a\uff1a" + student.classIds.joinToString() + "\n")
                val learningStatus = student.learningStatus
                // Each optional section is added only when its field is not blank.
                if (!learningStatus.isBlank()) {
                    builder.append("\u5b78\u7fd2\u72c0\u6cc1\uff1a" + learningStatus + "\n")
                }
                if (!pastoralSummary.isBlank()) {
                    builder.append("\u7267\u990a\u6458\u8981\uff1a" + pastoralSummary + "\n")
                }
                if (!nextStep.isBlank()) {
                    // No trailing newline here; the sections after it start with a newline
                    // instead, so the text ends without one whenever one of those later sections
                    // is the last appended.
                    builder.append("\u4e0b\u4e00\u6b65\uff1a" + nextStep)
                }
                if (!dailyResult.isBlank()) {
                    builder.append("\n\u65e5\u5e38\u7d50\u679c\uff1a" + dailyResult)
                }
                if (!spiritualAssessment.isBlank()) {
                    // The review status and confidence are printed in parentheses between the
                    // label and the assessment text.
                    builder.append(
                        "\n\u5c6c\u9748\u5224\u65b7\uff08" + student.assessmentReviewStatus + "\uff0f" +
                            student.assessmentConfidence + "\uff09\uff1a" + spiritualAssessment
                    )
                }
                if (!assessmentBasis.isBlank()) {
                    builder.append("\n\u5224\u65b7\u4f9d\u64da\uff1a" + assessmentBasis)
                }
                if (!pendingConfirmation.isBlank()) {
                    builder.append("\n\u5f85\u78ba\u8a8d\uff1a" + pendingConfirmation)
                }
                viewModel.openAssistantForReference(name, builder.toString())
            }
            // Unlike kind 6, every assignment line is always included, blank or not, and the
            // instructions follow the scripture line with no label.
            7 -> {
                val assignment = any as TelradorAssignment
                val viewModel = receiver as AssistantViewModel
                val title = assignment.title
                val titleLine = "\u795e\u5b78\u9662\u4f5c\u696d\uff1a" + title + "\n"
                val classLine = "\u73ed\u7d1a\uff1a" + assignment.classId + "\n"
                val dueLine = "\u622a\u6b62\uff1a" + assignment.dueOn + "\n"
                val scriptureLine = "\u7d93\u6587\uff1a" + assignment.scriptureReference + "\n"
                viewModel.openAssistantForReference(title, titleLine + classLine + dueLine + scriptureLine + assignment.instructions)
            }
            8 -> (receiver as AssistantViewModel).openRoundtable(any as String)
            9 -> (receiver as AssistantViewModel).updateRoundtable(any as RoundtableTopic)
            10 -> (receiver as AssistantViewModel).replyToRoundtable(any as String)
            // Toggles the selection of one item in the file import preview.
            else -> (receiver as AssistantViewModel).toggleImportItem(any as String)
        }
        return Unit
    }
}
