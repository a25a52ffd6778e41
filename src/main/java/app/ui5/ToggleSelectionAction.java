package app.ui5;

import app.model.RoundtableComment;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.account2.v0_2;

public final class ToggleSelectionAction implements Function0 {
    public final boolean $isEditMode;
    public final RoundtableComment $row;
    public final Function1 $openAnnotation;
    public final v0_2 $selectedIds;

    public ToggleSelectionAction(boolean z, RoundtableComment roundtableComment, Function1 valueCallback, v0_2 mutableState) {
        this.$isEditMode = z;
        this.$row = roundtableComment;
        this.$openAnnotation = valueCallback;
        this.$selectedIds = mutableState;
    }

    @Override
    public final Object invoke() {
        // In edit mode a tap changes the selection; otherwise it opens the row and leaves the
        // selection as it is.
        if (this.$isEditMode) {
            v0_2 mutableState = this.$selectedIds;
            // A new set is stored rather than the current one mutated, so the state sees a change:
            // {a, b} with row b becomes {a}, and {a} with row b becomes {a, b}.
            mutableState.setValue(((Set) mutableState.getValue()).contains(this.$row.id) ? SetsKt.minus((Set) mutableState.getValue(), this.$row.id) : SetsKt.plus((Set) mutableState.getValue(), this.$row.id));
        } else {
            this.$openAnnotation.invoke(this.$row.id);
        }
        return Unit.INSTANCE;
    }
}
