/*
 * Callback that reports a chat message's id and then clears a shared state to null. Both variant
 * branches perform the same two steps in the same order, so the variant value has no effect on
 * behaviour.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.ChatMessage;

public final class SelectionResetter implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ChatMessage message;
    public final MutableState state;

    public SelectionResetter(Function1 valueCallback, ChatMessage chatMessage, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = valueCallback;
        this.message = chatMessage;
        this.state = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String id = this.message.getId();
                // The id is passed before the state is cleared, so the callback still sees the old
                // state value.
                this.callback.invoke(id);
                this.state.setValue(null);
                break;
            default:
                String otherId = this.message.getId();
                this.callback.invoke(otherId);
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
