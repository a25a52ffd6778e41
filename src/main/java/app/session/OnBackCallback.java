/*
 * Back callback that reads the NoArgCallback out of a MutableState on every invoke, so replacing
 * the state's value changes the action without registering again.
 */
package app.session;

import app.account2.MutableState;
import app.bridge.CallbackBase;
import app.functions.NoArgCallback;

public final class OnBackCallback extends CallbackBase {
    public final MutableState onBack;

    public OnBackCallback(MutableState onBack, boolean enabled) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public final void invoke() {
        ((NoArgCallback) this.onBack.getValue()).invoke();
    }
}
