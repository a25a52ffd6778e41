package app.ui5;

import app.callbacks.NoArgCallback;
import app.callbacks.ValueCallback;
import app.model.TelradorAssignment;
import kotlin.Unit;

/**
 * Variant 0 passes the item's id to onItemClick; any other variant passes the item itself.
 */
public final class ItemClickAction implements NoArgCallback {
  public ItemClickAction(ValueCallback onItemClick, TelradorAssignment item, int variant) {
    this.variant = variant;
    this.onItemClick = onItemClick;
    this.item = item;
  }

  public final int variant;
  public final ValueCallback onItemClick;
  public final TelradorAssignment item;

  @Override // app.callbacks.NoArgCallback
  public final Object invoke() {
    switch (this.variant) {
      case 0 -> {
        // A null item throws here, while the other branch would hand null on.
        final String id = item.id;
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
