/*
 * Supplies the initial MutableState for one note field, chosen by kind: 0 title, 1 content, 2
 * category, 3 tags, 4 timeline date, 5 access level, 6 recipients, anything else visibility. Each
 * invoke reads the note again and wraps the value in a new state.
 */
package app.ui5;

import app.model.NotebookNote;
import app.model.NotebookRecipient;
import app.adapters.ComposeRuntime;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SummaryProvider implements Function0 {
    /**
     * Fixed at construction; values above 6 fall through to visibility.
     */
    public final int kind;
    public final NotebookNote source;

    public SummaryProvider(NotebookNote note, int kind) {
        this.kind = kind;
        this.source = note;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ComposeRuntime.mutableStateOf(this.source.getTitle());
            }
            case 1: {
                return ComposeRuntime.mutableStateOf(this.source.getContent());
            }
            case 2: {
                return ComposeRuntime.mutableStateOf(this.source.getCategory());
            }
            case 3: {
                // Tags are joined with ", " and a limit of -1, so nothing is cut and "..." never
                // appears: ["a", "b"] gives "a, b".
                return ComposeRuntime.mutableStateOf(CollectionsKt.joinToString(this.source.getTags(), ", ", "", "", -1, "...", null));
            }
            case 4: {
                return ComposeRuntime.mutableStateOf(this.source.getTimelineDate());
            }
            case 5: {
                // The first recipient's access level; without recipients, the note's own access if valid, else "view".
                NotebookNote note = this.source;
                NotebookRecipient notebookRecipient = (NotebookRecipient) CollectionsKt.firstOrNull(note.getRecipients());
                String access;
                if (notebookRecipient != null) {
                    // A recipient's level is used as returned, without the view or edit check.
                    access = notebookRecipient.getAccessLevel();
                } else {
                    access = note.getShareAccess();
                    // Example: shareAccess "edit" is kept, while "comment" or null fall back to
                    // "view".
                    if (!ArraysKt.toSet(new String[]{"view", "edit"}).contains(access)) {
                        access = null;
                    }
                    if (access == null) {
                        access = "view";
                    }
                }
                return ComposeRuntime.mutableStateOf(access);
            }
            case 6: {
                // Recipients are joined with ", ", each one first mapped through RecipientLabel.
                return ComposeRuntime.mutableStateOf(CollectionsKt.joinToString(this.source.getRecipients(), ", ", "", "", -1, "...", new RecipientLabel()));
            }
            default: {
                return ComposeRuntime.mutableStateOf(this.source.getVisibility());
            }
        }
    }
}
