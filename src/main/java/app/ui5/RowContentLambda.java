package app.ui5;

import app.model.NativeUiState;

/**
 * Bundles the state and callbacks for SurveyUi.SurveyHub, so invoke can make that call later with
 * only the composer supplied.
 */
public final class RowContentLambda implements wc.e_2 {
    public final int mode;
    public final NativeUiState nativeUiState;
    public final wc.a_2 noArgCallback;
    public final wc.a_2 noArgCallback2;
    public final wc.c_2 valueCallback;
    public final wc.c_2 valueCallback2;
    public final wc.c_2 valueCallback3;
    public final wc.a_2 noArgCallback3;
    public final wc.c_2 valueCallback4;
    public final wc.c_2 valueCallback5;
    public final wc.c_2 valueCallback6;
    public final wc.f_2 contentLambda;
    public final wc.e_2 twoArgFunction;
    public final wc.f_2 contentLambda2;
    public final wc.c_2 valueCallback7;
    public final wc.c_2 valueCallback8;
    public final wc.e_2 twoArgFunction2;
    public final wc.g_2 updateCallback;

    /**
     * Arguments must match the field types in this order. Same-typed callbacks swapped here still
     * compile but reach SurveyHub in the wrong slots.
     */
    public RowContentLambda(NativeUiState nativeUiState, wc.a_2 noArgCallback, wc.a_2 noArgCallback2, wc.c_2 valueCallback, wc.c_2 valueCallback2, wc.c_2 valueCallback3, wc.a_2 noArgCallback3, wc.c_2 valueCallback4, wc.c_2 valueCallback5, wc.c_2 valueCallback6, wc.f_2 contentLambda, wc.e_2 twoArgFunction, wc.f_2 contentLambda2, wc.c_2 valueCallback7, wc.c_2 valueCallback8, wc.e_2 twoArgFunction2, wc.g_2 updateCallback, int i, int i2) {
        // The mode comes from the last constructor argument. The argument before it is not stored.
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
        s0.f0_2 it = (s0.f0_2) obj;
        // Both modes make the same SurveyHub call, so every mode value gives the same output.
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                SurveyUi.SurveyHub(nativeUiState, noArgCallback, noArgCallback2, valueCallback, valueCallback2, valueCallback3, noArgCallback3, valueCallback4, valueCallback5, valueCallback6, contentLambda, twoArgFunction, contentLambda2, valueCallback7, valueCallback8, twoArgFunction2, updateCallback, it, s0.p_2.G(9));
                return ic.a0_2.a;
            default:
                ((Number) obj2).intValue();
                SurveyUi.SurveyHub(nativeUiState, noArgCallback, noArgCallback2, valueCallback, valueCallback2, valueCallback3, noArgCallback3, valueCallback4, valueCallback5, valueCallback6, contentLambda, twoArgFunction, contentLambda2, valueCallback7, valueCallback8, twoArgFunction2, updateCallback, it, s0.p_2.G(9));
                return ic.a0_2.a;
        }
    }
}
