package app.ui5;

/**
 * Kind 0 and the default branch draw item the same way, with no modifier and 0L for the colour.
 * Only kind 1 differs.
 */
public final class ButtonContent3 implements wc.Function2 {

    public final int kind;
    public final v1.f_2 item;

    public ButtonContent3(v1.f_2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                // When T returns false, W is called and the item is not drawn.
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    p0.z2_2.b(item, null, null, 0L, composerValue, 48, 12);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
            case 1: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    // Only kind 1 passes a modifier and the theme seed colour. Its trailing
                    // arguments become 432 and 0 instead of 48 and 12.
                    i1.Modifier baseSize = t.b_2.u(i1.n_2.a, 15);
                    i1.Modifier padded = t.q1_2.m(baseSize, 28);
                    long seedColor = app.theme.ThemeColors.seedColor;
                    p0.z2_2.b(
                            item, null,
                            padded,
                            seedColor,
                            composerValue,
                            432, 0);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
            default: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    p0.z2_2.b(item, null, null, 0L, composerValue, 48, 12);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
        }
    }
}
