package app.ui5

import androidx.lifecycle.viewModelScope
import app.account.AccountSignInCoroutine
import app.account.AssistantViewModel
import app.account.DeleteEventTask
import app.account.DevotionPlanAction
import app.account.DocumentFileTask
import app.account.MembershipAction
import app.account.SurveyLoadJob
import ed.p_2
import ed.x_2
import app.compose.f0_2
import ic.a0_2
import jc.l_2
import app.forum.CoroutineTask
import kotlin.jvm.internal.j_2
import app.model.ChatMessage
import app.model.ChurchProfile
import app.model.DevotionPlan
import app.model.FormationSurvey
import model.HomeSection
import app.model.NativeUiState
import app.model.NotebookNote
import app.model.OrganizationChurchCreateRequest
import app.model.OrganizationRoleSetup
import app.model.ScheduleEvent
import app.model.SharedDocument
import app.model.WritingDocument
import od.d_2
import app.billing.SuspendTaskContinuation
import wc.c_2
import app.writing.WritingViewModel

// Function reference to a WritingViewModel or AssistantViewModel action; actionIndex selects which one runs.
class ViewModelActionRef : j_2, c_2 {
    /**
     * Set once at construction and read by every call. It selects both the name and signature
     * passed to the superclass and the branch that invoke runs, so the two always agree for a
     * given instance.
     */
    @JvmField
    val actionIndex: Int

    /**
     * The name and signature for the superclass come from the writing tables using the same index
     * that invoke later switches on.
     */
    constructor(viewModel: WritingViewModel, actionIndex: Int) : super(
        1, 0, WritingViewModel::class.java, viewModel,
        writingName(actionIndex), writingSignature(actionIndex)
    ) {
        this.actionIndex = actionIndex
    }

    /**
     * This is the AssistantViewModel counterpart of the writing constructor, using the assistant
     * tables for the name and signature.
     */
    constructor(viewModel: AssistantViewModel, actionIndex: Int) : super(
        1, 0, AssistantViewModel::class.java, viewModel,
        assistantName(actionIndex), assistantSignature(actionIndex)
    ) {
        this.actionIndex = actionIndex
    }

    /**
     * Each branch casts receiver to one view model type and p0 to one argument type. An index must
     * therefore come from the constructor for that view model, or the cast throws
     * ClassCastException. An argument of the wrong type fails the same way.
     */
    override fun invoke(p0: Any?): Any {
        when (actionIndex) {
            0 -> {
                val scheduleEvent = p0 as ScheduleEvent
                val assistantViewModel = this.receiver as AssistantViewModel
                val eventId = scheduleEvent.id
                // Ids rejected by p_2.k0, or matched by x_2.Y against "draft-", launch no delete
                // task. Those events are left untouched, and the call still returns normally.
                if (!p_2.k0(eventId) && !x_2.Y(eventId, "draft-", false)) {
                    f0_2.z(
                        assistantViewModel.viewModelScope,
                        null,
                        null,
                        DeleteEventTask(assistantViewModel, scheduleEvent, null, 0),
                        3
                    )
                }
                return a0_2.a
            }

            1 -> {
                (this.receiver as WritingViewModel).create(p0 as String)
                return a0_2.a
            }

            2 -> {
                val text = p0 as String
                val assistantViewModel = this.receiver as AssistantViewModel
                val compoundMode = text
                var validMode: String? = null
                // Only "continuous" and "cards" are kept. Any other string, for example "grid",
                // falls through to the default below.
                if (l_2.a0(arrayOf("continuous", "cards")).contains(compoundMode)) {
                    validMode = compoundMode
                }
                // The default is "continuous", so preferences and state never receive an unlisted
                // mode from this path.
                if (validMode == null) {
                    validMode = "continuous"
                }

                // The mode is written to preferences before the state changes. apply() persists
                // asynchronously, so the state update does not wait on storage.
                assistantViewModel.prefs.edit().putString("reading_mode", validMode).apply()
                val flow = assistantViewModel.mutableState
                // Each pass rebuilds the copy from a fresh read of flow.value and repeats until
                // flow.h returns true. A value read in an earlier pass is never reused, so only
                // the field set here differs from whatever was current at that moment.
                do {
                    val current = flow.value
                    val mutableState = current as NativeUiState
                    if (flow.h(
                            current,
                            mutableState.copy(
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                validMode,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                0.0f,
                                0.0f,
                                0.0f,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                false,
                                null,
                                false,
                                false,
                                -524289,
                                -1,
                                -1,
                                33554431
                            )
                        )
                    ) {
                        return a0_2.a
                    }
                } while (true)
            }

            3 -> {
                (this.receiver as WritingViewModel).open(p0 as WritingDocument)
                return a0_2.a
            }

            4 -> {
                (this.receiver as WritingViewModel).updateDraft(p0 as WritingDocument)
                return a0_2.a
            }

            5 -> {
                (this.receiver as WritingViewModel).save(p0 as WritingDocument)
                return a0_2.a
            }

            6 -> {
                (this.receiver as WritingViewModel).delete(p0 as WritingDocument)
                return a0_2.a
            }

            7 -> {
                val section = p0 as HomeSection
                (this.receiver as AssistantViewModel).setHomeSection(section)
                return a0_2.a
            }

            8 -> {
                (this.receiver as WritingViewModel).acceptSharedItem(p0 as String)
                return a0_2.a
            }

            9 -> {
                (this.receiver as WritingViewModel).dismissSharedItem(p0 as String)
                return a0_2.a
            }

            10 -> {
                val notebookNote = p0 as NotebookNote
                val assistantViewModel = this.receiver as AssistantViewModel
                val flow = assistantViewModel.mutableState
                do {
                    val current = flow.value
                    val mutableState = current as NativeUiState
                    if (flow.h(
                            current,
                            mutableState.copy(
                                null, null, null, null, null, false, null, null, null, null, null, null,
                                null, false, null, null, false, null, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, null, false, null, false, null, null, null,
                                null, null, null, null, false, null, false, null, null, false, null, null, null,
                                false, null, null, notebookNote, false, false, null, false, false, null, null, null,
                                null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, false,
                                false, null, null, null, null, null, null, false, null, null, null, null,
                                null, false, null, false, false, null, null, null, null, null, false, null,
                                null, false, false, null, null, false, null, null, false, null, null, null,
                                null, false, null, false, false, null, false, false, -65, -8388609, -1, 33554431
                            )
                        )
                    ) {
                        break
                    }
                } while (true)
                // The note is placed into state first. The extra task is launched only when the
                // note is unread, so opening a read note changes state alone.
                if (notebookNote.unread) {
                    f0_2.z(assistantViewModel.viewModelScope, null, null, CoroutineTask(assistantViewModel, notebookNote, null, 5), 3)
                }
                return a0_2.a
            }

            11 -> {
                val notebookNote = p0 as NotebookNote
                val assistantViewModel = this.receiver as AssistantViewModel
                val flow = assistantViewModel.mutableState
                // Notes without canManageSharing are ignored entirely, with no state change and no
                // task.
                if (notebookNote.canManageSharing) {
                    val v = flow.value as NativeUiState
                    // Nothing is launched while notebookSaving is set.
                    if (!v.notebookSaving) {
                        do {
                            val current = flow.value
                            val mutableState = current as NativeUiState
                            if (flow.h(
                                    current,
                                    mutableState.copy(
                                        null, null, null, null, null, false, null, null, null, null, null,
                                        null, null, false, null, null, false, null, null, null, null, null,
                                        null, 0L, null, null, null, null, null, null, null, false, null,
                                        false, null, null, null, null, null, null, null, false, null,
                                        false, null, null, false, null, null, null, false, null, null,
                                        null, false, true, null, false, false, null, null, null, null,
                                        0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                                        false, false, null, null, null, null, null, null, false, null,
                                        null, null, null, null, false, null, false, false, null, null,
                                        null, null, null, false, null, null, false, false, null, null,
                                        false, null, null, false, null, null, null, null, false, null,
                                        false, false, null, false, false, -1, -33554433, -1, 33554431
                                    )
                                )
                            ) {
                                break
                            }
                        } while (true)
                        // This is launched only after the state update above has gone through.
                        f0_2.z(assistantViewModel.viewModelScope, null, null, SuspendTaskContinuation(assistantViewModel, notebookNote, null, 21), 3)
                    }
                }
                return a0_2.a
            }

            12 -> {
                val sharedDocument = p0 as SharedDocument
                val assistantViewModel = this.receiver as AssistantViewModel
                val flow = assistantViewModel.mutableState
                // While sharedDocumentLoading is set, the call does nothing.
                if (!(flow.value as NativeUiState).sharedDocumentLoading) {
                    do {
                        val current = flow.value
                        val mutableState = current as NativeUiState
                        if (flow.h(
                                current,
                                mutableState.copy(
                                    null, null, null, null, null, false, null, null, null, null, null, null,
                                    null, false, null, null, false, null, null, null, null, null, null, 0L,
                                    null, null, null, null, null, null, null, false, null, false, null, null, null,
                                    null, null, null, null, false, null, false, null, null, false, null, null, null,
                                    false, null, null, null, false, false, null, true, false, null, null, null,
                                    null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, false,
                                    false, null, null, null, null, null, null, false, null, null, null, null,
                                    null, false, null, false, false, null, null, null, null, null, false, null,
                                    null, false, false, null, null, false, null, null, false, null, null, null,
                                    null, false, null, false, false, null, false, false, -1, -134217729, -1, 33554431
                                )
                            )
                        ) {
                            break
                        }
                    } while (true)
                    f0_2.z(
                        assistantViewModel.viewModelScope,
                        d_2.c,
                        null,
                        DocumentFileTask(assistantViewModel, sharedDocument, null, 1),
                        2
                    )
                }
                return a0_2.a
            }

            13 -> {
                val valueString = p0 as String
                (this.receiver as AssistantViewModel).sendChat(valueString)
                return a0_2.a
            }

            14 -> {
                val sharedDocument = p0 as SharedDocument
                val assistantViewModel = this.receiver as AssistantViewModel
                val flow = assistantViewModel.mutableState
                // Documents without canManage are ignored. While sharedInboxLoading is set, the
                // call does nothing as well.
                if (sharedDocument.canManage) {
                    val v = flow.value as NativeUiState
                    if (!v.sharedInboxLoading) {
                        do {
                            val current = flow.value
                            val mutableState = current as NativeUiState
                            if (flow.h(
                                    current,
                                    mutableState.copy(
                                        null, null, null, null, null, false, null, null, null, null, null,
                                        null, null, false, null, null, false, null, null, null, null, null,
                                        null, 0L, null, null, null, null, null, null, null, false, null,
                                        false, null, null, null, null, null, null, null, false, null,
                                        false, null, null, false, null, null, null, false, null, null,
                                        null, false, false, null, false, true, null, null, null, null,
                                        0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                                        false, false, null, null, null, null, null, null, false, null,
                                        null, null, null, null, false, null, false, false, null, null,
                                        null, null, null, false, null, null, false, false, null, null,
                                        false, null, null, false, null, null, null, null, false, null,
                                        false, false, null, false, false, -1, -268435457, -1, 33554431
                                    )
                                )
                            ) {
                                break
                            }
                        } while (true)
                        f0_2.z(assistantViewModel.viewModelScope, null, null, DocumentFileTask(assistantViewModel, sharedDocument, null, 0), 3)
                    }
                }
                return a0_2.a
            }

            15 -> {
                val devotionPlan = p0 as DevotionPlan
                val assistantViewModel = this.receiver as AssistantViewModel
                // A plan title rejected by p_2.k0 records "devotion_title_required" in state and
                // launches no save task.
                if (p_2.k0(devotionPlan.title)) {
                    val flow = assistantViewModel.mutableState
                    do {
                        val current = flow.value
                        val mutableState = current as NativeUiState
                        if (flow.h(
                                current,
                                mutableState.copy(
                                    null, null, null, null, null, false, "devotion_title_required", null, null,
                                    null, null, null, null, false, null, null, false, null, null, null, null,
                                    null, null, 0L, null, null, null, null, null, null, null, false, null, false,
                                    null, null, null, null, null, null, null, false, null, false, null, null,
                                    false, null, null, null, false, null, null, null, false, false, null, false,
                                    false, null, null, null, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null,
                                    null, false, false, false, null, null, null, null, null, null, false, null,
                                    null, null, null, null, false, null, false, false, null, null, null, null,
                                    null, false, null, null, false, false, null, null, false, null, null, false,
                                    null, null, null, null, false, null, false, false, null, false, false, -65, -1,
                                    -1, 33554431
                                )
                            )
                        ) {
                            return a0_2.a
                        }
                    } while (true)
                } else {
                    // This branch is reached only when the plan title passes the check above.
                    f0_2.z(assistantViewModel.viewModelScope, null, null, DevotionPlanAction(assistantViewModel, devotionPlan, null, 1), 3)
                }
                return a0_2.a
            }

            16 -> {
                val devotionPlan = p0 as DevotionPlan
                val assistantViewModel = this.receiver as AssistantViewModel
                f0_2.z(assistantViewModel.viewModelScope, null, null, DevotionPlanAction(assistantViewModel, devotionPlan, null, 0), 3)
                return a0_2.a
            }

            17 -> {
                val organizationId = p0 as String
                val assistantViewModel = this.receiver as AssistantViewModel
                // An organization id rejected by p_2.k0 launches nothing.
                if (!p_2.k0(organizationId)) {
                    f0_2.z(assistantViewModel.viewModelScope, null, null, CoroutineTask(assistantViewModel, organizationId, null, 4), 3)
                }
                return a0_2.a
            }

            18 -> {
                val churchCreate = p0 as OrganizationChurchCreateRequest
                (this.receiver as AssistantViewModel).createOrganizationChurch(churchCreate)
                return a0_2.a
            }

            19 -> {
                val invite = p0 as String
                (this.receiver as AssistantViewModel).acceptChurchInvite(invite)
                return a0_2.a
            }

            20 -> {
                val messageId = p0 as String
                val assistantViewModel = this.receiver as AssistantViewModel
                val flow = assistantViewModel.mutableState
                // An id rejected by p_2.k0 returns at once, before any state is read.
                if (p_2.k0(messageId)) return a0_2.a
                // Nothing is removed while busy is set, so the chat list is left untouched during
                // that time.
                if (!(flow.value as NativeUiState).busy) {
                    val originalList = (flow.value as NativeUiState).chatMessages
                    val filteredList = java.util.ArrayList<ChatMessage>()
                    // Every message whose id equals messageId is dropped, so duplicate ids are all
                    // removed together. For example, five messages with two matching yield a list
                    // of three.
                    for (message in originalList) {
                        if (message.id != messageId) {
                            filteredList.add(message)
                        }
                    }
                    // If no message matched, the sizes are equal and neither updateChatMessages
                    // nor the state copy runs. With five messages and an unknown id, the list
                    // stays at five and nothing is written.
                    if (filteredList.size != (flow.value as NativeUiState).chatMessages.size) {
                        // The view model receives the filtered list before the state copy below
                        // carries the same list.
                        assistantViewModel.updateChatMessages(filteredList)
                        do {
                            val current = flow.value
                            val mutableState = current as NativeUiState
                            if (flow.h(
                                    current,
                                    mutableState.copy(
                                        null, null, null, null, null, false, null, null, null, null, null,
                                        null, null, false, null, null, false, null, null, null, null, null,
                                        null, 0L, null, null, null, null, null, null, null, false, null,
                                        false, null, null, null, null, null, null, null, false, null,
                                        false, null, null, false, null, null, null, false, filteredList,
                                        null, null, false, false, null, false, false, null, null, null,
                                        null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null,
                                        false, false, false, null, null, null, null, null, null, false,
                                        null, null, null, null, null, false, null, false, false, null,
                                        null, null, null, null, false, null, null, false, false, null,
                                        null, false, null, null, false, null, null, null, null, false,
                                        null, false, false, null, false, false, -65, -2097153, -1, 33554431
                                    )
                                )
                            ) {
                                return a0_2.a
                            }
                        } while (true)
                    }
                }
                return a0_2.a
            }

            // Indexes 21 to 28 delegate to helpers that take a non-null argument. A null p0 throws
            // NullPointerException here before the helper runs.
            21 -> return saveOrganizationRoleSetup2(p0!!)
            22 -> return approveOrganizationMembership2(p0!!)
            23 -> return saveChurchProfile2(p0!!)
            24 -> return prepareFormationSurvey2(p0!!)
            25 -> return openFormationSurvey2(p0!!)
            26 -> {
                val invite = p0 as String
                (this.receiver as AssistantViewModel).openFormationSurveyToken(invite)
                return a0_2.a
            }

            27 -> return saveFormationSurvey2(p0!!)
            28 -> return publishFormationSurvey2(p0!!)
            else -> {
                // This branch is reached for index 29 and for any index not listed above, negative
                // ones included. All of them are treated as a survey id for the
                // AssistantViewModel.
                val surveyId = p0 as String
                val assistantViewModel = this.receiver as AssistantViewModel
                val flow = assistantViewModel.mutableState
                // The call returns without a state change when formationLoading is already set or
                // the id is rejected by p_2.k0.
                if ((flow.value as NativeUiState).formationLoading || p_2.k0(surveyId)) return a0_2.a
                do {
                    val current = flow.value
                    val mutableState = current as NativeUiState
                    if (flow.h(
                            current,
                            mutableState.copy(
                                null, null, null, null, null, false, null, null, null, null, null,
                                null, null, false, null, null, false, null, null, null, null, null,
                                null, 0L, null, null, null, null, null, null, null, false, null,
                                false, null, null, null, null, null, null, null, false, null,
                                false, null, null, false, null, null, null, false, null, null,
                                null, false, false, null, false, false, null, null, null, null,
                                0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                                false, false, null, null, null, null, null, null, false, null,
                                null, null, null, null, false, null, false, false, null, null,
                                null, null, null, false, null, null, false, false, null, null,
                                false, null, null, false, null, null, null, null, true, null,
                                false, false, null, false, false, -1, -1, -1, 33292287
                            )
                        )
                    ) break
                } while (true)
                // This is launched only after the state copy above has been accepted.
                f0_2.z(assistantViewModel.viewModelScope, null, null, SurveyLoadJob(assistantViewModel, surveyId, null, 1), 3)
                return a0_2.a
            }
        }
    }

    private fun approveOrganizationMembership2(p0: Any): Any {
        val membershipId = p0 as String
        val assistantViewModel = this.receiver as AssistantViewModel
        // A membership id rejected by p_2.k0 runs nothing.
        if (!p_2.k0(membershipId)) assistantViewModel.runSuspend(MembershipAction(assistantViewModel, membershipId, null, 1))
        return a0_2.a
    }

    private fun saveChurchProfile2(p0: Any): Any {
        val profile = p0 as ChurchProfile
        val assistantViewModel = this.receiver as AssistantViewModel
        val state = assistantViewModel.mutableState
        while (true) {
            val current = state.value
            val current2 = current as NativeUiState
            if (state.h(current, current2.copy(
                    null, null, null, null, null, false, null, null, null, null, null, null,
                    null, false, null, null, false, null, null, null, null, null, null, 0L,
                    null, null, null, null, null, null, null, false, null, true, null, null, null,
                    null, null, null, null, false, null, false, null, null, false, null, null, null,
                    false, null, null, null, false, false, null, false, false, null, null, null,
                    null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, false,
                    false, null, null, null, null, null, null, false, null, null, null, null,
                    null, false, null, false, false, null, null, null, null, null, false, null,
                    null, false, false, null, null, false, null, null, false, null, null, null,
                    null, false, null, false, false, null, false, false, -1, -5, -1, 33554431
                )
                ))
                break
        }
        // The state update always runs before the task is launched, because this method has no
        // guard on the profile.
        f0_2.z(assistantViewModel.viewModelScope, null, null, SuspendTaskContinuation(assistantViewModel, profile, null, 22), 3)
        return a0_2.a
    }

    private fun prepareFormationSurvey2(p0: Any): Any {
        val str = p0 as String
        val assistantViewModel = this.receiver as AssistantViewModel
        val flow = assistantViewModel.mutableState
        val v = flow.value as NativeUiState
        // The task is launched only when the user is not a guest, organizationStatus is exactly
        // "church_linked" and formationLoading is clear. In every other case the call does
        // nothing.
        if (!v.isGuest && v.organizationStatus == "church_linked" && !v.formationLoading) {
            do {
                val current = flow.value
                val mutableState = current as NativeUiState
                if (flow.h(
                        current,
                        mutableState.copy(
                            null, null, null, null, null, false, null, null, null, null, null,
                            null, null, false, null, null, false, null, null, null, null, null,
                            null, 0L, null, null, null, null, null, null, null, false, null,
                            false, null, null, null, null, null, null, null, false, null,
                            false, null, null, false, null, null, null, false, null, null,
                            null, false, false, null, false, false, null, null, null, null,
                            0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                            false, false, null, null, null, null, null, null, false, null,
                            null, null, null, null, false, null, false, false, null, null,
                            null, null, null, false, null, null, false, false, null, null,
                            false, null, null, false, null, null, null, null, true, null,
                            false, false, null, false, false, -1, -1, -1, 33161215
                        )
                    )
                ) {
                    break
                }
            } while (true)
            // The snapshot v was read before the state update above, so the task receives the
            // state as it was before this call changed it.
            f0_2.z(assistantViewModel.viewModelScope, null, null, CoroutineTask(assistantViewModel, str, v, null, 7), 3)
        }
        return a0_2.a
    }

    private fun openFormationSurvey2(p0: Any): Any {
        val externalId = p0 as String
        val assistantViewModel = this.receiver as AssistantViewModel
        val flow = assistantViewModel.mutableState
        // Only formationLoading is checked here. Any externalId string proceeds to the state
        // update and the load job.
        if ((flow.value as NativeUiState).formationLoading) return a0_2.a
        do {
            val current = flow.value
            val mutableState = current as NativeUiState
            if (flow.h(
                    current,
                    mutableState.copy(
                        null, null, null, null, null, false, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, null, null, null,
                        null, 0L, null, null, null, null, null, null, null, false, null,
                        false, null, null, null, null, null, null, null, false, null,
                        false, null, null, false, null, null, null, false, null, null,
                        null, false, false, null, false, false, null, null, null, null,
                        0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                        false, false, null, null, null, null, null, null, false, null,
                        null, null, null, null, false, null, false, false, null, null,
                        null, null, null, false, null, null, false, false, null, null,
                        false, null, null, false, null, null, null, null, true, null,
                        false, false, null, false, false, -1, -1, -1, 33161215
                    )
                )
            ) {
                break
            }
        } while (true)
        f0_2.z(assistantViewModel.viewModelScope, null, null, SurveyLoadJob(assistantViewModel, externalId, null, 5), 3)
        return a0_2.a
    }

    private fun saveFormationSurvey2(p0: Any): Any {
        val survey = p0 as FormationSurvey
        val assistantViewModel = this.receiver as AssistantViewModel
        val flow = assistantViewModel.mutableState
        // This returns without any change while formationLoading is set.
        if ((flow.value as NativeUiState).formationLoading) return a0_2.a
        do {
            val current = flow.value
            val mutableState = current as NativeUiState
            if (flow.h(
                    current,
                    mutableState.copy(
                        null, null, null, null, null, false, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, null, null, null,
                        null, 0L, null, null, null, null, null, null, null, false, null,
                        false, null, null, null, null, null, null, null, false, null,
                        false, null, null, false, null, null, null, false, null, null,
                        null, false, false, null, false, false, null, null, null, null,
                        0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                        false, false, null, null, null, null, null, null, false, null,
                        null, null, null, null, false, null, false, false, null, null,
                        null, null, null, false, null, null, false, false, null, null,
                        false, null, null, false, null, null, null, null, true, null,
                        false, false, null, false, false, -65, -1, -1, 33292287
                    )
                )
            ) {
                break
            }
        } while (true)
        f0_2.z(assistantViewModel.viewModelScope, null, null, SuspendTaskContinuation(survey, assistantViewModel, null, 23), 3)
        return a0_2.a
    }

    private fun publishFormationSurvey2(p0: Any): Any {
        val surveyId = p0 as String
        val assistantViewModel = this.receiver as AssistantViewModel
        val flow = assistantViewModel.mutableState
        // The call returns without any change while formationLoading is set or the survey id is
        // rejected by p_2.k0.
        if ((flow.value as NativeUiState).formationLoading || p_2.k0(surveyId)) return a0_2.a
        while (true) {
            val current = flow.value
            val mutableState = current as NativeUiState
            if (flow.h(
                    current,
                    mutableState.copy(
                        null, null, null, null, null, false, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, null, null, null,
                        null, 0L, null, null, null, null, null, null, null, false, null,
                        false, null, null, null, null, null, null, null, false, null,
                        false, null, null, false, null, null, null, false, null, null,
                        null, false, false, null, false, false, null, null, null, null,
                        0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false,
                        false, false, null, null, null, null, null, null, false, null,
                        null, null, null, null, false, null, false, false, null, null,
                        null, null, null, false, null, null, false, false, null, null,
                        false, null, null, false, null, null, null, null, true, null,
                        false, false, null, false, false, -1, -1, -1, 33292287
                    )
                )
            ) break
        }
        f0_2.z(assistantViewModel.viewModelScope, null, null, SurveyLoadJob(assistantViewModel, surveyId, null, 7), 3)
        return a0_2.a
    }

    private fun saveOrganizationRoleSetup2(p0: Any): Any {
        val setup = p0 as OrganizationRoleSetup
        val assistantViewModel = this.receiver as AssistantViewModel
        var membershipId = setup.membershipId
        // A setup whose membershipId is rejected by p_2.k0 falls back to organizationMembershipId
        // from the current state.
        if (p_2.k0(membershipId)) {
            membershipId = (assistantViewModel.mutableState.value as NativeUiState).organizationMembershipId
        }
        // If both the setup's id and the state's id are rejected, nothing runs.
        if (!p_2.k0(membershipId)) assistantViewModel.runSuspend(AccountSignInCoroutine(assistantViewModel, setup, membershipId, null))
        return a0_2.a
    }

    companion object {
        /**
         * This names the WritingViewModel action for each index. Index 1 and any unlisted index
         * reach the else branch and get "create".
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
         * This must stay in step with writingName for every index, since both are passed together
         * to the superclass constructor.
         */
        private fun writingSignature(index: Int): String = when (index) {
            0 -> "create(Ljava/lang/String;)V"
            3 -> "open(Lchurch/jachin/app/model/WritingDocument;)V"
            4 -> "updateDraft(Lchurch/jachin/app/model/WritingDocument;)V"
            5 -> "save(Lchurch/jachin/app/model/WritingDocument;)V"
            6 -> "delete(Lchurch/jachin/app/model/WritingDocument;)V"
            8 -> "acceptSharedItem(Ljava/lang/String;)V"
            9 -> "dismissSharedItem(Ljava/lang/String;)V"
            else -> "create(Ljava/lang/String;)V"
        }

        /**
         * This names the AssistantViewModel action for each index. Unlisted indexes fall back to
         * "deleteScheduleEvent".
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
         * This must stay in step with assistantName for every index. The name before "(" matches
         * the name returned there.
         */
        private fun assistantSignature(index: Int): String = when (index) {
            0 -> "deleteScheduleEvent(Lchurch/jachin/app/model/ScheduleEvent;)V"
            2 -> "setReadingMode(Ljava/lang/String;)V"
            7 -> "setHomeSection(Lchurch/jachin/app/model/HomeSection;)V"
            10 -> "openNotebookNote(Lchurch/jachin/app/model/NotebookNote;)V"
            11 -> "deleteNotebookNote(Lchurch/jachin/app/model/NotebookNote;)V"
            12 -> "openSharedDocument(Lchurch/jachin/app/model/SharedDocument;)V"
            13 -> "sendChat(Ljava/lang/String;)V"
            14 -> "deleteSharedDocument(Lchurch/jachin/app/model/SharedDocument;)V"
            15 -> "saveDevotionPlan(Lchurch/jachin/app/model/DevotionPlan;)V"
            16 -> "deleteDevotionPlan(Lchurch/jachin/app/model/DevotionPlan;)V"
            17 -> "loadOrganizationSites(Ljava/lang/String;)V"
            18 -> "createOrganizationChurch(Lchurch/jachin/app/model/OrganizationChurchCreateRequest;)V"
            19 -> "acceptChurchInvite(Ljava/lang/String;)V"
            20 -> "deleteChatMessage(Ljava/lang/String;)V"
            21 -> "saveOrganizationRoleSetup(Lchurch/jachin/app/model/OrganizationRoleSetup;)V"
            22 -> "approveOrganizationMembership(Ljava/lang/String;)V"
            23 -> "saveChurchProfile(Lchurch/jachin/app/model/ChurchProfile;)V"
            24 -> "prepareFormationSurvey(Ljava/lang/String;)V"
            25 -> "openFormationSurvey(Ljava/lang/String;)V"
            26 -> "openFormationSurveyToken(Ljava/lang/String;)V"
            27 -> "saveFormationSurvey(Lchurch/jachin/app/model/FormationSurvey;)V"
            28 -> "publishFormationSurvey(Ljava/lang/String;)V"
            29 -> "closeFormationSurvey(Ljava/lang/String;)V"
            else -> "deleteScheduleEvent(Lchurch/jachin/app/model/ScheduleEvent;)V"
        }
    }
}
