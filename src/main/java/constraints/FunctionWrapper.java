/*
 * Adapts a no-arg callback according to kind. Kind 0, and any value not handled, runs the delegate
 * and returns Unit.INSTANCE. Kind 1 runs it and returns true. Kind 2 returns the delegate's
 * numeric result clamped to [0, 1].
 */
package constraints;

import core.Unit;

public final class FunctionWrapper implements functions.NoArgCallback {
    public final int kind;
    public final functions.NoArgCallback delegate;

    public FunctionWrapper(final int kind, final functions.NoArgCallback delegate) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                delegate.invoke();
                return Unit.INSTANCE;
            }

            case 1: {
                delegate.invoke();
                return (Boolean)true;
            }

            case 2: {
                // clamp the delegate's value into [0, 1]
                final float orDefault = ((Number)delegate.invoke()).floatValue();
                float coerced = orDefault;
                if (orDefault < 0.0f) {
                    coerced = (float)0;
                }

                return coerced > 1.0f ? 1.0f : coerced;
            }

            default: {
                delegate.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
