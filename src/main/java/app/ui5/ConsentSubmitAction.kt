package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.FormationSurvey

/**
 * ConsentCard's submit button: hands the survey's id, a copy of the typed answers and whether the
 * member lets the leaders see them to [onSubmit] (the view model's submitFormationResponse). The
 * first commit builds it as `l.h0_2(onSubmit, survey, answers, consent, 6)`, an R8-merged lambda class
 * whose survey kind no file holds; written from its caller.
 */
class ConsentSubmitAction(
    @JvmField val onSubmit: Function3<*, *, *, *>,
    @JvmField val survey: FormationSurvey,
    @JvmField val answers: SnapshotStateMap<String, String>,
    @JvmField val consent: MutableState<Boolean>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSubmit as (Any?, Any?, Any?) -> Any?)(survey.id, answers.toMap(), consent.value)
    }
}

/**
 * ConsentCard's withdraw button: the switch goes off and [onConsent] (the view model's
 * updateFormationConsent) takes the survey's id and false. Written from its caller (no file holds
 * the first commit's ClearConsentAction).
 */
class ClearConsentAction(
    @JvmField val survey: FormationSurvey,
    @JvmField val onConsent: (Any?, Any?) -> Any?,
    @JvmField val consent: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        consent.value = false
        onConsent(survey.id, false)
    }
}
