/*
 * Click handler that writes a WorkCard into a MutableState. Variant 0 stores only the card's id
 * string, and any other variant stores the card object, so readers of the state must expect
 * whichever type the chosen variant writes.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.WorkCard;

public final class StateAssigner implements Function0 {
    public final int variant;
    public final WorkCard card;
    public final MutableState state;

    public StateAssigner(WorkCard workCard, MutableState mutableState, int i) {
        this.variant = i;
        this.card = workCard;
        this.state = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        int variant = this.variant;
        MutableState mutableState = this.state;
        WorkCard workCard = this.card;
        switch (variant) {
            case 0:
                String id = workCard.getId();
                mutableState.setValue(id);
                break;
            default:
                mutableState.setValue(workCard);
                break;
        }
        return Unit.INSTANCE;
    }
}
