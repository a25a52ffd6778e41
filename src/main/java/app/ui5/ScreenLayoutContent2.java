/*
 * Composable lambda that stores the arguments of ScreenContentKt.ScreenLayout, including two
 * changed-flag words, and calls ScreenLayout again with them each time it is invoked. The composer
 * is the only value taken from the invocation.
 */
package app.ui5;

import app.model.FormationSurvey;
import app.model.NativeUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScreenLayoutContent2 implements Function2 {
    public final NativeUiState navigator;
    public final FormationSurvey stateHolder;
    public final Function0 onDismiss;
    public final Function1 header;
    public final Function1 footer;
    public final Function1 body;
    /**
     * trailing and leading are both Function3, and overlay and sheet are both Function2. Like the
     * Function1 values, either pair could be swapped without a compile error.
     */
    public final Function3 trailing;
    public final Function2 overlay;
    public final Function3 leading;
    public final Function1 divider;
    public final Function1 bottomBar;
    public final Function2 sheet;
    public final Function4 scaffold;
    /**
     * bitsA and bitsB are the two changed-flag words handed on to ScreenLayout.
     */
    public final int bitsA;
    public final int bitsB;

    public ScreenLayoutContent2(NativeUiState navigator, FormationSurvey stateHolder, Function0 onDismiss, Function1 header,
            Function1 footer, Function1 body, Function3 trailing, Function2 overlay, Function3 leading, Function1 divider, Function1 bottomBar, Function2 sheet,
            Function4 scaffold, int bitsA, int bitsB) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 0 is set on bitsA before the update, so for example 4 is passed in as 5. bitsB is
        // updated without that bit.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitsA | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitsB);
        // header, footer, body, divider and bottomBar all share type Function1, so a swapped order still
        // compiles. Keep this order identical to ScreenLayout's parameters.
        ScreenContentKt.ScreenLayout(this.navigator, this.stateHolder, this.onDismiss, this.header, this.footer,
                this.body, this.trailing, this.overlay, this.leading, this.divider, this.bottomBar, this.sheet,
                this.scaffold, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
