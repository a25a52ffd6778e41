/*
 * Restart lambda that replays one of three composable calls, picked by a kind each constructor
 * fixes. Kind 0 calls owner.invokeWithFlag with a Boolean, kind 1 calls owner.invoke with five
 * arguments, and any other kind calls ListSupport.layout. Fields first to fifth hold the arguments
 * and are cast back per case, so each kind needs the types its constructor took. Field names don't
 * follow call order: kind 0 keeps its Boolean in fifth.
 */
package app.ui2;

import app.account2.Composables;
import app.account2.Composer;
import app.functions.TwoArgFunction;
import app.lang.Unit;
import app.layout.LayoutState;
import app.ui.screen.ListSupport;

public final class ArgInvoker implements TwoArgFunction {
    public final int kind;
    public final int flags;
    public final ComposableLambda owner;
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0: the Boolean goes into fifth but is passed to invokeWithFlag right after first.
     */
    public ArgInvoker(ComposableLambda owner, Object first, Boolean fifth, Object second, Object third, Object fourth, int flags) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Kind 1: arguments are stored in call order, with the last one, named changed, kept in fifth.
     */
    public ArgInvoker(ComposableLambda owner, Object first, Object second, Object third, Object fourth, Object changed, int flags) {
        this.kind = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = changed;
        this.flags = flags;
    }

    /**
     * Kind 2: the leading flags is handed to ListSupport.layout as its own first argument, not as
     * change flags.
     */
    public ArgInvoker(int flags, ComposableLambda owner, ComposableLambda block, TwoArgFunction listener, TwoArgFunction viewModel, LayoutState validation, TwoArgFunction state, int i) {
        this.kind = 2;
        this.flags = flags;
        this.owner = owner;
        this.first = block;
        this.second = listener;
        this.third = viewModel;
        this.fourth = validation;
        this.fifth = state;
    }

    @Override
    public final Object invoke(Object instance, Object changed) {
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) this.fifth;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                this.owner.invokeWithFlag(this.first, bool, this.second, this.third, this.fourth, composer, 1 | Composables.updateChangedFlags(this.flags));
                break;
            }
            case 1: {
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                this.owner.invoke(this.first, this.second, this.third, this.fourth, this.fifth, composer, 1 | Composables.updateChangedFlags(this.flags));
                break;
            }
            default: {
                ComposableLambda lambda = (ComposableLambda) this.first;
                TwoArgFunction listener = (TwoArgFunction) this.second;
                TwoArgFunction viewModel = (TwoArgFunction) this.third;
                LayoutState validation = (LayoutState) this.fourth;
                TwoArgFunction state = (TwoArgFunction) this.fifth;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                // Unlike kinds 0 and 1, the change flags are derived from 1 alone, while flags
                // goes in as a plain argument.
                ListSupport.layout(this.flags, this.owner, lambda, listener, viewModel, validation, state, composer, Composables.updateChangedFlags(1));
            }
        }
        return Unit.INSTANCE;
    }
}
