package app.interop

import android.os.Build
import androidx.lifecycle.viewModelScope
import draganddrop.DecorationShadowBuilder
import geometry.PackedSize
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.NotebookNote
import app.model.OrganizationRoleSetup
import app.model.PhoneNumbers
import app.model.TelradorAttendance
import app.model.TelradorFeedback
import app.telrador.TelradorViewModel
import tasks.FormationResponseTask
import unit.ScreenDensity
import viewmodel.ApplyToChurchTask
import viewmodel.MainViewModel
import viewmodel.ProfileSetupTask
import kotlin.jvm.internal.FunctionReferenceImpl

class DelegateFunction(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    constructor(viewModel: TelradorViewModel, kind: Int) : this(
        3, viewModel, TelradorViewModel::class.java,
        when (kind) {
            7 -> "saveAttendance"
            8 -> "saveFeedback"
            else -> "bindIdentity"
        },
        when (kind) {
            7 -> "saveAttendance(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V"
            8 -> "saveFeedback(Ljava/lang/String;Ljava/lang/String;Lchurch/jachin/app/model/TelradorFeedback;)V"
            else -> "bindIdentity(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"
        },
        0, kind,
    )

    constructor(viewModel: MainViewModel, kind: Int) : this(
        3, viewModel, MainViewModel::class.java,
        when (kind) {
            3 -> "applyToFeaturedChurch"
            4 -> "submitFormationResponse"
            5 -> "shareFormationAssessment"
            else -> "saveNotebookNote"
        },
        when (kind) {
            3 -> "applyToFeaturedChurch(Ljava/lang/String;Ljava/lang/String;Lchurch/jachin/app/model/OrganizationRoleSetup;)V"
            4 -> "submitFormationResponse(Ljava/lang/String;Ljava/util/Map;Z)V"
            5 -> "shareFormationAssessment(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"
            else -> "saveNotebookNote(Lchurch/jachin/app/model/NotebookNote;Ljava/util/List;Ljava/lang/String;)V"
        },
        0, kind,
    )

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
        // the transfer data type no longer exists, so only null can be passed here
        if (p0 != null) throw java.lang.ClassCastException()
        val decorationSize = (p1 as PackedSize).packedValue
        val drawDecoration = p2 as Function1<*, *>
        val view = this.receiver as EventRecordView
        val density = ScreenDensity(
            view.context.resources.displayMetrics.density,
            view.context.resources.configuration.fontScale
        )
        val shadowBuilder =
            DecorationShadowBuilder(density, decorationSize, drawDecoration)
        return if (Build.VERSION.SDK_INT >= 24) {
                DragStarter.startDrag(view, null, shadowBuilder)
        } else {
            throw NullPointerException()
        }
            }
            1 -> {
                val first = p0 as String
                val second = p1 as String
                val setup = p2 as OrganizationRoleSetup
                val viewModel = this.receiver as MainViewModel
                viewModel.launchTask(ApplyToChurchTask(viewModel, first, second, setup, null)); return Unit
            }
            2 -> {
                val note = p0 as NotebookNote
                val attachments = p1 as List<*>
                val folder = p2 as String
                val viewModel = this.receiver as MainViewModel
                val uiState = viewModel.uiState
                val title = note.title
                if (!title.isBlank() && note.hasChanges && !uiState.value.notebookSaving) {
                    uiState.update { it.copy(error = null, notebookSaving = true) }
                    viewModel.viewModelScope.launch(
                        block = androidx.lifecycle.k0_2(viewModel, note, attachments, folder, null, 23)
                    )
                } else if (title.isBlank()) {
                    uiState.update { it.copy(error = "notebook_title_required") }
                }
                return Unit
            }
            3 -> {
                val first = p0 as String
                val second = p1 as String
                val setup = p2 as OrganizationRoleSetup
                val viewModel = this.receiver as MainViewModel
                viewModel.launchTask(ApplyToChurchTask(viewModel, first, second, setup, null)); return Unit
            }
            4 -> {
                val formationId = p0 as String
                val answers = p1 as Map<*, *>
                val flag = p2 as Boolean
                val viewModel = this.receiver as MainViewModel
                val uiState = viewModel.uiState
                if (!uiState.value.formationBusy) {
                    uiState.update { it.copy(formationBusy = true) }
                    viewModel.viewModelScope.launch(
                        block = FormationResponseTask(viewModel, formationId, answers, flag, null)
                    )
                }
                return Unit
            }
            5 -> {
                val first = p0 as String
                val second = p1 as String
                val third = p2 as String
                val viewModel = this.receiver as MainViewModel
                val uiState = viewModel.uiState
                if (!uiState.value.formationBusy) {
                    uiState.update { it.copy(formationBusy = true) }
                    viewModel.viewModelScope.launch(
                        block = androidx.lifecycle.k0_2(viewModel, first, second, third, null, 24)
                    )
                }
                return Unit
            }
            6 -> {
                (this.receiver as TelradorViewModel).bindIdentity(p0 as String, p1 as String, p2 as String); return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (this.receiver as TelradorViewModel).saveAttendance(p0 as String, p1 as String, p2 as List<TelradorAttendance>); return Unit
            }
            8 -> {
                (this.receiver as TelradorViewModel).saveFeedback(p0 as String, p1 as String, p2 as TelradorFeedback); return Unit
            }
            else -> {
                val username = p0 as String
                val phone = p1 as String
                val privacyConsent = p2 as Boolean
                val viewModel = this.receiver as MainViewModel
                val session = viewModel.accountRepository.session
                if (session != null) {
                    val trimmedName = username.trim()
                    val normalizedPhone = PhoneNumbers.normalize(phone, "ZZ")
                    val length = trimmedName.length
                    val error = when {
                        length !in 3..32 || trimmedName.any { it.isWhitespace() } -> "invalid_username"
                        normalizedPhone == null -> "invalid_phone"
                        !privacyConsent -> "privacy_consent_required"
                        !session.user.emailVerified -> "email_not_verified"
                        else -> null
                    }
                    if (error != null) {
                        viewModel.uiState.update { it.copy(error = error) }
                    } else {
                        viewModel.launchTask(ProfileSetupTask(trimmedName, session, normalizedPhone, viewModel, null))
                    }
                }
                return Unit
            }
        }
    }
}
