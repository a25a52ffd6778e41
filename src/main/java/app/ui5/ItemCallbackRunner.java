package app.ui5;

import app.core.Unit;
import app.functions.NoArgCallback;
import app.functions.ValueCallback;
import app.model.AppTheme;

/**
 * Runs callback with the captured item. Both branches make the same call, so callbackIndex has no
 * effect on the outcome.
 */
public final class ItemCallbackRunner implements NoArgCallback {
    public final int callbackIndex;
    public final ValueCallback callback;
    public final AppTheme item;

    public ItemCallbackRunner(ValueCallback callback, AppTheme item, int kind) {
        this.callbackIndex = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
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
