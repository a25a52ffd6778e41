/*
 * Wraps an ImageVector as a composable icon body called through Function2 with a Composer and
 * Integer flags. Kind 1 pads and sizes the icon and tints it with the theme's seed colour, while
 * kind 0 and every kind other than 1 draw it with the same plain arguments. Each branch draws only
 * when ComposeRuntime.shouldExecute accepts the flag bits, and otherwise skips the group.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.adapters.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent3 implements Function2 {

    /**
     * Chooses the drawing style; only 1 differs, and every other value draws the plain icon.
     */
    public final int kind;
    public final ImageVector item;

    public ButtonContent3(ImageVector item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                // When shouldExecute returns false, skipToGroupEnd is called and the item is not drawn.
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // Passes null and 0L for the other parameters with trailing 48 and 12, exactly
                    // as the default branch does.
                    Material3.icon(item, null, null, 0L, composerValue, 48, 12);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // Padding 15 is applied first and size 28 is applied to the padded modifier,
                    // so the order is padding, then size.
                    Modifier baseSize = Modifiers.padding(Modifier.Companion, 15);
                    Modifier padded = Modifiers.size(baseSize, 28);
                    // The tint is read from ThemeColors.seedColor on each draw, and the trailing
                    // arguments become 432 and 0 instead of 48 and 12.
                    long seedColor = app.theme.ThemeColors.seedColor;
                    Material3.icon(
                            item, null,
                            padded,
                            seedColor,
                            composerValue,
                            432, 0);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // Identical to kind 0, so any kind outside 0 and 1 renders the plain icon.
                    Material3.icon(item, null, null, 0L, composerValue, 48, 12);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
