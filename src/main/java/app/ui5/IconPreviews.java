package app.ui5;

import app.theme.ThemeColors;

/**
 * index is fixed at construction and selects what invoke draws. Values 0 to 28 have their own
 * case; any other value, including 29 and negatives, draws f6.g0_2.p().
 */
public final class IconPreviews implements wc.e_2 {
    public final int index;

    public IconPreviews(int i) {
        this.index = i;
    }

    // Each case renders one composable slot; it is skipped when the composer reports nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                s0.f0_2 composer = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    // Differs from cases 20, 22, 24 and 26 in three places: it uses x2.k_2.e, it
                    // passes the value read from the composer via j, and it ends in 130874, which
                    // is 261946 minus 131072.
                    p0.h7_2.b("J", null, ThemeColors.seedColor, 0L, x2.k_2.e, x2.o_2.c, 0L, null, null, 0L, 0, false, 0, 0, ((p0.p7) composer.j(p0.q7_2.a)).g, composer, 1572870, 0, 130874);
                } else {
                    composer.W();
                }
                return ic.a0_2.a;
            }
            case 1: {
                s0.f0_2 composer2 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer2.T(intValue & 1, (intValue & 3) != 2)) {
                    // The only icon case that passes a non-null second argument ("Copy").
                    p0.z2_2.b(qa.a2_2.H(), "Copy", null, 0L, composer2, 48, 12);
                } else {
                    composer2.W();
                }
                return ic.a0_2.a;
            }
            case 2: {
                s0.f0_2 composer3 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer3.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(f6.g0_2.q(), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.W();
                }
                return ic.a0_2.a;
            }
            case 3: {
                s0.f0_2 composer4 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer4.T(intValue & 1, (intValue & 3) != 2)) {
                    v1.f_2 imageVector = z9.b_2.b;
                    // built once, then cached
                    if (imageVector == null) {
                        // Once z9.b_2.b holds a vector, every later call reuses it, so edits to
                        // this path only show while that field is still null. Cases 4 and 14
                        // follow the same rule with y8.a_2.e and w7.a_2.e.
                        v1.e_2 builder = new v1.e_2("Outlined.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = v1.i0_2.a;
                        p1.q0_2 solidColor = new p1.q0_2(p1.t_2.b);
                        v1.g_2 pathBuilder = new v1.g_2();
                        pathBuilder.h(4.0f, 12.0f);
                        pathBuilder.g(1.41f, 1.41f);
                        pathBuilder.f(11.0f, 7.83f);
                        pathBuilder.l(20.0f);
                        pathBuilder.e(2.0f);
                        pathBuilder.l(7.83f);
                        pathBuilder.g(5.58f, 5.59f);
                        pathBuilder.f(20.0f, 12.0f);
                        pathBuilder.g(-8.0f, -8.0f);
                        pathBuilder.g(-8.0f, 8.0f);
                        pathBuilder.a();
                        v1.e_2.a(builder, pathBuilder.a, solidColor);
                        imageVector = builder.b();
                        z9.b_2.b = imageVector;
                    }
                    p0.z2_2.b(imageVector, null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.W();
                }
                return ic.a0_2.a;
            }
            case 4: {
                s0.f0_2 composer5 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer5.T(intValue & 1, (intValue & 3) != 2)) {
                    v1.f_2 imageVector2 = y8.a_2.e;
                    // built once, then cached
                    if (imageVector2 == null) {
                        v1.e_2 builder2 = new v1.e_2("Outlined.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = v1.i0_2.a;
                        p1.q0_2 solidColor2 = new p1.q0_2(p1.t_2.b);
                        v1.g_2 pathBuilder2 = new v1.g_2();
                        // Apart from the m(12.17) step, these arguments are case 3's reflected
                        // through (12, 12). Absolute points become 24 - x, 24 - y, so (4, 12)
                        // becomes (20, 12) and (11, 7.83) becomes (13, 16.17). Relative offsets
                        // are negated, so (1.41, 1.41) becomes (-1.41, -1.41). Keep the two arrows
                        // in step when editing either.
                        pathBuilder2.h(20.0f, 12.0f);
                        pathBuilder2.g(-1.41f, -1.41f);
                        pathBuilder2.f(13.0f, 16.17f);
                        pathBuilder2.l(4.0f);
                        pathBuilder2.e(-2.0f);
                        pathBuilder2.m(12.17f);
                        pathBuilder2.g(-5.58f, -5.59f);
                        pathBuilder2.f(4.0f, 12.0f);
                        pathBuilder2.g(8.0f, 8.0f);
                        pathBuilder2.g(8.0f, -8.0f);
                        pathBuilder2.a();
                        v1.e_2.a(builder2, pathBuilder2.a, solidColor2);
                        imageVector2 = builder2.b();
                        y8.a_2.e = imageVector2;
                    }
                    p0.z2_2.b(imageVector2, null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.W();
                }
                return ic.a0_2.a;
            }
            case 5: {
                s0.f0_2 composer6 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer6.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(w7.a_2.n(), null, null, 0L, composer6, 48, 12);
                } else {
                    composer6.W();
                }
                return ic.a0_2.a;
            }
            case 6: {
                s0.f0_2 it = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (it.T(intValue & 1, (intValue & 3) != 2)) {
                    // The only text case with a literal other than "J". It passes no colour or
                    // style values and uses 6 and 262142 where the "J" cases use 1572870 and
                    // 261946 or 130874.
                    p0.h7_2.b("Hora Indonesia", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it, 6, 0, 262142);
                } else {
                    it.W();
                }
                return ic.a0_2.a;
            }
            case 7: {
                s0.f0_2 composer7 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer7.T(intValue & 1, (intValue & 3) != 2)) {
                    // Like case 23, this passes a colour in the fourth argument and 4 as the last.
                    // Icon cases that pass 0L there use 12.
                    p0.z2_2.b(a9.h_2.v(), null, null, ThemeColors.seedColor, composer7, 48, 4);
                } else {
                    composer7.W();
                }
                return ic.a0_2.a;
            }
            case 8: {
                s0.f0_2 it2 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (!it2.T(intValue & 1, (intValue & 3) != 2)) {
                    it2.W();
                }
                return ic.a0_2.a;
            }
            case 9: {
                s0.f0_2 composer8 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer8.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(v7.a0_2.q(), null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.W();
                }
                return ic.a0_2.a;
            }
            case 10: {
                s0.f0_2 composer9 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer9.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(a9.h_2.x(), null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.W();
                }
                return ic.a0_2.a;
            }
            case 11: {
                s0.f0_2 composer10 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer10.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(a.a_2.d0(), null, null, 0L, composer10, 48, 12);
                } else {
                    composer10.W();
                }
                return ic.a0_2.a;
            }
            case 12: {
                s0.f0_2 composer11 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer11.T(intValue & 1, (intValue & 3) != 2)) {
                    // Same call as case 9. Likewise 13 repeats 10, 17 repeats 11, 19 repeats 5,
                    // and 28 repeats 27. Each copy is separate, so changing one leaves its twin as
                    // it was.
                    p0.z2_2.b(v7.a0_2.q(), null, null, 0L, composer11, 48, 12);
                } else {
                    composer11.W();
                }
                return ic.a0_2.a;
            }
            case 13: {
                s0.f0_2 composer12 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer12.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(a9.h_2.x(), null, null, 0L, composer12, 48, 12);
                } else {
                    composer12.W();
                }
                return ic.a0_2.a;
            }
            case 14: {
                s0.f0_2 composer13 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer13.T(intValue & 1, (intValue & 3) != 2)) {
                    v1.f_2 imageVector3 = w7.a_2.e;
                    // built once, then cached
                    if (imageVector3 == null) {
                        v1.e_2 builder3 = new v1.e_2("Outlined.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = v1.i0_2.a;
                        p1.q0_2 solidColor3 = new p1.q0_2(p1.t_2.b);
                        v1.g_2 pathBuilder3 = new v1.g_2();
                        // Cached in w7.a_2.e, the same class whose n() supplies the icon for cases
                        // 5 and 19.
                        pathBuilder3.h(6.54f, 5.0f);
                        pathBuilder3.c(0.06f, 0.89f, 0.21f, 1.76f, 0.45f, 2.59f);
                        pathBuilder3.g(-1.2f, 1.2f);
                        pathBuilder3.c(-0.41f, -1.2f, -0.67f, -2.47f, -0.76f, -3.79f);
                        pathBuilder3.e(1.51f);
                        pathBuilder3.i(9.86f, 12.02f);
                        pathBuilder3.c(0.85f, 0.24f, 1.72f, 0.39f, 2.6f, 0.45f);
                        pathBuilder3.m(1.49f);
                        pathBuilder3.c(-1.32f, -0.09f, -2.59f, -0.35f, -3.8f, -0.75f);
                        pathBuilder3.g(1.2f, -1.19f);
                        pathBuilder3.h(7.5f, 3.0f);
                        pathBuilder3.d(4.0f);
                        pathBuilder3.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder3.c(0.0f, 9.39f, 7.61f, 17.0f, 17.0f, 17.0f);
                        pathBuilder3.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder3.m(-3.49f);
                        pathBuilder3.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder3.c(-1.24f, 0.0f, -2.45f, -0.2f, -3.57f, -0.57f);
                        pathBuilder3.c(-0.1f, -0.04f, -0.21f, -0.05f, -0.31f, -0.05f);
                        pathBuilder3.c(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f);
                        pathBuilder3.g(-2.2f, 2.2f);
                        pathBuilder3.c(-2.83f, -1.45f, -5.15f, -3.76f, -6.59f, -6.59f);
                        pathBuilder3.g(2.2f, -2.2f);
                        pathBuilder3.c(0.28f, -0.28f, 0.36f, -0.67f, 0.25f, -1.02f);
                        pathBuilder3.b(8.7f, 6.45f, 8.5f, 5.25f, 8.5f, 4.0f);
                        pathBuilder3.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder3.a();
                        v1.e_2.a(builder3, pathBuilder3.a, solidColor3);
                        imageVector3 = builder3.b();
                        w7.a_2.e = imageVector3;
                    }
                    p0.z2_2.b(imageVector3, null, null, 0L, composer13, 48, 12);
                } else {
                    composer13.W();
                }
                return ic.a0_2.a;
            }
            case 15: {
                s0.f0_2 composer14 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer14.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(a9.h_2.A(), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.W();
                }
                return ic.a0_2.a;
            }
            case 16: {
                s0.f0_2 composer15 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer15.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(v7.a0_2.m(), null, null, 0L, composer15, 48, 12);
                } else {
                    composer15.W();
                }
                return ic.a0_2.a;
            }
            case 17: {
                s0.f0_2 composer16 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer16.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(a.a_2.d0(), null, null, 0L, composer16, 48, 12);
                } else {
                    composer16.W();
                }
                return ic.a0_2.a;
            }
            case 18: {
                s0.f0_2 composer17 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer17.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(qa.a2_2.K(), null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.W();
                }
                return ic.a0_2.a;
            }
            case 19: {
                s0.f0_2 composer18 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer18.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(w7.a_2.n(), null, null, 0L, composer18, 48, 12);
                } else {
                    composer18.W();
                }
                return ic.a0_2.a;
            }
            case 20: {
                s0.f0_2 composer19 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer19.T(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 20, 22, 24 and 26 make this identical call, so a change meant for all
                    // of them must be repeated in each.
                    p0.h7_2.b("J", null, ThemeColors.seedColor, 0L, x2.k_2.f, x2.o_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 1572870, 0, 261946);
                } else {
                    composer19.W();
                }
                return ic.a0_2.a;
            }
            case 21: {
                s0.f0_2 composer20 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (!composer20.T(intValue & 1, (intValue & 3) != 2)) {
                    composer20.W();
                }
                return ic.a0_2.a;
            }
            case 22: {
                s0.f0_2 composer21 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer21.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.h7_2.b("J", null, ThemeColors.seedColor, 0L, x2.k_2.f, x2.o_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 1572870, 0, 261946);
                } else {
                    composer21.W();
                }
                return ic.a0_2.a;
            }
            case 23: {
                s0.f0_2 composer22 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer22.T(intValue & 1, (intValue & 3) != 2)) {
                    // The colour is built from a packed long through p1.a0_2.d rather than taken
                    // from ThemeColors. With it the call passes 3120 and 4 instead of 48 and 12;
                    // 3120 is 48 + 3072.
                    long j = p1.a0_2.d(4279898121L);
                    p0.z2_2.b(a9.h_2.A(), null, null, j, composer22, 3120, 4);
                } else {
                    composer22.W();
                }
                return ic.a0_2.a;
            }
            case 24: {
                s0.f0_2 composer23 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer23.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.h7_2.b("J", null, ThemeColors.seedColor, 0L, x2.k_2.f, x2.o_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 1572870, 0, 261946);
                } else {
                    composer23.W();
                }
                return ic.a0_2.a;
            }
            case 25: {
                s0.f0_2 composer24 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer24.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(a.a_2.b0(), null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.W();
                }
                return ic.a0_2.a;
            }
            case 26: {
                s0.f0_2 composer25 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer25.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.h7_2.b("J", null, ThemeColors.seedColor, 0L, x2.k_2.f, x2.o_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 1572870, 0, 261946);
                } else {
                    composer25.W();
                }
                return ic.a0_2.a;
            }
            case 27: {
                s0.f0_2 composer26 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer26.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(g6.u_2.n(), null, null, 0L, composer26, 48, 12);
                } else {
                    composer26.W();
                }
                return ic.a0_2.a;
            }
            case 28: {
                s0.f0_2 composer27 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer27.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(g6.u_2.n(), null, null, 0L, composer27, 48, 12);
                } else {
                    composer27.W();
                }
                return ic.a0_2.a;
            }
            default: {
                s0.f0_2 composer28 = (s0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                if (composer28.T(intValue & 1, (intValue & 3) != 2)) {
                    p0.z2_2.b(f6.g0_2.p(), null, null, 0L, composer28, 48, 12);
                } else {
                    composer28.W();
                }
                return ic.a0_2.a;
            }
        }
    }
}
