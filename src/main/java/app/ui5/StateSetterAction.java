/*
 * Packs many small click handlers into one Function0 that writes into a single MutableState. kind
 * picks the value written: true, false, null, an empty string, or one of "sign_out", "view" and
 * "edit". Kind 12 is the exception and flips a Boolean. Every kind from 0 to 26 returns Unit, and
 * other kinds throw IllegalArgumentException without touching the state. The state's value type is
 * not checked on writes, and kind 12 casts the current value to Boolean.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action type whose behaviour is chosen by kind. Kinds 0 to 26 only write a fixed value into
 * the shared state and return Unit. The library kinds (27 and the default branch) stand in
 * StateSetterActionInternals.java, out of the build.
 */
public final class StateSetterAction implements Function0 {

    /**
     * Fixed at construction, so one instance always performs the same write.
     */
    public final int kind;
    /**
     * Each invoke writes to this state directly, so any composable reading it sees the new value.
     */
    public final MutableState state;

    public StateSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 stores the marker "sign_out"; kinds 9 and 10 store "view" and "edit" the
                // same way.
                state.setValue("sign_out");
                return Unit.INSTANCE;
            case 4:
                // Kinds 4, 7, 20, 21 and 23 clear the state to null.
                state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 6 and 8 reset it to an empty string.
                state.setValue("");
                return Unit.INSTANCE;
            case 6:
                state.setValue("");
                return Unit.INSTANCE;
            case 7:
                state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                state.setValue("");
                return Unit.INSTANCE;
            case 9:
                state.setValue("view");
                return Unit.INSTANCE;
            case 10:
                state.setValue("edit");
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12: {
                // Toggle: the current value is unboxed, so a null or non-Boolean value throws;
                // true becomes false and false becomes true.
                boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }
            // Kinds 13 to 18 alternate true and false; 19, 22, 24 and 25 write false, and 0, 1, 2,
            // 11 and 26 write true.
            case 13:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Kind 27 and every kind above it or below 0 were library bodies over the lazy
                // list's internal item provider: see StateSetterActionInternals.java.
                throw new IllegalArgumentException("library kind " + kind + ": see StateSetterActionInternals.java");
        }
    }
}
