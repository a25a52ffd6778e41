package app.ui5;

import androidx.compose.runtime.Composer;
import app.model.AppLocale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of a submit button that a lowered caller builds (the class is missing from the first
 * commit; R8 merged such button-label lambdas under one name, and kind 2, PaywallActionContent's
 * self-assessment submit, is the one caller): it draws ActionButtons.submitLabel in the button's
 * row. The row scope is not read; changed 0 lets the label compare busy and locale itself.
 */
public final class ActionButtonContent implements Function3 {
    public final boolean busy;
    public final AppLocale locale;
    public final int kind;

    public ActionButtonContent(boolean busy, AppLocale locale, int kind) {
        this.busy = busy;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ActionButtons.submitLabel(this.busy, this.locale, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
