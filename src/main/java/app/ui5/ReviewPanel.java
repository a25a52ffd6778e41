package app.ui5;

import app.model.AppLocale;
import app.model.TelradorFeedback;

/**
 * Composable lambda for the review form: kind 0 draws a surface whose content is another
 * ReviewPanel of kind 1, which lays out the title, three text fields and two buttons.
 */
public final class ReviewPanel implements wc.e_2 {
    // 0 wraps the panel in a surface, any other value draws the panel content
    public final int kind;
    public final AppLocale locale;
    public final s0.v0_2 state;
    public final String subject;
    public final wc.a_2 onDismiss;
    public final wc.c_2 onResult;

    public ReviewPanel(s0.v0_2 state, AppLocale locale, String subject, wc.a_2 onDismiss, wc.c_2 onResult, int kind) {
        this.kind = kind;
        this.state = state;
        this.locale = locale;
        this.subject = subject;
        this.onDismiss = onDismiss;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                s0.f0_2 comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                // Bit 0 and the low two bits of changed are tested together. With changed 2 the
                // check flag is false; with 0 or 3 it is true. When comp.T returns false, only
                // comp.W runs.
                if(comp.T(intValue & 1, (intValue & 3) != 2)) {
                    // The nested lambda copies every field, so a new field must be passed here too
                    // or kind 1 loses it.
                    p0.y6_2.a(t.q1_2.c(t.q1_2.e(i1.n_2.a, 1.0f), 0.85f), z.e_2.a(22), 0L, 0L, 0.0f, 0.0f, null, c1.p_2.d(-1306487615, new ReviewPanel(this.state, this.locale, this.subject, this.onDismiss, this.onResult, 1), comp), comp, 12582918, 124);
                }
                else {
                    comp.W();
                }
                return ic.a0_2.a;
            }
            default: {
                s0.f0_2 comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                boolean executeCheck = (intValue & 3) != 2;
                int i = intValue & 1;
                a3.b_2 applier = comp.a_3;
                if(comp.T(i, executeCheck)) {
                    i1.q_2 padded = t.b_2.u(n.m_2.r(t.q1_2.c, n.m_2.o(comp)), 18);
                    t.r_2 rowMeasure = t.q_2.a(t.g_2.g(10), i1.b_2.A, comp, 6);
                    long keyHash = comp.T;
                    // Folds the 64-bit key into an int by XOR of its halves; 0x0000000100000002
                    // gives 3.
                    int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
                    s0.i1_2 locals = comp.l();
                    i1.q_2 modifier = i1.a_2.c(padded, comp);
                    i2.g_2.q.getClass();
                    i2.e_2 createNode = i2.f_2.b;
                    // Every comp.e0 here is matched by a later comp.p(true), and both the comp.S
                    // branch and the comp.o0 branch keep that pairing.
                    comp.e0();
                    if(comp.S) {
                        comp.k(createNode);
                    }
                    else {
                        comp.o0();
                    }

                    i2.d_2 setMeasurePolicy = i2.f_2.f;
                    // Node properties are set in a fixed order: measure policy, locals, hash,
                    // reconcile, then modifier. The later nodes repeat that order.
                    s0.p_2.E(rowMeasure, comp, setMeasurePolicy);
                    i2.d_2 setLocals = i2.f_2.e;
                    s0.p_2.E(locals, comp, setLocals);
                    Integer hashValue = keyHashInt;
                    i2.d_2 setHash = i2.f_2.g;
                    s0.p_2.E(hashValue, comp, setHash);
                    i2.c_2 reconcile = i2.f_2.h;
                    s0.p_2.A(comp, reconcile);
                    i2.d_2 setModifier = i2.f_2.d;
                    s0.p_2.E(modifier, comp, setModifier);
                    i1.h_2 verticalAlignment = i1.b_2.y;
                    t.m1_2 rowPolicy = t.l1_2.a(t.g_2.a, verticalAlignment, comp, 48);
                    long keyHash2 = comp.T;
                    int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    s0.i1_2 locals2 = comp.l();
                    i1.n_2 companion = i1.n_2.a;
                    i1.q_2 modifier2 = i1.a_2.c(companion, comp);
                    comp.e0();
                    if(comp.S) {
                        comp.k(createNode);
                    }
                    else {
                        comp.o0();
                    }

                    s0.p_2.E(rowPolicy, comp, setMeasurePolicy);
                    s0.p_2.E(locals2, comp, setLocals);
                    n.s_2.B(keyHashInt2, comp, setHash, comp, reconcile);
                    s0.p_2.E(modifier2, comp, setModifier);
                    String subjectText = this.subject;
                    String reviewText = "\u6279\u6539 \u00b7 ".concat(subjectText);
                    String reviewTextAlt = "\u6279\u6539 \u00b7 ".concat(subjectText);
                    String gradeText = "Grade \u00b7 ".concat(subjectText);
                    String scoreText = "Nilai \u00b7 ".concat(subjectText);
                    String valueText = "\u63a1\u70b9 \u00b7 ".concat(subjectText);
                    AppLocale locale = this.locale;
                    String title = CardScreens.localized(locale, reviewText, reviewTextAlt, gradeText, scoreText, valueText);
                    t.o1_2 fillWidth = t.o1_2.a;
                    p0.h7_2.b(title, fillWidth.a(1.0f), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) comp.j(p0.q7_2.a)).f, comp, 0, 0, 131068);
                    wc.a_2 dismissCallback = this.onDismiss;
                    c1.j_2 iconContent = CardScreens.iconButtonContent;
                    p0.u_2.i(dismissCallback, null, false, null, null, iconContent, comp, 1572864, 62);
                    // Closes the node holding the title and dismiss button, so the text fields
                    // below belong to the outer node.
                    comp.p(true);
                    s0.v0_2 state = this.state;
                    // Each field's text is read from state on every run.
                    String text = ((TelradorFeedback) state.getValue()).score;
                    // The setter is rebuilt only when comp.f reports a change to state or the read
                    // value is the s0.j_2.a marker. Otherwise the earlier instance is reused.
                    boolean changed1 = comp.f(state);
                    Object value = comp.Q();
                    s0.c_2 empty = s0.j_2.a;
                    if(changed1 || value == empty) {
                        value = new FormFieldSetter(9, state);
                        comp.l0(value);
                    }

                    boolean singleLine = false;
                    AppLocale localeRef;
                    p0.v4_2.a(text, ((wc.c_2) value), t.q1_2.e(companion, 1.0f), false, false, null, c1.p_2.d(-41001135, new LabelRenderer(localeRef = locale, 25, ((byte) 0)), comp), null, null, null, false, null, null, null, singleLine, 0, 3, null, null, comp, 1573248, 805306368, 7864248);
                    String text2 = ((TelradorFeedback) state.getValue()).comment;
                    boolean changed2 = comp.f(state);
                    Object value2 = comp.Q();
                    if(changed2 || value2 == empty) {
                        value2 = new FormFieldSetter(10, state);
                        comp.l0(value2);
                    }

                    p0.v4_2.a(text2, ((wc.c_2) value2), t.q1_2.e(companion, 1.0f), false, false, null, c1.p_2.d(-1118731256, new LabelRenderer(localeRef, 26, ((byte) 0)), comp), null, null, null, false, null, null, null, false, 0, 7, null, null, comp, 1573248, 805306368, 7864248);
                    String text3 = ((TelradorFeedback) state.getValue()).note;
                    boolean changed3 = comp.f(state);
                    Object value3 = comp.Q();
                    if(changed3 || value3 == empty) {
                        value3 = new FormFieldSetter(11, state);
                        comp.l0(value3);
                    }

                    AppLocale localeRef2;
                    p0.v4_2.a(text3, ((wc.c_2) value3), t.q1_2.e(companion, 1.0f), false, false, null, c1.p_2.d(-572338615, new LabelRenderer(localeRef2 = localeRef, 27, ((byte) 0)), comp), null, null, null, false, null, null, null, false, 0, 0, null, null, comp, 1573248, 0, 8388536);
                    t.m1_2 rowPolicy2 = t.l1_2.a(t.g_2.g(8), i1.b_2.x, comp, 6);
                    long keyHash3 = comp.T;
                    int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                    s0.i1_2 locals3 = comp.l();
                    i1.q_2 modifier3 = i1.a_2.c(companion, comp);
                    comp.e0();
                    if(comp.S) {
                        comp.k(createNode);
                    }
                    else {
                        comp.o0();
                    }

                    s0.p_2.E(rowPolicy2, comp, setMeasurePolicy);
                    s0.p_2.E(locals3, comp, setLocals);
                    n.s_2.B(keyHashInt3, comp, setHash, comp, reconcile);
                    s0.p_2.E(modifier3, comp, setModifier);
                    i1.q_2 fillWidthModifier = fillWidth.a(1.0f);
                    wc.c_2 onChangeLocal = this.onResult;
                    // The single | keeps both comp.f calls running even when the first one reports
                    // a change.
                    boolean changed4 = comp.f(onChangeLocal) | comp.f(state);
                    Object callback = comp.Q();
                    if(changed4 || callback == empty) {
                        callback = new StateForwarder(onChangeLocal, state, 10);
                        comp.l0(callback);
                    }

                    AppLocale localeRef3;
                    p0.u_2.k(((wc.a_2) callback), fillWidthModifier, false, null, null, null, null, c1.p_2.d(37842244, new ButtonContent(localeRef3 = localeRef2, 0), comp), comp, 805306368, 508);
                    i1.q_2 fillWidthModifier2 = fillWidth.a(1.0f);
                    // The second button is enabled only when ed.p_2.k0 returns false for the
                    // current score.
                    boolean enabled = !ed.p_2.k0(((TelradorFeedback) state.getValue()).score);
                    boolean changed5 = comp.f(onChangeLocal) | comp.f(state);
                    Object value4 = comp.Q();
                    if(changed5 || value4 == empty) {
                        value4 = new StateForwarder(onChangeLocal, state, 9);
                        comp.l0(value4);
                    }

                    p0.u_2.b(((wc.a_2) value4), fillWidthModifier2, enabled, null, null, null, null, null, c1.p_2.d(195536578, new ButtonContent(localeRef3, 1), comp), comp, 805306368, 504);
                    // The first call closes the button node, and the second closes the outer node
                    // opened at the top of this branch.
                    comp.p(true);
                    comp.p(true);
                }
                else {
                    comp.W();
                }

                return ic.a0_2.a;
            }
        }
    }
}
