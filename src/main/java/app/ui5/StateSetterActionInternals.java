package app.ui5;

/**
 * The library kinds of StateSetterAction, split off from it: 27 wraps the state's content lambda
 * in foundation's internal LazyListIntervalContent (v.e_2), and the default branch builds its
 * internal LazyListItemProviderImpl (v.g_2) from the state's factory, as
 * rememberLazyListItemProviderLambda does. No served library exposes them, so this file stays out
 * of the build. The app's kinds stand in StateSetterAction.java.
 */
public final class StateSetterActionInternals implements wc.Function0 {

    public final int kind;
    public final app.account2.MutableState state;

    public StateSetterActionInternals(int kind, app.account2.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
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
