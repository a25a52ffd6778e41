package app.ui5;

import app.account2.MutableState;
import app.model.ChatMessage;
import callbacks.NoArgCallback;
import lang.Unit;
import locale.Locale2;

/**
 * On invoke, puts the captured message into the state. Both $arg0 values do the same, and the
 * locale read has no effect on the result.
 */
public final class ValueSetter implements NoArgCallback {

    public final int $arg0;
    public final ChatMessage $tmp0;
    public final MutableState $mutableState;

    public ValueSetter(ChatMessage chatMessage, MutableState mutableState, int i) {
        this.$arg0 = i;
        this.$tmp0 = chatMessage;
        this.$mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$arg0) {
            case 0: {
                Locale2 locale = ReaderComposables.defaultLocale;
                this.$mutableState.setValue(this.$tmp0);
                return Unit.INSTANCE;
            }
            default: {
                Locale2 locale = ReaderComposables.defaultLocale;
                this.$mutableState.setValue(this.$tmp0);
                return Unit.INSTANCE;
            }
        }
    }
}
