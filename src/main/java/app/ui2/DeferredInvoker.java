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
import app.ui.screen.AppStrings;
import app.ui.screen.Colors;
import app.ui.screen.ScaffoldSupport;
import app.ui.screen.ScreenContents;
import app.ui.screen.TopBarState;
import app.ui5.CardScreens;

/**
 * One class serves six calls, chosen by kind. first, second, third and owner hold that call's
 * arguments and are cast back in each case.
 */
public final class DeferredInvoker implements TwoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object owner;
    public final int flags;

    /**
     * Passing a ComposableLambda fourth selects this overload, which maps the arguments in order.
     * It fits kinds 0, 1, 3 and 4.
     */
    public DeferredInvoker(Object first, Object checked, Object third, ComposableLambda owner, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = checked;
        this.third = third;
        this.owner = owner;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object instance, Object changed) {
        // In every case changed must be a non-null Integer; its value is never used.
        switch (this.kind) {
            case 0: {
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                // Only this kind ORs bit 1 after updateChangedFlags; the others OR it before. Keep
                // each case's order when editing.
                int updated = Composables.updateChangedFlags(this.flags) | 1;
                lambda.invoke(this.first, this.second, this.third, composer, updated);
                break;
            }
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
            case 4: {
                Colors colors = (Colors) this.first;
                TopBarState topBarState = (TopBarState) this.second;
                AppStrings appStrings = (AppStrings) this.third;
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                ScaffoldSupport.scaffold(colors, topBarState, appStrings, lambda, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
            // Any kind outside 0 to 4 lands here. owner, first and second must be Strings and
            // third a NoArgCallback.
            default: {
                String str = (String) this.owner;
                String str2 = (String) this.first;
                String str3 = (String) this.second;
                NoArgCallback noArgCallback = (NoArgCallback) this.third;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                CardScreens.infoCard(str, str2, str3, noArgCallback, composer, Composables.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This overload puts the first argument in owner and shifts the rest down. It fits kinds 2 and
     * default, where owner is not a ComposableLambda.
     */
    public DeferredInvoker(Object buffer, Object height, Object mode, Object kind2, int i, int kind) {
        this.kind = kind;
        this.owner = buffer;
        this.first = height;
        this.second = mode;
        this.third = kind2;
        this.flags = i;
    }
}
