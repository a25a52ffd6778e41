package app.ui5;

import app.model.AppLocale;
import app.model.OrganizationRoleSetup;

import java.util.List;

public final class ItemContent implements wc.e_2 {
    public final AppLocale request;
    public final String title;
    public final List labels;
    public final OrganizationRoleSetup details;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final wc.a_2 onClick;
    public final wc.c_2 onChange;
    public final wc.a_2 onLongClick;
    public final int maxLines;
    public final int flags;

    public ItemContent(AppLocale request, String title, List labels, OrganizationRoleSetup details, boolean isExpanded, boolean isSelected, boolean isEnabled, wc.a_2 onClick, wc.c_2 onChange, wc.a_2 onLongClick, int maxLines, int flags) {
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

    @Override
    public final Object invoke(Object string, Object onChange) {
        // The first argument must be an s0.f0_2.
        s0.f0_2 composer = (s0.f0_2) string;
        // Setting bit 0 before s0.p_2.G turns 6 into 7 and leaves 7 as 7. The result reaches
        // renderRoleSites as its second-to-last argument, while flags passes through unchanged as
        // the last.
        int changed = s0.p_2.G(this.maxLines | 1);
        CardScreens.renderRoleSites(this.request, this.title, this.labels, this.details, this.isExpanded, this.isSelected, this.isEnabled, this.onClick, this.onChange, this.onLongClick, composer, changed, this.flags);
        return ic.a0_2.a;
    }
}
