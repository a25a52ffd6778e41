package app.ui5;

import app.model.DevotionPlan;

/**
 * textState holds a Boolean for kind 0, a String for kind 1 and a DevotionPlan for every other
 * kind. flagState holds a Boolean for kinds 0 and 1 and a String otherwise.
 */
public final class ResetStateAction implements wc.a_2 {
    public final int kind;
    public final s0.v0_2 flagState;
    public final s0.v0_2 textState;

    public ResetStateAction(s0.v0_2 flagState, s0.v0_2 textState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        s0.v0_2 mutable;
        String string2;
        switch (kind) {
            case 0:
                mutable = this.flagState;
                Boolean bool = true;
                mutable.setValue(bool);
                this.textState.setValue(false);
                return ic.a0_2.a;
            case 1:
                mutable = this.flagState;
                bool = false;
                mutable.setValue(bool);
                this.textState.setValue("");
                return ic.a0_2.a;
            case 2:
                string2 = "";
                this.flagState.setValue("scripture");
                s0.v0_2 localState3 = this.textState;
                // textState must hold a DevotionPlan or the cast throws. Only the two empty
                // strings differ from null. Counting the plan as position 0, they sit at positions
                // 3 and 4, the two clear bits of 0x1FFE7.
                localState3.setValue(DevotionPlan.copy((DevotionPlan) localState3.getValue(), null, null, string2, string2, null, null, null, null, null, null, null, null, null, 0x1FFE7));
                return ic.a0_2.a;
            default:
                string2 = "";
                this.flagState.setValue("material");
                s0.v0_2 localState2 = this.textState;
                // Same pattern: the empty strings sit at positions 2 and 5, and those are the two
                // clear bits of 0x1FFDB.
                localState2.setValue(DevotionPlan.copy((DevotionPlan) localState2.getValue(), null, string2, null, null, string2, null, null, null, null, null, null, null, null, 0x1FFDB));
                return ic.a0_2.a;
        }
    }
}
