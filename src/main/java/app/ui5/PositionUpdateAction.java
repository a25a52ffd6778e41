package app.ui5;

import app.model.ScheduleEvent;

public final class PositionUpdateAction implements wc.a_2 {
    public final int position;
    public final s0.v0_2 state;

    public PositionUpdateAction(int position, s0.v0_2 state) {
        this.position = position;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int pos = this.position;
        // position is fixed at construction, so repeated calls set the same value. state must hold
        // a ScheduleEvent or the cast throws. Every other argument to copy is null.
        this.state.setValue(ScheduleEvent.copy((ScheduleEvent) this.state.getValue(), null, null, null, null, null, null, null, null, pos, null, 0x17FF));
        return ic.a0_2.a;
    }
}
