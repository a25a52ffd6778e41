/*
 * A no-argument callback that writes Compose state in one of three modes chosen by $arg0. Mode 0
 * stores an int in one state and sets a second boolean state to false. Mode 1 writes the int, as a
 * string, into a DevotionPlan's reading reference and clears the same flag. The WorkTask
 * constructor sets mode 2, which advances one task's status inside a WorkCard held in state.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import app.model.DevotionPlan;
import app.model.WorkCard;
import app.model.WorkTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TodoStateAction implements Function0 {

    public final int $arg0;
    public final int $tmp0;
    public final MutableState $mutableState;

    /**
     * The mode comes in as the last argument and the value as the first. The second state is
     * stored in $item and later set to false as a boolean flag.
     */
    public TodoStateAction(int i, MutableState visualsContext, MutableState visibilityState, int i2) {
        this.$arg0 = i2;
        this.$tmp0 = i;
        this.$mutableState = visualsContext;
        this.$item = visibilityState;
    }

    public final Object $item;

    /**
     * This constructor always uses mode 2, and i is the task's index in the card's task list.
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
            case 0: {
                MutableState mutableState = this.$mutableState;
                int i = this.$tmp0;
                mutableState.setValue(Integer.valueOf(i));
                ((MutableState) this.$item).setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                MutableState state = this.$mutableState;
                // copyReadingReference builds a new plan, so the state receives a new object. For
                // example, a $tmp0 of 12 stores the reading reference "12".
                state.setValue(copyReadingReference((DevotionPlan) state.getValue(), String.valueOf(this.$tmp0)));
                ((MutableState) this.$item).setValue(Boolean.FALSE);
                break;
            }
            default: {
                WorkTask item = (WorkTask) this.$item;
                List<String> statuses = CollectionsKt.listOf(new String[]{"todo", "in_progress", "waiting", "done"});
                int index = statuses.indexOf(item.getStatus());
                if (index < 0) index = 0;
                // Cycle to the next status, wrapping around after the last one
                String nextStatus = (String) statuses.get((index + 1) % statuses.size());
                MutableState state = this.$mutableState;
                WorkCard card = (WorkCard) state.getValue();
                // The task list is copied so the current card's list is not modified. Index $tmp0
                // must lie inside that list, or set throws IndexOutOfBoundsException.
                ArrayList<WorkTask> tasks = new ArrayList<>(((WorkCard) state.getValue()).getTasks());
                tasks.set(this.$tmp0, item.copy(item.getId(), item.getTitle(), item.getDueDate(), nextStatus, item.getPriority(), item.getNotes()));
                // A new WorkCard, with every field except the tasks kept, replaces the old one in
                // state.
                state.setValue(card.copy(card.getId(), card.getModule(), card.getCardType(), card.getPersonName(), card.getRoleLabel(), card.getOrganization(), card.getRelationshipScope(), card.getSharingScope(), card.getSituation(), card.getProgress(), card.getStrategy(), card.getReviewDate(), tasks));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** The plan with another reading reference (Kotlin's copy with the other fields kept, which Java cannot call by its defaults). */
    private static DevotionPlan copyReadingReference(DevotionPlan plan, String readingReference) {
        return plan.copy(plan.getId(), plan.getTitle(), plan.getBookId(), plan.getMaterialId(), plan.getMaterialTitle(), readingReference,
                plan.getStartDate(), plan.getTargetDate(), plan.getFrequency(), plan.getCustomSchedule(), plan.getReminderTime(), plan.getProgress(),
                plan.getStatus(), plan.getReflection(), plan.getCompletionDates(), plan.getCreatedAt(), plan.getUpdatedAt());
    }
}
