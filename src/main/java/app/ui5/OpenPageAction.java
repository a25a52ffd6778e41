/*
 * Click action that opens CardScreens' date-time picker with the task's due date. It hands the
 * picker a PlanItemUpdater (kind 1) built from the captured state, mode and task.
 */
package app.ui5;

import android.content.Context;
import app.model.WorkTask;

public final class OpenPageAction implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public final WorkTask page;

    public final androidx.compose.runtime.MutableState titleState;

    /**
     * Passed through unchanged to the PlanItemUpdater.
     */
    public final int mode;

    public OpenPageAction(Context context, WorkTask page, androidx.compose.runtime.MutableState mutableState, int mode) {
        this.context = context;
        this.page = page;
        this.titleState = mutableState;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // The due date is read each time the action runs, not at construction.
        String dateTime = this.page.getDueDate();
        Context context = this.context;
        WorkTask workTask = this.page;
        androidx.compose.runtime.MutableState mutableState = this.titleState;
        int mode = this.mode;
        PlanItemUpdater planItemUpdater = new PlanItemUpdater(mutableState, mode, workTask, 1);
        CardScreens.showDateTimePicker(context, dateTime, planItemUpdater);
        return kotlin.Unit.INSTANCE;
    }
}
