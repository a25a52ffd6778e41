package app.ui5

/**
 * This is a data class, so equality and hashing compare every one of these callbacks.
 */
internal data class FormationSurveyActions(
    val refresh: NoArgCallback,
    val prepare: ValueCallback,
    val open: ValueCallback,
    val openToken: ValueCallback,
    val dismiss: NoArgCallback,
    val save: ValueCallback,
    val publish: ValueCallback,
    val close: ValueCallback,
    val submit: ContentLambda,
    val consent: TwoArgFunction,
    val shareAssessment: ContentLambda,
    val results: ValueCallback,
    val analyze: ValueCallback,
    val remind: TwoArgFunction,
    val apply: UpdateCallback,
)
