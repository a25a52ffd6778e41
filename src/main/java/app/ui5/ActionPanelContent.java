/*
 * Adapts a composable body to Function2 so it can be called with a Composer and an Integer of
 * change flags, and kind picks one of two renderings. Kind 0 draws a text button that runs
 * onClick, is disabled while state reports busy, and builds its label from content through
 * ActionPanelLabel. Any other kind forwards state, onClick and content to
 * CardScreens.NewDevotionDialog. The four-argument constructor always sets kind to 1 and the
 * three-argument one always sets it to 0, so the constructor used decides the branch.
 */
package app.ui5;

public final class ActionPanelContent implements kotlin.jvm.functions.Function2 {

    /**
     * Branch selector fixed at construction: 0 gives the text button, and any other value gives
     * the dialog.
     */
    public final int kind;
    public final app.model.NativeUiState state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 content;

    /**
     * Whatever variant holds, this constructor yields the dialog branch.
     */
    public ActionPanelContent(int variant, app.model.NativeUiState state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 content) {
        this.kind = 1; // corresponds to the NewDevotionDialog branch
        this.state = state;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                int intFlags = (Integer) flags;
                // Bit 0 and a test on the low two flag bits go to shouldExecute; when it refuses,
                // the group is skipped instead of drawn.
                if (app.adapters.ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // The button is enabled exactly when state is not busy, so a busy state turns
                    // it off.
                    boolean enabled = !state.getBusy();
                    // The label lambda is remembered under a fixed key so the composer can reuse
                    // it across recompositions.
                    androidx.compose.runtime.internal.ComposableLambda body = app.adapters.ComposeRuntime.rememberLambda(
                            1213923710,
                            new ActionPanelLabel(content, 20),
                            composerValue);
                    app.adapters.Material3.textButton(onClick, null, enabled, null, null, null, body, composerValue, 805306368, 506);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: { // NewDevotionDialog branch
                androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).getClass();
                // A fixed 9 goes through updateChangedFlags instead of the caller's flags.
                int groupFlags = app.adapters.ComposeRuntime.updateChangedFlags(9);
                CardScreens.NewDevotionDialog(
                        state,
                        onClick,
                        content,
                        composerValue,
                        groupFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ActionPanelContent(app.model.NativeUiState state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 content) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
    }
}
