package app.ui5;

import app.core.Unit;
import app.functions.NoArgCallback;
import app.functions.ValueCallback;
import app.model.TelradorStudent;

/**
 * No-arg callback that passes the captured student to action each time it runs, whatever the kind.
 * The result of action is discarded and Unit is returned.
 */
public final class InvokeActionCallback implements NoArgCallback {

    public final int kind;

    public final ValueCallback action;
    public final TelradorStudent argument;

    public InvokeActionCallback(ValueCallback valueCallback, TelradorStudent telradorStudent, int i) {
        this.kind = i;
        this.action = valueCallback;
        this.argument = telradorStudent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
