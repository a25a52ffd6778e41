/*
 * Handles a tap on a comment row: in edit mode it toggles the row's id in a selection set held in
 * Compose state, otherwise it hands the id to the openAnnotation callback.
 */
package app.ui5;

import app.model.RoundtableComment;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ToggleSelectionAction implements Function0 {
    public final boolean $isEditMode;
    public final RoundtableComment $row;
    public final Function1 $openAnnotation;
    public final MutableState $selectedIds;

    public ToggleSelectionAction(boolean z, RoundtableComment roundtableComment, Function1 valueCallback, MutableState mutableState) {
        this.$isEditMode = z;
        this.$row = roundtableComment;
        this.$openAnnotation = valueCallback;
        this.$selectedIds = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.$isEditMode) {
            MutableState mutableState = this.$selectedIds;
            // SetsKt.minus and SetsKt.plus return new sets that replace the stored value instead
            // of changing the old set; with {a, b} and row b the result is {a}, and with {a} it is
            // {a, b}.
            mutableState.setValue(((Set) mutableState.getValue()).contains(this.$row.getId()) ? SetsKt.minus((Set) mutableState.getValue(), this.$row.getId()) : SetsKt.plus((Set) mutableState.getValue(), this.$row.getId()));
        } else {
            this.$openAnnotation.invoke(this.$row.getId());
        }
        return Unit.INSTANCE;
    }
}
