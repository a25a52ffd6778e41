/*
 * A no-argument callback that stores its ChatMessage in the given MutableState; both selector
 * values behave the same.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import app.model.ChatMessage;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.Regex;

public final class ValueSetter implements Function0 {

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
                Regex locale = ReaderComposables.horizontalRulePattern;
                // The captured message becomes the state's new value whenever the callback runs.
                // The selector only decides which of the two identical branches performs the
                // write.
                this.$mutableState.setValue(this.$tmp0);
                return Unit.INSTANCE;
            }
            default: {
                Regex locale = ReaderComposables.horizontalRulePattern;
                this.$mutableState.setValue(this.$tmp0);
                return Unit.INSTANCE;
            }
        }
    }
}
