package app.ui5;

/**
 * Deferred call to ReaderComposables.renderSidePanel with the captured arguments. All three
 * branches make the same call, so kind never changes what is rendered.
 */
public final class ContentInvoker implements wc.Function2 {

    public final int kind;
    public final app.model.NativeUiState host;
    public final String key;
    public final wc.Function1 onFirst;
    public final wc.Function1 onSecond;
    public final wc.Function2 inner;
    public final wc.Function1 onThird;
    public final wc.Function1 onFourth;
    public final wc.Function1 onFifth;
    public final wc.Function0 onSixth;
    public final wc.Function0 onSeventh;
    public final i1.Modifier modifier;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;

    /**
     * The unused int argument is accepted but never stored.
     */
    public ContentInvoker(
            app.model.NativeUiState host, String key,
            wc.Function1 onFirst, wc.Function1 onSecond, wc.Function2 inner,
            wc.Function1 onThird, wc.Function1 onFourth, wc.Function1 onFifth,
            wc.Function0 onSixth, wc.Function0 onSeventh,
            i1.Modifier modifier, boolean enabled, int unused, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.host = host;
        this.key = key;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.inner = inner;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        s0.f0_2 composerValue = (s0.f0_2) composer;
        switch (kind) {
            case 0: {
                ((Integer) flags).getClass();
                // The flags argument is only checked to be an Integer, and a non-Integer throws.
                // Its value is not forwarded. Instead the fixed 57 and flagsA are each passed
                // through s0.p_2.G.
                int bits = s0.p_2.G(57);
                int flags2 = s0.p_2.G(flagsA);
                // flagsB is passed through as it is, unlike flagsA.
                ReaderComposables.renderSidePanel(
                        host, key,
                        onFirst, onSecond, inner,
                        onThird, onFourth, onFifth,
                        onSixth, onSeventh,
                        modifier, enabled,
                        composerValue,
                        bits, flags2, flagsB);
                break;
            }
            case 1: {
                ((Integer) flags).getClass();
                int bits = s0.p_2.G(57);
                int flags2 = s0.p_2.G(flagsA);
                ReaderComposables.renderSidePanel(
                        host, key,
                        onFirst, onSecond, inner,
                        onThird, onFourth, onFifth,
                        onSixth, onSeventh,
                        modifier, enabled,
                        composerValue,
                        bits, flags2, flagsB);
                break;
            }
            default: {
                ((Integer) flags).getClass();
                int bits = s0.p_2.G(57);
                int flags2 = s0.p_2.G(flagsA);
                ReaderComposables.renderSidePanel(
                        host, key,
                        onFirst, onSecond, inner,
                        onThird, onFourth, onFifth,
                        onSixth, onSeventh,
                        modifier, enabled,
                        composerValue,
                        bits, flags2, flagsB);
                break;
            }
        }
        // Returns Unit whatever the kind.
        return ic.Unit.INSTANCE;
    }
}
