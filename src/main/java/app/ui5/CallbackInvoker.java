package app.ui5;

import app.core.Unit;
import app.functions.NoArgCallback;
import app.functions.ValueCallback;
import app.model.SharedDocument;

/**
 * Both variants pass the document to the callback, so the variant has no effect on behaviour.
 */
public final class CallbackInvoker implements NoArgCallback {
    public final int variant;
    public final ValueCallback callback;
    public final SharedDocument document;

    public CallbackInvoker(ValueCallback valueCallback, SharedDocument sharedDocument, int i) {
        this.variant = i;
        this.callback = valueCallback;
        this.document = sharedDocument;
    }

    @Override // NoArgCallback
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
