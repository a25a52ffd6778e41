package app.ui5;

import app.model.FormationSurvey;
import app.model.NativeUiState;
import wc.a_2;
import wc.c_2;
import wc.e_2;
import wc.f_2;
import wc.g_2;

/**
 * Holds every argument of ScreenContentKt.ScreenLayout so invoke can repeat the call with the same
 * values.
 */
public final class ScreenLayoutContent2 implements e_2 {
    public final NativeUiState navigator;
    public final FormationSurvey stateHolder;
    public final a_2 onDismiss;
    public final c_2 header;
    public final c_2 footer;
    public final c_2 body;
    public final f_2 trailing;
    public final e_2 overlay;
    public final f_2 leading;
    public final c_2 divider;
    public final c_2 bottomBar;
    public final e_2 sheet;
    public final g_2 scaffold;
    public final int bitsA;
    public final int bitsB;

    public ScreenLayoutContent2(NativeUiState navigator, FormationSurvey stateHolder, a_2 onDismiss, c_2 header,
            c_2 footer, c_2 body, f_2 trailing, e_2 overlay, f_2 leading, c_2 divider, c_2 bottomBar, e_2 sheet,
            g_2 scaffold, int bitsA, int bitsB) {
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.onDismiss = onDismiss;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.trailing = trailing;
        this.overlay = overlay;
        this.leading = leading;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.sheet = sheet;
        this.scaffold = scaffold;
        this.bitsA = bitsA;
        this.bitsB = bitsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.f0_2 composer = (s0.f0_2) composerArg;
        // Only bitsA gets its low bit set before G. For example, 6 becomes 7, while bitsB goes
        // through unchanged.
        int changed = s0.p_2.G(this.bitsA | 1);
        int changed1 = s0.p_2.G(this.bitsB);
        // header, footer, body, divider and bottomBar all share type c_2, so a swapped order still
        // compiles. Keep this order identical to ScreenLayout's parameters.
        ScreenContentKt.ScreenLayout(this.navigator, this.stateHolder, this.onDismiss, this.header, this.footer,
                this.body, this.trailing, this.overlay, this.leading, this.divider, this.bottomBar, this.sheet,
                this.scaffold, composer, changed, changed1);
        return ic.a0_2.a;
    }
}
