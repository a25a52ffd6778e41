/*
 * Maps an integer position in items to a value. Kind 1, which the one-argument constructor also
 * sets, returns ItemIdProperty's value for that item; any other kind returns null.
 */
package app.ui5;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ListItemLookup implements Function1 {
  public final int kind;
  public final ArrayList items;

  public ListItemLookup(ArrayList items) {
    this.kind = 1;
    this.items = items;
  }

  public ListItemLookup(int kind, ArrayList items) {
    this.kind = kind;
    this.items = items;
  }

  @Override
  public final Object invoke(Object intIndex) {
    switch (kind) {
      case 1: {
        int index = ((Number)intIndex).intValue();
        Object item = items.get(index);
        return ItemIdProperty.INSTANCE.get(item);
      }
      default: {
        int index = ((Number)intIndex).intValue();
        // The get still runs, so an index outside 0 to size-1 throws IndexOutOfBoundsException
        // even though null is returned.
        items.get(index);
        return null;
      }
    }
  }
}
