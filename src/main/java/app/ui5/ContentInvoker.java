/*
 * Holds every argument of ReaderComposables.renderSidePanel so the call can be replayed later
 * through Function2 with only a Composer and an Integer. All three branches run the same steps.
 * Each checks the type of the flags argument, passes a fixed 57 and the stored flagsA through
 * ComposeRuntime.updateChangedFlags, and calls renderSidePanel with the stored host, key,
 * callbacks, modifier, enabled and flagsB. kind therefore does not change what is drawn, and no
 * field is reassigned after construction.
 */
package app.ui5;

public final class ContentInvoker implements kotlin.jvm.functions.Function2 {

    /**
     * Selects a branch of invoke, but every branch makes the same call.
     */
    public final int kind;
    public final app.model.NativeUiState host;
    public final String key;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function2 inner;
    public final kotlin.jvm.functions.Function1 onThird;
    public final kotlin.jvm.functions.Function1 onFourth;
    public final kotlin.jvm.functions.Function1 onFifth;
    public final kotlin.jvm.functions.Function0 onSixth;
    public final kotlin.jvm.functions.Function0 onSeventh;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * Goes through updateChangedFlags before it reaches renderSidePanel, while flagsB is forwarded
     * unchanged.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * The argument after enabled is not stored; flagsA, flagsB and kind come from the last three.
     */
    public ContentInvoker(
            app.model.NativeUiState host, String key,
            kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function2 inner,
            kotlin.jvm.functions.Function1 onThird, kotlin.jvm.functions.Function1 onFourth, kotlin.jvm.functions.Function1 onFifth,
            kotlin.jvm.functions.Function0 onSixth, kotlin.jvm.functions.Function0 onSeventh,
            androidx.compose.ui.Modifier modifier, boolean enabled, int unused, int flagsA, int flagsB, int kind) {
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
        // kind is read into a local once, and the composer is cast once before the switch, so a
        // non-Composer argument throws before any branch runs.
        int kind = this.kind;
        androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
        switch (kind) {
            case 0: {
                ((Integer) flags).getClass();
                // The flags argument is only checked to be an Integer, and a non-Integer throws.
                // Its value is not forwarded. Instead the fixed 57 and flagsA are each passed
                // through updateChangedFlags.
                int bits = app.adapters.ComposeRuntime.updateChangedFlags(57);
                int flags2 = app.adapters.ComposeRuntime.updateChangedFlags(flagsA);
                // Arguments keep the stored order: host and key, then the Function1 callbacks with
                // inner in third place, the two Function0 callbacks, modifier, enabled, the
                // composer and the three flag words.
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
                // Uses the same fixed 57 as kind 0, so the caller's flags never affect the result.
                int bits = app.adapters.ComposeRuntime.updateChangedFlags(57);
                int flags2 = app.adapters.ComposeRuntime.updateChangedFlags(flagsA);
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
                // Any kind other than 0 and 1 lands here and behaves like them.
                int bits = app.adapters.ComposeRuntime.updateChangedFlags(57);
                int flags2 = app.adapters.ComposeRuntime.updateChangedFlags(flagsA);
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
        return kotlin.Unit.INSTANCE;
    }
}
