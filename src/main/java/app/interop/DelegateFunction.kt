/*
 * A three-argument function reference bound to a view model, where kind chooses both the method
 * name and JVM descriptor passed to FunctionReferenceImpl and the method that invoke calls. The
 * secondary constructors derive that name and descriptor from kind and tag the reference with
 * flags 0. invoke casts the stored receiver and the three arguments by the same kind and forwards
 * to the view model. Kind and receiver class have to agree: kinds 6 to 8 cast the receiver to
 * TelradorViewModel, and every other kind casts it to AssistantViewModel.
 */
@file:Suppress("UNCHECKED_CAST")

package app.interop

import app.account.AssistantViewModel
import app.model.NotebookNote
import app.model.OrganizationRoleSetup
import app.model.TelradorAttendance
import app.model.TelradorFeedback
import app.telrador.TelradorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DelegateFunction(
    arity: Int,
    receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kinds 7 and 8 report the two save methods, and any other kind reports bindIdentity, which
     * invoke reaches only through kind 6.
     */
    constructor(viewModel: TelradorViewModel, kind: Int) : this(
        3, viewModel, TelradorViewModel::class.java,
        when (kind) {
            7 -> "saveAttendance"
            8 -> "saveFeedback"
            else -> "bindIdentity"
        },
        when (kind) {
            7 -> "saveAttendance(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V"
            8 -> "saveFeedback(Ljava/lang/String;Ljava/lang/String;Lapp/model/TelradorFeedback;)V"
            else -> "bindIdentity(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"
        },
        0, kind,
    )

    /**
     * Kinds 1 and 3 both report applyToFeaturedChurch, and invoke calls that same method for both;
     * any kind outside 1 to 5 reports completeGoogleProfile, matching invoke's else branch.
     */
    constructor(viewModel: AssistantViewModel, kind: Int) : this(
        3, viewModel, AssistantViewModel::class.java,
        when (kind) {
            1, 3 -> "applyToFeaturedChurch"
            2 -> "saveNotebookNote"
            4 -> "submitFormationResponse"
            5 -> "shareFormationAssessment"
            else -> "completeGoogleProfile"
        },
        when (kind) {
            1, 3 -> "applyToFeaturedChurch(Ljava/lang/String;Ljava/lang/String;Lapp/model/OrganizationRoleSetup;)V"
            2 -> "saveNotebookNote(Lapp/model/NotebookNote;Ljava/util/List;Ljava/lang/String;)V"
            4 -> "submitFormationResponse(Ljava/lang/String;Ljava/util/Map;Z)V"
            5 -> "shareFormationAssessment(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"
            else -> "completeGoogleProfile(Ljava/lang/String;Ljava/lang/String;Z)V"
        },
        0, kind,
    )

    /**
     * Each argument is cast to the target's parameter type, so an argument of the wrong type
     * throws ClassCastException; for example, kind 4 expects a String, a Map and a Boolean in that
     * order.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> (this.receiver as AssistantViewModel).applyToFeaturedChurch(p0 as String, p1 as String, p2 as OrganizationRoleSetup)
            2 -> (this.receiver as AssistantViewModel).saveNotebookNote(p0 as NotebookNote, p1 as List<String>, p2 as String)
            3 -> (this.receiver as AssistantViewModel).applyToFeaturedChurch(p0 as String, p1 as String, p2 as OrganizationRoleSetup)
            4 -> (this.receiver as AssistantViewModel).submitFormationResponse(p0 as String, p1 as Map<String, String>, p2 as Boolean)
            5 -> (this.receiver as AssistantViewModel).shareFormationAssessment(p0 as String, p1 as String, p2 as String)
            6 -> (this.receiver as TelradorViewModel).bindIdentity(p0 as String, p1 as String, p2 as String)
            7 -> (this.receiver as TelradorViewModel).saveAttendance(p0 as String, p1 as String, p2 as List<TelradorAttendance>)
            8 -> (this.receiver as TelradorViewModel).saveFeedback(p0 as String, p1 as String, p2 as TelradorFeedback)
            else -> (this.receiver as AssistantViewModel).completeGoogleProfile(p0 as String, p1 as String, p2 as Boolean)
        }
        // Every descriptor above ends in V, so no target returns a value and invoke always returns
        // Unit.
        return Unit
    }
}
