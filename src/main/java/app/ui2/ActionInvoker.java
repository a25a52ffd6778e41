package app.ui2;

import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.NativeUiState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalKt;
import app.ui5.CardScreens;

/**
 * One class serves six calls, chosen by kind. owner and argument are cast back per case, so each
 * kind needs the matching types.
 * Kind 1 (the restart of a library internal) stands in ActionInvokerInternals.java, out of the
 * build.
 */
public final class ActionInvoker implements Function2 {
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
                int updated = ComposeRuntime.updateChangedFlags(this.flags) | 1;
                lambda.invoke(this.argument, composer, updated);
                break;
            }
            case 2: {
                TextStyle encodedData = (TextStyle) this.argument;
                Function2 lambda = (Function2) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                TextKt.ProvideTextStyle(encodedData, lambda, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                ProvidedValue slotTable = (ProvidedValue) this.owner;
                Function2 key = (Function2) this.argument;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                CompositionLocalKt.CompositionLocalProvider(slotTable, key, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                // Kind 4 takes an array of ProvidedValues for CompositionLocalProvider, while kind 3 takes a
                // single one.
                ProvidedValue[] slotTables = (ProvidedValue[]) this.owner;
                Function2 key = (Function2) this.argument;
                Composer composer = (Composer) instance;
                ((Integer) changed).intValue();
                CompositionLocalKt.CompositionLocalProvider(slotTables, key, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                break;
            }
            // Any kind outside 0 to 4 lands here. owner must be a NativeUiState and argument a
            // Function0.
            default: {
                NativeUiState state = (NativeUiState) this.owner;
                Function0 noArgCallback = (Function0) this.argument;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                CardScreens.stateScreen(state, noArgCallback, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut that fixes kind 2: TextStyle is the argument and the lambda is the owner.
     */
    public ActionInvoker(TextStyle argument, ComposableLambda owner, int flags) {
        this.kind = 2;
        this.argument = argument;
        this.owner = owner;
        this.flags = flags;
    }
}
