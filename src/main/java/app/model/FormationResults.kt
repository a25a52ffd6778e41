/*
 * Combines a response count, untyped aggregate, individual and share lists, and a FormationPlan.
 */
package app.model

data class FormationResults(
    val responseCount: Int,
    val aggregates: List<Any>,
    val individuals: List<Any>,
    val assessmentShares: List<Any>,
    val plan: FormationPlan
)
