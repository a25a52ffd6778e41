/*
 * Click callback that passes the captured student to the captured action; every kind makes this
 * same call.
 */
package app.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.TelradorStudent;

public final class InvokeActionCallback implements Function0<Unit> {

    public final int kind;

    public final Function1 action;
    public final TelradorStudent argument;

    public InvokeActionCallback(Function1 valueCallback, TelradorStudent telradorStudent, int i) {
        this.kind = i;
        this.action = valueCallback;
        this.argument = telradorStudent;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 and every other value run the identical call, so kind does not change the
        // outcome.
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
