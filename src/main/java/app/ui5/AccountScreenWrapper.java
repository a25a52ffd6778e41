/*
 * Wraps a call to AccountScreenContentKt.AccountScreen in a two-argument composable lambda. invoke
 * ignores the value of the incoming change mask and forwards every captured field, the given
 * Composer and three ints derived from flags, minWidth and maxWidth. Both switch branches make the
 * identical call, so caseIndex does not change the result.
 */
package app.ui5;

import java.util.List;
import app.model.NativeUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class AccountScreenWrapper implements Function2 {
    public final int caseIndex;
    public final NativeUiState session;
    public final String title;
    public final List items;
    public final Function2 onClick;
    public final Function0 onBack;
    public final Function1 onTop;
    public final Function1 onBottom;
    public final Function1 onExtra;
    public final Function4 modifier;
    public final List tags;
    public final boolean enabled;
    public final Function1 onLeading;
    public final Function1 onTrailing;
    public final Function0 leadingContent;
    public final Function0 trailingContent;
    /**
     * Despite their names, flags and minWidth fill the two change-mask positions of AccountScreen,
     * and maxWidth fills the position after them, unchanged.
     */
    public final int flags;
    public final int minWidth;
    public final int maxWidth;

    public AccountScreenWrapper(NativeUiState session, String title, List items, Function2 onClick, Function0 onBack, Function1 onTop, Function1 onBottom, Function1 onExtra, Function4 modifier, List tags, boolean enabled, Function1 onLeading, Function1 onTrailing, Function0 leadingContent, Function0 trailingContent, int flags, int minWidth, int maxWidth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.session = session;
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onTop = onTop;
        this.onBottom = onBottom;
        this.onExtra = onExtra;
        this.modifier = modifier;
        this.tags = tags;
        this.enabled = enabled;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseValue = caseIndex;
        switch (caseValue) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only dereferenced on the line above, which throws if it
                // is null; its value is never used. flags gets its lowest bit set before going
                // through updateChangedFlags, while minWidth goes through updateChangedFlags as
                // is.
                AccountScreenContentKt.AccountScreen(session, title, items, onClick, onBack, onTop, onBottom, onExtra, modifier, tags, enabled, onLeading, onTrailing, leadingContent, trailingContent, composer, ComposeRuntime.updateChangedFlags(flags | 1), ComposeRuntime.updateChangedFlags(minWidth), maxWidth);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Identical to the case above, so any caseIndex other than 0 behaves the same as
                // 0.
                AccountScreenContentKt.AccountScreen(session, title, items, onClick, onBack, onTop, onBottom, onExtra, modifier, tags, enabled, onLeading, onTrailing, leadingContent, trailingContent, composer2, ComposeRuntime.updateChangedFlags(flags | 1), ComposeRuntime.updateChangedFlags(minWidth), maxWidth);
                return Unit.INSTANCE;
        }
    }
}
