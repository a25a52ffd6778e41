package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.model.NativeUiState;
import app.model.TelradorAssignmentDetail;
import callbacks.ContentLambda;
import callbacks.NoArgCallback;
import callbacks.TwoArgFunction;
import callbacks.ValueCallback;
import lang.Unit;

/**
 * Re-enters showFeedbackScreen with the captured arguments and the flags saved in $sheet.
 */
public final class ScreenLayoutContent implements TwoArgFunction {
    public final NativeUiState $state;
    public final TelradorAssignmentDetail $layout;
    public final NoArgCallback $onAction;
    public final ValueCallback $onNavigate;
    public final ValueCallback $onBack;
    public final ContentLambda $onSubmit;
    public final ValueCallback $onSelect;
    public final ValueCallback $body;
    public final TwoArgFunction $onEdit;
    public final ValueCallback $value;
    public final int $sheet;

    public ScreenLayoutContent(NativeUiState state, TelradorAssignmentDetail layout, NoArgCallback onAction, ValueCallback onNavigate, ValueCallback onBack, ContentLambda onSubmit, ValueCallback onSelect, ValueCallback body, TwoArgFunction onEdit, ValueCallback value, int sheet) {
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
        // OR-ing in 1 sets bit 0 of the saved flags before updateChangedFlags, so 6 becomes 7. The
        // flags arriving in obj2 are ignored.
        int it = Composables.updateChangedFlags(this.$sheet | 1);
        CardScreens.showFeedbackScreen(this.$state, this.$layout, this.$onAction, this.$onNavigate, this.$onBack, this.$onSubmit, this.$onSelect, this.$body, this.$onEdit, this.$value, $composer, it);
        return Unit.INSTANCE;
    }
}
