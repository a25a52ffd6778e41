/*
 * Holds the arguments of ReaderComposables.renderCurriculum and calls it again with them when
 * given a composer. The changed flags passed are always updateChangedFlags(9), whatever the caller
 * sends. $arg0 picks a branch, but both branches make the same call with the same fields.
 */
package app.ui5;

import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.model.NativeUiState;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenWrapper implements Function2 {

    public final int $arg0;
    public final NativeUiState $state;
    public final Function1 $onAction;
    public final Function1 $onShare;
    public final Function0 $onSelect;
    public final Function5 $onEdit;
    public final Function2 $content;

    /**
     * The last constructor argument becomes $arg0, which selects the branch in invoke.
     */
    public ScreenWrapper(NativeUiState state, Function1 onAction, Function1 onShare, Function0 onSelect, Function5 onEdit, Function2 content, int i, int i2) {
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
                // The fixed flags 9 replace the incoming int, which is read and dropped.
                int it = ComposeRuntime.updateChangedFlags(9);
                ReaderComposables.renderCurriculum(this.$state, this.$onAction, this.$onShare, this.$onSelect, this.$onEdit, this.$content, $composer, it);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int it2 = ComposeRuntime.updateChangedFlags(9);
                ReaderComposables.renderCurriculum(this.$state, this.$onAction, this.$onShare, this.$onSelect, this.$onEdit, this.$content, $composer2, it2);
                return Unit.INSTANCE;
        }
    }
}
