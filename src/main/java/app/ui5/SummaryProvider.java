package app.ui5;

import app.model.NotebookNote;
import app.model.NotebookRecipient;

/**
 * Each kind wraps one field of the note via s0.p_2.x. Kinds 7 and above, or negative kinds, fall
 * to visibility.
 */
public final class SummaryProvider implements wc.a_2 {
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
                return s0.p_2.x(this.source.title);
            }
            case 1: {
                return s0.p_2.x(this.source.content);
            }
            case 2: {
                return s0.p_2.x(this.source.category);
            }
            case 3: {
                // Tags are joined with ", ". For example, ["a", "b"] gives "a, b".
                return s0.p_2.x(jc.m_2.z0(this.source.tags, ", ", null, null, null, 62));
            }
            case 4: {
                return s0.p_2.x(this.source.timelineDate);
            }
            case 5: {
                // The first recipient's access level; without recipients, the note's own access if valid, else "view".
                NotebookNote note = this.source;
                // The first recipient's accessLevel is used as-is, with no check against "view" or
                // "edit".
                NotebookRecipient notebookRecipient = (NotebookRecipient) jc.m_2.u0(note.recipients);
                String access;
                if (notebookRecipient != null) {
                    access = notebookRecipient.accessLevel;
                } else {
                    access = note.shareAccess;
                    // A shareAccess outside {"view", "edit"} is reset, so "comment" or null both
                    // end up as "view".
                    if (!jc.l_2.a0(new String[]{"view", "edit"}).contains(access)) {
                        access = null;
                    }
                    if (access == null) {
                        access = "view";
                    }
                }
                return s0.p_2.x(access);
            }
            case 6: {
                // Recipients are joined with ", ", each one first mapped through t2.z_2(23).
                return s0.p_2.x(jc.m_2.z0(this.source.recipients, ", ", null, null, new t2.z_2(23), 30));
            }
            default: {
                return s0.p_2.x(this.source.visibility);
            }
        }
    }
}
