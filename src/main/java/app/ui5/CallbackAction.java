package app.ui5;

import app.model.FormationSurvey;
import ic.Unit;
import wc.NoArgCallback;
import wc.ValueCallback;

/**
 * Every kind does the same thing: it passes item.a to callback. A null item or callback throws
 * when invoked.
 */
public final class CallbackAction implements NoArgCallback {
    public final int kind;
    public final ValueCallback callback;
    public final FormationSurvey item;

    public CallbackAction(ValueCallback valueCallback, FormationSurvey formationSurvey, int i) {
        this.kind = i;
        this.callback = valueCallback;
        this.item = formationSurvey;
    }

    @Override // wc.NoArgCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item.a);
                return Unit.a;
            case 1:
                this.callback.invoke(this.item.a);
                return Unit.a;
            case 2:
                this.callback.invoke(this.item.a);
                return Unit.a;
            default:
                this.callback.invoke(this.item.a);
                return Unit.a;
        }
    }
}
