package app.ui5;

import java.util.Iterator;
import java.util.List;

import app.ui.ActionLambda2;
import g6.AddIcons;

/**
 * Draws a titled list of HomeTaskRow items, or one line of emptyText when the list is empty. The
 * constructor sets variant, which decides whether invoke draws the section itself or forwards to
 * ChatScreenKt.HomeTaskSection.
 */
public final class EventParams implements wc.e_2 {
    public final int variant;
    public final String title;
    public final List items;
    public final String emptyText;
    public final wc.c_2 onClick;

    /**
     * This overload sets variant 1, so invoke forwards to ChatScreenKt.HomeTaskSection.
     */
    public EventParams(String title, List items, String emptyText, wc.c_2 onClick, int i) {
        variant = 1;
        this.title = title;
        this.items = items;
        this.emptyText = emptyText;
        this.onClick = onClick;
    }

    /**
     * This overload sets variant 0, so invoke draws the section itself.
     */
    public EventParams(String title, List items, String emptyText, wc.c_2 onClick) {
        this.variant = 0;
        this.title = title;
        this.items = items;
        this.emptyText = emptyText;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        s0.f0_2 composer = (s0.f0_2) composerArg;
        switch (variant) {
            case 0: {
                int changed = (Integer) changedArg;
                i1.g_2 startAlignment = i1.b_2.A;
                // Drawing is skipped only when the two low bits of changed equal 2. In that case
                // W() runs instead.
                boolean shouldRender = (changed & 3) != 2;
                int forceBit = changed & 1;
                a3.b_2 applier = composer.a_3;
                if (composer.T(forceBit, shouldRender)) {
                    i1.n_2 modifier = i1.n_2.a;
                    i1.q_2 paddedModifier = t.b_2.u(modifier, 16);
                    t.r_2 columnPolicy = t.q_2.a(t.g_2.c, startAlignment, composer, 0);
                    long hash = composer.T;
                    // Folds the 64-bit value into an int by XOR of its two halves. For example,
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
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
                    s0.p_2.E(columnPolicy, composer, i2.f_2.f);
                    s0.p_2.E(locals, composer, i2.f_2.e);
                    s0.p_2.E(compositeKey, composer, i2.f_2.g);
                    s0.p_2.A(composer, i2.f_2.h);
                    s0.p_2.E(materialized, composer, i2.f_2.d);
                    t2.n0 titleStyle = ((p0.p7) composer.j(p0.q7_2.a)).h;
                    p0.h7_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            0, 0, 131070);
                    t.b_2.g(t.q1_2.g(modifier, 9), composer);
                    List list = items;
                    // An empty list shows only emptyText in the secondary colour, with no rows or
                    // separators.
                    if (list.isEmpty()) {
                        // Each branch opens a group with b0 and closes it with p(false). Keep them
                        // paired if either branch changes.
                        composer.b0(1342911547);
                        long secondaryColor = ((p0.k1_2) composer.j(p0.m1_2.a)).s;
                        p0.h7_2.b(emptyText, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262138);
                        composer.p(false);
                    } else {
                        composer.b0(1343044475);
                        Iterator iterator = list.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index can go negative only by int overflow after Integer.MAX_VALUE
                            // rows. At that point throw null raises a NullPointerException.
                            if (index < 0) {
                                l5.t_2.h0();
                                throw null;
                            }
                            HomeTaskRow row = (HomeTaskRow) next;
                            // A separator goes only before the second and later rows, so n rows
                            // get n - 1 separators. The first row still opens an empty group, so
                            // the shared p(false) below always has one to close.
                            if (index > 0) {
                                composer.b0(1773065581);
                                p0.u_2.h(t.b_2.w(modifier, 0.0F, 8, 1), 0.0F, 0L, composer, 6, 6);
                            } else {
                                composer.b0(-917108855);
                            }
                            composer.p(false);
                            i1.q_2 fillModifier = t.q1_2.e(modifier, 1.0F);
                            wc.c_2 callback = onClick;
                            // This uses | rather than ||, so f runs on both callback and row on
                            // every pass.
                            boolean changedInputs = composer.f(callback) | composer.f(row);
                            Object clickAction = composer.Q();
                            // The stored action is reused unless callback or row changed, or the
                            // slot holds s0.j_2.a. Otherwise a new action is built and stored with
                            // l0.
                            if (changedInputs || clickAction == s0.j_2.a) {
                                clickAction = new ActionLambda2(26, callback, row);
                                composer.l0(clickAction);
                            }
                            i1.q_2 rowModifier = t.b_2.w(n.m_2.j(fillModifier, false, null, (wc.a_2) clickAction, 15),
                                    0.0F, 3, 1);
                            i1.h_2 centerVertically = i1.b_2.y;
                            t.m1_2 rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, composer, 48);
                            long rowHash = composer.T;
                            int rowKey = (int) (rowHash ^ rowHash >>> 32);
                            s0.i1_2 rowLocals = composer.l();
                            i1.q_2 rowMaterialized = i1.a_2.c(rowModifier, composer);
                            i2.e_2 rowFactory = i2.f_2.b;
                            composer.e0();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.o0();
                            }
                            i2.d_2 setPolicy = i2.f_2.f;
                            s0.p_2.E(rowPolicy, composer, setPolicy);
                            i2.d_2 setLocals = i2.f_2.e;
                            s0.p_2.E(rowLocals, composer, setLocals);
                            Integer boxedKey = rowKey;
                            i2.d_2 setKey = i2.f_2.g;
                            s0.p_2.E(boxedKey, composer, setKey);
                            i2.c_2 setHash = i2.f_2.h;
                            s0.p_2.A(composer, setHash);
                            i2.d_2 setModifier = i2.f_2.d;
                            s0.p_2.E(rowMaterialized, composer, setModifier);
                            if (!(1.0F > 0.0)) {
                                u.a_2.a("invalid weight; must be greater than zero");
                            }
                            t.y0_2 weight = new t.y0_2(1.0F, true);
                            t.r_2 textColumnPolicy = t.q_2.a(t.g_2.c, startAlignment, composer, 0);
                            long columnHash = composer.T;
                            int columnKey = (int) (columnHash ^ columnHash >>> 32);
                            s0.i1_2 columnLocals = composer.l();
                            i1.q_2 columnMaterialized = i1.a_2.c(weight, composer);
                            composer.e0();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.o0();
                            }
                            s0.p_2.E(textColumnPolicy, composer, setPolicy);
                            s0.p_2.E(columnLocals, composer, setLocals);
                            n.s_2.B(columnKey, composer, setKey, composer, setHash);
                            s0.p_2.E(columnMaterialized, composer, setModifier);
                            p0.h7_2.b(row.title, null, 0L, 0L, x2.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, composer, 1572864, 0, 262078);
                            p0.h7_2.b(row.subtitle, null, ((p0.k1_2) composer.j(p0.m1_2.a)).s, 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, ((p0.p7) composer.j(p0.q7_2.a)).l, composer, 0, 0,
                                    131066);
                            // The first p(true) closes the title/subtitle column and the second
                            // closes the row. They must mirror the two e0 calls above, in reverse
                            // order.
                            composer.p(true);
                            p0.z2_2.b(AddIcons.trailingIcon(), null, null, 0L, composer, 48, 12);
                            composer.p(true);
                            index = nextIndex;
                        }
                        composer.p(false);
                    }
                    // Closes the outer column opened before the title.
                    composer.p(true);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            default: {
                // Variant 1 ignores changedArg and passes G(1) along with the four captured
                // values.
                int updatedChanged = s0.p_2.G(1);
                ChatScreenKt.HomeTaskSection(title, items, emptyText, onClick, composer, updatedChanged);
                return ic.a0_2.a;
            }
        }
    }
}
