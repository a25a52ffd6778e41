/*
 * Shows a scrollable card form for starting a roundtable, or for editing one when a topic is
 * given, with title, description, category chips and public/private chips. Every field lives in
 * local remembered state seeded once from the initial parameters and the topic. Edits therefore
 * stay inside the form until the save button passes the trimmed title, description, category and
 * visibility to onSaveStart. Cancel calls onCancel without handing back any values. When
 * formLocked is true, an extra switch gates the save button, and allowPrivate both forces the
 * starting visibility and enables the private chip.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.RoundtableTopic

/**
 * All text goes through the caller's localize function except the category chip labels, which use
 * CardScreens.categoryLabel with language.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun StartRoundtableForm(
    topic: RoundtableTopic?,
    onSaveStart: (String, String, String?, String) -> Unit,
    onCancel: () -> Unit,
    localize: (String) -> String,
    initialTitle: String,
    initialDescription: String,
    initialVisibility: String,
    language: AppLocale,
    allowPrivate: Boolean,
    formLocked: Boolean
) {
    // The remember calls have no keys, so later changes to initialTitle, initialDescription,
    // initialVisibility or topic do not reset the fields while the form stays in composition.
    var title by remember { mutableStateOf(initialTitle) }
    var description by remember { mutableStateOf(initialDescription) }
    // Starts at the topic's category, or null when there is no topic. Once a chip is pressed it
    // holds that option, and no control sets it back to null, so null reaches onSaveStart only if
    // no chip is ever picked.
    var category by remember { mutableStateOf(topic?.category) }
    // With allowPrivate false, the form starts public whatever initialVisibility says, and the
    // disabled private chip keeps it there; for example, allowPrivate false with "private" gives
    // "public". With allowPrivate true, any value is kept, and one that is neither "public" nor
    // "private" selects no chip.
    var visibility by remember {
        mutableStateOf(if (allowPrivate) initialVisibility else "public")
    }
    // Always starts off, so a locked form needs the switch turned on again each time it enters
    // composition.
    var revealDescription by remember { mutableStateOf(false) }

    // Capped at 680dp tall with a scrolling column inside, so longer content scrolls within the
    // card instead of growing it.
    Surface(
        modifier = Modifier.fillMaxWidth().heightIn(max = 680.dp),
        shape = RoundedCornerShape(22.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(18.dp)
        ) {
            // The heading key depends only on whether a topic was given; the save button reuses
            // the same key.
            androidx.compose.material3.Text(
                text = localize(if (topic == null) "startRoundtable" else "editData"),
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedTextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    androidx.compose.material3.Text(text = localize("roundtableTitle"))
                },
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Kept at least four lines and 130dp tall, so the body field keeps its size even when
            // empty.
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 130.dp),
                label = {
                    androidx.compose.material3.Text(text = localize("roundtableBody"))
                },
                minLines = 4
            )
            Spacer(modifier = Modifier.height(10.dp))
            androidx.compose.material3.Text(
                text = localize("roundtableCategory"),
                style = MaterialTheme.typography.labelMedium
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One chip per entry of ROUNDTABLE_CATEGORIES, selected when it equals category;
                // pressing a selected chip leaves it selected.
                ROUNDTABLE_CATEGORIES.forEach { option ->
                    FilterChip(
                        selected = category == option,
                        onClick = { category = option },
                        label = {
                            androidx.compose.material3.Text(text = CardScreens.categoryLabel(option, language))
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = visibility == "public",
                    onClick = { visibility = "public" },
                    label = {
                        androidx.compose.material3.Text(text = localize("visibilityPublic"))
                    }
                )
                FilterChip(
                    selected = visibility == "private",
                    onClick = { visibility = "private" },
                    label = {
                        androidx.compose.material3.Text(text = localize("visibilityPrivate"))
                    },
                    enabled = allowPrivate
                )
            }
            // Any visibility other than "public" shows the private hint.
            androidx.compose.material3.Text(
                text = if (visibility == "public") {
                    localize("publicRoundtableHint")
                } else {
                    localize("privateRoundtableHint")
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The confirmation switch must be turned on before saving while the form is locked
            if (formLocked) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Switch(
                        checked = revealDescription,
                        onCheckedChange = { revealDescription = it }
                    )
                    androidx.compose.material3.Text(
                        text = localize("publicRoundtableHint")
                    )
                }
            }
            // When editing, shows the topic's stored title, not the edited one, and falls back to
            // the localized "roundtable" label if that title is blank.
            if (topic != null) {
                Spacer(modifier = Modifier.height(8.dp))
                FlowRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                    androidx.compose.material3.Text(
                        text = if (topic.title.isNotBlank()) {
                            topic.title
                        } else {
                            localize("roundtable")
                        },
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Calls onCancel directly; the edited values are not passed anywhere.
                TextButton(onClick = onCancel) {
                    androidx.compose.material3.Text(text = localize("cancel"))
                }
                // Enabled only when title and description are both non-blank, and, while
                // formLocked, the switch is on. Whitespace-only input counts as blank. The title
                // is trimmed before it is handed over with the description, category and
                // visibility, so "  Intro " is passed as "Intro".
                Button(
                    onClick = { onSaveStart(title.trim(), description, category, visibility) },
                    enabled = title.isNotBlank() && description.isNotBlank() &&
                        (!formLocked || revealDescription)
                ) {
                    androidx.compose.material3.Text(
                        text = localize(if (topic == null) "startRoundtable" else "editData")
                    )
                }
            }
        }
    }
}
