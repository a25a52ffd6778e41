package app.ui5;

import java.util.ArrayList;

import app.model.ContentType;
import app.model.DevotionPlan;
import app.model.NativeUiState;
import app.theme.ThemeColors;

/**
 * One class serves five Compose bodies, chosen by kind (0 to 4). Each constructor fixes kind and
 * reuses the same fields with different types, so the casts in invoke must match the constructor
 * that set that kind.
 */
public final class ComposeLambda implements wc.e_2 {

    public final int kind;
    public final Object entries;
    public final Object onClick;
    public final boolean enabled;
    public final Object subtitle;
    public final Object titleText;
    public final Object items;

    /**
     * The changed argument is not stored; case 2 passes its own value to ProfileContent.
     */
    public ComposeLambda(String title, String subtitle, String items, ArrayList entries, boolean enabled, wc.c_2 onClick, int changed) {
        this.kind = 2;
        this.titleText = title;
        this.subtitle = subtitle;
        this.items = items;
        this.entries = entries;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * For kind 3, the onClick callback is stored in items and the button label in onClick. Case 3
     * reads them back in that swapped order.
     */
    public ComposeLambda(String title, String subtitle, String detail, wc.a_2 onClick, boolean enabled, String buttonLabel) {
        this.kind = 3;
        this.titleText = title;
        this.subtitle = subtitle;
        this.entries = detail;
        this.items = onClick;
        this.enabled = enabled;
        this.onClick = buttonLabel;
    }

    public ComposeLambda(String title, String subtitle, ArrayList entries, wc.h_2 onSelect, wc.e_2 onConfirm, boolean enabled) {
        this.kind = 0;
        this.titleText = title;
        this.subtitle = subtitle;
        this.entries = entries;
        this.items = onSelect;
        this.onClick = onConfirm;
        this.enabled = enabled;
    }

    public ComposeLambda(NativeUiState uiState, DevotionPlan devotionPlan, boolean enabled, wc.a_2 onBack, wc.c_2 onChange, wc.c_2 onSelect, int changed) {
        this.kind = 4;
        this.titleText = uiState;
        this.subtitle = devotionPlan;
        this.enabled = enabled;
        this.entries = onBack;
        this.items = onChange;
        this.onClick = onSelect;
    }

    public ComposeLambda(NativeUiState uiState, wc.a_2 onBack, boolean enabled, hd.c0_2 coroutineScope, p0.j2_2 sheetState, wc.c_2 content) {
        this.kind = 1;
        this.titleText = uiState;
        this.subtitle = onBack;
        this.enabled = enabled;
        this.entries = coroutineScope;
        this.items = sheetState;
        this.onClick = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.titleText;
                String subtitle = (String) this.subtitle;
                ArrayList entries = (ArrayList) this.entries;
                wc.h_2 onSelect = (wc.h_2) this.items;
                wc.e_2 onConfirm = (wc.e_2) this.onClick;
                s0.f0_2 composer = (s0.f0_2) obj;
                int changed = (Integer) obj2;
                // The body runs only when this test passes. It takes bit 0 of changed and checks
                // whether bits 0 and 1 together differ from 2; otherwise W() is called instead.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    i1.n_2 modifierCompanion = i1.n_2.a;
                    i1.q_2 paddedModifier = t.b_2.u(modifierCompanion, 16);
                    t.r_2 measurePolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0);
                    long compoundKey = composer.T;
                    // Folds the 64-bit key into an int by XOR-ing its high and low halves. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    s0.i1_2 compositionLocalMap = composer.l();
                    i1.q_2 materializedModifier = i1.a_2.c(paddedModifier, composer);
                    i2.g_2.q.getClass();
                    i2.e_2 nodeConstructor = i2.f_2.b;
                    // e0() here is paired with p(true) at the end of this branch. Everything
                    // emitted between them, including the entry list, sits inside this column.
                    composer.e0();
                    // Takes the k(nodeConstructor) path when S is set, and o0() otherwise.
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f);
                    s0.p_2.E(compositionLocalMap, composer, i2.f_2.e);
                    s0.p_2.E(keyHash, composer, i2.f_2.g);
                    s0.p_2.A(composer, i2.f_2.h);
                    s0.p_2.E(materializedModifier, composer, i2.f_2.d);
                    p0.h7_2.b(title, null, ThemeColors.accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) composer.j(p0.q7_2.a)).n, composer, 0, 0, 131066);
                    t.b_2.g(t.q1_2.g(modifierCompanion, 7), composer);
                    // The enabled flag and the subtitle are captured in LogoutContinuation, not
                    // passed to EntryList.
                    l0.e1_2.b(null, c1.p_2.d(1308138284, new LogoutContinuation(this.enabled, subtitle), composer), composer, 48, 1);
                    ApiSession.EntryList(title, subtitle, entries, onSelect, onConfirm, composer, 0);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            case 1: {
                NativeUiState uiState = (NativeUiState) this.titleText;
                wc.a_2 onBack = (wc.a_2) this.subtitle;
                hd.c0_2 coroutineScope = (hd.c0_2) this.entries;
                p0.j2_2 sheetState = (p0.j2_2) this.items;
                wc.c_2 content = (wc.c_2) this.onClick;
                s0.f0_2 composer = (s0.f0_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Any content type other than TODAY gets a plain action bound to onBack. Only
                    // TODAY uses the sheet-driven action, and only while not enabled.
                    if (uiState.contentType != ContentType.TODAY) {
                        // Every b0 call in this case is closed by a p(false). The enabled branch
                        // emits nothing but still opens and closes its group.
                        composer.b0(-1793673526);
                        p0.u_2.i(onBack, null, false, null, null, c1.p_2.d(-1531375296, new s0.n2_2(content, 27), composer), composer, 1572864, 62);
                        composer.p(false);
                    } else {
                        if (!this.enabled) {
                            composer.b0(-1793434950);
                            // The remembered action is rebuilt whenever coroutineScope or
                            // sheetState changes, or when the slot still holds s0.j_2.a.
                            boolean invalid = composer.h(coroutineScope) | composer.f(sheetState);
                            Object remembered = composer.Q();
                            if (invalid || remembered == s0.j_2.a) {
                                remembered = new p0.v3_2(coroutineScope, sheetState, 2);
                                composer.l0(remembered);
                            }
                            p0.u_2.i((wc.a_2) remembered, null, false, null, null, c1.p_2.d(233403511, new s0.n2_2(content, 28), composer), composer, 1572864, 62);
                        } else {
                            composer.b0(-1925693815);
                        }
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            case 2: {
                ProfileCard.ProfileContent((String) this.titleText, (String) this.subtitle, (String) this.items, (ArrayList) this.entries, this.enabled, (wc.c_2) this.onClick, (s0.f0_2) obj, s0.p_2.G(1));
                return ic.a0_2.a;
            }
            case 3: {
                String title = (String) this.titleText;
                String message = (String) this.subtitle;
                String detail = (String) this.entries;
                wc.a_2 onButtonClick = (wc.a_2) this.items;
                String buttonLabel = (String) this.onClick;
                s0.f0_2 composer = (s0.f0_2) obj;
                int changed = (Integer) obj2;
                // Same column setup as case 0. The stack here is title, 4 spacer, message in
                // accent colour, 6 spacer, detail, 11 spacer, then a full-width button.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    i1.n_2 modifierCompanion = i1.n_2.a;
                    i1.q_2 paddedModifier = t.b_2.u(modifierCompanion, 16);
                    t.r_2 measurePolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0);
                    long compoundKey = composer.T;
                    int keyHash = (int) (compoundKey ^ (compoundKey >>> 32));
                    s0.i1_2 compositionLocalMap = composer.l();
                    i1.q_2 materializedModifier = i1.a_2.c(paddedModifier, composer);
                    i2.g_2.q.getClass();
                    i2.e_2 nodeConstructor = i2.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    s0.p_2.E(measurePolicy, composer, i2.f_2.f);
                    s0.p_2.E(compositionLocalMap, composer, i2.f_2.e);
                    s0.p_2.E(keyHash, composer, i2.f_2.g);
                    s0.p_2.A(composer, i2.f_2.h);
                    s0.p_2.E(materializedModifier, composer, i2.f_2.d);
                    s0.l2 typographyLocal = p0.q7_2.a;
                    p0.h7_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
                    t.b_2.g(t.q1_2.g(modifierCompanion, 4), composer);
                    p0.h7_2.b(message, null, ThemeColors.accentColor, 0L, x2.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    t.b_2.g(t.q1_2.g(modifierCompanion, 6), composer);
                    p0.h7_2.b(detail, null, ((p0.k1_2) composer.j(p0.m1_2.a)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) composer.j(typographyLocal)).k, composer, 0, 0, 131066);
                    t.b_2.g(t.q1_2.g(modifierCompanion, 11), composer);
                    i1.q_2 fillWidth = t.q1_2.e(modifierCompanion, 1.0f);
                    c1.j_2 buttonContent = c1.p_2.d(-412839899, new TextButtonContent(1, buttonLabel), composer);
                    // this.enabled is forwarded to the button call. The label is rendered through
                    // TextButtonContent.
                    p0.u_2.b(onButtonClick, fillWidth, this.enabled, null, null, null, null, null, buttonContent, composer, 805306416, 504);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            // Handles kind 4, and any other kind value, as the plan screen.
            default: {
                NativeUiState uiState = (NativeUiState) this.titleText;
                DevotionPlan devotionPlan = (DevotionPlan) this.subtitle;
                boolean enabled = this.enabled;
                wc.a_2 onBack = (wc.a_2) this.entries;
                wc.c_2 onChange = (wc.c_2) this.items;
                wc.c_2 onSelect = (wc.c_2) this.onClick;
                ProfileCard.PlanContent(uiState, devotionPlan, enabled, onBack, onChange, onSelect, (s0.f0_2) obj, s0.p_2.G(3145));
                return ic.a0_2.a;
            }
        }
    }
}
