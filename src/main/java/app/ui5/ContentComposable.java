/*
 * Replays one fixed call of CardScreens.NoteSection with the Composer it is invoked with, and
 * returns Unit. All other arguments come from the fields captured at construction. The Integer
 * second argument is never read.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.AppLocale;
import app.model.OrganizationSiteOption;

public final class ContentComposable implements Function2 {
    public final AppLocale state;
    public final OrganizationSiteOption config;
    /**
     * Passed through unchanged as NoteSection's own changed-bits argument. It is separate from the
     * flags computed in invoke.
     */
    public final int changedBits;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean readOnly;
    public final Function0 onDismiss;
    public final int defaultFlags;

    public ContentComposable(AppLocale state, OrganizationSiteOption config, int changedBits, boolean showHeader, boolean showFooter, boolean readOnly, Function0 onDismiss, int defaultFlags) {
        this.state = state;
        this.config = config;
        this.changedBits = changedBits;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.readOnly = readOnly;
        this.onDismiss = onDismiss;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object screenTitle, Object itemNumber) {
      Composer composer = (Composer)screenTitle;
      // ORs in the low bit before the runtime adjusts the flags, so defaultFlags 6 becomes 7 and
      // defaultFlags 7 stays 7.
      final int safeChange = ComposeRuntime.updateChangedFlags(this.defaultFlags | 1);

      CardScreens.NoteSection(this.state, this.config, this.changedBits, this.showHeader, this.showFooter, this.readOnly, this.onDismiss, composer, safeChange);
        return Unit.INSTANCE;
    }
}
