/*
 * Supplies small Compose content: an icon with a localized description, or a localized text. It
 * takes a Composer and a numeric flags value. invoke reads the locale from viewModel on every
 * call, so the label follows the current locale. It draws through Material3.icon or Material3.text
 * only when ComposeRuntime.shouldExecute allows it, and skips to the group end otherwise. Each
 * branch returns Unit.INSTANCE.
 */
package app.ui5;

import app.model.LocalizedStrings;
import app.model.NativeUiState;

/**
 * Kinds 0 and 2 draw the same icon and copy label and differ only in the size passed to Modifiers.size
 * (16 against 18). Kinds 1 and 3 do the same with the delete label (17 against 19). All other
 * kinds draw the "new" text through CardScreens.localize rather than LocalizedStrings.
 */
public final class ViewModelActions implements kotlin.jvm.functions.Function2 {
    /**
     * Set at construction. Values outside 0 to 3, including negative ones, reach the default text
     * branch.
     */
    public final int kind;
    /**
     * Only its locale is used, read fresh in every branch.
     */
    public final NativeUiState viewModel;

    public ViewModelActions(NativeUiState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The flags argument is read through Number.intValue, so any Number type works. The first
     * argument must be a Composer, or the cast throws ClassCastException. A null flags argument
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(Object string, Object string2) {
        boolean exe2;
        androidx.compose.runtime.Composer composer;
        int i;
        Object localizedStrings;
        switch (kind) {
            case 0:
                composer = (androidx.compose.runtime.Composer) string;
                i = ((Number) string2).intValue();
                // As in the other composable branches, when the low two bits of i equal 2, false
                // is passed as the third argument, and bit 0 is passed on separately.
                exe2 = app.adapters.ComposeRuntime.shouldExecute(composer, i & 1, (i & 3) != 2);
                if (exe2) {
                    // Kinds 0 and 2 take their description from
                    // ReaderComposables.getCopyEntireMessageLabel. Kinds 1 and 3 translate the key
                    // "delete" through LocalizedStrings.
                    app.adapters.Material3.icon(androidx.compose.material.icons.filled.ShareKt.getShare(androidx.compose.material.icons.Icons.Filled.INSTANCE), ReaderComposables.getCopyEntireMessageLabel(this.viewModel.getLocale()), app.adapters.Modifiers.size(androidx.compose.ui.Modifier.Companion, 16), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 1:
                composer = (androidx.compose.runtime.Composer) string;
                i = ((Number) string2).intValue();
                boolean exe = app.adapters.ComposeRuntime.shouldExecute(composer, i & 1, (i & 3) != 2);
                if (exe) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    localizedStrings = LocalizedStrings.INSTANCE;
                    String str = LocalizedStrings.INSTANCE.translate("delete", this.viewModel.getLocale());
                    // The trailing 384 and 8 are identical in all four icon branches. Only the
                    // vector, the label and the size differ between them.
                    app.adapters.Material3.icon(icon, str, app.adapters.Modifiers.size(androidx.compose.ui.Modifier.Companion, 17), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 2:
                composer = (androidx.compose.runtime.Composer) string;
                i = ((Number) string2).intValue();
                exe2 = app.adapters.ComposeRuntime.shouldExecute(composer, i & 1, (i & 3) != 2);
                if (exe2) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.ShareKt.getShare(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    String str = ReaderComposables.getCopyEntireMessageLabel(this.viewModel.getLocale());
                    app.adapters.Material3.icon(icon, str, app.adapters.Modifiers.size(androidx.compose.ui.Modifier.Companion, 18), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 3:
                composer = (androidx.compose.runtime.Composer) string;
                i = ((Number) string2).intValue();
                exe2 = app.adapters.ComposeRuntime.shouldExecute(composer, i & 1, (i & 3) != 2);
                if (exe2) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    localizedStrings = LocalizedStrings.INSTANCE;
                    String str2 = LocalizedStrings.INSTANCE.translate("delete", this.viewModel.getLocale());
                    app.adapters.Material3.icon(icon, str2, app.adapters.Modifiers.size(androidx.compose.ui.Modifier.Companion, 19), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            default:
                composer = (androidx.compose.runtime.Composer) string;
                i = ((Number) string2).intValue();
                exe2 = app.adapters.ComposeRuntime.shouldExecute(composer, i & 1, (i & 3) != 2);
                if (exe2) {
                    // CardScreens.localize is given the key "new" and the current locale. The
                    // result is the whole text drawn, with no icon.
                    String localeStrings = CardScreens.localize("new", this.viewModel.getLocale());
                    // Passes null for the modifier and the same trailing 0, 0 and 262142 as
                    // NumberLabel.
                    app.adapters.Material3.text(localeStrings, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}
