/*
 * Holds one self-assessment question with its id, category and prompt text.
 */
package app.model

data class SelfAssessmentQuestion(val id: String, val category: String, val prompt: String)
