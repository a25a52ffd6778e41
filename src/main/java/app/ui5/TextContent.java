package app.ui5;

/**
 * All three kinds render holder.b as text with identical arguments, so kind does not change the
 * output.
 */
public final class TextContent implements wc.Function2 {

    public final int kind;
    public final ic.k_2 holder;

    public TextContent(ic.k_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                // Text is drawn only when T accepts the low flag bits. Otherwise W is called.
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    // holder.b is cast to String, and any other non-null type throws. Every
                    // optional argument is left at its zero or null value, with the same trailing
                    // 0, 0, 262142 in every branch.
                    p0.h7_2.b((String) holder.b, null, 0L, 0L, null,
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
                    p0.h7_2.b((String) holder.b, null, 0L, 0L, null,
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
            default: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    p0.h7_2.b((String) holder.b, null, 0L, 0L, null,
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
        }
    }
}
