package app.model

// Formation surveys -------------------------------------------------------

data class FormationQuestion(
    val id: String,
    val prompt: String,
    val type: String,
    val required: Boolean,
    val options: List<String>,
    val sensitive: Boolean,
    val showIfQuestionId: String,
    val showIfOperator: String,
    val showIfValue: String
)
