/*
 * Zero-argument callback that hands a stored SharedDocument to a one-argument function and returns
 * Unit. The variant number only picks a switch branch, and both branches make the same call, so
 * every instance behaves the same whatever its variant.
 */
package app.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.SharedDocument;

public final class CallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final SharedDocument document;

    public CallbackInvoker(Function1 valueCallback, SharedDocument sharedDocument, int i) {
        this.variant = i;
        this.callback = valueCallback;
        this.document = sharedDocument;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.document);
                break;
            default:
                this.callback.invoke(this.document);
                break;
        }
        return Unit.INSTANCE;
    }
}
