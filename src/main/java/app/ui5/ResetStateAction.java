/*
 * Updates two Compose states in one step. kind decides both the values written and what the states
 * must hold. Kinds 0 and 1 write a Boolean into flagState and a Boolean or string into textState.
 * Kind 2 and the default branch instead set flagState to "scripture" or "material" and blank
 * either the material fields or the book id and reading reference of the DevotionPlan in
 * textState.
 */
package app.ui5;

import app.model.DevotionPlan;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState textState;

    public ResetStateAction(androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState textState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutable;
        String string2;
        switch (kind) {
            case 0:
                mutable = this.flagState;
                // Kind 0 sets flagState to true and textState to false, so for this kind textState
                // holds a Boolean despite its name.
                Boolean bool = true;
                mutable.setValue(bool);
                this.textState.setValue(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                mutable = this.flagState;
                // Kind 1 sets flagState to false and empties textState to "".
                bool = false;
                mutable.setValue(bool);
                this.textState.setValue("");
                return kotlin.Unit.INSTANCE;
            case 2:
                string2 = "";
                this.flagState.setValue("scripture");
                androidx.compose.runtime.MutableState localState3 = this.textState;
                // textState must hold a DevotionPlan or the cast throws. Only the material id and
                // title change, to empty strings.
                DevotionPlan p3 = (DevotionPlan) localState3.getValue();
                // copy receives all seventeen values by position, with only the fourth and fifth
                // replaced. A change to copy's parameter list must be matched here and in the
                // default branch, which replaces the third and sixth.
                localState3.setValue(p3.copy(p3.getId(), p3.getTitle(), p3.getBookId(), string2, string2, p3.getReadingReference(), p3.getStartDate(), p3.getTargetDate(), p3.getFrequency(), p3.getCustomSchedule(), p3.getReminderTime(), p3.getProgress(), p3.getStatus(), p3.getReflection(), p3.getCompletionDates(), p3.getCreatedAt(), p3.getUpdatedAt()));
                return kotlin.Unit.INSTANCE;
            default:
                string2 = "";
                this.flagState.setValue("material");
                androidx.compose.runtime.MutableState localState2 = this.textState;
                // Same pattern: the book id and reading reference become empty strings.
                DevotionPlan p2 = (DevotionPlan) localState2.getValue();
                localState2.setValue(p2.copy(p2.getId(), p2.getTitle(), string2, p2.getMaterialId(), p2.getMaterialTitle(), string2, p2.getStartDate(), p2.getTargetDate(), p2.getFrequency(), p2.getCustomSchedule(), p2.getReminderTime(), p2.getProgress(), p2.getStatus(), p2.getReflection(), p2.getCompletionDates(), p2.getCreatedAt(), p2.getUpdatedAt()));
                return kotlin.Unit.INSTANCE;
        }
    }
}
