/*
 * Bundles the inputs of one role-sites row. When Compose invokes it with a Composer, it hands all
 * of them to CardScreens.renderRoleSites, together with a recomputed changed value and the stored
 * flags.
 */
package app.ui5;

import app.model.AppLocale;
import app.model.OrganizationRoleSetup;

import java.util.List;

public final class ItemContent implements kotlin.jvm.functions.Function2 {
    public final AppLocale request;
    public final String title;
    public final List labels;
    public final OrganizationRoleSetup details;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * Despite its name, this value only feeds the changed argument; invoke never passes it to
     * renderRoleSites unaltered.
     */
    public final int maxLines;
    public final int flags;

    public ItemContent(AppLocale request, String title, List labels, OrganizationRoleSetup details, boolean isExpanded, boolean isSelected, boolean isEnabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onLongClick, int maxLines, int flags) {
        this.request = request;
        this.title = title;
        this.labels = labels;
        this.details = details;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onLongClick = onLongClick;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * The second parameter is never read. The onChange passed on is this.onChange, the field, not
     * the argument of the same name.
     */
    @Override
    public final Object invoke(Object string, Object onChange) {
        // The first argument must be a Composer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) string;
        // Setting bit 0 before updateChangedFlags turns 6 into 7 and leaves 7 as 7. The result reaches
        // renderRoleSites as its second-to-last argument, while flags passes through unchanged as
        // the last.
        int changed = app.adapters.ComposeRuntime.updateChangedFlags(this.maxLines | 1);
        CardScreens.renderRoleSites(this.request, this.title, this.labels, this.details, this.isExpanded, this.isSelected, this.isEnabled, this.onClick, this.onChange, this.onLongClick, composer, changed, this.flags);
        // Returns Unit.INSTANCE after a single renderRoleSites call. Nothing here skips that call
        // based on the incoming flags.
        return kotlin.Unit.INSTANCE;
    }
}
