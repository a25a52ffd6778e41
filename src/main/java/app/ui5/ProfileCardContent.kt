package app.ui5

import app.account2.Composer
import app.account2.MutableState
import app.model.NativeUiState

/**
 * Content lambda for the profile card. Both layers share the same state and callbacks, and kind
 * selects which layer is drawn.
 */
class ProfileCardContent(
    val nameField: MutableState<String>,
    val emailField: MutableState<String>,
    val fieldLookup: ValueCallback,
    val profile: NativeUiState,
    val onSave: UpdateCallback,
    val onSubmit: NoArgCallback,
    val kind: Int
) : ContentLambda {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A kind of 0 draws the outer card. Any other value draws the inner column.
        when (kind) {
            0 -> {
                // These casts assume the caller passes the matching scope and a Composer as the
                // first two arguments. Any other type throws ClassCastException.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val card = Modifier.fillMaxWidth(1F)
                // The card body is a copy of this object with kind 1, so the inner column gets the
                // same fields and callbacks.
                ElevatedCard(
                    modifier = card,
                    shape = RoundedCornerShape(20),
                    content = ProfileCardContent(nameField, emailField, fieldLookup, profile, onSave, onSubmit, 1)
                )
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as Composer
                // This full-width modifier is applied to the Save button at the end of the column.
                val modifier = Modifier.fillMaxWidth(1F)
                // Save is enabled only when the profile is not busy and the trimmed name is 2 to
                // 60 characters long. The trim is used only for this check. onSave gets the raw
                // field values read at click time, so " Al " passes (trimmed length 2) and is sent
                // with its spaces. The photo button is disabled while uploading, and its label
                // switches to the "uploading" key.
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
                                ProfileAvatar(profile.avatarUrl, nameField.value)
                                Spacer(modifier = Modifier.width(14.dp))
                                OutlinedButton(
                                    onClick = onSubmit,
                                    enabled = !profile.isUploading,
                                    content = {
                                        val labelKey = if (profile.isUploading) "uploading" else "changePhoto"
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
        // Both kinds always return Unit.
        return Unit
    }
}
