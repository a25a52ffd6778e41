/*
 * CancellationException whose fillInStackTrace sets a stored trace picked by the kind field, from
 * ComposableLambdas, StackTraces or TraceHolder, and returns this without recording the current
 * stack.
 */
package app.ui2;

import app.errors.StackTraces;
import app.stack.TraceHolder;
import java.util.concurrent.CancellationException;

public abstract class ScopedCancellation extends CancellationException {
    public final int kind;

    public ScopedCancellation(int kind, String message) {
        super(message);
        this.kind = kind;
    }

    // Uses a shared, precomputed stack trace instead of capturing the current one.
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(ComposableLambdas.STACK_TRACE);
                break;
            case 1:
                setStackTrace(StackTraces.STACK_TRACE);
                break;
            default:
                setStackTrace(TraceHolder.STACK_TRACE);
                break;
        }
        return this;
    }
}
