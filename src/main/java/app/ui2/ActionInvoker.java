package app.ui2;

import app.account2.Composables;
import app.account2.Composer;
import app.account2.SlotTable;
import app.codec.EncodedData;
import app.dialog.DialogHost;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.lang.Unit;
import app.model.NativeUiState;
import app.ui.screen.Text;
import app.ui5.CardScreens;

/**
 * One class serves six calls, chosen by kind. owner and argument are cast back per case, so each
 * kind needs the matching types.
 */
public final class ActionInvoker implements TwoArgFunction {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final int flags;

    /**
     * General constructor. The caller supplies kind, and its value must agree with the types of
     * owner and argument.
     */
    public ActionInvoker(Object owner, int flags, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object instance, Object changed) {
        switch (this.kind) {
            case 0: {
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                // Only kind 0 ORs bit 1 after updateChangedFlags; the other kinds OR it before.
                // Keep each order as it is.
                int updated = Composables.updateChangedFlags(this.flags) | 1;
                lambda.invoke(this.argument, composer, updated);
                break;
            }
            case 1: {
                DialogHost dialogHost = (DialogHost) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                int i = Composables.updateChangedFlags(this.flags | 1);
                dialogHost.render(this.argument, composer, i);
                break;
            }
            case 2: {
                EncodedData encodedData = (EncodedData) this.argument;
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                Text.provide(encodedData, lambda, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                SlotTable slotTable = (SlotTable) this.owner;
                TwoArgFunction key = (TwoArgFunction) this.argument;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                Composables.provideLocal(slotTable, key, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                // Kind 4 takes an array of SlotTables for provideLocals, while kind 3 takes a
                // single one.
                SlotTable[] slotTables = (SlotTable[]) this.owner;
                TwoArgFunction key = (TwoArgFunction) this.argument;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                Composables.provideLocals(slotTables, key, composer, Composables.updateChangedFlags(this.flags | 1));
                break;
            }
            // Any kind outside 0 to 4 lands here. owner must be a NativeUiState and argument a
            // NoArgCallback.
            default: {
                NativeUiState state = (NativeUiState) this.owner;
                NoArgCallback noArgCallback = (NoArgCallback) this.argument;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                CardScreens.stateScreen(state, noArgCallback, composer, Composables.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut that fixes kind 2: EncodedData is the argument and the lambda is the owner.
     */
    public ActionInvoker(EncodedData argument, ComposableLambda owner, int flags) {
        this.kind = 2;
        this.argument = argument;
        this.owner = owner;
        this.flags = flags;
    }
}
