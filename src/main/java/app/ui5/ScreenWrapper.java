package app.ui5;

import app.account2.Composables;
import app.account2.Composer;
import app.model.NativeUiState;
import callbacks.AnnotationCallback;
import callbacks.NoArgCallback;
import callbacks.TwoArgFunction;
import callbacks.ValueCallback;
import lang.Unit;

/**
 * Re-enters renderCurriculum with the captured arguments; both $arg0 values make the same call.
 */
public final class ScreenWrapper implements TwoArgFunction {

    public final int $arg0;
    public final NativeUiState $state;
    public final ValueCallback $onAction;
    public final ValueCallback $onShare;
    public final NoArgCallback $onSelect;
    public final AnnotationCallback $onEdit;
    public final TwoArgFunction $content;

    public ScreenWrapper(NativeUiState state, ValueCallback onAction, ValueCallback onShare, NoArgCallback onSelect, AnnotationCallback onEdit, TwoArgFunction content, int i, int i2) {
        this.$arg0 = i2;
        this.$state = state;
        this.$onAction = onAction;
        this.$onShare = onShare;
        this.$onSelect = onSelect;
        this.$onEdit = onEdit;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arg0) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming change bits are read and dropped. The flags passed on come only
                // from updateChangedFlags(9), whatever the caller sent.
                int it = Composables.updateChangedFlags(9);
                ReaderComposables.renderCurriculum(this.$state, this.$onAction, this.$onShare, this.$onSelect, this.$onEdit, this.$content, $composer, it);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int it2 = Composables.updateChangedFlags(9);
                ReaderComposables.renderCurriculum(this.$state, this.$onAction, this.$onShare, this.$onSelect, this.$onEdit, this.$content, $composer2, it2);
                return Unit.INSTANCE;
        }
    }
}
