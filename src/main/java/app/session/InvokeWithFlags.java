/*
 * Restart lambda that calls ChatIcons.backHandler again with the captured enabled flag, callback
 * and both integer fields when its composable is recomposed.
 */
package app.session;

import app.account2.Composables;
import app.account2.Composer;
import app.chat.ChatIcons;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.lang.Unit;

public final class InvokeWithFlags implements TwoArgFunction {
    public final boolean enabled;
    public final NoArgCallback callback;
    public final int flags;
    public final int bits;

    public InvokeWithFlags(boolean enabled, NoArgCallback callback, int flags, int bits) {
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The low bit of flags is forced on before updateChangedFlags, while bits goes through
        // unchanged as a separate argument.
        int updated = Composables.updateChangedFlags(flags | 1);
        ChatIcons.backHandler(enabled, callback, (Composer) composer, updated, bits);
        return Unit.INSTANCE;
    }
}
