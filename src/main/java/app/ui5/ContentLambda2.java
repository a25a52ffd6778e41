/*
 * Adapts a NativeUiState and fifteen callbacks and content lambdas to the two-argument composable
 * lambda shape. Each invoke passes all sixteen values, in constructor order, to
 * AppComposables.CardScreen, together with the Composer it receives. The int given as the second
 * argument is only unboxed. The call takes its change flags from updateChangedFlags(9) instead.
 * Whatever mode is set, invoke makes the same call and returns Unit.
 */
package app.ui5;

import app.model.NativeUiState;

/**
 * Implements Function2 with raw types, so argument types are checked only by the casts inside
 * invoke.
 */
public final class ContentLambda2 implements kotlin.jvm.functions.Function2 {
    /**
     * Copied from the last constructor argument; it picks the switch branch, and both branches run
     * the same code.
     */
    public final int mode;
    public final NativeUiState nativeUiState;
    public final kotlin.jvm.functions.Function1 valueCallback;
    public final kotlin.jvm.functions.Function1 valueCallback2;
    public final kotlin.jvm.functions.Function1 valueCallback3;
    public final kotlin.jvm.functions.Function0 noArgCallback;
    public final kotlin.jvm.functions.Function1 valueCallback4;
    public final kotlin.jvm.functions.Function1 valueCallback5;
    public final kotlin.jvm.functions.Function3 contentLambda;
    public final kotlin.jvm.functions.Function0 noArgCallback2;
    public final kotlin.jvm.functions.Function1 valueCallback6;
    public final kotlin.jvm.functions.Function1 valueCallback7;
    public final kotlin.jvm.functions.Function2 twoArgFunction;
    public final kotlin.jvm.functions.Function1 valueCallback8;
    public final kotlin.jvm.functions.Function1 valueCallback9;
    public final kotlin.jvm.functions.Function4 updateCallback;
    public final kotlin.jvm.functions.Function1 valueCallback10;

    /**
     * Arguments follow CardScreen's parameter order because invoke passes the fields on
     * positionally. Many share a type, so a swapped pair would still compile. The int i is not
     * stored; only i2 becomes mode.
     */
    public ContentLambda2(NativeUiState nativeUiState, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function1 valueCallback3, kotlin.jvm.functions.Function0 noArgCallback, kotlin.jvm.functions.Function1 valueCallback4, kotlin.jvm.functions.Function1 valueCallback5, kotlin.jvm.functions.Function3 contentLambda, kotlin.jvm.functions.Function0 noArgCallback2, kotlin.jvm.functions.Function1 valueCallback6, kotlin.jvm.functions.Function1 valueCallback7, kotlin.jvm.functions.Function2 twoArgFunction, kotlin.jvm.functions.Function1 valueCallback8, kotlin.jvm.functions.Function1 valueCallback9, kotlin.jvm.functions.Function4 updateCallback, kotlin.jvm.functions.Function1 valueCallback10, int i, int i2) {
        this.mode = i2;
        this.nativeUiState = nativeUiState;
        this.valueCallback = valueCallback;
        this.valueCallback2 = valueCallback2;
        this.valueCallback3 = valueCallback3;
        this.noArgCallback = noArgCallback;
        this.valueCallback4 = valueCallback4;
        this.valueCallback5 = valueCallback5;
        this.contentLambda = contentLambda;
        this.noArgCallback2 = noArgCallback2;
        this.valueCallback6 = valueCallback6;
        this.valueCallback7 = valueCallback7;
        this.twoArgFunction = twoArgFunction;
        this.valueCallback8 = valueCallback8;
        this.valueCallback9 = valueCallback9;
        this.updateCallback = updateCallback;
        this.valueCallback10 = valueCallback10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // Throws ClassCastException unless the first argument is a Composer; the second must be a
        // Number for the unboxing below.
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // The flags are fixed at updateChangedFlags(9) on every call, so what CardScreen
                // receives does not depend on the value passed in obj2.
                app.adapters.AppComposables.CardScreen(nativeUiState, valueCallback, valueCallback2, valueCallback3, noArgCallback, valueCallback4, valueCallback5, contentLambda, noArgCallback2, valueCallback6, valueCallback7, twoArgFunction, valueCallback8, valueCallback9, updateCallback, valueCallback10, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                app.adapters.AppComposables.CardScreen(nativeUiState, valueCallback, valueCallback2, valueCallback3, noArgCallback, valueCallback4, valueCallback5, contentLambda, noArgCallback2, valueCallback6, valueCallback7, twoArgFunction, valueCallback8, valueCallback9, updateCallback, valueCallback10, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return kotlin.Unit.INSTANCE;
        }
    }
}
