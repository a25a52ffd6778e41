package app.ui2;

import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import app.ui5.CardScreens;

/**
 * One class serves six calls, chosen by kind. first, second, third and owner hold that call's
 * arguments and are cast back in each case.
 * Kinds 1 to 3 (restarts of library internals) stand in DeferredInvokerInternals.java, out of the
 * build.
 */
public final class DeferredInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object owner;
    public final int flags;

    /**
     * Passing a ComposableLambda fourth selects this overload, which maps the arguments in order.
     * It fits kinds 0, 1, 3 and 4.
     * (1 and 3 stand in DeferredInvokerInternals.)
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
                int updated = ComposeRuntime.updateChangedFlags(this.flags) | 1;
                lambda.invoke(this.first, this.second, this.third, composer, updated);
                break;
            }
            case 4: {
                ColorScheme colors = (ColorScheme) this.first;
                Shapes topBarState = (Shapes) this.second;
                Typography appStrings = (Typography) this.third;
                ComposableLambda lambda = (ComposableLambda) this.owner;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                MaterialThemeKt.MaterialTheme(colors, topBarState, appStrings, (Function2) lambda, composer, ComposeRuntime.updateChangedFlags(this.flags | 1), 0);
                break;
            }
            // Any kind outside 0 to 4 lands here. owner, first and second must be Strings and
            // third a Function0.
            default: {
                String str = (String) this.owner;
                String str2 = (String) this.first;
                String str3 = (String) this.second;
                Function0 noArgCallback = (Function0) this.third;
                Composer composer = (Composer) instance;
                ((Integer) changed).getClass();
                CardScreens.infoCard(str, str2, str3, noArgCallback, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This overload puts the first argument in owner and shifts the rest down. It fits kinds 2 and
     * default, where owner is not a ComposableLambda (2 stands in DeferredInvokerInternals).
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
