/*
 * Renders the details of a TelradorAssignment as a vertical stack. The stack holds a class and
 * course heading, an optional scripture-reference button wired to the edit callback, an optional
 * materials line, optional instructions and an optional rubric block. The kind field chooses
 * between the bare column and the same column wrapped in an elevated card. The wrapped path builds
 * a second DetailCard with kind 0 and calls it inside the card, so both paths share one layout.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.TelradorAssignment
import app.ui5.ActionInvoker

class DetailCard(
    private val assignment: TelradorAssignment,
    private val onEdit: (Any?) -> Unit,
    private val locale: AppLocale,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // Only kind 0 draws content. Any other value, for example 1, goes to the else branch,
        // which draws the card and re-enters this method through a new instance with kind 0.
        when (kind) {
            0 -> {
                val assignment = assignment
                val classId = assignment.classId
                val courseId = assignment.courseId
                val assignment2 = assignment
                val onEdit2 = onEdit
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    content = {
                        Text(
                            text =
                                listOf(
                                    classId,
                                    " " + '\u00B7' + " ",
                                    courseId,
                                ).joinToString(""),
                        )
                        if (!assignment2.scriptureReference.isBlank()) {
                            // remember is keyed on the callback and the assignment, so the click
                            // handler survives recomposition and is rebuilt only when one of them
                            // changes.
                            val onClick = remember(onEdit2, assignment2) { ActionInvoker(onEdit2, assignment2, 2) }
                            TextButton(
                                onClick = onClick,
                                content = { Text(assignment2.scriptureReference) },
                            )
                        }
                        if (assignment2.materialIds.isNotEmpty()) {
                            // Shows the localized label, a separator and the IDs joined with the
                            // default comma-and-space separator, so IDs a and b appear as "a, b"
                            // after the label.
                            Text(
                                text =
                                    CardScreens.localize(
                                        locale,
                                        "\u6307\u5b9a\u6750\u6599",
                                        "\u6307\u5b9a\u6750\u6599",
                                        "Assigned materials",
                                        "Materi yang ditugaskan",
                                        "\u6307\u5b9a\u6559\u6750",
                                    ) + " " + '\u00B7' + " " + assignment2.materialIds.joinToString(),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        if (!assignment2.instructions.isBlank()) {
                            Text(text = assignment2.instructions)
                        }
                        if (!assignment2.rubric.isBlank()) {
                            // The divider, heading and body appear together, and only when the
                            // rubric holds non-whitespace text.
                            Divider(modifier = Modifier.padding(vertical = 4.dp))
                            Text(
                                text =
                                    CardScreens.localize(
                                        locale,
                                        "\u8a55\u5206\u898f\u6e96",
                                        "\u8bc4\u5206\u6807\u51c6",
                                        "Rubric",
                                        "Rubrik",
                                        "\u8a55\u4fa1\u57fa\u6e96",
                                    ),
                                style = MaterialTheme.typography.labelLarge,
                            )
                            Text(text = assignment2.rubric)
                        }
                    },
                )
            }
            else -> {
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    // The card's column scope is passed as the scope argument, which the kind 0
                    // path does not read.
                    DetailCard(assignment, onEdit, locale, 0)(this)
                }
            }
        }
    }
}
