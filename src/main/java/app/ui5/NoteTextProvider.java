/*
 * Supplies a MutableState holding a string taken from the captured list. Kind 0 scans
 * ReadingAnnotation entries for the first one whose kind equals "note" and uses its note text.
 * Other kinds use the id of the first TelradorInstitution. A missing match, an empty list or a
 * null field all give "". The list's element type must match the kind for the casts to succeed.
 */
package app.ui5;

import java.util.ArrayList;
import java.util.Iterator;
import app.model.ReadingAnnotation;
import app.model.TelradorInstitution;
import app.adapters.ComposeRuntime;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NoteTextProvider implements Function0 {

    public final int kind;

    /**
     * The element type depends on the kind, and invoke casts every element it reads.
     */
    public final ArrayList items;

    public NoteTextProvider(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Iterator listUpdater = this.items.iterator();
                Object found;
                // The loop stops at the first match, so any later "note" annotations are ignored.
                // When nothing matches, found stays null.
                while (true) {
                    if (!listUpdater.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = listUpdater.next();
                    // The kind must be non-null, since equals is called on it.
                    if (((ReadingAnnotation) next).getKind().equals("note")) {
                        found = next;
                        break;
                    }
                }
                ReadingAnnotation readingAnnotation = (ReadingAnnotation) found;
                String path = readingAnnotation != null ? readingAnnotation.getNote() : null;
                if (path == null) {
                    path = "";
                }
                return ComposeRuntime.mutableStateOf(path);
            default:
                // firstOrNull gives null for an empty list, and that case becomes "" below.
                TelradorInstitution telradorInstitution = (TelradorInstitution) CollectionsKt.firstOrNull(this.items);
                String str = telradorInstitution != null ? telradorInstitution.getId() : null;
                if (str == null) {
                    str = "";
                }
                return ComposeRuntime.mutableStateOf(str);
        }
    }
}
