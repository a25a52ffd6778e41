/*
 * Wraps a NativeUiState and sixteen callbacks, content lambdas and functions in a two-argument
 * composable lambda. Each invoke passes all seventeen values, in constructor order, with the
 * received Composer to AppComposables.SurveyHub. The second argument is unboxed but not forwarded.
 * Change flags come from ComposeRuntime.updateChangedFlags(9) on every call. Both switch branches
 * make the identical call, so mode does not change the result.
 */
package app.ui5;

import app.model.NativeUiState;

/**
 * Raw Function2 type: the Composer and Number casts inside invoke are the only type checks on its
 * arguments.
 */
public final class RowContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Taken from the last constructor argument i2; the argument i is not kept.
     */
    public final int mode;
    public final NativeUiState nativeUiState;
    public final kotlin.jvm.functions.Function0 noArgCallback;
    public final kotlin.jvm.functions.Function0 noArgCallback2;
    public final kotlin.jvm.functions.Function1 valueCallback;
    public final kotlin.jvm.functions.Function1 valueCallback2;
    public final kotlin.jvm.functions.Function1 valueCallback3;
    public final kotlin.jvm.functions.Function0 noArgCallback3;
    public final kotlin.jvm.functions.Function1 valueCallback4;
    public final kotlin.jvm.functions.Function1 valueCallback5;
    public final kotlin.jvm.functions.Function1 valueCallback6;
    public final kotlin.jvm.functions.Function3 contentLambda;
    public final kotlin.jvm.functions.Function2 twoArgFunction;
    public final kotlin.jvm.functions.Function3 contentLambda2;
    public final kotlin.jvm.functions.Function1 valueCallback7;
    public final kotlin.jvm.functions.Function1 valueCallback8;
    public final kotlin.jvm.functions.Function2 twoArgFunction2;
    public final kotlin.jvm.functions.Function4 updateCallback;

    /**
     * Parameter order mirrors SurveyHub's because invoke forwards the fields positionally. Several
     * share a type, so reordering them here without changing the call would compile yet pass
     * callbacks to the wrong slots.
     */
    public RowContentLambda(NativeUiState nativeUiState, kotlin.jvm.functions.Function0 noArgCallback, kotlin.jvm.functions.Function0 noArgCallback2, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function1 valueCallback3, kotlin.jvm.functions.Function0 noArgCallback3, kotlin.jvm.functions.Function1 valueCallback4, kotlin.jvm.functions.Function1 valueCallback5, kotlin.jvm.functions.Function1 valueCallback6, kotlin.jvm.functions.Function3 contentLambda, kotlin.jvm.functions.Function2 twoArgFunction, kotlin.jvm.functions.Function3 contentLambda2, kotlin.jvm.functions.Function1 valueCallback7, kotlin.jvm.functions.Function1 valueCallback8, kotlin.jvm.functions.Function2 twoArgFunction2, kotlin.jvm.functions.Function4 updateCallback, int i, int i2) {
        this.mode = i2;
        this.nativeUiState = nativeUiState;
        this.noArgCallback = noArgCallback;
        this.noArgCallback2 = noArgCallback2;
        this.valueCallback = valueCallback;
        this.valueCallback2 = valueCallback2;
        this.valueCallback3 = valueCallback3;
        this.noArgCallback3 = noArgCallback3;
        this.valueCallback4 = valueCallback4;
        this.valueCallback5 = valueCallback5;
        this.valueCallback6 = valueCallback6;
        this.contentLambda = contentLambda;
        this.twoArgFunction = twoArgFunction;
        this.contentLambda2 = contentLambda2;
        this.valueCallback7 = valueCallback7;
        this.valueCallback8 = valueCallback8;
        this.twoArgFunction2 = twoArgFunction2;
        this.updateCallback = updateCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // Fails with ClassCastException unless the first argument is a Composer and the second a
        // Number.
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // The fixed updateChangedFlags(9) value replaces whatever flags the caller passed
                // in obj2.
                app.adapters.AppComposables.SurveyHub(nativeUiState, noArgCallback, noArgCallback2, valueCallback, valueCallback2, valueCallback3, noArgCallback3, valueCallback4, valueCallback5, valueCallback6, contentLambda, twoArgFunction, contentLambda2, valueCallback7, valueCallback8, twoArgFunction2, updateCallback, it, app.adapters.ComposeRuntime.updateChangedFlags(9));
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                app.adapters.AppComposables.SurveyHub(nativeUiState, noArgCallback, noArgCallback2, valueCallback, valueCallback2, valueCallback3, noArgCallback3, valueCallback4, valueCallback5, valueCallback6, contentLambda, twoArgFunction, contentLambda2, valueCallback7, valueCallback8, twoArgFunction2, updateCallback, it, app.adapters.ComposeRuntime.updateChangedFlags(9));
                return kotlin.Unit.INSTANCE;
        }
    }
}
