package app.ui5

import app.model.NotebookRecipient

/**
 * A note recipient as the note editor lists it (SummaryProvider kind 6, the first commit's
 * t2.z_2(23)): the address, else the name, which the backend resolves back to the user on save.
 */
class RecipientLabel : (NotebookRecipient) -> CharSequence {
    override fun invoke(recipient: NotebookRecipient): CharSequence = recipient.email.ifBlank { recipient.displayName }
}
