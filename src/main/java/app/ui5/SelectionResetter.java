package app.ui5;

import app.account2.MutableState;
import app.core.Unit;
import app.functions.NoArgCallback;
import app.functions.ValueCallback;
import app.model.ChatMessage;

/**
 * Both variants pass the message id to the callback and then clear the state to null. The callback
 * runs first, so it still sees the old state value.
 */
public final class SelectionResetter implements NoArgCallback {
    public final int variant;
    public final ValueCallback callback;
    public final ChatMessage message;
    public final MutableState state;

    public SelectionResetter(ValueCallback valueCallback, ChatMessage chatMessage, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = valueCallback;
        this.message = chatMessage;
        this.state = mutableState;
    }

    @Override // NoArgCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String id = this.message.id;
                this.callback.invoke(id);
                this.state.setValue(null);
                break;
            default:
                String otherId = this.message.id;
                this.callback.invoke(otherId);
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
