/*
 * Restart lambda that calls BackHandlers.predictiveBackHandler again with the captured enabled
 * flag and block when its composable is recomposed.
 */
package app.session;

import app.account2.Composables;
import app.account2.Composer;
import app.back.BackHandlers;
import app.functions.TwoArgFunction;
import app.lang.Unit;

public final class CallbackInvoker implements TwoArgFunction {
    public final boolean enabled;
    public final TwoArgFunction block;
    public final int flags;

    public CallbackInvoker(boolean enabled, TwoArgFunction block, int i) {
        this.enabled = enabled;
        this.block = block;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object instance, Object changed) {
        ((Integer) changed).intValue();
        // Only the captured flags, with the low bit forced on, go to the handler; the changed
        // value is just unboxed.
        int updated = Composables.updateChangedFlags(this.flags | 1);
        BackHandlers.predictiveBackHandler(this.enabled, this.block, (Composer) instance, updated);
        return Unit.INSTANCE;
    }
}
