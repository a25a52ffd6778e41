package app.ui5;

/**
 * Two constructors with swapped parameter order select the variant: (String, boolean) draws the
 * icon and (boolean, String) draws the text. Keep the argument order right at call sites.
 */
public final class HeaderContent implements wc.e_2 {
    public final int variant;
    public final String text;
    public final boolean muted;

    public HeaderContent(String text, boolean muted) {
        variant = 0;
        this.text = text;
        this.muted = muted;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    s0.f0_2 composer = (s0.f0_2) o;
                    int changed = (Integer) o1;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        v1.f_2 icon = f.a_2.w();
                        i1.q_2 iconModifier = t.q1_2.m(i1.n_2.a, 17);
                        long tint;
                        // The fixed tint applies only when text passes the k0 check negated and
                        // muted is false. In every other case, including muted with text present,
                        // the theme colour is used.
                        if (!ed.p_2.k0(text) && !muted) {
                            composer.b0(605095639);
                            // Each branch opens its own b0 group and must call p(false) exactly
                            // once. The order of p(false) relative to the tint read differs
                            // between the branches.
                            composer.p(false);
                            tint = p1.a0_2.d(4279898121L);
                        } else {
                            composer.b0(605174782);
                            tint = ((p0.k1_2) composer.j(p0.m1_2.a)).s;
                            composer.p(false);
                        }
                        p0.z2_2.b(icon, null, iconModifier, tint, composer, 432, 0);
                    } else {
                        composer.W();
                    }
                    return ic.a0_2.a;
                }
            default:
                {
                    s0.f0_2 composer = (s0.f0_2) o;
                    int changed = (Integer) o1;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        t2.n0 style = ((p0.p7) composer.j(p0.q7_2.a)).j;
                        // Muted text gets decoration e3.l_2.c; otherwise decoration is null and
                        // the style's default applies.
                        e3.l_2 decoration = muted ? e3.l_2.c : null;
                        p0.h7_2.b(text, null, 0L, 0L, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, style,
                                composer, 0, 0, 130558);
                    } else {
                        composer.W();
                    }
                    return ic.a0_2.a;
                }
        }
    }

    /**
     * This constructor sets variant 1, the text branch.
     */
    public HeaderContent(boolean muted, String text) {
        variant = 1;
        this.muted = muted;
        this.text = text;
    }
}
