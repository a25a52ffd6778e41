package app.ui5;

import app.forum.ScreenItemContent;
import app.ui.ToggleLambda;

/**
 * Content callable with four bodies chosen by kind. Each body builds output only when the
 * composer's T check passes, and otherwise calls W().
 */
public final class GuideScreenContent implements wc.e_2 {

    public final int kind;

    public final s0.v0_2 state;

    public final wc.c_2 translate;

    public GuideScreenContent(s0.v0_2 state, wc.c_2 translate, int kind) {
        this.kind = kind;
        this.state = state;
        this.translate = translate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                s0.f0_2 composer = (s0.f0_2) p1;
                // The second argument is false only when the low two bits of p2 are 2. For
                // example, p2 = 2 gives false and p2 = 3 gives true.
                if (!composer.T((Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer.W();
                } else {
                    s0.v0_2 mutableState2 = this.state;
                    boolean changed = composer.f(mutableState2);
                    Object rememberedValue = composer.Q();
                    // The callback is rebuilt only when the state changed or the slot still holds
                    // s0.j_2.a. Otherwise the stored instance is reused, so the same object is
                    // passed on each pass.
                    if (changed || rememberedValue == s0.j_2.a) {
                        DismissCallback dismissCallback = new DismissCallback(0, mutableState2);
                        rememberedValue = dismissCallback;
                        composer.l0(dismissCallback);
                    }
                    wc.a_2 noArgCallback = (wc.a_2) rememberedValue;
                    // The 7 selects that lambda's own kind, and translate is forwarded for its
                    // text.
                    ChooseChurchLambda chooseChurchLambda = new ChooseChurchLambda(this.translate, 7);
                    p0.u_2.m(noArgCallback, null, false, null, null, null, c1.p_2.d(-23112785, chooseChurchLambda, composer), composer, 805306368, 510);
                }
                return ic.a0_2.a;
            case 1:
                s0.f0_2 composer2 = (s0.f0_2) p1;
                if (!composer2.T((Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer2.W();
                } else {
                    s0.v0_2 mutableState = this.state;
                    boolean changed2 = composer2.f(mutableState);
                    Object rememberedValue3 = composer2.Q();
                    // This uses the same remember rule as kind 0, with ToggleLambda as the stored
                    // callback.
                    if (changed2 || rememberedValue3 == s0.j_2.a) {
                        ToggleLambda toggleLambda = new ToggleLambda(21, mutableState);
                        rememberedValue3 = toggleLambda;
                        composer2.l0(toggleLambda);
                    }
                    wc.a_2 noArgCallback2 = (wc.a_2) rememberedValue3;
                    ScreenItemContent scrollLambda = new ScreenItemContent(this.translate, 21);
                    p0.u_2.m(noArgCallback2, null, false, null, null, null, c1.p_2.d(-336250023, scrollLambda, composer2), composer2, 805306368, 510);
                }
                return ic.a0_2.a;
            case 2:
                s0.f0_2 composer3 = (s0.f0_2) p1;
                if (!composer3.T((Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer3.W();
                } else {
                    // Column node holding the guide text and the input field
                    t.r_2 columnMeasurePolicy = t.q_2.a(t.g_2.g(8), i1.b_2.A, composer3, 6);
                    // A 64-bit hash is folded to an int by XORing its high and low halves. For
                    // example, 0x0000000100000002 folds to 3.
                    long compoundKeyHash = composer3.T;
                    int safeIntRangeIndex = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
                    s0.i1_2 localMap = composer3.l();
                    i1.n_2 modifier2 = i1.n_2.a;
                    i1.q_2 modifier = i1.a_2.c(modifier2, composer3);
                    i2.e_2 constructor = i2.f_2.b;
                    // S decides whether the node is created with constructor or reused through
                    // o0(). The E and A calls below must follow either path.
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(constructor);
                    } else {
                        composer3.o0();
                    }
                    s0.p_2.E(columnMeasurePolicy, composer3, i2.f_2.f);
                    s0.p_2.E(localMap, composer3, i2.f_2.e);
                    s0.p_2.E(safeIntRangeIndex, composer3, i2.f_2.g);
                    s0.p_2.A(composer3, i2.f_2.h);
                    s0.p_2.E(modifier, composer3, i2.f_2.d);
                    wc.c_2 chiptrackUrl = this.translate;
                    // The key goes through translate, and the result is cast to String, so
                    // translate must return a String for it.
                    String str = (String) chiptrackUrl.invoke("sendToJachinUserGuide");
                    long onSurfaceVariant = ((p0.k1_2) composer3.j(p0.m1_2.a)).s;
                    p0.h7_2.b(str, null, onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262138);
                    s0.v0_2 mutableState4 = this.state;
                    // The field shows the state's current text, and the remembered StateUpdater
                    // writes edits back to the same state.
                    String str2 = (String) mutableState4.getValue();
                    boolean changed3 = composer3.f(mutableState4);
                    Object rememberedValue4 = composer3.Q();
                    if (changed3 || rememberedValue4 == s0.j_2.a) {
                        StateUpdater updateState = new StateUpdater(8, mutableState4);
                        rememberedValue4 = updateState;
                        composer3.l0(updateState);
                    }
                    wc.c_2 valueCallback3 = (wc.c_2) rememberedValue4;
                    // The field spans the full width, and its label text also comes from
                    // translate.
                    i1.q_2 fillMaxWidth = t.q1_2.e(modifier2, 1.0F);
                    LabelContent2 labelLambda = new LabelContent2(chiptrackUrl, 0);
                    p0.v4_2.a(str2, valueCallback3, fillMaxWidth, false, false, null, c1.p_2.d(132572738, labelLambda, composer3), null, null, null, false, null, null, null, true, 0, 0, null, null, composer3, 1573248, 12582912, 8257464);
                    // This closes the node opened by e0() above, and the two calls must stay
                    // paired.
                    composer3.p(true);
                }
                return ic.a0_2.a;
            default:
                s0.f0_2 composer4 = (s0.f0_2) p1;
                if (!composer4.T((Integer) p2 & 1, ((Integer) p2 & 3) != 2)) {
                    composer4.W();
                } else {
                    s0.v0_2 mutableState3 = this.state;
                    boolean changed4 = composer4.f(mutableState3);
                    Object rememberedValue5 = composer4.Q();
                    // This uses the same remember rule, with a DateFieldAction of kind 25 as the
                    // callback.
                    if (changed4 || rememberedValue5 == s0.j_2.a) {
                        DateFieldAction dateFieldAction = new DateFieldAction(25, mutableState3);
                        rememberedValue5 = dateFieldAction;
                        composer4.l0(dateFieldAction);
                    }
                    wc.a_2 noArgCallback3 = (wc.a_2) rememberedValue5;
                    WritingScreenLambda writingScreenContent = new WritingScreenLambda(this.translate, 7);
                    p0.u_2.m(noArgCallback3, null, false, null, null, null, c1.p_2.d(690547992, writingScreenContent, composer4), composer4, 805306368, 510);
                }
                return ic.a0_2.a;
        }
    }

    /**
     * This constructor always selects kind 2, the column with guide text and an input field.
     */
    public GuideScreenContent(wc.c_2 translate, s0.v0_2 state) {
        this.kind = 2;
        this.translate = translate;
        this.state = state;
    }
}
