package app.ui5;

import a9.ServiceIcons;
import app.theme.ThemeColors;
import v7.ModalSheet;

/**
 * Draws one row made of a leading icon, a column with a headline and a secondary line, and a
 * trailing icon shown only when enabled is true.
 */
public final class ToggleContent implements wc.e_2 {
    public final boolean enabled;
    public final ic.q_2 content;

    public ToggleContent(boolean enabled, ic.q_2 content) {
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.f0_2 composer = (s0.f0_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when the two low bits of changed equal 2. In that case W() runs
        // instead.
        boolean shouldRender = (changed & 3) != 2;
        int forceBit = changed & 1;
        a3.b_2 applier = composer.a_3;
        if (composer.T(forceBit, shouldRender)) {
            i1.n_2 modifier = i1.n_2.a;
            i1.q_2 paddedModifier = t.b_2.u(modifier, 17);
            i1.h_2 centerVertically = i1.b_2.y;
            t.m1_2 rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, composer, 48);
            long hash = composer.T;
            // Folds the 64-bit value into an int by XOR of its halves. For example,
            // 0x0000000100000002 gives 3.
            int compositeKey = (int) (hash ^ hash >>> 32);
            s0.i1_2 locals = composer.l();
            i1.q_2 materialized = i1.a_2.c(paddedModifier, composer);
            i2.e_2 nodeFactory = i2.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            i2.d_2 setPolicy = i2.f_2.f;
            s0.p_2.E(rowPolicy, composer, setPolicy);
            i2.d_2 setLocals = i2.f_2.e;
            s0.p_2.E(locals, composer, setLocals);
            Integer boxedKey = compositeKey;
            i2.d_2 setKey = i2.f_2.g;
            s0.p_2.E(boxedKey, composer, setKey);
            i2.c_2 setHash = i2.f_2.h;
            s0.p_2.A(composer, setHash);
            i2.d_2 setModifier = i2.f_2.d;
            s0.p_2.E(materialized, composer, setModifier);
            v1.f_2 icon = ModalSheet.leadingIcon();
            // Both the leading and the trailing icon use this one colour.
            long iconColor = ThemeColors.iconColor;
            p0.z2_2.b(icon, null, null, iconColor, composer, 48, 4);
            t.b_2.g(t.q1_2.q(modifier, 12), composer);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.y0_2 weight = new t.y0_2(1.0F, true);
            t.r_2 columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0);
            long columnHash = composer.T;
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            s0.i1_2 columnLocals = composer.l();
            i1.q_2 columnMaterialized = i1.a_2.c(weight, composer);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            s0.p_2.E(columnPolicy, composer, setPolicy);
            s0.p_2.E(columnLocals, composer, setLocals);
            n.s_2.B(columnKey, composer, setKey, composer, setHash);
            s0.p_2.E(columnMaterialized, composer, setModifier);
            ic.q_2 texts = this.content;
            // Fields b and c of content are cast to String. Any other type throws
            // ClassCastException here.
            String headline = (String) texts.b;
            s0.l2 typographyLocal = p0.q7_2.a;
            p0.h7_2.b(headline, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((p0.p7) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
            t.b_2.g(t.q1_2.g(modifier, 4), composer);
            p0.h7_2.b((String) texts.c, null, ((p0.k1_2) composer.j(p0.m1_2.a)).s, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, ((p0.p7) composer.j(typographyLocal)).l, composer, 0, 0, 131066);
            // Closes the text column. The p(true) further down closes the row, so the two must
            // stay in this order.
            composer.p(true);
            // When enabled is false, an empty group is still opened, so the p(false) below closes
            // a group on both paths.
            if (this.enabled) {
                composer.b0(-847976255);
                p0.z2_2.b(ServiceIcons.selectedIcon(), null, null, iconColor, composer, 48, 4);
            } else {
                composer.b0(-533287146);
            }

            composer.p(false);
            composer.p(true);
        } else {
            composer.W();
        }

        return ic.a0_2.a;
    }
}
