package app.ui5;

public final class ActionPanelContent implements wc.Function2 {

    public final int kind;
    public final app.model.NativeUiState state;
    public final wc.Function0 onClick;
    public final wc.Function1 content;

    /**
     * The variant argument is ignored, so every instance built through this constructor takes the
     * default branch.
     */
    public ActionPanelContent(int variant, app.model.NativeUiState state, wc.Function0 onClick, wc.Function1 content) {
        this.kind = 1; // corresponds to the NewDevotionDialog branch
        this.state = state;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                s0.f0_2 composerValue = (s0.f0_2) composer;
                int intFlags = (Integer) flags;
                // Drawing happens only when T accepts the low flag bits. Otherwise W is called and
                // nothing is emitted.
                if (composerValue.T(intFlags & 1, (intFlags & 3) != 2)) {
                    // The click target is disabled while state.busy is set.
                    boolean enabled = !state.busy;
                    c1.j_2 body = c1.p_2.d(
                            1213923710,
                            new p.p0_2(content, 20),
                            composerValue);
                    p0.u_2.m(onClick, null, enabled, null, null, null, body, composerValue, 805306368, 506);
                } else {
                    composerValue.W();
                }
                return ic.Unit.INSTANCE;
            }
            default: { // NewDevotionDialog branch
                s0.f0_2 composerValue = (s0.f0_2) composer;
                ((Integer) flags).getClass();
                // The incoming flags are not forwarded. A fixed 9 passed through G is used
                // instead.
                int groupFlags = s0.p_2.G(9);
                CardScreens.NewDevotionDialog(
                        state,
                        onClick,
                        content,
                        composerValue,
                        groupFlags);
                return ic.Unit.INSTANCE;
            }
        }
    }

    /**
     * The three-argument form always selects kind 0, the inline branch.
     */
    public ActionPanelContent(app.model.NativeUiState state, wc.Function0 onClick, wc.Function1 content) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
    }
}
