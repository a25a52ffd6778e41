/*
 * Wraps a callback and a SharedItem as a no-argument action: invoking it reads the item's id,
 * passes that id to the callback, discards the callback's result and returns Unit.
 */
package app.ui5;

import app.model.SharedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final SharedItem item;

    public ForwardAction(Function1 callback, SharedItem item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so the value of variant does not change the behaviour.
        switch (this.variant) {
            case 0:
                {
                    String id = item.getId();
                    callback.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String id = item.getId();
                    callback.invoke(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
