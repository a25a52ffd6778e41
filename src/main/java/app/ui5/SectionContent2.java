/*
 * Replays a call to CardScreens.SearchResults through Function2, holding the host state and the
 * click, label, action, content and icon callbacks it needs. Both branches are identical. Each
 * checks that the flags argument is an Integer without using its value, passes a fixed 9 through
 * ComposeRuntime.updateChangedFlags, and forwards the stored fields with the composer.
 */
package app.ui5;

public final class SectionContent2 implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final app.model.NativeUiState host;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 label;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function1 icon;

    /**
     * flagsA is accepted but not stored; only kind and the six values are kept.
     */
    public SectionContent2(
            app.model.NativeUiState host,
            kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function1 label,
            kotlin.jvm.functions.Function0 onAction,
            kotlin.jvm.functions.Function3 content,
            kotlin.jvm.functions.Function1 icon,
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
                androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).getClass();
                // The fixed 9, not the caller's flags, sets the changed bits given to
                // SearchResults.
                int bits = app.adapters.ComposeRuntime.updateChangedFlags(9);
                CardScreens.SearchResults(host, onClick, label, onAction, content, icon, composerValue, bits);
                break;
            }
            // Any kind other than 0 arrives here and makes the same call.
            default: {
                androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).getClass();
                int bits = app.adapters.ComposeRuntime.updateChangedFlags(9);
                CardScreens.SearchResults(host, onClick, label, onAction, content, icon, composerValue, bits);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
