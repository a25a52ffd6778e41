package app.ui5;

import app.forum.ScreenItemContent;

/**
 * Renders one of nine row layouts chosen by kind. Kinds 0 to 7 have their own branch, and any
 * other value, including a negative one, takes the default branch. The branches differ only in the
 * item class and its number, the constant given to c1.p_2.d, and whether p0.u_2.b or p0.u_2.m is
 * called.
 */
public final class ActionRowContent implements wc.e_2 {
    public final int kind;
    public final wc.a_2 content;
    public final wc.c_2 itemFactory;

    public ActionRowContent(wc.a_2 content, wc.c_2 itemFactory, int kind) {
        this.kind = kind;
        this.content = content;
        this.itemFactory = itemFactory;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        s0.f0_2 composer;
        int flags;
        switch (kind) {
            case 0: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                // The second argument is false only when the low two bits of flags are exactly 10.
                // Flags 2 or 6 give false, and 0, 1 or 3 give true. When composer.T returns false,
                // no row is built and composer.W() runs instead.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 9);
                    // Each branch passes its own constant to c1.p_2.d, and no two branches here
                    // share one.
                    c1.j_2 lambda = c1.p_2.d(1289128497, screenItemContent, composer);
                    p0.u_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 1: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ResolverLambda lambda1 = new ResolverLambda(this.itemFactory, 9);
                    c1.j_2 lambda = c1.p_2.d(-1292722516, lambda1, composer);
                    p0.u_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 2: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 22);
                    c1.j_2 lambda = c1.p_2.d(859991076, screenItemContent, composer);
                    // Kinds 2, 5 and 7 call p0.u_2.m, which takes two fewer null arguments than
                    // p0.u_2.b. The trailing 805306368 and 510 match the b calls.
                    p0.u_2.m(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 3: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 24);
                    c1.j_2 lambda = c1.p_2.d(692692573, screenItemContent, composer);
                    p0.u_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 4: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 18);
                    c1.j_2 lambda = c1.p_2.d(285256532, screenItemContent, composer);
                    p0.u_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 5: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ScreenItemContent screenItemContent = new ScreenItemContent(this.itemFactory, 19);
                    c1.j_2 lambda = c1.p_2.d(-2088115035, screenItemContent, composer);
                    p0.u_2.m(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 6: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ResolverLambda lambda1 = new ResolverLambda(this.itemFactory, 26);
                    c1.j_2 lambda = c1.p_2.d(504020245, lambda1, composer);
                    p0.u_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            case 7: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ResolverLambda lambda1 = new ResolverLambda(this.itemFactory, 25);
                    c1.j_2 lambda = c1.p_2.d(-856705500, lambda1, composer);
                    p0.u_2.m(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
            default: {
                composer = (s0.f0_2) arg1;
                flags = (Integer) arg2;
                boolean result2 = composer.T(flags & 1, (flags & 3) != 2);
                if (result2) {
                    // Kind 5 also uses the number 19, but with ScreenItemContent and p0.u_2.m
                    // rather than ResolverLambda and p0.u_2.b.
                    ResolverLambda lambda1 = new ResolverLambda(this.itemFactory, 19);
                    c1.j_2 lambda = c1.p_2.d(-867498543, lambda1, composer);
                    p0.u_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                } else {
                    composer.W();
                }

                return ic.a0_2.a;
            }
        }
    }
}
