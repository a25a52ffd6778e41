/*
 * Orders NotebookNote values by their timeline date strings, putting a fixed placeholder in place
 * of blank ones before the two strings are compared.
 */
package app.ui5;

import java.util.Comparator;
import app.model.NotebookNote;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class DateStringComparator implements Comparator {

    // Newest first; a blank date sorts as the earliest one
    @Override
    public final int compare(Object p1, Object p2) {
        String stringListSetter = ((NotebookNote) p2).getTimelineDate();
        if (StringsKt.isBlank(stringListSetter)) {
            stringListSetter = "0000-00-00";
        }
        String str = ((NotebookNote) p1).getTimelineDate();
        if (StringsKt.isBlank(str)) {
            str = "0000-00-00";
        }
        // The arguments are swapped here, so when p2's string is lexically greater the result is
        // positive and p1 sorts after p2.
        return ComparisonsKt.compareValues(stringListSetter, str);
    }
}
