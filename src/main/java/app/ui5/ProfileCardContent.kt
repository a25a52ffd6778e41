/*
 * Renders an editable profile card in Compose as a two-level function object whose `kind` picks
 * the level. Kind 0 draws an elevated, full-width card and, inside it, builds a copy of itself
 * with kind 1 to draw the card's body. The body reads and writes the two shared `MutableState`
 * fields, so typing recomposes the card. It gets labels from `fieldLookup` and account details
 * from `profile`, and passes actions out through `onSubmit` and `onSave`.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.model.NativeUiState

/**
 * Holds everything both render levels need, so the kind-0 instance can rebuild itself as kind 1
 * with identical captures. `invoke` lets an instance stand in wherever a three-argument content
 * lambda is expected.
 */
class ProfileCardContent(
    val nameField: MutableState<String>,
    val emailField: MutableState<String>,
    val fieldLookup: (Any?) -> Any?,
    val profile: NativeUiState,
    val onSave: (String, String) -> Unit,
    val onSubmit: () -> Unit,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /** As a lowered caller's content lambda (scope, composer, changed): [Content] through AppComposables. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = AppComposables.profileCard(this, p1, p2 as Composer, p3 as Int)

    /**
     * Returns Unit whatever `kind` is. The Any? parameters mirror `invoke`, and each branch casts
     * them to the scope and composer it expects.
     */
    @Composable
    fun Content(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 is the outer card and any other value is the inner body. The outer card always
        // builds its body with kind 1, so the two levels never loop.
        when (kind) {
            0 -> {
                // A caller that passes anything other than a LazyItemScope and a Composer for kind
                // 0 gets a ClassCastException here, before anything is drawn.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val card = Modifier.fillMaxWidth(1F)
                // RoundedCornerShape with an Int rounds each corner by that percentage of the
                // card's size. The content lambda runs with the card's ColumnScope as `this`, and
                // that scope becomes `p1` of the kind-1 instance.
                ElevatedCard(
                    modifier = card,
                    shape = RoundedCornerShape(20),
                    content = { ProfileCardContent(nameField, emailField, fieldLookup, profile, onSave, onSubmit, 1).Content(this, currentComposer, 0) }
                )
            }
            else -> {
                // Kind 1 expects a ColumnScope, which is exactly what the card content lambda
                // above supplies.
                val scope = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as Composer
                // This full-width modifier is reused below as the Save button's modifier, so the
                // button stretches across the padded column.
                val modifier = Modifier.fillMaxWidth(1F)
                // Children stack top to bottom: name field, avatar row, multi-line field, three
                // read-only info lines, then Save. Spacers of 9, 9, 12 and 13 dp separate the
                // groups. Save is enabled only when not busy and the trimmed name is 2 to 60
                // characters. For example, " A " trims to length 1 and stays disabled, while "Al"
                // enables it. On click it sends the untrimmed current values of both fields. The
                // photo button is disabled while uploading, and its label key switches between
                // "uploading" and "changePhoto".
                Column(
                    modifier = Modifier.padding(18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        val nameLabel = Modifier.fillMaxWidth(1F)
                        OutlinedTextField(
                            value = nameField.value,
                            onValueChange = { nameField.value = it },
                            modifier = nameLabel,
                            label = { Text(text = fieldLookup("name").toString()) },
                            singleLine = true
                        )
                        Spacer(modifier = Modifier.height(9.dp))
                        val emailRow = Modifier.fillMaxWidth(1F)
                        Row(
                            modifier = emailRow,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                CardScreens.ProfileImage(profile.avatarUrl, nameField.value)
                                Spacer(modifier = Modifier.width(14.dp))
                                OutlinedButton(
                                    onClick = onSubmit,
                                    enabled = !profile.avatarUploading,
                                    content = {
                                        val labelKey = if (profile.avatarUploading) "uploading" else "changePhoto"
                                        Text(text = fieldLookup(labelKey).toString())
                                    }
                                )
                            }
                        )
                        Spacer(modifier = Modifier.height(9.dp))
                        // Multi-line field: at least 104.dp tall, 3 to 6 lines
                        OutlinedTextField(
                            value = emailField.value,
                            onValueChange = { emailField.value = it },
                            modifier = Modifier.fillMaxWidth(1F).heightIn(min = 104.dp),
                            label = { Text(text = fieldLookup("bio").toString()) },
                            maxLines = 6,
                            minLines = 3
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        val summary = fieldLookup("accountName").toString() + ": " + profile.username
                        Text(
                            text = summary,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        val mobileRow = fieldLookup("email").toString() + ": " + profile.email
                        Text(
                            text = mobileRow,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        val legalRow = fieldLookup("phone").toString() + ": " + profile.phone
                        Text(
                            text = legalRow,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(modifier = Modifier.height(13.dp))
                        val name = nameField.value
                        val trimmed = name.trim()
                        val nameValid = trimmed.length in 2..60
                        val enabled = !profile.busy && nameValid
                        val pillModifier = modifier
                        Button(
                            onClick = {
                                val updated = nameField.value
                                val handle = emailField.value
                                onSave(updated, handle)
                            },
                            modifier = pillModifier,
                            enabled = enabled,
                            content = {
                                Text(text = fieldLookup("save").toString())
                            }
                        )
                    }
                )
            }
        }
        // Returning Unit gives `invoke` a value of type Any? to pass back to its caller.
        return Unit
    }
}
