/*
 * Groups the callbacks that a formation survey screen fires into one value, so the screen takes a
 * single parameter instead of eighteen separate lambdas.
 */
package app.ui5

/**
 * Only the last three members have defaults, so callers without self-assessment can leave them
 * out; the default openAssessment ignores its four arguments and returns Unit.
 */
data class FormationSurveyActions(
    val refresh: () -> Unit,
    val prepare: (String) -> Unit,
    val open: (String) -> Unit,
    val openToken: (String) -> Unit,
    val dismiss: () -> Unit,
    val save: (app.model.FormationSurvey) -> Unit,
    val publish: (String) -> Unit,
    val close: (String) -> Unit,
    val submit: (String, Any?, Any?) -> Unit,
    val consent: (String, Any?) -> Unit,
    val shareAssessment: (String, Any?, Any?) -> Unit,
    val results: (String) -> Unit,
    val analyze: (String) -> Unit,
    val remind: (String, Any?) -> Unit,
    val apply: (String, String, String, List<String>) -> Unit,
    /** The self-assessment: its guided questions and history load, its answers are saved, the latest opens with the assistant. */
    val startSelfAssessment: () -> Unit = {},
    val submitSelfAssessment: (List<app.model.SelfAssessmentQuestion>, Map<String, String>) -> Unit = { _, _ -> },
    val openAssessment: (Any?, Any?, Any?, Any?) -> Any? = { _, _, _, _ -> Unit },
)
