/*
 * Index callback that takes obj as a Number, truncates it to an int with intValue, and looks that
 * element up in the captured list. It returns null for every variant.
 */
package app.ui5;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int variant;
    public final List list;

    public ListItemGetter(int i, List list) {
        this.variant = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // An index outside 0..size-1 makes List.get throw IndexOutOfBoundsException, and a
                // Double of 2.9 becomes index 2.
                this.list.get(((Number) obj).intValue());
                break;
            default:
                this.list.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
