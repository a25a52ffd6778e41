package app.ui5;

import java.util.Comparator;
import app.model.NotebookNote;

public final class DateStringComparator implements Comparator {

    // Newest first; a blank date sorts as the earliest one
    @Override
    public final int compare(Object p1, Object p2) {
        String stringListSetter = ((NotebookNote) p2).timelineDate;
        if (ed.p_2.k0(stringListSetter)) {
            stringListSetter = "0000-00-00";
        }
        String str = ((NotebookNote) p1).timelineDate;
        if (ed.p_2.k0(str)) {
            str = "0000-00-00";
        }
        // p2's date is passed first, so the order is reversed from p1 versus p2.
        return a9.h_2.l(stringListSetter, str);
    }
}
