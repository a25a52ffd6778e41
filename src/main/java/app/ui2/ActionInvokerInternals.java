package app.ui2;

import app.account2.Composables;
import app.account2.Composer;
import app.dialog.DialogHost;
import app.functions.TwoArgFunction;
import app.lang.Unit;

/**
 * The library kind of ActionInvoker, split off from it: kind 1 restarts a composable member
 * render(argument) of an owner that names.tsv and the jars do not identify (possibly
 * navigation-compose's dialog host). It copies library internals that no served library lets the
 * app reach, over a class no file holds, so this file stays out of the build. The app's kind
 * (CardScreens.stateScreen) and the kinds that restart public API (a ComposableLambda,
 * ProvideTextStyle, CompositionLocalProvider) stand in ActionInvoker.java.
 */
public final class ActionInvokerInternals implements TwoArgFunction {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final int flags;

    public ActionInvokerInternals(Object owner, int flags, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object instance, Object changed) {
        switch (this.kind) {
            case 1: {
                DialogHost dialogHost = (DialogHost) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                int i = Composables.updateChangedFlags(this.flags | 1);
                dialogHost.render(this.argument, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
