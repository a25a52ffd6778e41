package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.model.AppLocale;
import core.Unit;
import functions.TwoArgFunction;
import functions.ValueCallback;

/**
 * Re-invokes CardScreens.ChurchSetupSection with the arguments captured at construction.
 */
public final class ActionContent implements TwoArgFunction {
    public final AppLocale appLocale;
    public final String label;
    public final boolean enabled;
    public final ValueCallback onAction;
    public final int changed;

    public ActionContent(AppLocale appLocale, String str, boolean z, ValueCallback valueCallback, int i) {
        this.appLocale = appLocale;
        this.label = str;
        this.enabled = z;
        this.onAction = valueCallback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is always set on the captured flags before they are passed on. obj2 is never
        // read.
        int G = Composables.updateFlags(this.changed | 1);
        AppLocale appLocale = this.appLocale;
        String str = this.label;
        ValueCallback valueCallback = this.onAction;
        CardScreens.ChurchSetupSection(appLocale, str, this.enabled, valueCallback, composer, G);
        return Unit.INSTANCE;
    }
}
