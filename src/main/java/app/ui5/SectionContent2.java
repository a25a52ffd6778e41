package app.ui5;

/**
 * Both branches make the same SearchResults call, so kind does not change behaviour.
 */
public final class SectionContent2 implements wc.Function2 {

    public final int kind;
    public final app.model.NativeUiState host;
    public final wc.Function0 onClick;
    public final wc.Function1 label;
    public final wc.Function0 onAction;
    public final wc.f_2 content;
    public final wc.Function1 icon;

    /**
     * flagsA is accepted but never stored.
     */
    public SectionContent2(
            app.model.NativeUiState host,
            wc.Function0 onClick,
            wc.Function1 label,
            wc.Function0 onAction,
            wc.f_2 content,
            wc.Function1 icon,
            int flagsA,
            int kind) {
        this.kind = kind;
        this.host = host;
        this.onClick = onClick;
        this.label = label;
        this.onAction = onAction;
        this.content = content;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                ((Integer) flags).getClass();
                // Incoming flags are only checked to be an Integer. A fixed 9 passed through G
                // goes to SearchResults instead.
                int bits = s0.p_2.G(9);
                CardScreens.SearchResults(host, onClick, label, onAction, content, icon, composerValue, bits);
                break;
            }
            default: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                ((Integer) flags).getClass();
                int bits = s0.p_2.G(9);
                CardScreens.SearchResults(host, onClick, label, onAction, content, icon, composerValue, bits);
                break;
            }
        }
        return ic.Unit.INSTANCE;
    }
}
