package app.ui5

import androidx.lifecycle.viewModelScope
import app.account.AssistantViewModel
import app.account.RoundtableReplyJob
import app.account.SurveyLoadJob
import app.billing.BillingCoroutine
import app.model.RoundtableTopic
import app.model.TelradorAssignment
import app.model.TelradorStudent
import app.model.WritingDocument
import app.telrador.TelradorViewModel
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wc.ValueCallback

// Bound reference to a view-model method; kind selects which method invoke() runs.
class ActionRef private constructor(
    val kind: Int,
    arity: Int, flags: Int, owner: Class<*>, boundReceiver: Any?, name: String, signature: String
) : j_2(arity, flags, owner, boundReceiver, name, signature), ValueCallback {

    /**
     * Kind 11 has no case of its own, so invoke() runs the closing branch that toggles a file
     * import preview item.
     */
    constructor(arity: Int, flags: Int, owner: Class<*>, boundReceiver: Any?, name: String, signature: String) :
        this(11, arity, flags, owner, boundReceiver, name, signature)

    /**
     * Any kind other than 3, 4 or 5 reports saveStudent, the method that invoke() runs for kind 2.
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
            3 -> "createAssignment(Lchurch/jachin/app/model/TelradorAssignment;)V"
            4 -> "openAssignment(Ljava/lang/String;)V"
            5 -> "submitWriting(Lchurch/jachin/app/model/WritingDocument;)V"
            else -> "saveStudent(Lchurch/jachin/app/model/TelradorStudent;)V"
        }
    )

    /**
     * Any kind not listed reports loadFormationResults, the method that invoke() runs for kind 0.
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
            6 -> "askJachinAboutTelradorStudent(Lchurch/jachin/app/model/TelradorStudent;)V"
            7 -> "askJachinAboutTelradorAssignment(Lchurch/jachin/app/model/TelradorAssignment;)V"
            8 -> "openRoundtable(Ljava/lang/String;)V"
            9 -> "updateRoundtable(Lchurch/jachin/app/model/RoundtableTopic;)V"
            10 -> "replyToRoundtable(Ljava/lang/String;)V"
            else -> "loadFormationResults(Ljava/lang/String;)V"
        }
    )

    /**
     * Always returns Unit.
     */
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> {
                val input = any as String
                val viewModel = receiver as AssistantViewModel
                val state = viewModel.uiState
                // The loading flag is set before the job launches, so a repeat call made while
                // loading is dropped rather than starting a second job.
                if (!state.value.isFormationLoading) {
                    state.update { it.copy(isFormationLoading = true) }
                    viewModel.viewModelScope.launch(block = SurveyLoadJob(viewModel, input, null, 2))
                }
            }
            // Same guard as kind 0; only the last argument passed to SurveyLoadJob differs (0
            // instead of 2).
            1 -> {
                val input = any as String
                val viewModel = receiver as AssistantViewModel
                val state = viewModel.uiState
                if (!state.value.isFormationLoading) {
                    state.update { it.copy(isFormationLoading = true) }
                    viewModel.viewModelScope.launch(block = SurveyLoadJob(viewModel, input, null, 0))
                }
            }
            2 -> (receiver as TelradorViewModel).saveStudent(any as TelradorStudent)
            3 -> (receiver as TelradorViewModel).createAssignment(any as TelradorAssignment)
            4 -> (receiver as TelradorViewModel).openAssignment(any as String)
            5 -> (receiver as TelradorViewModel).submitWriting(any as WritingDocument)
            6 -> {
                val student = any as TelradorStudent
                val viewModel = receiver as AssistantViewModel
                val pendingConfirmation = student.pendingConfirmation
                val assessmentBasis = student.assessmentBasis
                val spiritualAssessment = student.spiritualAssessment
                val dailyResult = student.dailyResult
                val nextStep = student.nextStep
                val pastoralSummary = student.pastoralSummary
                val name = student.name
                val builder = StringBuilder()
                // Name and class lines are always present; each later labelled line is added only
                // when its field is non-blank.
                builder.append("\u795e\u5b78\u9662\u5b78\u751f\uff1a" + name + "\n")
                builder.append("\u73ed\u7d1a\uff1a" + student.classNames.joinToString() + "\n")
                val learningStatus = student.learningStatus
                if (!learningStatus.isBlank()) {
                    builder.append("\u5b78\u7fd2\u72c0\u6cc1\uff1a" + learningStatus + "\n")
                }
                if (!pastoralSummary.isBlank()) {
                    builder.append("\u7267\u990a\u6458\u8981\uff1a" + pastoralSummary + "\n")
                }
                if (!nextStep.isBlank()) {
                    // No trailing newline here; each following optional line starts with its own
                    // newline, so the text never ends with one.
                    builder.append("\u4e0b\u4e00\u6b65\uff1a" + nextStep)
                }
                if (!dailyResult.isBlank()) {
                    builder.append("\n\u65e5\u5e38\u7d50\u679c\uff1a" + dailyResult)
                }
                if (!spiritualAssessment.isBlank()) {
                    builder.append(
                        "\n\u5c6c\u9748\u5224\u65b7\uff08" + student.assessmentCategory + "\uff0f" +
                            student.assessmentLevel + "\uff09\uff1a" + spiritualAssessment
                    )
                }
                if (!assessmentBasis.isBlank()) {
                    builder.append("\n\u5224\u65b7\u4f9d\u64da\uff1a" + assessmentBasis)
                }
                if (!pendingConfirmation.isBlank()) {
                    builder.append("\n\u5f85\u78ba\u8a8d\uff1a" + pendingConfirmation)
                }
                viewModel.askAssistant(name, builder.toString())
            }
            7 -> {
                val assignment = any as TelradorAssignment
                val viewModel = receiver as AssistantViewModel
                val title = assignment.title
                val titleLine = "\u795e\u5b78\u9662\u4f5c\u696d\uff1a" + title + "\n"
                val classLine = "\u73ed\u7d1a\uff1a" + assignment.className + "\n"
                val dueLine = "\u622a\u6b62\uff1a" + assignment.dueDate + "\n"
                val scriptureLine = "\u7d93\u6587\uff1a" + assignment.scripture + "\n"
                // The instructions go last, unlabelled, after the four labelled lines.
                viewModel.askAssistant(title, titleLine + classLine + dueLine + scriptureLine + assignment.instructions)
            }
            8 -> {
                val topicId = any as String
                (receiver as AssistantViewModel).openRoundtable(topicId)
            }
            9 -> {
                val topic = any as RoundtableTopic
                val viewModel = receiver as AssistantViewModel
                viewModel.viewModelScope.launch(block = BillingCoroutine(viewModel, topic, null, 24))
            }
            10 -> {
                val reply = any as String
                val viewModel = receiver as AssistantViewModel
                val roundtable = viewModel.uiState.value.activeRoundtable
                // With no active roundtable, or with a blank reply, nothing is sent.
                if (roundtable != null) {
                    val topicId = roundtable.topic.id
                    if (!reply.isBlank()) {
                        viewModel.viewModelScope.launch(block = RoundtableReplyJob(viewModel, topicId, reply, null, 3))
                    }
                }
            }
            else -> {
                // Toggles the selection of one item in the file import preview.
                val itemId = any as String
                val viewModel = receiver as AssistantViewModel
                // A null preview stays null. Only items whose id matches flip their selection, so
                // duplicate ids all toggle together.
                viewModel.uiState.update { state ->
                    val preview = state.fileImportPreview
                    state.copy(
                        fileImportPreview = preview?.copy(
                            items = preview.items.map { item ->
                                if (item.id == itemId) item.copy(selected = !item.selected) else item
                            }
                        )
                    )
                }
            }
        }
        return Unit
    }
}
