/*
 * Adapts a screen's state, its callbacks and an enabled flag into a two-argument function that
 * Compose can call with a Composer and a flags integer. Each call forwards every captured value,
 * plus the composer, to MLExtras.b and returns Unit.
 */
package app.ui5;

import app.model.NativeUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import kotlin.jvm.functions.Function5;

public final class ScreenContent2 implements Function2 {
    public final NativeUiState $state;
    public final Function2 $onAction;
    public final Function5 $callback;
    public final Function2 $onSelect;
    public final Function1 $onChange;
    public final Function0 $onDismiss;
    public final boolean $enabled;
    public final Function0 $onReset;

    /**
     * The trailing int argument is not stored; only the first eight arguments are kept, each in
     * the field at the matching position.
     */
    public ScreenContent2(NativeUiState nativeUiState, Function2 twoArgFunction, Function5 annotationCallback, Function2 twoArgFunction2, Function1 valueCallback, Function0 noArgCallback, boolean z, Function0 noArgCallback2, int i) {
        this.$state = nativeUiState;
        this.$onAction = twoArgFunction;
        this.$callback = annotationCallback;
        this.$onSelect = twoArgFunction2;
        this.$onChange = valueCallback;
        this.$onDismiss = noArgCallback;
        this.$enabled = z;
        this.$onReset = noArgCallback2;
    }

    @Override
    public final Object invoke(Object v2, Object v3) {
        // The cast throws ClassCastException if the first argument is anything other than a
        // Composer.
        Composer $composer = (Composer) v2;
        ((Integer) v3).intValue();
        // The second argument is unboxed only for its null check, which throws on null; its value
        // is not passed on, and the last argument is always ComposeRuntime.updateChangedFlags(9).
        MLExtras.b(this.$state, this.$onAction, this.$callback, this.$onSelect, this.$onChange, this.$onDismiss, this.$enabled, this.$onReset, $composer, ComposeRuntime.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
