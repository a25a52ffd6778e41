/*
 * Holds a one-argument callback and a fixed AppTheme item, and calls one with the other when
 * invoked, returning Unit.
 */
package app.ui5;

import app.model.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackRunner implements Function0 {
    public final int callbackIndex;
    public final Function1 callback;
    public final AppTheme item;

    public ItemCallbackRunner(Function1 callback, AppTheme item, int kind) {
        this.callbackIndex = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any callbackIndex value invokes callback with item
        // exactly once.
        switch (callbackIndex) {
            case 0:
                this.callback.invoke(item);
                break;
            default:
                this.callback.invoke(item);
                break;
        }
        return Unit.INSTANCE;
    }
}
