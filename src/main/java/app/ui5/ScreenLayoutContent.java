/*
 * Holds every argument of CardScreens.showFeedbackScreen and, when invoked with a composer, calls
 * it again with the same values. The screen can therefore be composed again from this object
 * alone, with $sheet carrying the changed flags for that call.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.model.NativeUiState;
import app.model.TelradorAssignmentDetail;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenLayoutContent implements Function2 {
    public final NativeUiState $state;
    public final TelradorAssignmentDetail $layout;
    public final Function0 $onAction;
    public final Function1 $onNavigate;
    public final Function1 $onBack;
    public final Function3 $onSubmit;
    public final Function1 $onSelect;
    public final Function1 $body;
    public final Function2 $onEdit;
    public final Function1 $value;
    /**
     * These are the changed flags for the repeated call; bit 1 is added before they are passed on.
     */
    public final int $sheet;

    public ScreenLayoutContent(NativeUiState state, TelradorAssignmentDetail layout, Function0 onAction, Function1 onNavigate, Function1 onBack, Function3 onSubmit, Function1 onSelect, Function1 body, Function2 onEdit, Function1 value, int sheet) {
        this.$state = state;
        this.$layout = layout;
        this.$onAction = onAction;
        this.$onNavigate = onNavigate;
        this.$onBack = onBack;
        this.$onSubmit = onSubmit;
        this.$onSelect = onSelect;
        this.$body = body;
        this.$onEdit = onEdit;
        this.$value = value;
        this.$sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest flag bit before the value goes through
        // ComposeRuntime.updateChangedFlags, and the int the caller sends is ignored. For example,
        // a $sheet of 6 becomes 7.
        int it = ComposeRuntime.updateChangedFlags(this.$sheet | 1);
        CardScreens.showFeedbackScreen(this.$state, this.$layout, this.$onAction, this.$onNavigate, this.$onBack, this.$onSubmit, this.$onSelect, this.$body, this.$onEdit, this.$value, $composer, it);
        return Unit.INSTANCE;
    }
}
