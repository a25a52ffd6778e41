/*
 * Wraps a one-argument view-model action as a Kotlin function value, so code that expects (Any?)
 * -> Any? can trigger it. Each instance is bound to one WritingViewModel or AssistantViewModel
 * receiver and an actionIndex fixed at construction. The constructor passes the receiver, the
 * owner class, a method name and a JVM signature to FunctionReferenceImpl with arity 1, looking up
 * the name and signature from the index in the companion. When the function is invoked, the same
 * index picks which method to call, the receiver and argument are cast to the types that method
 * needs, and Unit is returned.
 */
package app.ui5

import app.account.AssistantViewModel
import app.model.ChurchProfile
import app.model.ContentType
import app.model.DevotionPlan
import app.model.FormationSurvey
import app.model.NotebookNote
import app.model.OrganizationChurchCreateRequest
import app.model.OrganizationRoleSetup
import app.model.ScheduleEvent
import app.model.SharedDocument
import app.model.WritingDocument
import app.writing.WritingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to a WritingViewModel or AssistantViewModel action; actionIndex selects which one runs.
class ViewModelActionRef : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Set once in each constructor and read by invoke on every call; the same number also chose
     * the name and signature handed to the superclass.
     */
    @JvmField
    val actionIndex: Int

    /**
     * Binds a WritingViewModel receiver, so the index must be one that invoke routes to
     * WritingViewModel: 1, 3, 4, 5, 6, 8 or 9.
     */
    constructor(viewModel: WritingViewModel, actionIndex: Int) : super(
        1, viewModel, WritingViewModel::class.java,
        writingName(actionIndex), writingSignature(actionIndex), 0
    ) {
        this.actionIndex = actionIndex
    }

    /**
     * Binds an AssistantViewModel receiver, for indices 0, 2, 7 and 10 through 29; invoke also
     * sends any index without its own case to this type.
     */
    constructor(viewModel: AssistantViewModel, actionIndex: Int) : super(
        1, viewModel, AssistantViewModel::class.java,
        assistantName(actionIndex), assistantSignature(actionIndex), 0
    ) {
        this.actionIndex = actionIndex
    }

    /**
     * Neither the index nor the argument is checked in advance, so an argument of the wrong type,
     * or a receiver of the other view-model type, throws ClassCastException before the action
     * runs. For example, an AssistantViewModel reference with index 13 casts p0 to String and
     * passes it to sendChat.
     */
    override fun invoke(p0: Any?): Any? {
        when (actionIndex) {
            0 -> (this.receiver as AssistantViewModel).deleteScheduleEvent(p0 as ScheduleEvent)
            1 -> (this.receiver as WritingViewModel).create(p0 as String)
            2 -> (this.receiver as AssistantViewModel).setReadingMode(p0 as String)
            3 -> (this.receiver as WritingViewModel).open(p0 as WritingDocument)
            4 -> (this.receiver as WritingViewModel).updateDraft(p0 as WritingDocument)
            5 -> (this.receiver as WritingViewModel).save(p0 as WritingDocument)
            6 -> (this.receiver as WritingViewModel).delete(p0 as WritingDocument)
            7 -> (this.receiver as AssistantViewModel).setHomeSection(p0 as ContentType)
            8 -> (this.receiver as WritingViewModel).acceptSharedItem(p0 as String)
            9 -> (this.receiver as WritingViewModel).dismissSharedItem(p0 as String)
            10 -> (this.receiver as AssistantViewModel).openNotebookNote(p0 as NotebookNote)
            11 -> (this.receiver as AssistantViewModel).deleteNotebookNote(p0 as NotebookNote)
            12 -> (this.receiver as AssistantViewModel).openSharedDocument(p0 as SharedDocument)
            13 -> (this.receiver as AssistantViewModel).sendChat(p0 as String)
            14 -> (this.receiver as AssistantViewModel).deleteSharedDocument(p0 as SharedDocument)
            15 -> (this.receiver as AssistantViewModel).saveDevotionPlan(p0 as DevotionPlan)
            16 -> (this.receiver as AssistantViewModel).deleteDevotionPlan(p0 as DevotionPlan)
            17 -> (this.receiver as AssistantViewModel).loadOrganizationSites(p0 as String)
            18 -> (this.receiver as AssistantViewModel).createOrganizationChurch(p0 as OrganizationChurchCreateRequest)
            19 -> (this.receiver as AssistantViewModel).acceptChurchInvite(p0 as String)
            20 -> (this.receiver as AssistantViewModel).deleteChatMessage(p0 as String)
            21 -> (this.receiver as AssistantViewModel).saveOrganizationRoleSetup(p0 as OrganizationRoleSetup)
            22 -> (this.receiver as AssistantViewModel).approveOrganizationMembership(p0 as String)
            23 -> (this.receiver as AssistantViewModel).saveChurchProfile(p0 as ChurchProfile)
            24 -> (this.receiver as AssistantViewModel).prepareFormationSurvey(p0 as String)
            25 -> (this.receiver as AssistantViewModel).openFormationSurvey(p0 as String)
            26 -> (this.receiver as AssistantViewModel).openFormationSurveyToken(p0 as String)
            27 -> (this.receiver as AssistantViewModel).saveFormationSurvey(p0 as FormationSurvey)
            // Index 29, and every number outside 0 to 28 (negative numbers included), falls
            // through to closeFormationSurvey on the next branch.
            28 -> (this.receiver as AssistantViewModel).publishFormationSurvey(p0 as String)
            else -> (this.receiver as AssistantViewModel).closeFormationSurvey(p0 as String)
        }
        // Every listed signature ends in V (a void method), so the result of the when is discarded
        // and Unit is returned instead.
        return Unit
    }

    /**
     * These helpers are called from the constructors' superclass delegation, before the instance
     * exists, so they have to live in the companion.
     */
    companion object {
        /**
         * Gives the method name reported for the WritingViewModel constructor. Index 1 has no case
         * and so resolves to create, which is also the method invoke calls for index 1.
         */
        private fun writingName(index: Int): String = when (index) {
            0 -> "create"
            3 -> "open"
            4 -> "updateDraft"
            5 -> "save"
            6 -> "delete"
            8 -> "acceptSharedItem"
            9 -> "dismissSharedItem"
            else -> "create"
        }

        /**
         * Returns the JVM descriptor for the same method. The part in parentheses lists the
         * parameter types, so Ljava/lang/String; is one String, and the trailing V marks a void
         * return.
         */
        private fun writingSignature(index: Int): String = when (index) {
            0 -> "create(Ljava/lang/String;)V"
            3 -> "open(Lapp/model/WritingDocument;)V"
            4 -> "updateDraft(Lapp/model/WritingDocument;)V"
            5 -> "save(Lapp/model/WritingDocument;)V"
            6 -> "delete(Lapp/model/WritingDocument;)V"
            8 -> "acceptSharedItem(Ljava/lang/String;)V"
            9 -> "dismissSharedItem(Ljava/lang/String;)V"
            else -> "create(Ljava/lang/String;)V"
        }

        /**
         * Counterpart of writingName for AssistantViewModel, with one case for each assistant
         * index that invoke uses; any other index reports deleteScheduleEvent.
         */
        private fun assistantName(index: Int): String = when (index) {
            0 -> "deleteScheduleEvent"
            2 -> "setReadingMode"
            7 -> "setHomeSection"
            10 -> "openNotebookNote"
            11 -> "deleteNotebookNote"
            12 -> "openSharedDocument"
            13 -> "sendChat"
            14 -> "deleteSharedDocument"
            15 -> "saveDevotionPlan"
            16 -> "deleteDevotionPlan"
            17 -> "loadOrganizationSites"
            18 -> "createOrganizationChurch"
            19 -> "acceptChurchInvite"
            20 -> "deleteChatMessage"
            21 -> "saveOrganizationRoleSetup"
            22 -> "approveOrganizationMembership"
            23 -> "saveChurchProfile"
            24 -> "prepareFormationSurvey"
            25 -> "openFormationSurvey"
            26 -> "openFormationSurveyToken"
            27 -> "saveFormationSurvey"
            28 -> "publishFormationSurvey"
            29 -> "closeFormationSurvey"
            else -> "deleteScheduleEvent"
        }

        /**
         * Each descriptor must stay in step with assistantName and with the cast in invoke. For
         * example, index 18 pairs createOrganizationChurch with an OrganizationChurchCreateRequest
         * parameter.
         */
        private fun assistantSignature(index: Int): String = when (index) {
            0 -> "deleteScheduleEvent(Lapp/model/ScheduleEvent;)V"
            2 -> "setReadingMode(Ljava/lang/String;)V"
            7 -> "setHomeSection(Lapp/model/ContentType;)V"
            10 -> "openNotebookNote(Lapp/model/NotebookNote;)V"
            11 -> "deleteNotebookNote(Lapp/model/NotebookNote;)V"
            12 -> "openSharedDocument(Lapp/model/SharedDocument;)V"
            13 -> "sendChat(Ljava/lang/String;)V"
            14 -> "deleteSharedDocument(Lapp/model/SharedDocument;)V"
            15 -> "saveDevotionPlan(Lapp/model/DevotionPlan;)V"
            16 -> "deleteDevotionPlan(Lapp/model/DevotionPlan;)V"
            17 -> "loadOrganizationSites(Ljava/lang/String;)V"
            18 -> "createOrganizationChurch(Lapp/model/OrganizationChurchCreateRequest;)V"
            19 -> "acceptChurchInvite(Ljava/lang/String;)V"
            20 -> "deleteChatMessage(Ljava/lang/String;)V"
            21 -> "saveOrganizationRoleSetup(Lapp/model/OrganizationRoleSetup;)V"
            22 -> "approveOrganizationMembership(Ljava/lang/String;)V"
            23 -> "saveChurchProfile(Lapp/model/ChurchProfile;)V"
            24 -> "prepareFormationSurvey(Ljava/lang/String;)V"
            25 -> "openFormationSurvey(Ljava/lang/String;)V"
            26 -> "openFormationSurveyToken(Ljava/lang/String;)V"
            27 -> "saveFormationSurvey(Lapp/model/FormationSurvey;)V"
            28 -> "publishFormationSurvey(Ljava/lang/String;)V"
            29 -> "closeFormationSurvey(Ljava/lang/String;)V"
            else -> "deleteScheduleEvent(Lapp/model/ScheduleEvent;)V"
        }
    }
}
