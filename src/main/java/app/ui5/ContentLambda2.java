package app.ui5;

import app.model.NativeUiState;

/**
 * Bundles the state and callbacks that CardScreens.CardScreen needs, so invoke can make that call
 * later with only the composer supplied.
 */
public final class ContentLambda2 implements wc.e_2 {
    public final int mode;
    public final NativeUiState nativeUiState;
    public final wc.c_2 valueCallback;
    public final wc.c_2 valueCallback2;
    public final wc.c_2 valueCallback3;
    public final wc.a_2 noArgCallback;
    public final wc.c_2 valueCallback4;
    public final wc.c_2 valueCallback5;
    public final wc.f_2 contentLambda;
    public final wc.a_2 noArgCallback2;
    public final wc.c_2 valueCallback6;
    public final wc.c_2 valueCallback7;
    public final wc.e_2 twoArgFunction;
    public final wc.c_2 valueCallback8;
    public final wc.c_2 valueCallback9;
    public final wc.g_2 updateCallback;
    public final wc.c_2 valueCallback10;

    /**
     * Arguments must match the field types in this order. Two value callbacks swapped here still
     * compile but wire the wrong action into CardScreen.
     */
    public ContentLambda2(NativeUiState nativeUiState, wc.c_2 valueCallback, wc.c_2 valueCallback2, wc.c_2 valueCallback3, wc.a_2 noArgCallback, wc.c_2 valueCallback4, wc.c_2 valueCallback5, wc.f_2 contentLambda, wc.a_2 noArgCallback2, wc.c_2 valueCallback6, wc.c_2 valueCallback7, wc.e_2 twoArgFunction, wc.c_2 valueCallback8, wc.c_2 valueCallback9, wc.g_2 updateCallback, wc.c_2 valueCallback10, int i, int i2) {
        // The mode comes from the last constructor argument. The argument before it is not stored.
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
        s0.f0_2 it = (s0.f0_2) obj;
        // Both modes make the same CardScreen call, so every mode value gives the same output.
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                CardScreens.CardScreen(nativeUiState, valueCallback, valueCallback2, valueCallback3, noArgCallback, valueCallback4, valueCallback5, contentLambda, noArgCallback2, valueCallback6, valueCallback7, twoArgFunction, valueCallback8, valueCallback9, updateCallback, valueCallback10, it, s0.p_2.G(9));
                return ic.a0_2.a;
            default:
                ((Number) obj2).intValue();
                CardScreens.CardScreen(nativeUiState, valueCallback, valueCallback2, valueCallback3, noArgCallback, valueCallback4, valueCallback5, contentLambda, noArgCallback2, valueCallback6, valueCallback7, twoArgFunction, valueCallback8, valueCallback9, updateCallback, valueCallback10, it, s0.p_2.G(9));
                return ic.a0_2.a;
        }
    }
}
