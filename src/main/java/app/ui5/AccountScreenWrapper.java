package app.ui5;

import java.util.List;
import app.model.NativeUiState;
import app.functions.NoArgCallback;
import app.functions.TwoArgFunction;
import app.functions.ValueCallback;
import app.functions.UpdateCallback;
import app.account2.Composables;
import app.account2.Composer;
import app.core.Unit;

/**
 * Restarts AccountScreen with the arguments captured at construction. Both cases make the same
 * call, so caseIndex does not change the behaviour.
 */
public final class AccountScreenWrapper implements TwoArgFunction {
    public final int caseIndex;
    public final NativeUiState session;
    public final String title;
    public final List items;
    public final TwoArgFunction onClick;
    public final NoArgCallback onBack;
    public final ValueCallback onTop;
    public final ValueCallback onBottom;
    public final ValueCallback onExtra;
    public final UpdateCallback modifier;
    public final List tags;
    public final boolean enabled;
    public final ValueCallback onLeading;
    public final ValueCallback onTrailing;
    public final NoArgCallback leadingContent;
    public final NoArgCallback trailingContent;
    public final int flags;
    public final int minWidth;
    public final int maxWidth;

    public AccountScreenWrapper(NativeUiState session, String title, List items, TwoArgFunction onClick, NoArgCallback onBack, ValueCallback onTop, ValueCallback onBottom, ValueCallback onExtra, UpdateCallback modifier, List tags, boolean enabled, ValueCallback onLeading, ValueCallback onTrailing, NoArgCallback leadingContent, NoArgCallback trailingContent, int flags, int minWidth, int maxWidth, int caseIndex) {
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
                // Bit 0 is always set on the first flags word before conversion; for example,
                // flags 4 becomes 5. minWidth is converted without that bit, and maxWidth is
                // passed unchanged.
                AccountScreenContentKt.AccountScreen(session, title, items, onClick, onBack, onTop, onBottom, onExtra, modifier, tags, enabled, onLeading, onTrailing, leadingContent, trailingContent, composer, Composables.updateChangedFlags(flags | 1), Composables.updateChangedFlags(minWidth), maxWidth);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountScreenContentKt.AccountScreen(session, title, items, onClick, onBack, onTop, onBottom, onExtra, modifier, tags, enabled, onLeading, onTrailing, leadingContent, trailingContent, composer2, Composables.updateChangedFlags(flags | 1), Composables.updateChangedFlags(minWidth), maxWidth);
                return Unit.INSTANCE;
        }
    }
}
