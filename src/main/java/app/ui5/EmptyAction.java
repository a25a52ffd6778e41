package app.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A shared instance that does nothing and returns Unit.INSTANCE.
 */
public final class EmptyAction implements Function0 {
    public static final EmptyAction instance;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        instance = new EmptyAction();
    }
}
