package app.ui5;

/**
 * One action type whose behaviour is chosen by kind. Kinds 0 to 26 only write a fixed value into
 * the shared state and return Unit.
 */
public final class StateSetterAction implements wc.Function0 {

    public final int kind;
    public final app.account2.MutableState state;

    public StateSetterAction(int kind, app.account2.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each caller depends on the value tied to its kind number, so renumbering or reordering
        // cases changes what those callers set.
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 3:
                state.setValue("sign_out");
                return ic.Unit.INSTANCE;
            case 4:
                state.setValue(null);
                return ic.Unit.INSTANCE;
            case 5:
                state.setValue("");
                return ic.Unit.INSTANCE;
            case 6:
                state.setValue("");
                return ic.Unit.INSTANCE;
            case 7:
                state.setValue(null);
                return ic.Unit.INSTANCE;
            case 8:
                state.setValue("");
                return ic.Unit.INSTANCE;
            case 9:
                state.setValue("view");
                return ic.Unit.INSTANCE;
            case 10:
                state.setValue("edit");
                return ic.Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 12: {
                // Unboxing needs the state to hold a non-null Boolean already. A null value or
                // another type throws here.
                boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return ic.Unit.INSTANCE;
            }
            case 13:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 20:
                state.setValue(null);
                return ic.Unit.INSTANCE;
            case 21:
                state.setValue(null);
                return ic.Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 23:
                state.setValue(null);
                return ic.Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.FALSE);
                return ic.Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.TRUE);
                return ic.Unit.INSTANCE;
            case 27:
                // Kind 27 writes nothing. It wraps the state's current value, which must be a
                // wc.Function1 or the cast throws.
                return new v.e_2((wc.Function1) state.getValue());
            default:
                // Every kind above 27, and every negative kind, ends here. The state must hold a
                // wc.Function0, and its result must be a v.g_2.
                wc.Function0 action = (wc.Function0) state.getValue();
                return (v.g_2) action.invoke();
        }
    }
}
