/*
 * Composable callback that redraws CardScreens.ChurchSetupSection using the locale, label, enabled
 * flag and action callback it captured at construction. It takes the Composer from its first
 * argument and ignores the second.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.model.AppLocale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ActionContent implements Function2 {
    public final AppLocale appLocale;
    public final String label;
    public final boolean enabled;
    public final Function1 onAction;
    /**
     * Changed-flag bits captured when the callback was built; every invocation reuses them with
     * bit 0 forced on.
     */
    public final int changed;

    public ActionContent(AppLocale appLocale, String str, boolean z, Function1 valueCallback, int i) {
        this.appLocale = appLocale;
        this.label = str;
        this.enabled = z;
        this.onAction = valueCallback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets bit 0 before ComposeRuntime.updateChangedFlags adjusts the flags, so a
        // stored value of 6 becomes 7 and a stored 7 stays 7.
        int G = ComposeRuntime.updateChangedFlags(this.changed | 1);
        AppLocale appLocale = this.appLocale;
        String str = this.label;
        Function1 valueCallback = this.onAction;
        CardScreens.ChurchSetupSection(appLocale, str, this.enabled, valueCallback, composer, G);
        return Unit.INSTANCE;
    }
}
