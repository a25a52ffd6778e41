package app.ui5;

import app.account2.MutableState;
import app.model.DevotionPlan;
import app.model.WorkCard;
import app.model.WorkTask;
import callbacks.NoArgCallback;
import collections.ListsKt;
import lang.Unit;
import util.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler whose behaviour is picked by $arg0. With 0 or 1 it updates a value and sets a
 * boolean state to false; with any other value it advances a task's status.
 */
public final class TodoStateAction implements NoArgCallback {

    public final int $arg0;
    public final int $tmp0;
    public final MutableState $mutableState;

    public TodoStateAction(int i, MutableState visualsContext, MutableState visibilityState, int i2) {
        this.$arg0 = i2;
        this.$tmp0 = i;
        this.$mutableState = visualsContext;
        this.$item = visibilityState;
    }

    public final Object $item;

    /**
     * Always sets $arg0 to 2, so invoke takes the status-cycling branch.
     */
    public TodoStateAction(WorkTask item, MutableState componentState, int i) {
        this.$arg0 = 2;
        this.$item = item;
        this.$mutableState = componentState;
        this.$tmp0 = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$arg0) {
            // Stores index $tmp0 first, then sets the second state to false.
            case 0: {
                MutableState mutableState = this.$mutableState;
                int i = this.$tmp0;
                mutableState.setValue(Integer.valueOf(i));
                ((MutableState) this.$item).setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                MutableState state = this.$mutableState;
                // Replaces the plan with a copy holding $tmp0 as a string in one field, then sets
                // the second state to false.
                state.setValue(DevotionPlan.copy$default((DevotionPlan) state.getValue(), null, null, null, null, String.valueOf(this.$tmp0), null, null, null, null, null, null, null, null, 131039));
                ((MutableState) this.$item).setValue(Boolean.FALSE);
                break;
            }
            default: {
                WorkTask item = (WorkTask) this.$item;
                List<String> statuses = Lists.listOf(new String[]{"todo", "in_progress", "waiting", "done"});
                int index = statuses.indexOf(item.status);
                if (index < 0) index = 0;
                // Cycle to the next status, wrapping around after the last one
                String nextStatus = (String) statuses.get((index + 1) % statuses.size());
                MutableState state = this.$mutableState;
                WorkCard card = (WorkCard) state.getValue();
                ArrayList<WorkTask> tasks = ListsKt.toArrayList(((WorkCard) state.getValue()).tasks);
                // $tmp0 must be a valid index into the task list, or set throws. The updated list
                // is wrapped in a new card, and that card is stored in the state.
                tasks.set(this.$tmp0, WorkTask.copy$default(item, null, null, nextStatus, 55));
                state.setValue(WorkCard.copy$default(card, null, null, null, null, null, null, null, null, tasks, 4095));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
