/*
 * A Function1 that maps an integer index to a value for one item of the captured list. Kind 11
 * returns the item's key through IdPropertyRef.idProperty. Every other kind reads the item and
 * returns null. In all kinds the argument must be a Number, and the index goes through the list's
 * get, so an out-of-range index throws IndexOutOfBoundsException.
 */
package app.ui5;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter2 implements Function1 {

    /**
     * The one-argument constructor fixes this at 11; other values come from the two-argument
     * constructor.
     */
    public final int kind;

    /**
     * Indexed by the Number argument. The constructor stores the reference it receives, so invoke
     * sees the list's current contents at call time.
     */
    public final List items;

    public ListItemGetter2(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        // All 29 branches except case 11 do the same thing: cast p1, fetch the item, discard it
        // and return null. Values above 27 and negative values fall to default, which behaves the
        // same way.
        switch (this.kind) {
            case 0:
                // The fetched item is not used. The only effects are the cast of p1 and the bounds
                // check in get.
                this.items.get(((Number) p1).intValue());
                return null;
            case 1:
                this.items.get(((Number) p1).intValue());
                return null;
            case 2:
                this.items.get(((Number) p1).intValue());
                return null;
            case 3:
                this.items.get(((Number) p1).intValue());
                return null;
            case 4:
                this.items.get(((Number) p1).intValue());
                return null;
            case 5:
                this.items.get(((Number) p1).intValue());
                return null;
            case 6:
                this.items.get(((Number) p1).intValue());
                return null;
            case 7:
                this.items.get(((Number) p1).intValue());
                return null;
            case 8:
                this.items.get(((Number) p1).intValue());
                return null;
            case 9:
                this.items.get(((Number) p1).intValue());
                return null;
            case 10:
                this.items.get(((Number) p1).intValue());
                return null;
            case 11:
                // The item's key is read through the property reference
                List items = this.items;
                int key = ((Number) p1).intValue();
                // For example, with three items and p1 = 1, this returns idProperty read from
                // items.get(1). An index of 3 would throw before the property is read.
                return IdPropertyRef.idProperty.get(items.get(key));
            case 12:
                this.items.get(((Number) p1).intValue());
                return null;
            case 13:
                this.items.get(((Number) p1).intValue());
                return null;
            case 14:
                this.items.get(((Number) p1).intValue());
                return null;
            case 15:
                this.items.get(((Number) p1).intValue());
                return null;
            case 16:
                this.items.get(((Number) p1).intValue());
                return null;
            case 17:
                this.items.get(((Number) p1).intValue());
                return null;
            case 18:
                this.items.get(((Number) p1).intValue());
                return null;
            case 19:
                this.items.get(((Number) p1).intValue());
                return null;
            case 20:
                this.items.get(((Number) p1).intValue());
                return null;
            case 21:
                this.items.get(((Number) p1).intValue());
                return null;
            case 22:
                this.items.get(((Number) p1).intValue());
                return null;
            case 23:
                this.items.get(((Number) p1).intValue());
                return null;
            case 24:
                this.items.get(((Number) p1).intValue());
                return null;
            case 25:
                this.items.get(((Number) p1).intValue());
                return null;
            case 26:
                this.items.get(((Number) p1).intValue());
                return null;
            case 27:
                this.items.get(((Number) p1).intValue());
                return null;
            default:
                this.items.get(((Number) p1).intValue());
                return null;
        }
    }

    /**
     * Builds the key-returning variant used by case 11.
     */
    public ListItemGetter2(List items) {
        this.kind = 11;
        IdPropertyRef idProperty = IdPropertyRef.idProperty;
        this.items = items;
    }
}
