package app.ui2;

import app.account2.Composables;
import app.account2.Composer;
import app.clickable.ClickableModifier;
import app.factory.ModifierFactory;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.graphics.FocusState;
import app.interaction.InteractionSource;
import app.lang.Unit;
import app.modifier.Modifier;
import app.player.control.SelectionState;
import app.player.control.TextFieldSupport;
import app.ui.screen.ScreenContents;

/**
 * The library kinds of DeferredInvoker, split off from it: the restart lambdas of foundation's
 * internal SelectionContainer(modifier, selection, onSelectionChange, children) overload (1), of a
 * composable taking (interactionSource, text, modifier, state) (2) and of one taking (onClick,
 * modifier, x, content) (3), neither of which names.tsv or the jars identify. They copy library
 * internals that no served library lets the app reach, over classes no file holds, so this file
 * stays out of the build. The app's kind (CardScreens.infoCard) and the kinds that restart public
 * API (a ComposableLambda, MaterialTheme) stand in DeferredInvoker.java.
 */
public final class DeferredInvokerInternals implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object owner;
    public final int flags;

    public DeferredInvokerInternals(Object first, Object checked, Object third, Object owner, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = checked;
        this.third = third;
        this.owner = owner;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object instance, Object changed) {
        switch (this.kind) {
            case 1: {
                Modifier modifier = (Modifier) this.first;
                SelectionState selectionState = (SelectionState) this.second;
                ValueCallback state = (ValueCallback) this.third;
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                TextFieldSupport.selectionContainer(modifier, selectionState, state, lambda, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
            case 2: {
                InteractionSource interactionSource = (InteractionSource) this.owner;
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                FocusState focusState = (FocusState) this.third;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                ClickableModifier.show(interactionSource, str, modifier, focusState, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                NoArgCallback noArgCallback = (NoArgCallback) this.first;
                Modifier modifier = (Modifier) this.second;
                ModifierFactory modifierFactory = (ModifierFactory) this.third;
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                ScreenContents.button(noArgCallback, modifier, modifierFactory, lambda, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
