/*
 * Click action that writes a captured string into one state and then updates a second state. Kind
 * 0 stores the string directly and sets visible to false. Kind 1 replaces the held assignment with
 * a copy that takes the string. Any other kind stores the string and sets visible to null.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.TelradorAssignment;

public final class ResetFieldAction implements Function0<Unit> {
    public final int kind;
    public final String value;
    public final MutableState state;
    /**
     * Receives false from kinds 0 and 1 and null from every other kind.
     */
    public final MutableState visible;

    public ResetFieldAction(String str, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
        this.visible = mutableState2;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                this.visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                // Copies the assignment read at click time, so other fields keep their current
                // values. The state must hold a TelradorAssignment, or the cast throws.
                TelradorAssignment a = (TelradorAssignment) mutableState.getValue(); mutableState.setValue(a.copy(a.getId(), a.getAssignmentType(), this.value, a.getCourseId(), a.getTitle(), a.getPublishedOn(), a.getDueOn(), a.getScriptureReference(), a.getMaterialIds(), a.getInstructions(), a.getRubric(), a.getAllowedSubmissionModes(), a.getStatus()));
                this.visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                // Stores null, not false, so readers of this state must accept a null value.
                this.visible.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
