package app.ui5;

import android.content.Context;

import app.model.AppLocale;
import app.model.WorkCard;

import java.util.List;

/**
 * Captures everything renderTaskCard takes apart from the three values supplied on each call.
 */
public final class ScreenRenderer implements wc.f_2 {
    public final boolean isEnabled;
    public final n.t1_2 theme;
    public final boolean isVisible;
    public final wc.c_2 onSelect;
    public final AppLocale model;
    public final boolean isLoading;
    public final s0.v0_2 state;
    public final WorkCard settings;
    public final Context context;
    public final wc.a_2 onBack;
    public final List items;
    public final wc.a_2 onRetry;
    public final wc.a_2 onDismiss;
    public final wc.c_2 onChange;
    public final wc.a_2 onAccept;
    public final wc.a_2 onReject;
    public final wc.e_2 content;

    public ScreenRenderer(boolean isEnabled, n.t1_2 theme, boolean isVisible, wc.c_2 onSelect, AppLocale model, boolean isLoading, s0.v0_2 state, WorkCard settings, Context context, wc.a_2 onBack, List items, wc.a_2 onRetry, wc.a_2 onDismiss, wc.c_2 onChange, wc.a_2 onAccept, wc.a_2 onReject, wc.e_2 content) {
        this.isEnabled = isEnabled;
        this.theme = theme;
        this.isVisible = isVisible;
        this.onSelect = onSelect;
        this.model = model;
        this.isLoading = isLoading;
        this.state = state;
        this.settings = settings;
        this.context = context;
        this.onBack = onBack;
        this.items = items;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.content = content;
    }

    @Override
    public final Object a(Object string, Object onAccept, Object onReject) {
        CardScreens.renderTaskCard(this.isEnabled, this.theme, this.isVisible, this.onSelect, this.model, this.isLoading, this.state, this.settings, this.context, this.onBack, this.items, this.onRetry, this.onDismiss, this.onChange, this.onAccept, this.onReject, this.content, (t.s_2) string, (s0.f0_2) onAccept, (Integer) onReject);
        return ic.a0_2.a;
    }
}
