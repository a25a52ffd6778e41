package app.ui5;

import app.model.ScheduleEvent;

public final class PositionUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int position;
    public final androidx.compose.runtime.MutableState state;

    public PositionUpdateAction(int position, androidx.compose.runtime.MutableState state) {
        this.position = position;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int pos = this.position;
        // position is fixed at construction, so repeated calls set the same value. state must hold
        // a ScheduleEvent or the cast throws. Only the reminder minutes change.
        ScheduleEvent e = (ScheduleEvent) this.state.getValue();
        this.state.setValue(e.copy(e.getId(), e.getTitle(), e.getCategory(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getScope(), e.getNotes(), e.getLocation(), e.getAssignee(), e.getStatus(), pos, e.getRecurrence()));
        return kotlin.Unit.INSTANCE;
    }
}
