package app.ui5;

import app.model.AppLocale;
import app.model.OrganizationApplication;
import app.model.OrganizationSiteOption;
import app.theme.ThemeColors;
import java.util.ArrayList;

/**
 * Card lambda with three layouts picked by kind: 0 is the action row, 1 the selectable site
 * option, 2 the application card. Each constructor fixes its own kind, which fixes how item and
 * detail are cast.
 */
public final class ResultCard implements wc.e_2 {
    public final int kind;
    public final AppLocale locale;
    public final Object detail;  // any type
    public final boolean selected;
    public final Object item;  // any type

    /**
     * changedFlags is not kept; branches 0 and 2 pass s0.p_2.G(1) whatever it was.
     */
    public ResultCard(AppLocale locale, OrganizationApplication detail, boolean selected, wc.a_2 item, int changedFlags) {
        this.kind = 2;
        this.locale = locale;
        this.detail = detail;
        this.selected = selected;
        this.item = item;
    }

    public ResultCard(AppLocale locale, boolean selected, wc.a_2 item, wc.a_2 detail, int changedFlags) {
        this.kind = 0;
        this.locale = locale;
        this.selected = selected;
        this.item = item;
        this.detail = detail;
    }

    public ResultCard(boolean selected, AppLocale locale, OrganizationSiteOption item, String detail) {
        this.kind = 1;
        this.selected = selected;
        this.locale = locale;
        this.item = item;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        v1.g_2 path;
        switch(this.kind) {
            case 0: {
                wc.a_2 firstAction = (wc.a_2) this.item;
                wc.a_2 secondAction = (wc.a_2) this.detail;
                ((Integer) changed).getClass();
                int i = s0.p_2.G(1);
                CardScreens.ActionRow(this.locale, this.selected, firstAction, secondAction, (s0.f0_2) composer, i);
                return ic.a0_2.a;
            }
            case 1: {
                OrganizationSiteOption option = (OrganizationSiteOption) this.item;
                String subtitle = (String) this.detail;
                s0.f0_2 comp = (s0.f0_2) composer;
                int intValue = ((Integer) changed).intValue();
                boolean executeCheck = (intValue & 3) != 2;
                int i = intValue & 1;
                a3.b_2 applier = comp.a_3;
                if (comp.T(i, executeCheck)) {
                    i1.n_2 companion = i1.n_2.a;
                    i1.q_2 fillMod = t.q1_2.e(companion, 1.0f);
                    // One gap value feeds both the row padding and the spacer after the marker,
                    // keeping them equal.
                    float gap = 11;
                    i1.q_2 paddedMod = t.b_2.v(fillMod, 13, gap);
                    i1.h_2 verticalAlignment = i1.b_2.y;
                    t.o_2 arrangement = t.g_2.a;
                    t.m1_2 rowPolicy = t.l1_2.a(arrangement, verticalAlignment, comp, 48);
                    long keyHash = comp.T;
                    // Same 64-bit-to-int fold as elsewhere: the high half XORed with the low half.
                    int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
                    s0.i1_2 locals = comp.l();
                    i1.q_2 modifier = i1.a_2.c(paddedMod, comp);
                    i2.g_2.q.getClass();
                    i2.e_2 createNode = i2.f_2.b;
                    comp.e0();
                    if (comp.S) {
                        comp.k(createNode);
                    } else {
                        comp.o0();
                    }

                    i2.d_2 setMeasurePolicy = i2.f_2.f;
                    s0.p_2.E(rowPolicy, comp, setMeasurePolicy);
                    i2.d_2 setLocals = i2.f_2.e;
                    s0.p_2.E(locals, comp, setLocals);
                    Integer hashValue = keyHashInt;
                    i2.d_2 setHash = i2.f_2.g;
                    s0.p_2.E(hashValue, comp, setHash);
                    i2.c_2 reconcile = i2.f_2.h;
                    s0.p_2.A(comp, reconcile);
                    i2.d_2 setModifier = i2.f_2.d;
                    s0.p_2.E(modifier, comp, setModifier);
                    i1.q_2 padded = t.q1_2.m(companion, 34);
                    z.d_2 surfaceShape = z.e_2.a;
                    boolean isSelected = this.selected;
                    long surfaceColor;
                    // Each branch opens with its own comp.b0 key and reaches exactly one
                    // comp.p(false). The selected branch calls it before picking the color; the
                    // other calls it after reading the theme color.
                    if (isSelected) {
                        comp.b0(1020831902);
                        comp.p(false);
                        surfaceColor = ThemeColors.accent;
                    } else {
                        comp.b0(1020890306);
                        surfaceColor = ((p0.k1_2) comp.j(p0.m1_2.a)).r;
                        comp.p(false);
                    }

                    p0.y6_2.a(padded, surfaceShape, surfaceColor, 0L, 0.0f, 0.0f, null, c1.p_2.d(906513707, new SelectedMarker(isSelected), comp), comp, 12582918, 120);
                    t.b_2.g(t.q1_2.q(companion, gap), comp);
                    if (!(1.0f > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero");
                    }

                    t.y0_2 weightMod = new t.y0_2(1.0f, true);
                    t.r_2 rowMeasure = t.q_2.a(t.g_2.g(1), i1.b_2.A, comp, 6);
                    long keyHash2 = comp.T;
                    int keyHashInt2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    s0.i1_2 locals2 = comp.l();
                    i1.q_2 weightModifier = i1.a_2.c(weightMod, comp);
                    comp.e0();
                    if (comp.S) {
                        comp.k(createNode);
                    } else {
                        comp.o0();
                    }

                    s0.p_2.E(rowMeasure, comp, setMeasurePolicy);
                    s0.p_2.E(locals2, comp, setLocals);
                    n.s_2.B(keyHashInt2, comp, setHash, comp, reconcile);
                    s0.p_2.E(weightModifier, comp, setModifier);
                    String label = option.name;
                    s0.l2 typographyLocal = p0.q7_2.a;
                    t2.n0 labelStyle = ((p0.p7) comp.j(typographyLocal)).h;
                    p0.h7_2.b(label, null, 0L, 0L, x2.k_2.e, null, 0L, null, null, 0L, 2, false, 2, 0, labelStyle, comp, 1572864, 24960, 110526);
                    // The second line and its icon appear only when ed.p_2.k0 returns false for
                    // subtitle. Otherwise only the branch with key 1238648668 runs.
                    if (!ed.p_2.k0(subtitle)) {
                        comp.b0(1284058832);
                        t.m1_2 rowPolicy2 = t.l1_2.a(arrangement, verticalAlignment, comp, 48);
                        long keyHash3 = comp.T;
                        int keyHashInt3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                        s0.i1_2 locals3 = comp.l();
                        i1.q_2 modifier3 = i1.a_2.c(companion, comp);
                        comp.e0();
                        if (comp.S) {
                            comp.k(createNode);
                        } else {
                            comp.o0();
                        }

                        s0.p_2.E(rowPolicy2, comp, setMeasurePolicy);
                        s0.p_2.E(locals3, comp, setLocals);
                        n.s_2.B(keyHashInt3, comp, setHash, comp, reconcile);
                        s0.p_2.E(modifier3, comp, setModifier);
                        // The location icon is drawn only when option.address passes the same
                        // ed.p_2.k0 test, so a subtitle can show without it.
                        if (!ed.p_2.k0(option.address)) {
                            comp.b0(1082616800);
                            // the icon vector is built once and cached
                            v1.f_2 locationIcon = z9.b_2.d;
                            // Built on first use and stored in the static z9.b_2.d, so later cards
                            // reuse one vector. The path coordinates use the 24 by 24 viewport
                            // given to the builder.
                            if (locationIcon == null) {
                                v1.e_2 builder = new v1.e_2("Outlined.LocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int blendMode = v1.i0_2.a;
                                long blackColor;
                                p1.q0_2 brush = new p1.q0_2(blackColor = p1.t_2.b);
                                path = new v1.g_2();
                                path.h(12.0f, 2.0f);
                                path.b(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f);
                                path.c(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
                                path.k(7.0f, -7.75f, 7.0f, -13.0f);
                                path.c(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                                path.a();
                                path.h(7.0f, 9.0f);
                                path.c(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f);
                                path.k(5.0f, 2.24f, 5.0f, 5.0f);
                                path.c(0.0f, 2.88f, -2.88f, 7.19f, -5.0f, 9.88f);
                                path.b(9.92f, 16.21f, 7.0f, 11.85f, 7.0f, 9.0f);
                                path.a();
                                v1.e_2.a(builder, path.a, brush);
                                p1.q0_2 brush2 = new p1.q0_2(blackColor);
                                ArrayList list = new ArrayList<>(32);
                                list.add(new v1.o_2(12.0f, 9.0f));
                                list.add(new v1.w_2(-2.5f, 0.0f));
                                // Starting 2.5 left of (12, 9), two arcs of +5 and -5 in x close a
                                // ring of radius 2.5 around that point.
                                list.add(new v1.s_2(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f));
                                list.add(new v1.s_2(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f));
                                v1.e_2.a(builder, list, brush2);
                                locationIcon = builder.b();
                                z9.b_2.d = locationIcon;
                            }

                            p0.z2_2.b(locationIcon, null, t.q1_2.m(companion, 14), ((p0.k1_2) comp.j(p0.m1_2.a)).s, comp, 432, 0);
                            t.b_2.g(t.q1_2.q(companion, 3), comp);
                        } else {
                            comp.b0(1037092029);
                        }
                        comp.p(false);
                        p0.h7_2.b(subtitle, null, ((p0.k1_2) comp.j(p0.m1_2.a)).s, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((p0.p7) comp.j(typographyLocal)).k, comp, 0, 24960, 110586);
                        // Closes the subtitle node before comp.p(false) closes the branch key.
                        comp.p(true);
                    } else {
                        comp.b0(1238648668);
                    }

                    comp.p(false);
                    // Closes the weighted text node, so the selected label below sits in the outer
                    // node.
                    comp.p(true);
                    if (isSelected) {
                        comp.b0(1023063840);
                        // Only selected cards show the translated "selected" label, in the same
                        // accent color as the marker.
                        p0.h7_2.b(CardScreens.translate("selected", this.locale), null, ThemeColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) comp.j(typographyLocal)).m, comp, 0, 0, 131066);
                    } else {
                        comp.b0(976703154);
                    }

                    comp.p(false);
                    // Closes the outer node opened at the top of this branch.
                    comp.p(true);
                } else {
                    comp.W();
                }

                return ic.a0_2.a;
            }
            default: {
                OrganizationApplication application = (OrganizationApplication) this.detail;
                ((Integer) changed).getClass();
                int i = s0.p_2.G(1);
                // Kind 2 needs detail to be an OrganizationApplication, which only the first
                // constructor sets.
                CardScreens.ApplicationCard(this.locale, application, this.selected, (wc.a_2) this.item, (s0.f0_2) composer, i);
                return ic.a0_2.a;
            }
        }
    }
}
