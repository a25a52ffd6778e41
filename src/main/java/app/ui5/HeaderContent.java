/*
 * Draws one of two small header pieces as a composable lambda, chosen by which constructor built
 * it. The String-first constructor sets variant 0, which shows a send icon of size 17 with a tint
 * that depends on whether text is non-blank and not muted; the text itself is never drawn there.
 * The boolean-first constructor sets variant 1, which draws the text in bodyLarge and underlines
 * it when muted.
 */
package app.ui5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.adapters.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Both variants return Unit, and when shouldExecute returns false they skip the group instead of
 * emitting anything.
 */
public final class HeaderContent implements Function2 {
    public final int variant;
    public final String text;
    public final boolean muted;

    /**
     * The two constructors differ only in parameter order, so swapping the arguments at a call
     * site switches the variant and what is drawn.
     */
    public HeaderContent(String text, boolean muted) {
        variant = 0;
        this.text = text;
        this.muted = muted;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        ImageVector icon = SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE);
                        Modifier iconModifier = Modifiers.size(Modifier.Companion, 17);
                        long tint;
                        // The fixed tint applies only when text is not blank (isBlank negated) and
                        // muted is false. In every other case, including muted with text present,
                        // the theme colour is used.
                        if (!StringsKt.isBlank(text) && !muted) {
                            composer.startReplaceGroup(605095639);
                            // Each branch opens its own replace group and must close it exactly
                            // once. The order of endReplaceGroup() relative to the tint read differs
                            // between the branches.
                            composer.endReplaceGroup();
                            // The fixed colour is built from a constant long by ColorKt.Color. For
                            // text abc with muted false this branch runs, while text made only of
                            // spaces falls to the theme colour.
                            tint = ColorKt.Color(4279898121L);
                        } else {
                            composer.startReplaceGroup(605174782);
                            // The theme colour is read through composer.consume of
                            // LocalColorScheme, so it follows whichever scheme is in scope.
                            tint = Material3.onSurfaceVariant((ColorScheme) composer.consume(Material3.LocalColorScheme));
                            composer.endReplaceGroup();
                        }
                        Material3.icon(icon, null, iconModifier, tint, composer, 432, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Only the decoration varies with muted; the colour and the other style
                        // fields come from bodyLarge.
                        TextStyle style = ((Typography) composer.consume(Material3.LocalTypography)).getBodyLarge();
                        // Muted text gets an underline decoration; otherwise decoration is null and
                        // the style's default applies.
                        TextDecoration decoration = muted ? TextDecoration.Companion.getUnderline() : null;
                        Material3.text(text, null, 0L, 0L, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, style,
                                composer, 0, 0, 130558);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public HeaderContent(boolean muted, String text) {
        variant = 1;
        this.muted = muted;
        this.text = text;
    }
}
