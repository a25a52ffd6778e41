/*
 * Turns a numeric index into the element of selection at that index and returns whatever options
 * produces for that element.
 */
package app.ui5;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int kind;
    public final Function1 options;
    public final List selection;

    public MappingFunction(Function1 options, List selection, int kind) {
        this.kind = kind;
        this.options = options;
        this.selection = selection;
    }

    /**
     * All four branches run the same code. intValue narrows non-int numbers, so 2.9 becomes index
     * 2. List.get throws IndexOutOfBoundsException for an index below 0 or at or above the size of
     * selection.
     */
    @Override
    public final Object invoke(Object object) {
        int intValue;
        switch (kind) {
            case 0:
                intValue = ((Number) object).intValue();
                return this.options.invoke(this.selection.get(intValue));
            case 1:
                intValue = ((Number) object).intValue();
                return this.options.invoke(this.selection.get(intValue));
            case 2:
                intValue = ((Number) object).intValue();
                return this.options.invoke(this.selection.get(intValue));
            default:
                intValue = ((Number) object).intValue();
                return this.options.invoke(this.selection.get(intValue));
        }
    }
}
