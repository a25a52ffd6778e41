package app.ui5;

import ic.Unit;
import wc.NoArgCallback;

/**
 * A shared instance that does nothing and returns Unit.a.
 */
public final class EmptyAction implements NoArgCallback {
    public static final EmptyAction instance;

    @Override // wc.NoArgCallback
    public final Object invoke() {
        return Unit.a;
    }

    static {
        instance = new EmptyAction();
    }
}
