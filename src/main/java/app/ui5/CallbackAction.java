/*
 * Wraps a callback and a FormationSurvey as a no-argument function. Invoking it passes the
 * survey's id from getId to the callback and returns Unit.INSTANCE, and every kind value takes
 * that same path, including values outside 0 to 2.
 */
package app.ui5;

import app.model.FormationSurvey;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FormationSurvey item;

    public CallbackAction(Function1 valueCallback, FormationSurvey formationSurvey, int i) {
        this.kind = i;
        this.callback = valueCallback;
        this.item = formationSurvey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getId is called each time invoke runs, so the callback gets the item's id as it
                // stands at that call, not at construction.
                this.callback.invoke(this.item.getId());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item.getId());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.item.getId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item.getId());
                return Unit.INSTANCE;
        }
    }
}
