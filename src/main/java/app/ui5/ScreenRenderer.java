/*
 * Captures seventeen inputs for a task card. When invoked with a ColumnScope, a Composer and an
 * Integer, it forwards them in declaration order to AppComposables.renderTaskCard, followed by
 * those three call arguments. Unlike ScreenHost, each constructor parameter is stored in the field
 * of the same name.
 */
package app.ui5;

import android.content.Context;

import app.model.AppLocale;
import app.model.WorkCard;

import java.util.List;

public final class ScreenRenderer implements kotlin.jvm.functions.Function3 {
    public final boolean isEnabled;
    /**
     * Holds a ScrollState, passed through unchanged as the second argument of renderTaskCard.
     */
    public final androidx.compose.foundation.ScrollState theme;
    public final boolean isVisible;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final AppLocale model;
    public final boolean isLoading;
    public final androidx.compose.runtime.MutableState state;
    public final WorkCard settings;
    public final Context context;
    public final kotlin.jvm.functions.Function0 onBack;
    public final List items;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onAccept;
    public final kotlin.jvm.functions.Function0 onReject;
    /**
     * Forwarded as the last captured value, just before the call's own ColumnScope argument.
     */
    public final kotlin.jvm.functions.Function2 content;

    public ScreenRenderer(boolean isEnabled, androidx.compose.foundation.ScrollState theme, boolean isVisible, kotlin.jvm.functions.Function1 onSelect, AppLocale model, boolean isLoading, androidx.compose.runtime.MutableState state, WorkCard settings, Context context, kotlin.jvm.functions.Function0 onBack, List items, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function0 onReject, kotlin.jvm.functions.Function2 content) {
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

    /**
     * The parameters named onAccept and onReject are really the Composer and the Integer flags;
     * the onAccept and onReject passed earlier in the call are the stored fields. The first
     * argument must be a ColumnScope, the second a Composer and the third an Integer, or the casts
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object string, Object onAccept, Object onReject) {
        app.adapters.AppComposables.renderTaskCard(this.isEnabled, this.theme, this.isVisible, this.onSelect, this.model, this.isLoading, this.state, this.settings, this.context, this.onBack, this.items, this.onRetry, this.onDismiss, this.onChange, this.onAccept, this.onReject, this.content, (androidx.compose.foundation.layout.ColumnScope) string, (androidx.compose.runtime.Composer) onAccept, (Integer) onReject);
        return kotlin.Unit.INSTANCE;
    }
}
