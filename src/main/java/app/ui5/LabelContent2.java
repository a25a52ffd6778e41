package app.ui5;

/**
 * Each kind draws one string fetched by key through stringLookup. The lookup must return a String
 * or the cast throws.
 */
public final class LabelContent2 implements wc.Function2 {

    public final int kind;
    public final wc.Function1 stringLookup;

    public LabelContent2(wc.Function1 stringLookup, int kind) {
        this.kind = kind;
        this.stringLookup = stringLookup;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                // The label is drawn only when T accepts the low flag bits. Otherwise W is called.
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    // Kind 0 uses the "usernameOrEmail" key with every optional argument left at
                    // its default.
                    p0.h7_2.b((String) stringLookup.invoke("usernameOrEmail"), null, 0L, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 0, 0, 262142);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
            case 1: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    // Kind 1 adds a modifier and a colour read from composerValue.j(p0.m1_2.a). To
                    // match, the trailing arguments change to 48, 0 and 262136, which is 262142
                    // minus 6.
                    p0.h7_2.b((String) stringLookup.invoke("noDevotionPlans"), t.b_2.u(i1.n_2.a, 17), ((p0.k1_2) composerValue.j(p0.m1_2.a)).s, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 48, 0, 262136);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
            default: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    // Same as kind 1 but with the "noSchedule" key and 18 instead of 17 in the
                    // modifier.
                    p0.h7_2.b((String) stringLookup.invoke("noSchedule"), t.b_2.u(i1.n_2.a, 18), ((p0.k1_2) composerValue.j(p0.m1_2.a)).s, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 48, 0, 262136);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
        }
    }
}
