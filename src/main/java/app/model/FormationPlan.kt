/*
 * Holds plan figures (target people, group count, leader gap), a group size given as text, three
 * day-range step lists and a narrative.
 */
package app.model

data class FormationPlan(
    val targetPeople: Int,
    val suggestedGroupCount: Int,
    val suggestedGroupSize: String,
    val groupLeaderGap: Int,
    val first30Days: List<String>,
    val days31To60: List<String>,
    val days61To90: List<String>,
    val narrative: String,
)
