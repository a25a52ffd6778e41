/*
 * Applies one edit to a survey question and reports the edited copy through onChange, with kind
 * choosing which field the input sets.
 */
package app.ui5

import app.model.FormationQuestion

class ListUpdater(
    val onChange: (FormationQuestion) -> Any?,
    val question: FormationQuestion,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // For the input "a\n  \n b " the options become [a, b].
                val text = input as String
                // One option per non-blank line, at most 30
                val options = text.lines()
                    .map { it.trim() }
                    .filter { !it.isBlank() }
                    .take(30)
                // Every call copies the question given at construction, so edits do not build on
                // each other unless the caller creates a new ListUpdater from the updated
                // question.
                onChange(question.copy(options = options))
            }
            1 -> {
                val checked = input as Boolean
                onChange(question.copy(required = checked))
            }
            2 -> {
                val checked = input as Boolean
                onChange(question.copy(sensitive = checked))
            }
            3 -> {
                val text = input as String
                // Text is cut off past 80 characters here, past 200 for showIfValue and past 600
                // for the prompt.
                onChange(question.copy(showIfQuestionId = text.take(80)))
            }
            4 -> {
                val text = input as String
                onChange(question.copy(showIfValue = text.take(200)))
            }
            else -> {
                // kind 5 and any other unmatched value edit the prompt.
                val text = input as String
                onChange(question.copy(prompt = text.take(600)))
            }
        }
    }
}
