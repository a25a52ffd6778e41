/*
 * Zero-argument click action bound to one item: variant 0 passes the item's id string to the
 * callback, and any other variant passes the item itself.
 */
package app.ui5;

import app.model.TelradorAssignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
  public ItemClickAction(Function1 onItemClick, TelradorAssignment item, int variant) {
    this.variant = variant;
    this.onItemClick = onItemClick;
    this.item = item;
  }

  public final int variant;
  public final Function1 onItemClick;
  public final TelradorAssignment item;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.variant) {
      case 0 -> {
        // Calls getId on item, so variant 0 needs a non-null item.
        final String id = item.getId();
        onItemClick.invoke(id);
        return Unit.INSTANCE;
      }
      default -> {
        final TelradorAssignment item = this.item;
        this.onItemClick.invoke(item);
        return Unit.INSTANCE;
      }
    }
  }
}
