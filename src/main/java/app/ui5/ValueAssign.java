/*
 * A no-argument callback that stores its ScheduleEvent in the given MutableState; both selector
 * values do the same. Invoking it again writes the same event again.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import app.model.ScheduleEvent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ValueAssign implements Function0 {
    public final int $arg0;
    public final ScheduleEvent $fingerprint;
    public final MutableState $value;

    public ValueAssign(ScheduleEvent $fingerprint, MutableState $value, int i) {
        this.$arg0 = i;
        this.$fingerprint = $fingerprint;
        this.$value = $value;
    }

    @Override
    public final Object invoke() {
        switch (this.$arg0) {
            case 0:
                // The event object itself becomes the state's value, replacing whatever the state
                // held before.
                this.$value.setValue(this.$fingerprint);
                return Unit.INSTANCE;
            default:
                this.$value.setValue(this.$fingerprint);
                return Unit.INSTANCE;
        }
    }
}
